/*
 * Declares profile storage: insert, update with a changed-row count, delete-all, lookup by id, and
 * Flowable streams of one or all profiles.
 */
package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.Profile;

import java.util.List;

import io.reactivex.Flowable;

public interface ProfileDao {

    void insert(Profile profile);

    int update(Profile profile);

    void deleteAll();

    Profile getById(String id);

    Flowable<List<Profile>> observeById(String id);

    Flowable<List<Profile>> observeAll();
}
