/*
 * Carries photo-count limits for c2c and b2c; with no setters or constructor arguments, unset
 * values read as 0.
 */
package olx.com.delorean.domain.entity.category;

public class CountPhotosEntry {

    private int c2c;
    private int b2c;

    public int getC2c() {
        return c2c;
    }

    public int getB2c() {
        return b2c;
    }
}
