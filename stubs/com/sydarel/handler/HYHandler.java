package com.sydarel.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

/**
 * Stand-in for the sign-in SDK's event handler base (com.sydarel.handler), which no registry
 * serves. A message is passed to each method of the subclass whose @MessageHandler value equals
 * the message's what, with the message's obj as its argument.
 */
public class HYHandler extends Handler {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface MessageHandler {
        int message();
    }

    public HYHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        for (Method method : getClass().getMethods()) {
            MessageHandler handler = method.getAnnotation(MessageHandler.class);
            if (handler == null || handler.message() != msg.what) {
                continue;
            }
            try {
                method.invoke(this, msg.obj);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
