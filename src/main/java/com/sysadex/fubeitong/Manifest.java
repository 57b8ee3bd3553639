/*
 * Custom permission names, each prefixed with the application package.
 */
package com.sysadex.fubeitong;

public final class Manifest {
  /**
   * The nested class follows the layout of Android's generated Manifest.permission, so names are
   * referenced as Manifest.permission.NAME.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="com.sysadex.fubeitong.permission.C2D_MESSAGE";

    public static final String MESSAGE="com.sysadex.fubeitong.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE="com.sysadex.fubeitong.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG="com.sysadex.fubeitong.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER="com.sysadex.fubeitong.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER="com.sysadex.fubeitong.permission.PUSH_WRITE_PROVIDER";

    public static final String RECEIVE="com.sysadex.fubeitong.permission.haotian.RECEIVE";
  }
}
