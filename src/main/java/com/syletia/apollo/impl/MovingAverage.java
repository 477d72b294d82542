/*
 * Averages samples in log space, so every sample must be positive; the estimate reads -1.0 until
 * the first one arrives.
 */
package com.syletia.apollo.impl;

class MovingAverage {

    private final double alpha;
    private final int window;

    private double estimate = -1.0;
    private int sampleCount;

    public MovingAverage(double alpha) {
        this.alpha = alpha;
        window = alpha == 0.0 ? Integer.MAX_VALUE : (int) Math.ceil(1 / alpha);
    }

    // Geometric moving average; until the window is filled the weights follow the sample count.
    public void addSample(double sample) {
        final double calcWeight = 1.0 - alpha;

        if (sampleCount > window) {
            estimate = Math.exp(calcWeight * Math.log(estimate) + alpha * Math.log(sample));
        } else if (sampleCount > 0) {
            // Warm-up weight: with one prior sample, 1 × 0.95 / 2 = 0.475 goes on the old estimate
            // and 0.525 on the new; fixed alpha weighting starts once more than window samples are
            // in.
            double weight = sampleCount * calcWeight / (sampleCount + 1.0);
            estimate = Math.exp(weight * Math.log(estimate) + (1.0 - weight) * Math.log(sample));
        } else {
            estimate = sample;
        }

        ++sampleCount;

    }

    public double getEstimate() {
        return estimate;
    }
}
