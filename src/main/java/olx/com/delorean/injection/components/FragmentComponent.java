package olx.com.delorean.injection.components;

/**
 * The fragment-level component opened from DaggerApplicationComponent's view component.
 */
public interface FragmentComponent {

    interface Builder {
    }
}
