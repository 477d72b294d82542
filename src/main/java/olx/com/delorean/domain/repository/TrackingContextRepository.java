/*
 * Declares a mutable tracking context for analytics. It holds origins for flows such as posting,
 * login, verification, reply and billing, and an ad index id with a separate copy. It also tracks
 * experiment variants per flow, field usage and filter interaction, and builds search parameter
 * maps. Getters and setters are synchronous.
 */
package olx.com.delorean.domain.repository;

import java.util.Map;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public interface TrackingContextRepository {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * reachable as TrackingContextRepository.VARIANT_A and VARIANT_B.
     */
    String VARIANT_A = "Variant A";
    String VARIANT_B = "Variant B";

    void setPostingFlowType(String flowType);

    String getPostingFlowType();

    String getOriginPostingFlow();

    String getOriginLoginFlow();

    String getOriginVerificationFlow();

    String getPictureOrigin();

    String getListingOrigin();

    String getOriginAdActions();

    String getOriginReplyFlow();

    String getOriginBillingFlow();

    String getOriginSocialFollowing();

    String getPaymentProductType();

    String getOriginLimitFlow();

    String getEditRepublishOriginFlow();

    String getChangePasswordOrigin();

    String getManualCategoryReason();

    String getAdIndexId();

    String getCopyOfAdIndexId();

    String getMarkAsSoldFlowType();

    String getMyOrderOrigin();

    /**
     * Returns a raw Map, unlike the typed search-parameter maps below, so callers get unchecked
     * entries and must cast keys and values.
     */
    Map getFiltersInteraction();

    /**
     * Takes no argument, so the id is produced by the implementation; getAdIndexId is the only
     * getter here for it.
     */
    void createNewAdIndexId();

    void resetAdIndexId();

    void addFieldUsage(String field, boolean used);

    void clearSlidersStates();

    void resetCopyOfAdIndexId();

    void setCopyOfAdIndexId(String adId);

    void setOriginBillingFlow(String originBillingFlow);

    void setPaymentProductType(String paymentProductType);

    void setPictureOrigin(String pictureOrigin);

    void setOriginPostingFlow(String originPostingFlow);

    void setOriginVerificationFlow(String originVerificationFlow);

    void setOriginLoginFlow(String originLoginFlow);

    /**
     * Several origin setters take no argument, unlike their String-taking siblings, so the stored
     * value is fixed by the implementation rather than passed in.
     */
    void setOriginAdActionsMyAds();

    void setOriginLimitFlow(String originLimitFlow);

    void setOriginEditFlow();

    void setOriginRepublishFlow();

    void setListingStatusFlow();

    void setChangePasswordOrigin(String changePasswordOrigin);

    void setOriginAdActionsItemDetail();

    void setOriginReplyFlow(String originReplyFlow);

    void setManualCategoryReason(String manualCategoryReason);

    void setMarkAsSoldFlowType(String markAsSoldFlowType);

    void setOriginSocialFollowing(String originSocialFollowing);

    void setMyOrderOrigin(String originMyOrderFlow);

    /**
     * Variant lists come back as String arrays, while changes go one variant at a time through the
     * add and remove pairs.
     */
    String[] getPostingFlowExperimentVariants();

    void addPostingFlowExperimentVariant(String variant);

    void removePostingFlowExperimentVariant(String variant);

    void addContactFlowExperimentVariant(String variant);

    void removeContactFlowExperimentVariant(String variant);

    /**
     * The single-event variant is one value with a setter and getter, not a list like the posting,
     * contact, search and advertising variants.
     */
    void setSingleEventExperimentVariant(String variant);

    String getSingleEventExperimentVariant();

    void addAdvertisingExperimentVariant(String advertisingFlowExperimentVariant);

    void removeAdvertisingExperimentVariant(String advertisingFlowExperimentVariant);

    void saveSearchType(String searchType, String source);

    Map<String, Object> getSearchParams();

    /**
     * Overloaded with the no-argument version above. The Ninja variant takes the same
     * SearchExperienceFilters and also returns a String-keyed map.
     */
    Map<String, Object> getSearchParams(final SearchExperienceFilters searchExperienceFilters);

    Map<String, Object> getSearchParamsForNinja(final SearchExperienceFilters searchExperienceFilters);

    void addLegionLoginExperimentVariant(String variant);

    String getLegionLoginExperimentVariant();

    /**
     * Returns nothing, so any category levels it adds for categoryId must go into the properties
     * map passed in or into the context itself.
     */
    void addCategoryLevels(Map<String, Object> properties, String categoryId);

    void addSearchFlowExperimentVariant(String variant);

    void removeSearchFlowExperimentVariant(String variant);

    String[] getSearchFlowExperimentVariants();

    /**
     * Returns an int while setPhoneVerified takes a boolean, so callers must compare against the
     * int encoding the implementation uses.
     */
    int hasPhoneVerification();

    void setPhoneVerified(boolean verificationStatus);

    String[] getContactFlowExperimentVariants();
}
