/*
 * Passes each message this Handler receives on to an IHandler that it holds only through a weak
 * reference, so a pending message does not keep that receiver reachable.
 */
package com.valnoto.toutiao.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有 IHandler 弱引用的 Handler，把每条消息交给它处理。
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the receiver has been collected, get() returns null and the message is dropped.
        IHandler handler = mRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
