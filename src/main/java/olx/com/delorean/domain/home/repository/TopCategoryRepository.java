package olx.com.delorean.domain.home.repository;

import io.reactivex.Observable;
import olx.com.delorean.domain.searchexp.entity.TopCategories;

/**
 * The categories shown first on the home screen.
 */
public interface TopCategoryRepository {

    Observable<TopCategories> getTopCategories();

    void saveTopCategories(TopCategories topCategories);
}
