package com.syletia.laquesis.main;

/**
 * Code run for a test; it asks the variation which branch to take.
 */
public interface Experiment {

    void variation(Variation variation);
}
