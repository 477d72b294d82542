/*
 * Fills the package-visible dependency fields of a SearchExperienceFragment from ten Dagger
 * providers. The constructor only stores the providers. injectMembers later calls get() on each
 * one once and assigns the result to the matching fragment field, including the
 * SearchExperienceAdapter, the presenter and the services. injectFragment is a second entry point
 * that does the same thing. Whether two fragments share an object or each gets its own depends on
 * how each provider is scoped, not on this class.
 */
package olx.com.delorean.home;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.google.gson.Gson;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.home.injection.SearchExperiencePresenter;
import olx.com.delorean.services.PostingDraftHandler;

public final class SearchExperienceFragmentInjector implements MembersInjector<SearchExperienceFragment> {
    private final Provider<CountryRepository> countryRepositoryProvider;
    /**
     * Supplies the SearchExperienceAdapter assigned to the fragment's adapter field.
     */
    private final Provider<SearchExperienceAdapter> adapterProvider;
    private final Provider<InteractionsService> interactionsServiceProvider;
    private final Provider<SearchExperiencePresenter> searchPresenterProvider;
    private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;
    private final Provider<ABTestService> abTestServiceProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Supplies the PostingDraftHandler assigned to the fragment's postingFlowLauncher field.
     */
    private final Provider<PostingDraftHandler> postingFlowLauncherProvider;

    public SearchExperienceFragmentInjector(Provider<CountryRepository> countryRepositoryProvider, Provider<SearchExperienceAdapter> adapterProvider, Provider<InteractionsService> interactionsServiceProvider, Provider<SearchExperiencePresenter> searchPresenterProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<TrackingContextRepository> trackingContextRepositoryProvider, Provider<ABTestService> abTestServiceProvider, Provider<Gson> gsonProvider, Provider<PostingDraftHandler> postingFlowLauncherProvider) {
        // As with all asserts, these null checks are skipped unless assertions are enabled, so a
        // null provider would only fail inside injectMembers.
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert interactionsServiceProvider != null;
        this.interactionsServiceProvider = interactionsServiceProvider;
        assert searchPresenterProvider != null;
        this.searchPresenterProvider = searchPresenterProvider;
        assert onBoardingRepositoryProvider != null;
        this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
        assert trackingContextRepositoryProvider != null;
        this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert postingFlowLauncherProvider != null;
        this.postingFlowLauncherProvider = postingFlowLauncherProvider;
    }

    /**
     * Static builder that passes all ten providers to the constructor in the same order.
     */
    public static MembersInjector<SearchExperienceFragment> create(Provider<CountryRepository> countryRepositoryProvider, Provider<SearchExperienceAdapter> adapterProvider, Provider<InteractionsService> interactionsServiceProvider, Provider<SearchExperiencePresenter> searchPresenterProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<TrackingContextRepository> trackingContextRepositoryProvider, Provider<ABTestService> abTestServiceProvider, Provider<Gson> gsonProvider, Provider<PostingDraftHandler> postingFlowLauncherProvider) {
        return new SearchExperienceFragmentInjector(countryRepositoryProvider, adapterProvider, interactionsServiceProvider, searchPresenterProvider, onBoardingRepositoryProvider, trackingServiceProvider, trackingContextRepositoryProvider, abTestServiceProvider, gsonProvider, postingFlowLauncherProvider);
    }

    @Override
    public void injectMembers(SearchExperienceFragment instance) {
        // A null fragment is rejected before any provider is queried, so no dependency is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets a fresh get() result at injection time; assignment follows the field
            // order listed here.
            instance.countryRepository = countryRepositoryProvider.get();
            instance.adapter = adapterProvider.get();
            instance.interactionsService = interactionsServiceProvider.get();
            instance.searchPresenter = searchPresenterProvider.get();
            instance.onBoardingRepository = onBoardingRepositoryProvider.get();
            instance.trackingService = trackingServiceProvider.get();
            instance.trackingContextRepository = trackingContextRepositoryProvider.get();
            instance.abTestService = abTestServiceProvider.get();
            instance.gson = gsonProvider.get();
            instance.postingFlowLauncher = postingFlowLauncherProvider.get();
        }
    }

    /**
     * Calls injectMembers directly, with the same null check and field assignments.
     */
    public void injectFragment(SearchExperienceFragment instance) {
        injectMembers(instance);
    }
}
