/*
 * Declares pending-entity storage: single and list inserts, deletion by uuid or of every row, and
 * a read of all stored rows.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.PendingEntity;

import java.util.List;

public interface PendingEntityDao {

    void insert(PendingEntity pendingEntity);

    void insertAll(List<PendingEntity> pendingEntities);

    void deleteByUuid(String uuid);

    void deleteAll();

    List<PendingEntity> getPending();
}
