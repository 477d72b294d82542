/*
 * Search level obtained from ViewComponent.searchBuilder(); built from a SearchServiceModule, it
 * has ACSearchFragment as its one injection target.
 */
package olx.com.delorean.injection;

import olx.com.delorean.di.providers.SearchServiceModule;
import olx.com.delorean.view.search.ACSearchFragment;

public interface SearchComponent {

    interface Builder {
        Builder module(SearchServiceModule searchServiceModule);

        SearchComponent build();
    }

    void inject(ACSearchFragment autocompleteSearchFragment);
}
