package olx.com.delorean.di.components;

/**
 * The session-level component of DaggerAppComponent; it holds the view components.
 */
public interface SessionComponent {
}
