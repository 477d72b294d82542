/*
 * Social networks that the preferences can hold; the factory adds only Facebook.
 */
package olx.com.delorean.settings;

/**
 * Social networks
 */
public enum SocialNetwork {
    Facebook,
    Allegro,
    GooglePlus
}
