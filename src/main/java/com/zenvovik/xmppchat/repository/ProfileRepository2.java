/*
 * Stores chat profiles in a ProfileDao keyed by user id. When a stored profile is missing or
 * invalid, it asks the chat host to fetch it instead of deleting anything. Profiles that arrive as
 * extras are parsed from JSON and then updated or inserted.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.data.converters.ChatProfileConverter;
import com.zenvovik.xmppchat.data.dao.ProfileDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.zenvovik.xmppchat.entities.Extra;

import java.util.List;

public class ProfileRepository2 {
    private ProfileDao profileDao;

    public ProfileRepository2(ChatDatabase database) {
        this.profileDao = database.profileDao();
    }

    public void saveExtraProfile(Extra extra) {
        // An upsert keyed by the extra's id: an existing row keeps its identity and only its
        // ChatProfile is replaced, otherwise a new row is inserted.
        ChatProfile newProfile = ChatProfileConverter.chatProfileFromJson(extra.getValue());
        Profile profile = profileDao.getById(extra.getId());
        if (profile != null) {
            profile.setChatProfile(newProfile);
            profileDao.update(profile);
        } else {
            profile = new Profile(extra.getId(), newProfile);
            profileDao.insert(profile);
        }
    }

    public void updateProfile(Profile profile) {
        profileDao.update(profile);
    }

    public Profile getProfile(String userId) {
        return profileDao.getById(userId);
    }

    public void insertProfile(Profile profile) {
        profileDao.insert(profile);
    }

    public io.reactivex.Flowable<List<Profile>> observeProfile(String id) {
        return profileDao.observeById(id);
    }

    public io.reactivex.Flowable<List<Profile>> observeAllProfiles() {
        return profileDao.observeAll();
    }

    /**
     * Removes nothing: it calls host.fetchProfile when no row exists, the row has no ChatProfile,
     * or the ChatProfile is not valid.
     */
    public void removeInvalidProfile(String user) {
        ChatHost host = ChatHelper.getInstance().getHost();
        Profile profile = getProfile(user);
        if (profile == null || profile.getChatProfile() == null || !profile.getChatProfile().isValid()) {
            host.fetchProfile(user);
        }
    }

    public void validateProfile(String user, ChatProfile profile) {
        // A null or invalid incoming profile leads to a check of the stored one, so a fetch
        // happens only when the stored copy is also missing or invalid. A valid incoming profile
        // is not saved here.
        if (profile == null || !profile.isValid()) {
            removeInvalidProfile(user);
        }
    }

    public void clearProfiles() {
        profileDao.deleteAll();
    }
}
