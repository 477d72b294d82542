package olx.com.delorean.domain.dynamicForm.entity;

import java.util.List;

/**
 * A dynamic form as the server sends it: its fields and whether to show or send it at once.
 */
public class DynamicFormDataEntity implements java.io.Serializable {

    private long id;
    private boolean showForm;
    private boolean autoSubmit;
    private List<DynamicFormFieldsEntity> fields;

    public long getId() {
        return id;
    }

    public boolean isShowForm() {
        return showForm;
    }

    public boolean isAutoSubmit() {
        return autoSubmit;
    }

    public List<DynamicFormFieldsEntity> getFields() {
        return fields;
    }
}
