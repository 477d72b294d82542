/*
 * Holds one string, possibly null, given to the constructor and returned unchanged by getValue.
 */
package olx.com.delorean.listitem;

public class TextHolder {

    private String value = null;

    public TextHolder(String value){

        this.value = value;
    }

    public String getValue(){

        return this.value;
    }
}
