/*
 * Declares the queries over intervention rows, addressed by uuid, by conversation uuid or by
 * display screen; some return InterventionWithMetadata values and some return Flowable streams of
 * lists. Two concrete methods take a list and loop over it, calling the single-row insert or the
 * delete by conversation once per element.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.Intervention;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Abstract so that the multi-row writes below run through the single-row queries of the generated
 * implementation.
 */
public abstract class InterventionDao {

    public abstract void insert(Intervention intervention);

    public abstract void updateAll(List<Intervention> interventions);

    public abstract void deleteByConversationUuId(String conversationUuId);

    public abstract void deleteByUuid(String uuid);

    public abstract void deleteAll();

    public abstract Intervention getByUuid(String uuid);

    public abstract Intervention getByConversationUuId(String conversationUuId);

    public abstract List<Intervention> getByUuids(List<String> uuids);

    public abstract InterventionWithMetadata getWithMetadataByUuid(String conversationUuId);

    public abstract List<InterventionWithMetadata> getWithMetadataByUuids(List<String> conversationUuIds);

    public abstract Flowable<List<InterventionWithMetadata>> observeWithMetadataByType(int displayScreen);

    public abstract List<InterventionWithMetadata> getWithMetadataByType(int displayScreen);

    public abstract Flowable<List<InterventionWithMetadata>> observeWithMetadata(int displayScreen);

    public abstract Flowable<List<InterventionWithMetadata>> observeByCounterpartAndItem(String counterpartId, String itemId, int displayScreen);

    public abstract List<InterventionWithMetadata> getAllWithMetadata();

    abstract int executeUpdate(SupportSQLiteQuery supportQuery);

    /**
     * A null list returns at once, and an empty list makes no call. Elements are inserted in list
     * order with one insert call each, and this method opens no transaction of its own.
     */
    public void insertAll(List<Intervention> interventions) {
        if (interventions == null) {
            return;
        }
        for (Intervention intervention : interventions) {
            insert(intervention);
        }
    }

    /**
     * Requires a non-null list, since the for-each dereferences it directly. Each conversation
     * uuid goes to deleteByConversationUuId in turn, and a duplicate only runs the same delete
     * again.
     */
    public void deleteByConversationIds(List<String> conversationUuIds) {
        for (String conversationUuId : conversationUuIds) {
            deleteByConversationUuId(conversationUuId);
        }
    }
}
