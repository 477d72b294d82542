/*
 * Holds a rule's id, value, message and category id, built through the nested Builder; equality
 * and hashing depend on id alone.
 */
package olx.com.delorean.domain.entity.category;

import java.io.Serializable;

public class Rule implements Serializable {
    public String id;
    public String value;
    public String message;
    public String categoryId;

    /**
     * Copies the builder's fields once; because they are public, reassigning id later changes how
     * this rule compares and hashes.
     */
    public Rule(Builder builder) {
        this.id = builder.id;
        this.value = builder.value;
        this.categoryId = builder.categoryId;
        this.message = builder.message;
    }

    /**
     * Compares ids, so id must be set before comparing.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof Rule) {
            if (o == this) {
                return true;
            }
            // Only id is compared, so two rules with the same id but a different value, message or
            // categoryId are equal, and a HashSet keeps just one of them.
            return id.equals(((Rule) o).id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes id alone to match equals, so equal rules share a hash code.
        return id.hashCode();
    }


    public static class Builder {
        private String id;
        private String value;
        private String message;
        private String categoryId;

        public Rule build() {
            return new Rule(this);
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }


    }
}
