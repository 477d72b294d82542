/*
 * Lists the three environments; LaquesisConfig reports PROD unless debug is enabled.
 */
package com.syletia.laquesis.domain.entities;

public enum Environment {
    PROD, DEV, TEST
}
