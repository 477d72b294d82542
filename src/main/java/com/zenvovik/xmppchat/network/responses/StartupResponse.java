/*
 * Gson model of a startup response whose "data" object carries intervention metadata and feature
 * flags. Its entity tag is not held on the instance; it is read from and written to PrefsStore.
 */
package com.zenvovik.xmppchat.network.responses;

import com.google.gson.annotations.SerializedName;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.entities.Features;
import com.zenvovik.xmppchat.utils.PrefsStore;

import java.util.ArrayList;

public class StartupResponse implements IETag {

  /**
   * Gson leaves this null when the JSON has no "data" key, so callers check it before reading
   * interventions or features.
   */
  @SerializedName("data") StartUpData startUpData;

  public static class StartUpData {

    /**
     * The JSON "interventions" array is stored in this field.
     */
    @SerializedName("interventions") private ArrayList<InterventionMetadata> data;

    @SerializedName("features") private Features features;

    public Features getFeatures() {
      return features;
    }

    public void setFeatures(Features features) {
      this.features = features;
    }

    public ArrayList<InterventionMetadata> getInterventions() {
      return data;
    }

    public void setInterventions(ArrayList<InterventionMetadata> data) {
      this.data = data;
    }
  }

  public StartUpData getStartUpData() {
    return startUpData;
  }

  public void setStartUpData(StartUpData data) {
    this.startUpData = data;
  }

  @Override
  public String getETag() {
    // Every instance returns the same stored value, so a setETag call on one response is visible
    // through all others.
    return PrefsStore.getInterventionMetadataEtag();
  }

  @Override
  public void setETag(String eTag) {
    PrefsStore.setInterventionMetadataEtag(eTag);
  }

  @Override
  public String toString() {
    return "StartupResponse{" +
        "data=" + startUpData +
        '}';
  }
}
