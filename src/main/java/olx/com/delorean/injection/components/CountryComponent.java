package olx.com.delorean.injection.components;

/**
 * The country-level component of DaggerApplicationComponent.
 */
public interface CountryComponent {
}
