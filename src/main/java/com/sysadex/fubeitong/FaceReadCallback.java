/*
 * Single-method callback that receives a captured face image as a Base64 string.
 */
package com.sysadex.fubeitong;

public interface FaceReadCallback {
    void onSuccess(String imageBase64);
}
