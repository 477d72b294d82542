/*
 * Stores pending thread metadata as PendingEntity rows of mode THREAD, with the metadata's
 * toString() text held as the entity's extras. getPendingThreads reads that text back with Gson,
 * so it must be JSON that Gson can map onto PendingThreadMetadata. Each row gets a random UUID at
 * insert. addPendingThread returns that UUID, and removePendingThread takes it to delete the row.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.ChatEnums.ThreadMode;
import com.zenvovik.xmppchat.data.dao.PendingEntityDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.PendingEntity;
import com.zenvovik.xmppchat.entities.PendingThreadMetadata;
import com.zenvovik.xmppchat.entities.ThreadMetadata;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Instrumented
public class PendingThreadRepository {
    private PendingEntityDao pendingDao;

    public PendingThreadRepository(ChatDatabase database) {
        this.pendingDao = database.pendingEntityDao();
    }

    /**
     * A random version-4 UUID, so row ids do not repeat across inserts in practice.
     */
    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public List<PendingThreadMetadata> getPendingThreads() {
        // A new Gson is built on each call; the TypeToken below just yields the
        // PendingThreadMetadata type for parsing.
        Gson gson = new Gson();
        List<PendingEntity> pendingEntityList = pendingDao.getPending();
        List<PendingThreadMetadata> pendingThreadMetadataList = new ArrayList<>();
        for (PendingEntity pendingEntity : pendingEntityList) {

            // the parsed metadata keeps the uuid of the db entity
            PendingThreadMetadata pendingThreadMetadata = gson.fromJson(pendingEntity.getExtras(),
                    new TypeToken<PendingThreadMetadata>() {
                    }.getType());
            pendingThreadMetadata.setUuid(pendingEntity.getUuid());
            pendingThreadMetadataList.add(pendingThreadMetadata);
        }
        return pendingThreadMetadataList;
    }

    public String addPendingThread(ThreadMetadata threadMetadata, long creationTime) {
        PendingThreadMetadata pendingThreadMetadata = new PendingThreadMetadata(threadMetadata, creationTime);
        PendingEntity pendingMessageEntity = new PendingEntity(generateUuid(),
                ThreadMode.THREAD,
                pendingThreadMetadata.toString());
        pendingDao.insert(pendingMessageEntity);
        // The returned uuid is the key removePendingThread expects.
        return pendingMessageEntity.getUuid();
    }

    public void addPendingThreads(List<PendingThreadMetadata> pendingThreadsList) {
        // Null or empty input returns without a DAO call. Otherwise each row gets a fresh uuid, so
        // any uuid already set on the metadata is not used as the row id, and all rows go in one
        // insertAll.
        if (pendingThreadsList == null || pendingThreadsList.isEmpty())
            return;
        List<PendingEntity> pendingEntities = new ArrayList<>();
        for (PendingThreadMetadata pendingThreadMetadata : pendingThreadsList) {
            PendingEntity pendingMessageEntity = new PendingEntity(generateUuid(), ThreadMode.THREAD, pendingThreadMetadata.toString());

            pendingEntities.add(pendingMessageEntity);
        }
        pendingDao.insertAll(pendingEntities);
    }

    public void removePendingThread(String pendingEntityUuId) {
        pendingDao.deleteByUuid(pendingEntityUuId);
    }

    public void clearPendingThreads() {
        pendingDao.deleteAll();
    }
}
