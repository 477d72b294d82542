package com.solrarel.clm.clm_android_ninja_firebase;

public final class R {
  private R() {}

  public static final class raw {
    private raw() {}

    public static final int matrix_config=0x7f110002;
  }
  public static final class string {
    private string() {}

    public static final int app_name=0x7f120065;
  }
}
