/*
 * Holds the ad settings: the isShowAd switch, which SplashActivity reads before any splash request
 * and which is a changeable static rather than a constant, plus slot IDs, app ID, channel tag and
 * banner size and rotation interval.
 */
package com.valnoto.mmbwdyxcqll.constant;

public class AdIDs {

    public static boolean isShowAd = false;

    public static final String APK_CHANNEL = "cq10000215"; // 渠道标识

    //视频奖励id
    public static final String REWARD_VIDEO_1 = "YOUR_REWARD_VIDEO_ID";
    //全屏视频id
    public static final String FULLSCREEN_VIDEO_1 = "YOUR_FULLSCREEN_VIDEO_ID";


    public static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";//开屏广告id

    public static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";//banner广告id


    public static final String INTERSTITIAL_1 = "YOUR_INTERSTITIAL_ID";//插屏广告

    public static final int BANNER_WIDTH = 190; //banner宽度

    public static final int BANNER_HEIGHT = 50;//banner高度


    public static final String APP_ID = "YOUR_APP_ID";//全局APP ID


    public static final int BANNER_CAROUSEL_TIME = 30000;//banner轮播间隔


}
