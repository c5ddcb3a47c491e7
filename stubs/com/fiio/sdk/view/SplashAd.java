/*
 * Stand-in for the splash-ad SDK (com.fiio.sdk), which no registry serves: it has no ads,
 * so loadAd() answers "no ad" through onAdFail and the app goes on.
 */
package com.fiio.sdk.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.fiio.sdk.callBack.SplashAdCallBack;

public class SplashAd {
    private final SplashAdCallBack callBack;

    public SplashAd(Activity activity, String adId, ViewGroup container, SplashAdCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAd() {
        callBack.onAdFail("no ad");
    }
}
