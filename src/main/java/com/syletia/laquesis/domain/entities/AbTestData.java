package com.syletia.laquesis.domain.entities;

import java.util.List;

/**
 * This is the POJO class which holds the config, tests and flags of this lib.
 */

public class AbTestData {

    /**
     * Fields stay null until set. The mapper sets only the parts the server sent.
     */
    private AbTestDataConfig config;
    private List<AbTest> testList;
    private List<Flag> flagList;

    /**
     * Instantiates a new Ab test data.
     */
    public AbTestData() {
    }

    /**
     * Instantiates a new Ab test data.
     *
     * @param config   the config
     * @param testList the test list
     */
    public AbTestData(AbTestDataConfig config, List<AbTest> testList) {
        // Leaves the flag list null.
        this.config = config;
        this.testList = testList;
    }

    public AbTestDataConfig getConfig() {
        return config;
    }

    public void setConfig(AbTestDataConfig config) {
        this.config = config;
    }

    public List<AbTest> getTestList() {
        return testList;
    }

    public void setTestList(List<AbTest> testList) {
        this.testList = testList;
    }

    public List<Flag> getFlagList() {
        return flagList;
    }

    public void setFlagList(List<Flag> flagList) {
        this.flagList = flagList;
    }
}
