/*
 * Stand-in for the splash-ad SDK's callback (com.fiio.sdk), which no registry serves.
 */
package com.fiio.sdk.callBack;

public interface SplashAdCallBack {
    void onAdShow();

    void onAdSkipped();

    void onAdComplete();

    void onAdLoaded();

    void onAdClick();

    void onAdFail(String s);

    void onAdClose();
}
