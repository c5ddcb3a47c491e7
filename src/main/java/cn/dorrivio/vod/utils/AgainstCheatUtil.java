package cn.dorrivio.vod.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.dorrivio.vod.R;

import com.blankj.utilcode.util.Utils;

public class AgainstCheatUtil {
    /**
     * Warns the user and returns true when the app's traffic would go through an HTTP proxy (packet capture).
     */
    public static boolean showWarn(Object service) {
        if (TextUtils.isEmpty(System.getProperty("http.proxyHost"))
                && TextUtils.isEmpty(System.getProperty("https.proxyHost")))
            return false;
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(Utils.getApp(), R.string.warn_proxy, Toast.LENGTH_LONG).show());
        return true;
    }
}
