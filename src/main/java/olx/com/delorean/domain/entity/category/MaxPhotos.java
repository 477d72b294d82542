/*
 * Holds maximum photo counts for c2c and b2c, built through the nested Builder, whose chainable
 * setters each return the same builder.
 */
package olx.com.delorean.domain.entity.category;

import java.io.Serializable;

public class MaxPhotos implements Serializable {
    private int c2c;
    private int b2c;

    public int getC2c() {
        return c2c;
    }

    public int getB2c() {
        return b2c;
    }

    /**
     * Copies the builder's values at this moment, so later builder changes don't affect this
     * instance; a field never set on the builder is 0.
     */
    public MaxPhotos(Builder builder) {
        c2c = builder.c2c;
        b2c = builder.b2c;
    }

    public static class Builder {
        private int c2c;
        private int b2c;

        public MaxPhotos build() {
            return new MaxPhotos(this);
        }

        public Builder setC2c(int c2c) {
            this.c2c = c2c;
            return this;
        }

        public Builder setB2c(int b2c) {
            this.b2c = b2c;
            return this;
        }
    }
}
