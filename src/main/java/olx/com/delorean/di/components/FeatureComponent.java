package olx.com.delorean.di.components;

/**
 * A component opened from the view component through its builder.
 */
public interface FeatureComponent {

    interface Builder {
    }
}
