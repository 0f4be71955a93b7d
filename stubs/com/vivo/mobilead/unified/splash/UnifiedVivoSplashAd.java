/* Stand-in for vivo's ad SDK: a placeholder ad that skips when clicked and times over after 5 s, or fails with
   no active network. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private static final String TAG = "UnifiedVivoSplashAd";
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams adParams;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        this.activity = activity;
        this.listener = listener;
        this.adParams = adParams;
    }

    /**
     * The settings only go into the log, so fetchTimeout and floorPrice change nothing here, while
     * vivo's SDK applies them to its ad request.
     */
    public void loadAd() {
        Log.i(TAG, "loadAd " + adParams);
        handler.post(() -> {
            NetworkInfo network = activity.getApplicationContext()
                    .getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onAdFailed(new VivoAdError("no active network"));
                return;
            }
            TextView view = new TextView(activity);
            view.setText("AD · tap to skip");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x8a));
            view.setOnClickListener(v -> {
                handler.removeCallbacksAndMessages(null);
                listener.onAdSkip();
            });
            view.post(listener::onAdShow);
            handler.postDelayed(listener::onAdTimeOver, 5000);
            listener.onAdReady(view);
        });
    }

    public void sendWinNotification(int price) {
        Log.i(TAG, "sendWinNotification " + price);
    }

    public void destroy() {
        Log.i(TAG, "destroy");
        handler.removeCallbacksAndMessages(null);
    }
}
