/*
 * Persists intervention metadata through its DAO, logging bulk saves and deletions, and looks
 * entries up either singly by numeric id or in batches returned as a map keyed by id.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.dao.InterventionMetadataDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.utils.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InterventionRepository2 {

    private InterventionMetadataDao dao;

    public InterventionRepository2(ChatDatabase database){
        this.dao = database.interventionMetadataDao();
    }

    public void saveMetadata(ArrayList<InterventionMetadata> interventionMetadataList){
        Logger2.log("chat_intervention: saveInterventionMetadata(), Saving new Interventions Metadata to db");
        // The whole stored set is replaced by the given list through the DAO's replaceAll.
        dao.replaceAll(interventionMetadataList);
    }

    public InterventionMetadata getMetadata(int id){
        return dao.getById(id);
    }

    public HashMap<Integer, InterventionMetadata> getMetadataByIds(String[] ids) {
        HashMap<Integer, InterventionMetadata> interventionMetadataHashMap = new HashMap<>();
        List<InterventionMetadata> metadataList = dao.getByIds(ids);
        // A modifiable copy is needed because lists from Arrays.asList reject remove.
        List<String> strings = new ArrayList<>(Arrays.asList(ids));

        if (metadataList != null) {
            for (InterventionMetadata interventionMetadata : metadataList) {
                interventionMetadataHashMap.put(interventionMetadata.getId(), interventionMetadata);

                // drop the found id from the requested ids
                strings.remove(String.valueOf(interventionMetadata.getId()));
            }
        }

        if (!strings.isEmpty()) {
            // ids without stored metadata are left in strings
        }

        return interventionMetadataHashMap;
    }

    public void clear(){
        Logger2.log("chat_intervention: delete(), Deleting saved Interventions Metadata");
        dao.deleteAll();
    }
}
