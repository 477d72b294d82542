package olx.com.delorean.data.mapper;

import olx.com.delorean.domain.entity.user.Profile;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.mapper.Mapper;

/**
 * Turns a profile stored in the old format into a user; the old photo entries carry no image set,
 * so the user starts without images.
 */
public class UserMetadataEntityMapper extends Mapper<Profile, User> {

    public UserMetadataEntityMapper() {
    }

    @Override
    public User map(Profile profile) {
        if (profile == null) {
            return null;
        }
        return new User(profile.getUserId(), profile.getName(), profile.hasName(), profile.getAbout(),
                profile.isAnonymous(), null, null, null, null, false);
    }
}
