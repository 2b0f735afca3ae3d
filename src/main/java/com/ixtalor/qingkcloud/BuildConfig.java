package com.ixtalor.qingkcloud;

import cn.jiajixin.nuwa.Hack;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanbeto.arvuceavtadrsqoewwtfcobtofrbxtte";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "wap";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "4.5.0.1";

  public BuildConfig() {
    // refers to Hack from this class
    Class<Hack> hackClass = Hack.class;
  }
}
