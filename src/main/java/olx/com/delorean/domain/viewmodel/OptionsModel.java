/*
 * Holds one titled, keyed group of options, and at construction marks as selected each option
 * whose key matches the selected key it is given.
 */
package olx.com.delorean.domain.viewmodel;

import java.io.Serializable;
import java.util.List;

public class OptionsModel implements Serializable {

    private final String groupTitle;
    private final List<OptionModel> options;
    private final String groupKey;

    public OptionsModel(String groupKey, String groupTitle, List<OptionModel> options, String optionSelected) {
        this.groupKey = groupKey;
        this.groupTitle = groupTitle;
        this.options = options;
        // Matching only sets flags to true, so options already flagged stay flagged and duplicate
        // keys are all flagged; a null optionSelected throws NullPointerException once the list
        // has any element.
        for(OptionModel o : options){
            if(optionSelected.equals(o.key)){
                o.setSelected(true);
            }
        }
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public List<OptionModel> getOptions() {
        return options;
    }

    public String getGroupKey() {
        return groupKey;
    }
}
