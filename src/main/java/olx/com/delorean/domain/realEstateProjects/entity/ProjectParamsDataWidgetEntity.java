/*
 * Builds a parameter row that pairs a label with its already formatted value.
 */
package olx.com.delorean.domain.realEstateProjects.entity;

/**
 * A project parameter row.
 */
public class ProjectParamsDataWidgetEntity extends BaseEntity {

    private final String label;
    private final String formattedValue;

    public ProjectParamsDataWidgetEntity(String label, String formattedValue) {
        this.label = label;
        this.formattedValue = formattedValue;
    }

    public String getLabel() {
        return label;
    }

    public String getFormattedValue() {
        return formattedValue;
    }

    @Override
    public int getViewType() {
        // Among the parameter rows, 1 means data row. The heading row uses 0 and the separator 2.
        return 1;
    }
}
