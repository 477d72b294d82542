/*
 * Contract for a posting input that shows or hides an error, checks its own rules, and exposes its
 * text and Field.
 */
package olx.com.delorean.domain.entity.exception;

import olx.com.delorean.domain.entity.IApiSave;
import olx.com.delorean.domain.posting.entity.Field;

public interface IField extends IApiSave {

    void showError(String message);

    void hideError();

    boolean complyRulesInField();

    String getText();

    Field getField();
}
