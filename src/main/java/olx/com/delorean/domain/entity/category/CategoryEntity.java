/*
 * Describes one category as a tree node: subCategories holds child CategoryEntity objects, and
 * each node carries its attribute groups, parameter definitions, photo-count limits and an
 * optional banner. The no-arg constructor leaves every field null, and only categoryBanner has a
 * setter, so the other private fields can only be filled reflectively.
 */
package olx.com.delorean.domain.entity.category;

import java.util.List;

public class CategoryEntity {

    private String id;
    private String name;
    private String img;
    private String key;
    private Long displayOrder;
    private List<CategoryEntity> subCategories;
    private List<AttributeGroupEntity> params;
    private ParamsDefinitionsEntity paramsDefinitions;
    /**
     * These flags are boxed and may be null, and unboxing the result of isSearchAllow or
     * isAddingAllow, as in an if condition, then throws NullPointerException.
     */
    private Boolean searchAllowed;
    private Boolean addingAllowed;
    private String landingImage;
    private String defaultLayout;
    private String defaultLocationLevel;
    private String cardInfoTemplate;
    private CountPhotosEntry maxPhotos;
    private CountPhotosEntry minPhotos;
    private CategoryBannerEntity categoryBanner;

    public CategoryEntity() {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Getter and field names differ here: getImage reads img, getFields reads params,
     * getApiParamsDefinitions reads paramsDefinitions and getLandingImageUrl reads landingImage.
     */
    public String getImage() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public List<CategoryEntity> getSubCategories() {
        return subCategories;
    }

    public List<AttributeGroupEntity> getFields() {
        return params;
    }

    public ParamsDefinitionsEntity getApiParamsDefinitions() {
        return paramsDefinitions;
    }

    public Boolean isSearchAllow() {
        return searchAllowed;
    }

    public Boolean isAddingAllow() {
        return addingAllowed;
    }

    public Long getDisplayOrder() {
        return displayOrder;
    }

    public String getLandingImageUrl(){
        return landingImage;
    }

    public String getDefaultLayout() {
        return defaultLayout;
    }

    public String getCardInfoTemplate() {
        return cardInfoTemplate;
    }

    public String getDefaultLocationLevel() {
        return defaultLocationLevel;
    }

    public CountPhotosEntry getMaxPhotos() {
        return maxPhotos;
    }

    public CountPhotosEntry getMinPhotos() {
        return minPhotos;
    }

    public CategoryBannerEntity getCategoryBanner() {
        return categoryBanner;
    }

    public void setCategoryBanner(CategoryBannerEntity categoryBanner) {
        this.categoryBanner = categoryBanner;
    }
}
