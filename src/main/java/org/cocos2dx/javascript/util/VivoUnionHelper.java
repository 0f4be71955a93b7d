/*
 * Gives static wrappers over VivoUnionSDK for setup, login, pay, missed-order handling and order
 * completion. initSdk reads a stored privacyPass flag through SpUtilVv and hands it to the SDK
 * config. All three reportOrderComplete overloads end in the list-plus-flag one. The list-only
 * form always marks success as true, and the string form wraps one trans number into a list. The
 * two outer forms drop null or empty input before it reaches the SDK, but the list-plus-flag form
 * passes its input straight through.
 */
package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.constant.ConstantAdArgs;

public class VivoUnionHelper {

    private static final boolean PRIVACY_EXIT = true;//是否显示退出隐私协议

    private static final String TAG = "VivoUnionHelper";

    /**
     * 初始化
     *
     * @param context 初始化所需的上下文参数
     * @param isDebug 是否是调试模式
     */
    public static void initSdk(Context context, boolean isDebug) {
        // init must run before getBoolean. A flag that was never stored defaults to false, so
        // privacy counts as not passed until something saves true.
        SpUtilVv.getInstance().init(context);
        boolean pass = SpUtilVv.getInstance().getBoolean("privacyPass", false);
        VivoConfigInfo configInfo = new VivoConfigInfo();

        // 如果当前项目游戏自己展示了隐私协议，并且走完了隐私协议流程，则可以设置为true，此属性为了避免欢迎页重复展示隐私协议而使用
        configInfo.setPassPrivacy(pass);

        // debug参数传入true则会打印DEBUG日志，传入false则不打印日志
        VivoUnionSDK.initSdk(context, ConstantAdArgs.APP_ID, isDebug, configInfo);
    }

    /**
     * 注册掉单处理
     */
    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        VivoUnionSDK.registerMissOrderEventHandler(context,missOrderEventHandler);
    }

    /**
     * 登录接口
     *
     * @param mainActivity mainActivity
     */
    public static void login(Activity mainActivity) {
        VivoUnionSDK.login(mainActivity);
    }

    public static void payV2(Activity mainActivity, final VivoPayInfo payInfo, final VivoPayCallback callback) {
        VivoUnionSDK.payV2(mainActivity, payInfo, callback);
    }

    /**
     * orderType is passed to the SDK unchanged.
     */
    public static void payNowV2(Activity mainActivity, final VivoPayInfo payInfo, final VivoPayCallback callback, int orderType){
        VivoUnionSDK.payNowV2(mainActivity,payInfo,callback,orderType);
    }

    public static void queryMissOrderResult(String transNo) {
        // Forwarded without the empty check that the reportOrderComplete overloads apply.
        VivoUnionSDK.queryMissOrderResult(transNo);
    }

    public static void reportOrderComplete(List<String> transNoList) {
        // Null or empty lists return here without calling the SDK.
        if (transNoList == null || transNoList.isEmpty()) {
            return;
        }
        reportOrderComplete(transNoList, true);
    }
    /**
     * 上传角色信息
     */
    public static void reportRoleInfo(VivoRoleInfo info) {
        VivoUnionSDK.reportRoleInfo(info);
    }

    /**
     * 发货的接口
     */
    public static void reportOrderComplete(String transNo, boolean isSuccess) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the SDK.
        if (TextUtils.isEmpty(transNo)) {
            return;
        }
        List<String> transNos = new ArrayList<>();
        transNos.add(transNo);
        reportOrderComplete(transNos, isSuccess);
    }

    public static void reportOrderComplete(List<String> transNos, boolean isSuccess) {
        // Has no null or empty check of its own; callers that skip the other overloads pass their
        // input straight to the SDK.
        VivoUnionSDK.reportOrderComplete(transNos, isSuccess);
    }
}
