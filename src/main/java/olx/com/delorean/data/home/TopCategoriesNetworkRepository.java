/*
 * Implements TopCategoryRepository with a read that always ends in an error and a save that does
 * nothing. Because of this, any caller that chains fallbacks on the read always takes its fallback
 * path.
 */
package olx.com.delorean.data.home;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

import olx.com.delorean.domain.home.repository.TopCategoryRepository;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.entity.TopCategory;

/**
 * The returned observable always fails. The fixed list is handed only to BehaviorSubject.create(), so callers reach
 * data through their own fallback.
 */
public class TopCategoriesNetworkRepository implements TopCategoryRepository {

    @Override
    public Observable<TopCategories> getTopCategories() {
        TopCategories topCategories = new TopCategories();
        topCategories.getTopCategories().add(new TopCategory("12", "Cars", "Cars"));
        topCategories.getTopCategories().add(new TopCategory("12", "Mobiles", "Mobiles"));
        topCategories.getTopCategories().add(new TopCategory("12", "Furniture", "Furniture"));
        topCategories.getTopCategories().add(new TopCategory("12", "Motocycles", "Motocycles"));
        topCategories.getTopCategories().add(new TopCategory("12", "TV & Audio", "tvaudio"));
        topCategories.getTopCategories().add(new TopCategory("12", "Rentig", "Rentig"));
        topCategories.getTopCategories().add(new TopCategory("12", "Toys", "Toys"));
        // The subject is created here with no subscribers, and no reference to it is kept.
        BehaviorSubject.create().onNext(topCategories);
        // The error has no message. Downstream onErrorReturn handlers react to it the same way as
        // to any other error.
        return Observable.error(new Exception());
    }

    @Override
    public void saveTopCategories(TopCategories topCategories) {
        // No-op
    }
}
