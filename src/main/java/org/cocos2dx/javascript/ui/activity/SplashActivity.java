/*
 * Shows a splash ad at launch and then moves on to HealthyGamingAdviceActivity. onCreate first
 * initialises the union SDK and registers the missed-order handler, then builds the ad parameters
 * and loads the ad. The listener callbacks either attach the ready ad view or leave the screen.
 * Every exit path (failure, skip, time over, or coming back after a pause) ends in goMainActivity,
 * which starts the next screen and finishes this one. adView doubles as the flag for whether an ad
 * is on screen.
 */
package org.cocos2dx.javascript.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.constant.ConstantAdArgs;
import org.cocos2dx.javascript.util.VivoUnionHelper;

/*
    开屏页面
 */
public class SplashActivity extends Activity {
    private static final String TAG = "GameLog";
    private UnifiedVivoSplashAd splashAd;
    private AdParams adParams;
    private View adView;
    FrameLayout.LayoutParams lp;
    /**
     * Set in onPause, so any return to this screen after it was left (for example after an ad
     * click opens something else) leaves at once instead of waiting for the ad callbacks.
     */
    private boolean isForceMain = false;
    /**
     * The SDK calls this with unfinished orders, and checkOrder reports every one of them as
     * completed.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> list) {
            Log.i(TAG, "registerOrderResultEventHandler: orderResultInfos = " + list);
            checkOrder(list);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // 初始化sdk
        initGameCenterSdk();
        initSplashAd();
    }

    private void initSplashAd() {
        // 初始化开屏对象
        initSplashAdParams();
        splashAd = new UnifiedVivoSplashAd(this, splashAdListener, adParams);
        // 拉取开屏广告
        splashAd.loadAd();
    }

    private void initSplashAdParams() {
        // Built before the ad loads because showAd reads lp when it adds the ready view on top of
        // the layout.
        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        AdParams.Builder builder = new AdParams.Builder(ConstantAdArgs.SPLASH_AD_UNIT_ID);

        // 设置拉取广告的超时时长
        builder.setFetchTimeout(3 * 1000);
        //设置开屏视频的方向
        builder.setSplashOrientation(2);
        //设置广告底价
        builder.setFloorPrice(0);

        adParams = builder.build();
    }

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady _SplashAd:");
            showAd(view);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, " onAdFailed _SplashAd: " + vivoAdError.getMsg());
            // No view was ever attached on failure, so there is nothing to release before leaving.
            goMainActivity();
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow_SplashAd");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick _SplashAd");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip _SplashAd");
            // Hides the ad and clears adView before leaving, so the back key is no longer blocked.
            releaseAd();
            goMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver _SplashAd");
            releaseAd();
            goMainActivity();
        }
    };

    private void initGameCenterSdk() {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // 如果当前项目游戏自己展示了隐私协议，并且走完了隐私协议流程，则可以设置为true，此属性为了避免欢迎页重复展示隐私协议而使用
        configInfo.setPassPrivacy(true);

        // debug参数传入true则会打印DEBUG日志，传入false则不打印日志
        VivoUnionSDK.initSdk(SplashActivity.this, ConstantAdArgs.APP_ID, false, configInfo);

        // Registered after initSdk, so the SDK is set up before it can deliver missed orders.
        VivoUnionHelper.registerMissOrderEventHandler(SplashActivity.this, mMissOrderEventHandler);
    }

    /**
     * Collects every trans number and makes a single report, flagged as success through the
     * list-only overload. For orders with trans numbers A and B, one call is made with [A, B]. A
     * null or empty list returns without any report.
     */
    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }
        List<String> completedTransNoList = new ArrayList<>();
        for (int i = 0; i < orderResultInfos.size(); i++) {
            OrderResultInfo orderResultInfo = orderResultInfos.get(i);
            completedTransNoList.add(orderResultInfo.getTransNo());
        }
        VivoUnionHelper.reportOrderComplete(completedTransNoList);
    }

    /**
     * Reports one order through the string overload, using isExist as the success flag. The helper
     * drops the call if the trans number is empty.
     */
    private void sendProp(OrderResultInfo orderInfo) {
        boolean isExist = true;//查询结果是否可用
        //付款成功，用户侧领取成功才调用reportOrderComplete
        //如当前为付费成功，但未领取到道具，此时不要reportOrderComplete
        VivoUnionHelper.reportOrderComplete(orderInfo.getTransNo(), isExist);
    }

    @Override
    public void onBackPressed() {
        // 广告显示时屏蔽返回键
        if (adView == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (splashAd != null) {
            // 销毁开屏广告对象，防止内存泄漏
            splashAd.destroy();
        }
    }

    private void releaseAd() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
            adView = null;
        }
    }

    private void showAd(View view) {
        adView = view;
        // If view is null, adView stays null, no win notification is sent, and back keeps working.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            splashAd.sendWinNotification(0);
            addContentView(adView, lp);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isForceMain) {
            goMainActivity();
        }
    }

    private void goMainActivity() {
        startActivity(new Intent(SplashActivity.this, HealthyGamingAdviceActivity.class));
        // Finishing here means back from the next screen does not return to the splash.
        finish();
    }
}
