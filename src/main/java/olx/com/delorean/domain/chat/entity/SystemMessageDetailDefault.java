package olx.com.delorean.domain.chat.entity;

/**
 * A system message with only an icon, a title and a subtitle.
 */
public class SystemMessageDetailDefault extends SystemMessageDetail {

    public SystemMessageDetailDefault(String name, String icon, String title, String subtitle) {
        super(name, icon, title, subtitle);
    }
}
