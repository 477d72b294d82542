/*
 * Holds no fields, so any number of instances answer alike and no setter changes what a later read
 * returns.
 */
package olx.com.delorean.data.repository.datasource.onboarding;

import olx.com.delorean.domain.repository.OnBoardingRepository;

/**
 * An onboarding repository that reports every onboarding step as already shown and no coach mark
 * as pending, so nothing is shown; what is set is ignored.
 */
public class OnBoardingSkipperRepository implements OnBoardingRepository {

    public OnBoardingSkipperRepository() {
    }

    @Override
    public boolean wasOnBoardingShow() {
        return true;
    }

    @Override
    public void setOnBoardingShow(boolean isAlreadyShown) {
    }

    /**
     * Auto login reads as disabled whatever setAutoLogin was given.
     */
    @Override
    public boolean isAutoLoginEnabled() {
        return false;
    }

    @Override
    public void setAutoLogin(boolean autoLogin) {
    }

    /**
     * Every coach-mark getter here answers false, and its matching setter ignores the flag it
     * receives.
     */
    @Override
    public boolean needShowSearchLocationCoachMark() {
        return false;
    }

    @Override
    public void setSearchLocationCoachMark(boolean needShow) {
    }

    @Override
    public boolean needShowFilterCoachMark() {
        return false;
    }

    @Override
    public void setFilterCoachMark(boolean needShow) {
    }

    @Override
    public boolean needShowChatCoachMark() {
        return false;
    }

    @Override
    public void setChatCoachMark(boolean needShow) {
    }

    @Override
    public boolean needShowHomeLocationCoachMark() {
        return false;
    }

    @Override
    public void setHomeLocationCoachMark(boolean needShow) {
    }

    /**
     * Also a no-op, so the coach-mark getters keep answering false after it.
     */
    @Override
    public void setShowCoachMarks() {
    }

    @Override
    public boolean needShowListingSubheaderCoachMark() {
        return false;
    }

    @Override
    public void setListingSubheaderCoachMark(boolean needShow) {
    }

    /**
     * The re-skinning onboarding is reported as shown too, alongside the main one.
     */
    @Override
    public boolean wasReSkinningOnBoardingShow() {
        return true;
    }

    @Override
    public void setReSkinningOnBoardingShow(boolean show) {
    }
}
