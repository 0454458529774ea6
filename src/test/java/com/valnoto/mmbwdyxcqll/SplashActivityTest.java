/*
 * Drives SplashActivity under Robolectric, moving the main looper's fake clock forward, and checks
 * that every path opens AppActivity exactly once and finishes the splash page. AdIDs.isShowAd
 * decides whether an ad is requested. Tests without a shadow get the stub SDK's tappable
 * placeholder ad, while tests configured with ShadowAdNative control what the SDK answers.
 * tearDown resets both static switches so that no setting carries into the next test.
 */
package com.valnoto.mmbwdyxcqll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.valnoto.mmbwdyxcqll.constant.AdIDs;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Replaces the SDK's answer: "error", "timeout" once its time is up, "no ad", or none at all. */
    @Implements(TTAdNative.class)
    public static class ShadowAdNative {
        /**
         * Read by loadSplashAd; null, the value tearDown restores, means the listener is never
         * called, which the fallback test relies on.
         */
        static String sAnswer;

        @Implementation
        protected void loadSplashAd(AdSlot adSlot, TTAdNative.SplashAdListener listener, int timeout) {
            if ("error".equals(sAnswer)) {
                listener.onError(40001, "no fill");
            } else if ("timeout".equals(sAnswer)) {
                // onTimeout fires only once the looper clock passes the requested timeout, so the
                // caller's idleFor must reach it.
                new Handler(Looper.getMainLooper()).postDelayed(listener::onTimeout, timeout);
            } else if ("no ad".equals(sAnswer)) {
                listener.onSplashAdLoad(null);
            }
        }
    }

    /**
     * Kept so a test can drive lifecycle steps after setup, as the stop-and-return test does.
     */
    private ActivityController<SplashActivity> mController;

    @After
    public void tearDown() {
        AdIDs.isShowAd = false;
        ShadowAdNative.sAnswer = null;
    }

    private SplashActivity launch(boolean showAd) {
        AdIDs.isShowAd = showAd;
        // setup() runs create, start and resume and makes the activity visible before returning.
        mController = Robolectric.buildActivity(SplashActivity.class).setup();
        return mController.get();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private static void assertOpenedMainOnce(SplashActivity activity) {
        // getNextStartedActivity removes the intent from a queue, so a second call that returns
        // null proves only one activity was started.
        String next = shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
        assertEquals(AppActivity.class.getName(), next);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsOffOpensMainPageAtOnce() {
        SplashActivity activity = launch(false);
        idleFor(3000);
        assertOpenedMainOnce(activity);
    }

    @Test
    public void tapOnAdOpensMainPageOnce() {
        SplashActivity activity = launch(true);
        // Idling for zero time runs only tasks that are already due, here the stub SDK's posted
        // load, so its placeholder view is already in the container.
        idleFor(0);
        FrameLayout container = activity.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A tap reaches the stub's onAdSkip, which also cancels its 3000 ms countdown.
        container.getChildAt(0).performClick();
        idleFor(3000);
        assertOpenedMainOnce(activity);
    }

    @Test
    public void loadedAdCancelsFallbackAndCountdownEndOpensMainPage() {
        SplashActivity activity = launch(true);
        // In the shadow test a fallback fires by 2000 ms, yet nothing has opened here, so the
        // loaded ad must cancel it; the stub's 3000 ms onAdTimeOver opens the page.
        idleFor(2000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(1000);
        assertOpenedMainOnce(activity);
    }

    @Test
    @Config(shadows = ShadowAdNative.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void errorTimeoutOrNoAdOpensMainPageOnce() {
        // Each pass builds a new activity, and all passes share the one static answer, which is
        // reset only in tearDown.
        for (String answer : new String[] {"error", "timeout", "no ad"}) {
            ShadowAdNative.sAnswer = answer;
            SplashActivity activity = launch(true);
            idleFor(3000);
            assertOpenedMainOnce(activity);
        }
    }

    @Test
    @Config(shadows = ShadowAdNative.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void fallbackOpensMainPageWhenSdkNeverAnswers() {
        SplashActivity activity = launch(true);
        // With sAnswer null the shadow never calls back, so only the activity's own fallback can
        // open the page, and it must fire between 1800 and 2000 ms.
        idleFor(1800);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleFor(200);
        assertOpenedMainOnce(activity);
    }

    @Test
    @Config(shadows = ShadowAdNative.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void comingBackAfterStopOpensMainPageAndDropsFallback() {
        SplashActivity activity = launch(true);
        // After leaving and coming back, the main page must open, and the 3000 ms idle then checks
        // that the earlier fallback does not open it a second time.
        mController.pause().stop().restart().start().resume();
        idleFor(3000);
        assertOpenedMainOnce(activity);
    }

    @Test
    public void backAndHomeAreSwallowed() {
        SplashActivity activity = launch(true);
        // Both the down and up events of Back are sent, so the test catches a handler on either
        // one that finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        // true marks Home as consumed, while other keys such as A return false and keep their
        // default handling.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }
}
