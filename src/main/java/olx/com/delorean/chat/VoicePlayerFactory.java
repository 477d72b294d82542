/*
 * Dagger factory whose one shared instance returns a new VoicePlayer on every get or create call.
 */
package olx.com.delorean.chat;

public final class VoicePlayerFactory implements dagger.internal.Factory<VoicePlayer> {


    private static final VoicePlayerFactory INSTANCE = new VoicePlayerFactory();

    @Override
    public VoicePlayer get() {
        return create();
    }

    public VoicePlayer create() {
        return new VoicePlayer();
    }

    public static dagger.internal.Factory<VoicePlayer> getFactory() {
        return INSTANCE;
    }
}
