/*
 * Declares the Room database whose abstract accessors hand out one DAO each for accounts,
 * messages, conversations, ads, profiles, interventions, pending entities and conversation extras.
 */
package com.zenvovik.xmppchat.data.database;

import androidx.room.RoomDatabase;

import com.zenvovik.xmppchat.data.dao.AccountDao;
import com.zenvovik.xmppchat.data.dao.AdDao;
import com.zenvovik.xmppchat.data.dao.ConversationDao;
import com.zenvovik.xmppchat.data.dao.ConversationExtraDao;
import com.zenvovik.xmppchat.data.dao.InterventionDao;
import com.zenvovik.xmppchat.data.dao.InterventionMetadataDao;
import com.zenvovik.xmppchat.data.dao.MessageDao;
import com.zenvovik.xmppchat.data.dao.PendingEntityDao;
import com.zenvovik.xmppchat.data.dao.ProfileDao;

/**
 * Room builds the concrete subclass and implements every accessor, so callers get DAOs from the
 * built database instance rather than constructing them.
 */
public abstract class ChatDatabase extends RoomDatabase {

    public abstract AccountDao accountDao();
    public abstract MessageDao messageDao();
    public abstract ConversationDao conversationDao();
    public abstract AdDao adDao();
    public abstract ProfileDao profileDao();
    public abstract InterventionMetadataDao interventionMetadataDao();
    public abstract InterventionDao interventionDao();
    public abstract PendingEntityDao pendingEntityDao();
    public abstract ConversationExtraDao conversationExtraDao();
}
