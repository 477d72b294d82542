/*
 * Holds one ad attribute: a key and its display name, a raw value and its display name, an
 * optional preformatted string, and a flag for showing the attribute on the details screen.
 */
package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;

import olx.com.delorean.domain.utils.TextUtils;

/**
 * NOTE: In order to avoid confusion we keep the name attributes of JSON
 * lists saved as value with value, and the value to display as name!
 */
public class AdAttribute implements Serializable {

	/**
	 * Derived from the fully qualified class name's hashCode, so moving or renaming the class
	 * changes this version and makes earlier serialized instances unreadable.
	 */
	static final long serialVersionUID = AdAttribute.class.getName().hashCode();

	protected String key;
	protected String value;
	protected String valueName;
	protected String keyName;
	protected boolean visibleInDetails = false;
	protected String formattedValue;

	public AdAttribute() {
	}

	/**
	 * The parameters cross over here: value is stored in valueName, which getValue reads, and
	 * keyValue is stored in value, which getKeyValue reads.
	 */
	public AdAttribute(String value, String keyName, String key, String keyValue, boolean visibleInDetails) {
		this.valueName = value;
		this.keyName = keyName;
		this.key = key;
		this.value = keyValue;
		this.visibleInDetails = visibleInDetails;
	}

	public AdAttribute(String value, String keyName, String key, String keyValue, String formattedValue,
			boolean visibleInDetails) {
		this.key = key;
		this.keyName = keyName;
		this.value = keyValue;
		this.valueName = value;
		this.formattedValue = formattedValue;
		this.visibleInDetails = visibleInDetails;
	}

	public String getKey() {
		return key;
	}

	public String getFormattedValue() {
		// Falls back from formattedValue to valueName to value; for example, an empty
		// formattedValue with valueName "Red" gives "Red".
		return !TextUtils.isEmpty(formattedValue) ? formattedValue :
				!TextUtils.isEmpty(valueName) ? valueName : value;
	}

	public String getKeyName() {
		return keyName;
	}

	public String getKeyValue() {
		return value;
	}

	public String getValue() {
		return valueName;
	}

	public boolean isVisibleInDetails() {
		return visibleInDetails;
	}

	public AdAttribute setKeyName(String keyName) {
		this.keyName = keyName;
		return this;
	}

	public AdAttribute setVisibleInDetails(boolean visibleInDetails) {
		this.visibleInDetails = visibleInDetails;
		return this;
	}
}
