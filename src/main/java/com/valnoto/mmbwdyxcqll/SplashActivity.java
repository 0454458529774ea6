/*
 * Shows a splash ad before opening AppActivity, and moves on whether the ad arrives, fails, times
 * out or is switched off. onCreate starts a 2000 ms fallback message and the ad request together,
 * and the first answer calls goToMainActivity, which opens the main page and finishes this
 * activity. mHasLoaded records that an answer came, so the fallback in handleMsg then does
 * nothing, while mForceGoMain sends the user straight on when the stopped activity comes back.
 */
package com.valnoto.mmbwdyxcqll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valnoto.mmbwdyxcqll.constant.AdIDs;
import com.valnoto.toutiao.config.TTAdManagerHolder;
import com.valnoto.toutiao.utils.TToast;
import com.valnoto.toutiao.utils.WeakHandler;
import com.gamesdk.common.utils.DebugUtil;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends Activity implements WeakHandler.IHandler {

    private static final String LOG_TAG = SplashActivity.class.getSimpleName();

    private FrameLayout mSplashContainer;

    private TTAdNative mTTAdNative;
    /**
     * The timeout message sent in onCreate reaches handleMsg through this handler, and
     * removeCallbacksAndMessages(null) on it drops that pending message.
     */
    private final WeakHandler mHandler = new WeakHandler(this);

    private static final int MSG_GO_MAIN = 1;
    // 开屏广告加载超时时间(毫秒)
    private static final int AD_TIME_OUT = 2000;
    /**
     * Set in onStop, so when the activity is resumed afterwards, for example after the user left
     * during the ad, onResume skips the rest of the splash.
     */
    private boolean mForceGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        mSplashContainer = findViewById(R.id.splash_container);
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // If no SDK callback has set mHasLoaded within AD_TIME_OUT (2000 ms), handleMsg opens the
        // main page; the same value is also passed as the SDK's own timeout.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            // Drops the pending fallback so it cannot fire after the page has been left.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * True once the ad request has answered in any way, or ads are off; only handleMsg reads it.
     */
    private boolean mHasLoaded;

    private void loadSplashAd() {
        // With ads switched off no request is made and the main page opens at once.
        if (!AdIDs.isShowAd) {
            mHasLoaded = true;
            goToMainActivity();
        } else {

            //创建开屏广告请求参数AdSlot,具体参数含义参考文档
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdIDs.SPLASH_POS_ID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @MainThread
                @Override
                public void onError(int code, String message) {
                    DebugUtil.e(LOG_TAG, "开屏广告请求出错 code=" + code + ",message=" + message);
                    mHasLoaded = true;
                    goToMainActivity();
                }

                @MainThread
                @Override
                public void onTimeout() {
                    mHasLoaded = true;
                    DebugUtil.e(LOG_TAG, "开屏广告加载超时");
                    goToMainActivity();
                }

                @MainThread
                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    DebugUtil.e(LOG_TAG, "开屏广告请求成功");
                    mHasLoaded = true;
                    // Cancels the timeout so an ad that has arrived is not cut short. From here,
                    // leaving depends on skip or countdown end, or at once when no ad came.
                    mHandler.removeCallbacksAndMessages(null);
                    // A success callback without an ad object is handled like a failure.
                    if (ad == null) {
                        goToMainActivity();
                        return;
                    }
                    //获取SplashView
                    View view = ad.getSplashView();
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);

                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        // Click and show only log; the page is left on skip, on countdown end, or
                        // through onStop and onResume.
                        @Override
                        public void onAdClicked(View view, int type) {
                            DebugUtil.e(LOG_TAG, "开屏广告点击");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            DebugUtil.e(LOG_TAG, "开屏广告展示");
                        }

                        @Override
                        public void onAdSkip() {
                            DebugUtil.e(LOG_TAG, "开屏广告跳过");
                            goToMainActivity();
                        }

                        @Override
                        public void onAdTimeOver() {
                            DebugUtil.e(LOG_TAG, "开屏广告倒计时结束");
                            goToMainActivity();
                        }
                    });
                }
            }, AD_TIME_OUT);
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Opens it once: a late SDK answer after the fallback or onResume finds the page finishing.
        if (isFinishing()) {
            return;
        }
        // After finish, isFinishing is true, which makes later calls from the timer, onResume or
        // SDK callbacks return early.
        startActivity(new Intent(this, AppActivity.class));
        mSplashContainer.removeAllViews();
        this.finish();
    }


    private void showToast(String msg) {
        TToast.show(this, msg);
    }

    @Override
    public void handleMsg(Message msg) {
        // Acts only on the timeout message and only if no answer has come, since after one the SDK
        // callbacks handle navigation.
        if (msg.what == MSG_GO_MAIN) {
            if (!mHasLoaded) {
                DebugUtil.e(LOG_TAG, "广告已超时，跳到主页面");
                goToMainActivity();
            }
        }
    }

    /**
     * 防止用户按返回键或主页键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back does not close the splash before it hands over.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
