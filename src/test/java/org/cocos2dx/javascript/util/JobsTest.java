/*
 * Runs Robolectric tests of the splash screen, the advice screen, VivoSign and VivoUnionHelper
 * against the vivo SDK stubs. Results are read from the stubs' log lines, from callbacks and from
 * the activity each screen starts next. Most splash checks start SplashActivity and then idle the
 * main looper so the ad callbacks the stub posts actually run. The log text is compared exactly,
 * by tag, so the wording the stubs log is part of each expectation.
 */
package org.cocos2dx.javascript.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.ui.activity.HealthyGamingAdviceActivity;
import org.cocos2dx.javascript.ui.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Start of the initSdk log line; the tests append the debug flag and the passPrivacy part.
     */
    private static final String INIT = "initSdk appId=YOUR_VIVO_APP_ID debug=";
    // worked out apart: md5 of the sorted non-empty pairs joined by &, & and md5 of APP_KEY
    private static final String SIGNATURE = "38f68221f17da8b2781160adddf225b6";
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A plain Activity that is built but never created; the stubs never use the activity they are
     * handed.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    /**
     * The empty extra field lets the signature test cover skipped values, and cp1 and r1 are what
     * the pay test looks for in the log.
     */
    private final OrderBean order = new OrderBean("cp1", "", "http://localhost/notify", "600", "Gems", "60 gems",
            new RoleInfoBean("10", "1", "5", "guild", "r1", "hero", "s1"));

    /**
     * Messages logged under the tag, in the order they were written.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static View shown(Activity activity, int child) {
        // Idling first lets the posts from loadAd run so the ad view is in place; the result is
        // null when the content frame has no such child, as after a failed ad.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(child);
    }

    private static ActivityController<SplashActivity> start(Intent intent) {
        // setup takes the activity through create, start and resume, so the ad has already been
        // requested when this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    private static Intent assertGoesOnToAdvice(SplashActivity splash) {
        // Checks that the advice screen was started and the splash is finishing; the intent is
        // returned so a test can open the advice screen with it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HealthyGamingAdviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launcherStartsSplashThatShowsAdThenAdvice() {
        SplashActivity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // Startup initializes the SDK with debug false and passPrivacy true, then requests the
        // splash ad with these settings.
        assertEquals(INIT + "false passPrivacy=true", logs("VivoUnionSDK").get(0));
        assertEquals("loadAd positionId=YOUR_SPLASH_AD_UNIT_ID fetchTimeout=3000 orientation=2 floorPrice=0",
                logs("UnifiedVivoSplashAd").get(0));
        // Child 1 of the content frame is the view the ad listener received.
        View ad = shown(splash, 1);
        // Once the ad shows, a win notice at price 0 is logged.
        assertTrue(ad.isShown() && logs("UnifiedVivoSplashAd").contains("sendWinNotification 0"));
        // Back is ignored while the ad is up, so the splash keeps running.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // A click makes the stub cancel its timer and report a skip; the splash then hides the ad
        // and starts the advice screen.
        ad.performClick();
        assertEquals(View.GONE, ad.getVisibility());
        Intent next = assertGoesOnToAdvice(splash);
        // Child 0 of the advice screen is a TextView holding the advice text.
        View advice = shown(Robolectric.buildActivity(HealthyGamingAdviceActivity.class, next).setup().get(), 0);
        assertTrue(((TextView) advice).getText().toString().startsWith("抵制不良游戏，拒绝盗版游戏。"));
    }

    @Test
    public void splashGoesOnWhenTheAdTimesOverOrFailsOrOnResume() {
        ActivityController<SplashActivity> timed = start(null);
        View ad = shown(timed.get(), 1);
        // Five seconds of looper time fire the stub's delayed time-over callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, ad.getVisibility());
        // Destroying the splash also destroys the ad, which shows as its destroy log.
        assertGoesOnToAdvice(timed.destroy().get());
        assertTrue(logs("UnifiedVivoSplashAd").contains("destroy"));

        // A pause followed by a resume is enough for the splash to move on.
        assertGoesOnToAdvice(start(null).pause().resume().get());

        // With no active network the stub reports a failure instead of an ad.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity failed = start(null).get();
        // No ad view is added, yet the splash still moves on.
        assertNull(shown(failed, 1));
        assertGoesOnToAdvice(failed);
    }

    @Test
    public void missedOrdersHandedToTheSplashHandlerAreReportedComplete() {
        // Starting the splash registers the missed-order handler, which the test then reaches
        // through the SDK's static field.
        start(null);
        // Both orders are reported complete in one call with success true.
        VivoUnionSDK.missOrderEventHandler.process(List.of(new OrderResultInfo("t1"), new OrderResultInfo("t2")));
        // An empty list reports nothing, so the log holds only the init line and that one report.
        VivoUnionSDK.missOrderEventHandler.process(List.of());
        assertEquals(List.of(INIT + "false passPrivacy=true", "reportOrderComplete [t1, t2] true"),
                logs("VivoUnionSDK"));
    }

    @Test
    public void initSdkPassesTheStoredPrivacyConsent() {
        // The boolean argument is the debug flag; passPrivacy comes from the stored privacyPass
        // value, which reads as false until it is written.
        VivoUnionHelper.initSdk(app, true);
        // commit writes synchronously, so the next initSdk call already sees the stored value.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("privacyPass", true).commit();
        VivoUnionHelper.initSdk(app, false);
        assertEquals(List.of(INIT + "true passPrivacy=false", INIT + "false passPrivacy=true"), logs("VivoUnionSDK"));
    }

    @Test
    public void signedPayInfoReachesTheCallerAsNotPaid() {
        List<String> answers = new ArrayList<>();
        VivoPayCallback callback = (code, cpOrderNo) -> answers.add(code + " " + cpOrderNo);
        // Both pay paths answer NOT_PAID with the order's cp order number, so answers ends up
        // holding two identical entries.
        VivoUnionHelper.payV2(activity, VivoSign.createPayInfo("token", order), callback);
        VivoUnionHelper.payNowV2(activity, VivoSign.createPayInfo("token", order), callback, 1);
        assertEquals(List.of(VivoPayCallback.NOT_PAID + " cp1", VivoPayCallback.NOT_PAID + " cp1"), answers);
        // Entry 0 is the payV2 call; it must carry the order number, the role id and the expected
        // signature.
        String paid = logs("VivoUnionSDK").get(0);
        assertTrue(paid.contains("cpOrderNo=cp1") && paid.contains("roleId=r1") && paid.contains(SIGNATURE));
    }

    @Test
    public void signatureSortsKeysLeavesOutEmptyValuesAndAddsTheAppKey() {
        // The signature for the shared order must equal the value worked out for it.
        assertEquals(SIGNATURE, VivoSign.getSignature(order));
    }

    @Test
    public void helperHandsCallsOnToTheSdk() {
        List<String> handed = new ArrayList<>();
        // The handler only records the transaction numbers it receives.
        VivoUnionHelper.registerMissOrderEventHandler(activity, list -> list.forEach(o -> handed.add(o.getTransNo())));
        VivoUnionHelper.login(activity);
        VivoUnionHelper.reportRoleInfo(new VivoRoleInfo());
        // Seeds a missed order so the query has something to hand back.
        VivoUnionSDK.missOrders.add(new OrderResultInfo("t2"));
        VivoUnionHelper.queryMissOrderResult("t2");
        // An empty transaction number and an empty list never reach the SDK, so neither appears in
        // the log.
        VivoUnionHelper.reportOrderComplete("", true);
        VivoUnionHelper.reportOrderComplete(new ArrayList<>());
        // Only this report is logged, as a one-element list with success true.
        VivoUnionHelper.reportOrderComplete("t2", true);
        assertEquals(List.of("t2"), handed);
        // Registering and querying are not logged, so only these three calls appear.
        assertEquals(List.of("login", "reportRoleInfo", "reportOrderComplete [t2] true"), logs("VivoUnionSDK"));
    }
}
