/*
 * Holds two integer resource ids as constants, one assigned where it is declared and one in a
 * static initializer.
 */
package com.syletia.apollo;

public final class Resources2 {

    public static final class Ids {

        public static final int apolloblur = 2131820544;
        public static final int sdk_config;

        static {
            sdk_config = 2131820547;
        }
    }
}
