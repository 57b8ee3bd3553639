/*
 * Method names shared by the Dart side and native code on app_fbt_channel.
 */
package com.sysadex.fubeitong;

public class AppMethodList {
    static String MethodKeyGzfi         = "gzfi";
    static String MethodKeyFaceRead     = "faceRead";
    static String MethodCallbackKeyFaceRead     = "faceReadCallback";
}
