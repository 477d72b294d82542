/*
 * Bundles quality tuning values: thresholds 240 and 2000, a quality range of 1 to 90, default 50
 * and a scale factor, all private and set at construction.
 */
package com.syletia.apollo.impl;

import com.syletia.api.QualityConfig;

public class QualitySettings implements QualityConfig {
    private double scaleFactor;
    private double lowThreshold;
    private double highThreshold;

    private int minQuality;
    private int maxQuality;

    private int defaultQuality = 50;


    public QualitySettings() {
        scaleFactor = 0.002616573969;
        lowThreshold = 240;
        highThreshold = 2000;
        minQuality = 1;
        maxQuality = 90;
    }

};
