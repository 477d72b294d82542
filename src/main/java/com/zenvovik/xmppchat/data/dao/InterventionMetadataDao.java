package com.zenvovik.xmppchat.data.dao;

import com.zenvovik.xmppchat.data.entities.InterventionMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract so that replaceAll, one transaction in the implementation, is built from the two
 * queries below.
 */
public abstract class InterventionMetadataDao {

    public abstract void insertAll(List<InterventionMetadata> metadata);

    public abstract void deleteAll();

    public abstract InterventionMetadata getById(int id);

    public abstract List<InterventionMetadata> getByIds(String[] ids);

    public void replaceAll(ArrayList<InterventionMetadata> metadata) {
        deleteAll();
        insertAll(metadata);
    }
}
