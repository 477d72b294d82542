package olx.com.delorean.domain.service;

/**
 * Decides when to ask the user to rate the app.
 */
public interface RateUsService {

    void setAsShowed();

    boolean canShow();

    void setAppOpen();

    boolean canShowAfterTwentyAppOpens();
}
