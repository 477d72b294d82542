/*
 * Category node built through its Builder. Subcategories are attached afterward with
 * setSubCategories, and generateViewAllElement can append a synthetic "view all" entry pointing
 * back to its parent. Identity is the id alone. isParentCategory decides top-level status from the
 * view-all flag and from parentCategory, which is set only via setParentCategory.
 */
package olx.com.delorean.domain.entity.category;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.utils.TextUtils;

public class Category implements ICategorization {

    private List<Category> subCategories;
    public static final String NO_PARENT_ID = "-1";
    private final String id;
    private final String name;
    private final String image;
    private final int displayOrder;
    private final MaxPhotos maxPhotos;
    private final MinPhotos minPhotos;
    private final String parentId;
    private final String key;
    private String groupName;
    /**
     * Written by setParent and the builder but not read by getParent, which returns parentCategory
     * instead.
     */
    private transient ICategorization parent;

    private transient Category parentCategory;
    private final String landingImageUrl;
    private final String defaultLayout;
    private final String cardInfoTemplate;
    private final String defaultLocationLevel;
    private boolean isViewAll = false;
    private CategoryBannerEntity categoryBanner;

    /**
     * Subcategories and the view-all flag are not taken from the builder: subCategories stays null
     * until setSubCategories is called, and isViewAll starts false.
     */
    public Category(Builder builder) {
        id = builder.id;
        name = builder.name;
        image = builder.image;
        displayOrder = builder.displayOrder;
        maxPhotos = builder.maxPhotos;
        minPhotos = builder.minPhotos;
        parentId = builder.parentId;
        key = builder.key;
        groupName = builder.groupName;
        parent = builder.parent;
        landingImageUrl = builder.landingImageUrl;
        defaultLayout = builder.defaultLayout;
        cardInfoTemplate = builder.cardInfoTemplate;
        defaultLocationLevel = builder.defaultLocationLevel;
        categoryBanner = builder.categoryBannerEntity;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getAttributeId() {
        return null;
    }

    @Override
    public String getGroupKey() {
        return null;
    }

    @Override
    public boolean hasIcon() {
        return !TextUtils.isEmpty(image);
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return image;
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    /**
     * A null subcategory list gives an empty list; otherwise a copy is returned, so callers cannot
     * reorder the stored children.
     */
    public List<ICategorization> getChildren() {
        if (subCategories == null) return new ArrayList<>();
        return new ArrayList<ICategorization>(subCategories);
    }

    @Override
    public MaxPhotos getMaxPhotos() {
        return maxPhotos;
    }

    @Override
    public MinPhotos getMinPhotos() {
        return minPhotos;
    }

    @Override
    public ICategorization getParent() {
        return parentCategory;
    }

    public void setParent(ICategorization parent) {
        this.parent = parent;
    }

    public String getApiKeyValue() {
        return key;
    }

    public String getParentId() {
        return parentId;
    }

    public String getLandingImageUrl() {
        return landingImageUrl;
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

    @Override
    public int displayOrder() {
        return displayOrder;
    }

    /**
     * Compares ids only and needs a non-null id. A view-all element reuses its parent's id, so it
     * is equal to its parent.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Category)) return false;
        if (o == this) return true;
        Category category = (Category) o;
        return id.equals(category.id);
    }

    /**
     * Derived from the id alone, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return id.hashCode() * 17 * 31;
    }

    public boolean isViewAll() {
        return isViewAll;
    }

    public void setViewAll(boolean viewAll) {
        isViewAll = viewAll;
    }

    @Override
    public String toString() {
        return "category_id:" + id;
    }

    public String getKey() {
        return key;
    }

    public void setSubCategories(List<Category> subCategories) {
        this.subCategories = subCategories;
    }

    public CategoryBannerEntity getCategoryBanner() {
        return categoryBanner;
    }

    public void setCategoryBanner(CategoryBannerEntity categoryBanner) {
        this.categoryBanner = categoryBanner;
    }

    /**
     * View-all entries never count as parents. Otherwise a category is a parent when it has no
     * parentCategory, or when that parent's id is NO_PARENT_ID ("-1").
     */
    public boolean isParentCategory() {
        if (isViewAll()) return false;
        if (getParent() == null) return true;
        if (Category.NO_PARENT_ID.equals(getParent().getId())) return true;
        return false;
    }

    public void setParentCategory(Category parentCategory) {
        this.parentCategory = parentCategory;
    }

    /**
     * Copies only id and group name, uses viewAllOption as the name, and leaves image, key, photo
     * limits and subcategories unset. It marks the copy as view-all and sets this category as its
     * parentCategory.
     */
    private Category getViewAllElement(String viewAllOption) {
        Builder builder = new Builder();
        builder.setId(getId())
                .setName(viewAllOption)
                .setGroupName(getGroupName());
        Category viewAllCategory = builder.build();
        viewAllCategory.setViewAll(true);
        viewAllCategory.setParentCategory(this);
        return viewAllCategory;
    }

    /**
     * Appends at the end only when there are at least two subcategories. It requires
     * setSubCategories to have supplied a non-null, modifiable list, and each call adds another
     * entry.
     */
    public void generateViewAllElement(String viewAllOption) {
        if (subCategories.size() > 1) {
            subCategories.add(getViewAllElement(viewAllOption));
        }
    }

    /**
     * Fields that are never set reach Category as null, or 0 for displayOrder; build creates a new
     * Category from the current values each time it is called.
     */
    public static class Builder {

        private String id;
        private String name;
        private String image;
        private int displayOrder;
        private String parentId;
        private String key;
        private String groupName;
        public ICategorization parent;
        private MaxPhotos maxPhotos;
        private MinPhotos minPhotos;
        private String landingImageUrl;
        private String defaultLayout;
        private String cardInfoTemplate;
        private String defaultLocationLevel;
        private CategoryBannerEntity categoryBannerEntity;

        public Builder() {

        }

        public Category build() {
            return new Category(this);
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        public Builder setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
            return this;
        }

        public Builder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setParent(ICategorization parent) {
            this.parent = parent;
            return this;
        }

        public Builder setLandingImageUrl(String landingImageUrl) {
            this.landingImageUrl = landingImageUrl;
            return this;
        }

        public Builder setMaxPhotos(MaxPhotos maxPhotos) {
            this.maxPhotos = maxPhotos;
            return this;
        }

        public Builder setMinPhotos(MinPhotos minPhotos) {
            this.minPhotos = minPhotos;
            return this;
        }

        public Builder setDefaultLayout(String defaultLayout) {
            this.defaultLayout = defaultLayout;
            return this;
        }

        public Builder setCardInfoTemplate(String cardInfoTemplate) {
            this.cardInfoTemplate = cardInfoTemplate;
            return this;
        }

        public Builder setDefaultLocationLevel(String defaultLocationLevel) {
            this.defaultLocationLevel = defaultLocationLevel;
            return this;
        }

        public Builder setCategoryBannerEntity(CategoryBannerEntity categoryBannerEntity) {
            this.categoryBannerEntity = categoryBannerEntity;
            return this;
        }
    }

}
