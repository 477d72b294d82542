/*
 * Builds the top-categories list by trying up to three sources in turn. It asks the network
 * repository first. If that fails, it reads the locally stored copy. If that also fails, it
 * derives a list from the category tree. Whichever list is emitted is then written back to local
 * storage, so a list built from the tree becomes the cached copy for later calls.
 */
package olx.com.delorean.data.home;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.entity.TopCategory;

public class TopCategoryDataRepository implements TopCategoryRepository {

    /**
     * Upper bound on entries taken from the category tree. A tree of 20 categories gives the first
     * 8; a tree of 5 gives all 5.
     */
    private static final int TOP_CATEGORIES_AMOUNT = 8;
    private final TopCategoriesNetworkRepository networkRepository;
    private final TopCategoriesLocalRepository localRepository;
    private final CategorizationRepository categorizationRepository;
    private final TopCategoryMapper topCategoryMapper;

    public TopCategoryDataRepository(TopCategoriesNetworkRepository networkRepository,
                                     TopCategoriesLocalRepository localRepository,
                                     CategorizationRepository categorizationRepository,
                                     TopCategoryMapper topCategoryMapper) {
        this.networkRepository = networkRepository;
        this.localRepository = localRepository;
        this.categorizationRepository = categorizationRepository;
        this.topCategoryMapper = topCategoryMapper;
    }

    @Override
    public Observable<TopCategories> getTopCategories() {
        // The order of the handlers matters. The first onErrorReturn catches the network error. If
        // getTopCategory throws because nothing is stored, the second onErrorReturn catches that
        // and builds from the tree. If the tree is empty too, the error reaches the subscriber.
        // doOnNext comes after both handlers, so it saves the value from whichever source produced
        // it, even when that value was just read from local storage.
        return networkRepository.getTopCategories().onErrorReturn((e) -> localRepository.getTopCategory())
                .onErrorReturn((e) -> getCategoriesFromCategoryTree())
                .doOnNext(localRepository::saveTopCategories);

    }

    @Override
    public void saveTopCategories(TopCategories topCategories) {
        localRepository.saveTopCategories(topCategories);
    }

    public TopCategories getCategoriesFromCategoryTree() throws Exception {
        TopCategories topCategories = new TopCategories();
        List<Category> categories = categorizationRepository.getCategoriesForSearch(null);
        // A null or empty tree throws, so the stream fails instead of emitting and caching an
        // empty list.
        if (categories == null || categories.size() == 0) {
            throw new Exception("Empty category tree");
        }
        // Stops at whichever comes first, the end of the list or the size cap. Entries are mapped
        // in tree order.
        for (int i = 0; i < categories.size() && topCategories.getTopCategories().size() < TOP_CATEGORIES_AMOUNT; i++) {
            TopCategory topCategory = topCategoryMapper.map(categories.get(i));
            topCategories.getTopCategories().add(topCategory);
        }

        return topCategories;

    }
}
