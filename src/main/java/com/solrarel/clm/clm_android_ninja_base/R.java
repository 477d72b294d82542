package com.solrarel.clm.clm_android_ninja_base;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f120065;

        private string() {
        }
    }

    public static final class raw {
        public static final int matrix_config = 0x7f110002;

        private raw() {
        }
   }
}
