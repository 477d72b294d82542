/*
 * Declares boolean flags for onboarding screens, auto-login and coach marks, mostly as getter and
 * setter pairs. All methods are synchronous and return plain values rather than RxJava streams.
 */
package olx.com.delorean.domain.repository;

public interface OnBoardingRepository {

    boolean wasOnBoardingShow();

    void setOnBoardingShow(boolean isAlreadyShown);

    boolean isAutoLoginEnabled();

    void setAutoLogin(boolean autoLogin);

    boolean needShowSearchLocationCoachMark();

    void setSearchLocationCoachMark(boolean needShow);

    boolean needShowFilterCoachMark();

    void setFilterCoachMark(boolean needShow);

    boolean needShowChatCoachMark();

    void setChatCoachMark(boolean needShow);

    boolean needShowHomeLocationCoachMark();

    void setHomeLocationCoachMark(boolean needShow);

    /**
     * Unlike the paired setters, this takes no value, so which flags it changes is decided by the
     * implementation.
     */
    void setShowCoachMarks();

    boolean needShowListingSubheaderCoachMark();

    void setListingSubheaderCoachMark(boolean needShow);

    boolean wasReSkinningOnBoardingShow();

    void setReSkinningOnBoardingShow(boolean show);
}
