/* Stand-in for vivo's union SDK (sign-in and billing): logs each call; pay answers not paid. It keeps the missed
   orders (paid, not reported complete): none, unless a test puts them there. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    public static final List<OrderResultInfo> missOrders = new ArrayList<>();
    public static MissOrderEventHandler missOrderEventHandler;

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + isDebug + " passPrivacy=" + configInfo.passPrivacy);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        missOrderEventHandler = handler;
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login");
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        payNowV2(activity, payInfo, callback, 0);
    }

    /**
     * orderType is ignored and no payment screen appears, unlike vivo's SDK, which shows its
     * checkout and calls back with the user's outcome.
     */
    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int orderType) {
        Log.i(TAG, "pay " + payInfo.values);
        callback.onVivoPayResult(VivoPayCallback.NOT_PAID, payInfo.values.get("cpOrderNo"));
    }

    public static void queryMissOrderResult(String transNo) {
        missOrderEventHandler.process(
                missOrders.stream().filter(order -> order.getTransNo().equals(transNo)).collect(Collectors.toList()));
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        Log.i(TAG, "reportRoleInfo");
    }

    public static void reportOrderComplete(List<String> transNos, boolean isSuccess) {
        Log.i(TAG, "reportOrderComplete " + transNos + " " + isSuccess);
        if (isSuccess) {
            missOrders.removeIf(order -> transNos.contains(order.getTransNo()));
        }
    }
}
