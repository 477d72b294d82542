/*
 * Top-level Gson shape of the assign response: a config object plus lists under the "tests" and
 * "flags" keys. AbTestDataRemoteDataSourceImpl receives it from Retrofit and hands it to
 * AbTestDataMapper.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AbTestDataEntity {

    @SerializedName("config")
    private AbTestDataConfigEntity config;

    /**
     * Each of the three fields stays null when its key is absent from the JSON, and the data
     * source passes the body on without checking.
     */
    @SerializedName("tests")
    private List<AbTestEntity> tests;

    @SerializedName("flags")
    private List<FlagEntity> flags;

    public AbTestDataEntity(AbTestDataConfigEntity config, List<AbTestEntity> tests, List<FlagEntity> flags) {
        this.config = config;
        this.tests = tests;
        this.flags = flags;
    }

    public List<AbTestEntity> getTests() {
        return tests;
    }

    public void setTests(List<AbTestEntity> tests) {
        this.tests = tests;
    }

    public AbTestDataConfigEntity getConfig() {
        return config;
    }

    public void setConfig(AbTestDataConfigEntity config) {
        this.config = config;
    }

    public List<FlagEntity> getFlags() {
        return flags;
    }

    public void setFlags(List<FlagEntity> flags) {
        this.flags = flags;
    }
}
