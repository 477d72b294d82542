package olx.com.delorean.domain.chat.entity;

/**
 * Texts and images the chat shows while an ad or profile is unknown.
 */
public interface ChatDefaultDataProvider {

    String getDefaultAdTitle();

    String getDefaultProfileTitle();

    String getDefaultAdPrice();

    String getDefaultImageUri(String path);
}
