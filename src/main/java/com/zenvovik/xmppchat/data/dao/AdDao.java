/*
 * Contract for Ad storage: insert, clear all, one-shot lookups by id or conversation uuid, and
 * Flowable streams of ads.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.Ad;

import java.util.List;

import io.reactivex.Flowable;

public interface AdDao {

    void insertAd(Ad ads);

    Flowable<List<Ad>> getAllAds();

    Flowable<List<Ad>> observeAdById(String id);

    Ad getAdById(String id);

    Ad getAdByConversationUuid(String conversationId);

    int deleteAllAds();

}
