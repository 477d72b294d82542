package olx.com.delorean.di.components;

/**
 * The application-level component that DaggerAppComponent implements.
 */
public interface AppComponent {
}
