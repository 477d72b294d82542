package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * A row of the project detail lists; the view type picks how the row is drawn.
 */
public abstract class BaseEntity {

    public abstract int getViewType();
}
