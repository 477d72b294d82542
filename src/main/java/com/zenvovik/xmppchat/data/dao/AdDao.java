package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.Ad;

import java.util.List;

import io.b.h_2;

public interface AdDao {

    void insertAd(Ad ads);

    h_2<List<Ad>> getAllAds();

    h_2<List<Ad>> observeAdById(String id);

    Ad getAdById(String id);

    /**
     * Joins through the conversation whose itemId equals the ad id; returns null if none matches.
     */
    Ad getAdByConversationUuid(String conversationId);

    int deleteAllAds();

}
