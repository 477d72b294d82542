/*
 * Base class for form input views built from a posting Field. Each constructor runs the session
 * component's inject on the view and then the subclass's initView, so subclasses must have their
 * child views ready by the end of initView. The Field-taking constructor then calls bind and
 * setIdentifier on those views. The shared field drives two checks: getRuleError walks its rules
 * to find the first failing message for a given text, and getLabel adds a marker to the label when
 * a required rule applies. onFocusChange posts a FocusChangeEvent on the event bus.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.category.Rule;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.util.FieldValidator;

public abstract class AbstractFieldView extends LinearLayoutCompat {

    /**
     * No code in this class assigns this. onFocusChange dereferences it, so it must be set before
     * any focus change reaches that method.
     */
    protected EventBus eventBus;

    protected Field field;

    public AbstractFieldView(Context context) {
        super(context);
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
        initView();
    }

    public AbstractFieldView(Context context, Field field) {
        super(context);
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
        initView();
        // bind gets the field's name as the label text. setIdentifier follows with the attribute
        // id, which subclasses can use for validator lookups.
        bind(field.getName(), field);
        setIdentifier(field.getAttributeId());
    }

    public AbstractFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
        initView();
    }

    public abstract void initView();

    public abstract void setIdentifier(String fieldId);

    public abstract void bind(String fieldId, Field field);

    public abstract void setImeOptions(int imeOptions);

    public void setField(Field field) {
        this.field = field;
    }

    /**
     * Returns the message of the first rule that fails for content. It returns null when there is
     * no field, no rules, or every rule passes. Blank content (after trim) can only fail required
     * rules. Non-blank content is checked by FieldValidator.validateValue with the rule's id and
     * value. For example, content "  " with a required rule in category "base" yields that rule's
     * message. content must be non-null.
     */
    protected String getRuleError(String content) {
        String error = null;
        if (field != null) {
            List<Rule> rules = field.getRules();
            if (rules != null && !rules.isEmpty()) {
                for (Rule rule : rules) {
                    if (content.trim().isEmpty() && isRequiredRule(rule) || (!content.trim().isEmpty() && !FieldValidator.getInstance().validateValue(rule.id, rule.value, content))) {
                        error = rule.message;
                        break;
                    }
                }
            }
        }
        return error;
    }

    /**
     * Skips rules with a null categoryId, which keeps isRequiredRule from dereferencing it. field
     * and its rules list must be non-null.
     */
    private boolean hasRequiredRule() {
        if (!field.getRules().isEmpty()) {
            for (Rule rule : field.getRules()) {
                if (rule.categoryId != null && isRequiredRule(rule)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A rule counts as required only when its id is "required" and its category is either the
     * field's parent id or "base". The category comparison runs only after the id matches.
     */
    private boolean isRequiredRule(Rule rule) {
        return rule.id.equals("required") && (rule.categoryId.equals(field.getParent().getId()) || rule.categoryId.equals("base"));
    }

    /**
     * For fieldId "price" this returns "Price", or "Price *" when a required rule applies. field
     * must already be set.
     */
    protected String getLabel(String fieldId) {
        if (field.getRules() != null && hasRequiredRule()) {
            return org.apache.commons.lang3.StringUtils.capitalize(fieldId) + " *";
        } else {
            return org.apache.commons.lang3.StringUtils.capitalize(fieldId);
        }
    }

    public void onFocusChange(View view, boolean hasFocus) {
        eventBus.postEvent(new AbstractFieldView.FocusChangeEvent(view, hasFocus));
    }

    public class FocusChangeEvent {
        private final View view;
        private final boolean hasFocus;

        public FocusChangeEvent(View view, boolean hasFocus) {
            this.view = view;
            this.hasFocus = hasFocus;
        }

        public View getView() {
            return view;
        }
    }
}
