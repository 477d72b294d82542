/*
 * Marker view contract the preference presenter attaches to; it declares no callbacks.
 */
package olx.com.delorean.view.preferences.preference;

import olx.com.delorean.domain.contract.BaseView;

public class PreferenceContract {
    interface PreferenceView extends BaseView {

    }
}
