package olx.com.delorean.chat;

/**
 * Stateless factory. Every get() builds a new VoicePlayer, so callers never share one.
 */
public final class VoicePlayerFactory implements b.a.c_2<VoicePlayer> {


    private static final VoicePlayerFactory INSTANCE = new VoicePlayerFactory();

    @Override
    public VoicePlayer get() {
        return create();
    }

    public VoicePlayer create() {
        return new VoicePlayer();
    }

    public static b.a.c_2<VoicePlayer> getFactory() {
        return INSTANCE;
    }
}
