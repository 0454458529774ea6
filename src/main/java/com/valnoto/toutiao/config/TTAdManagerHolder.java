/*
 * Hands out one shared TTAdManager, created on the first call to get() and reused by every later
 * call.
 */
package com.valnoto.toutiao.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * 全局唯一的 TTAdManager，首次使用时创建。
 */
public class TTAdManagerHolder {

    private static TTAdManager sManager;

    public static TTAdManager get() {
        if (sManager == null) {
            sManager = new TTAdManager();
        }
        return sManager;
    }
}
