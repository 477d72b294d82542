/*
 * Holds a saved search whose id is built from its title and category ids by the nested Builder.
 * Callers set the fields on the Builder, then call build(), which creates the id and passes the
 * Builder to the constructor.
 */
package olx.com.delorean.domain.entity.search;

import lombok.Getter;

public class SavedSearch {
    @Getter private String id;
    @Getter private String title;
    @Getter private String subtitle;
    @Getter private String categoryId;
    @Getter private String subcategoryId;

    /**
     * Copies the Builder's fields as they are. If this is called without build() having run on
     * that Builder, id stays null.
     */
    public SavedSearch(Builder builder) {
        this.id = builder.id;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.categoryId = builder.categoryId;
        this.subcategoryId = builder.subcategoryId;
    }

    /**
     * Has no setter for id, so build() is the only place it gets a value.
     */
    public static class Builder {
        private String id;
        private String title;
        private String subtitle;
        private String categoryId;
        private String subcategoryId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder subcategoryId(String subcategoryId) {
            this.subcategoryId = subcategoryId;
            return this;
        }

        /**
         * Joins the title with the non-null category ids using "-". For example, title "cars",
         * categoryId "5" and subcategoryId "12" give id "cars-5-12", while a null categoryId gives
         * "cars-12". A null title makes the StringBuilder constructor throw NullPointerException.
         */
        public SavedSearch build() {
            StringBuilder stringBuilder = new StringBuilder(title);

            if (categoryId != null) {
                stringBuilder.append("-").append(categoryId);
            }

            if (subcategoryId != null) {
                stringBuilder.append("-").append(subcategoryId);
            }

            this.id = stringBuilder.toString();

            return new SavedSearch(this);
        }

    }
}
