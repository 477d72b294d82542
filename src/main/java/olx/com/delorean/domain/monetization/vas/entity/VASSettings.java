package olx.com.delorean.domain.monetization.vas.entity;

import java.io.Serializable;

/**
 * Extra settings of a package: the bonus it adds and the value proposition text.
 */
public class VASSettings implements Serializable {

    private int bonusQuantity;
    private String valueProposition;

    public int getBonusQuantity() {
        return bonusQuantity;
    }

    public String getValueProposition() {
        return valueProposition;
    }
}
