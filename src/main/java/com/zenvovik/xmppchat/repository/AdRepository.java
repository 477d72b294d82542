/*
 * Keeps ad records in the database, parsing each ad from the JSON value of an Extra, and asks the
 * chat host to fetch an ad again when the stored copy is missing or fails its validity check.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.data.converters.ChatAdConverter;
import com.zenvovik.xmppchat.data.dao.AdDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.entities.Extra;

import io.reactivex.Flowable;

import java.util.List;

public class AdRepository {

    private AdDao dao;

    public AdRepository(ChatDatabase database){
        this.dao = database.adDao();
    }

    public void saveExtra(Extra extra){

        // The extra's value must be the ad's JSON; the extra's id becomes the stored ad's id.
        ChatAd chatAd = ChatAdConverter.chatAdFromJson(extra.getValue());
        Ad ad = new Ad(
                extra.getId(),
                chatAd);
        dao.insertAd(ad);
    }

    public Flowable<List<Ad>> getAds(){
        return dao.getAllAds();
    }

    public Ad getAdById(String id){
        return dao.getAdById(id);
    }

    public Flowable<List<Ad>> getAdsByKey(String key){
        return dao.observeAdById(key);
    }

    public Ad getAdByKey(String key){
        return dao.getAdByConversationUuid(key);
    }

    public void removeInvalid(long itemId){

        //Get the host
        ChatHost chatHost = ChatHelper.getInstance().getHost();

        // Stored ads are looked up by the decimal string of the item id, so 42 becomes "42".
        String adId = String.valueOf(itemId);
        Ad ad = getAdById(adId);
        if (ad == null || ad.getChatAd() == null || !ad.getChatAd().isValid()) {
            chatHost.fetchAd(adId);

        }
    }

    public void removeIfInvalid(long itemId, ChatAd chatAd){
        // A valid ad passed in skips the database lookup and the fetch entirely.
        if (chatAd == null || !chatAd.isValid())
            removeInvalid(itemId);
    }

    public void clear(){
        dao.deleteAllAds();
    }
}
