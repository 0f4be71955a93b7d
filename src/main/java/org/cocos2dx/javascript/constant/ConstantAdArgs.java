/*
 * Holds the fixed identifiers that the ad, payment-signing and SDK-setup code read. APP_ID goes
 * into both the SDK initialisation and every pay request. APP_KEY is used only as the key for the
 * payment signature. The ad-unit ids select which placement each ad request loads.
 */
package org.cocos2dx.javascript.constant;

public class ConstantAdArgs {
    /**
     * Because this is a static final constant, its value is inlined into any code that reads it,
     * so changing it needs a full rebuild.
     */
    public static final boolean IsDebug = false;//在上架时请设置为false
    public static final int ClampYear = 2023;
    public static final int ClampMonth = 12;
    public static final int ClampDay = 15;
    public static final int ClampHour = 18;
    /**
     * 媒体id
     */
    public static final String MEDIA_ID = "YOUR_VIVO_MEDIA_ID";

    /**
     * App Key和App ID
     */
    public static final String APP_ID = "YOUR_VIVO_APP_ID";
    /**
     * VivoSign passes this as the signing key, separately from the signed map, and never sets it
     * on the pay request.
     */
    public static final String APP_KEY = "YOUR_VIVO_APP_KEY";

    /**
     * 广告位id
     */
    //开屏广告
    public static final String SPLASH_AD_UNIT_ID = "YOUR_SPLASH_AD_UNIT_ID";
    //横幅
    public static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    //信息流（大图、小图自行选择）
    public static final String NATIVE_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    //激励视频
    public static final String REWARDVIDEO_AD_UNIT_ID = "YOUR_REWARDVIDEO_AD_UNIT_ID";
    //信息流（仅适用于横滑小卡片样式）
    public static final String NATIVE_ICON_AD_UNIT_ID = "YOUR_NATIVE_ICON_AD_UNIT_ID";

    public static final String UMA_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMA_CHANNEL = "Vivo";
}
