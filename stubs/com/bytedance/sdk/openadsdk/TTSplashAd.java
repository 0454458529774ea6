// Stand-in for the ad SDK's splash ad: a solid placeholder that skips on a tap and ends after 3 s.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final TextView mView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTSplashAd(Context context) {
        mView = new TextView(context);
        mView.setText("跳过");
        mView.setTextSize(32);
        mView.setTextColor(Color.WHITE);
        mView.setBackgroundColor(Color.rgb(0, 90, 160));
        mView.setGravity(Gravity.CENTER);
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        // onAdShow fires as soon as the listener is set, while the real SDK reports it when the ad
        // is displayed.
        listener.onAdShow(mView, 0);
        mView.setOnClickListener(v -> {
            mHandler.removeCallbacksAndMessages(null);
            listener.onAdSkip();
        });
        // 倒计时随广告结束：视图已移出容器时不再回调
        mHandler.postDelayed(() -> {
            if (mView.getParent() != null) {
                listener.onAdTimeOver();
            }
        }, 3000);
    }
}
