/*
 * Empty marker type that the quality settings class implements.
 */
package com.syletia.api;

public interface QualityConfig {
}
