/*
 * Holds one public constant, typed as Object, whose value is the string dev.
 */
package com.norravia.config;

public final class BuildEnvironment {
    public static final Object environment = "dev";
}
