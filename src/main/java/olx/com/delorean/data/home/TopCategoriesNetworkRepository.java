package olx.com.delorean.data.home;

import io.b.k.a_2;
import io.b.r;

import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.entity.TopCategory;

/**
 * The returned observable always fails. The fixed list is handed only to a_2.a(), so callers reach
 * data through their own fallback.
 */
public class TopCategoriesNetworkRepository implements TopCategoryRepository {

    @Override
    public r<TopCategories> getTopCategories() {
        TopCategories topCategories = new TopCategories();
        topCategories.getTopCategories().add(new TopCategory("12", "Cars", "Cars"));
        topCategories.getTopCategories().add(new TopCategory("12", "Mobiles", "Mobiles"));
        topCategories.getTopCategories().add(new TopCategory("12", "Furniture", "Furniture"));
        topCategories.getTopCategories().add(new TopCategory("12", "Motocycles", "Motocycles"));
        topCategories.getTopCategories().add(new TopCategory("12", "TV & Audio", "tvaudio"));
        topCategories.getTopCategories().add(new TopCategory("12", "Rentig", "Rentig"));
        topCategories.getTopCategories().add(new TopCategory("12", "Toys", "Toys"));
        a_2.a().onNext(topCategories);
        return r.error(new Exception());
    }

    /**
     * Nothing is persisted by this source.
     */
    @Override
    public void saveTopCategories(TopCategories topCategories) {
        // No-op
    }
}
