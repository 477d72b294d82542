/*
 * Builds an image URL from a path, a quality that defaults to 100, and the account id read from
 * Apollo's config when the builder is created; the id keeps its default if no config exists yet.
 */
package com.syletia.apollo;

public class ImageUrlBuilder {
    protected static String baseUrl = "https://images-%s.cdn.example";

    private int quality = 100;
    private String format = "";
    private String imagePath = "";
    private String accountId = "";

    public ImageUrlBuilder(String imagePath) {
        this.imagePath = imagePath;

        if (Apollo.getInstance().getConfig() != null) {
            this.accountId = Apollo.getInstance().getConfig().accountId;
        }
    }

    public ImageUrlBuilder setQuality(int quality) {
        this.quality = quality;

        return this;
    }

    public String build() {
        // The placeholders are filled in order: accountId goes into the host, then imagePath,
        // format and quality. For example, accountId "a1", path "p" and quality 80 give host
        // images-a1, path /v1/files/p/image and q=80.
        return String.format(java.util.Locale.US, baseUrl + "/v1/files/%s/image;s=%s;q=%d;f=webp", accountId, imagePath, this.format, this.quality);
    }
}
