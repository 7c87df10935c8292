/*
 * Declares one hook that receives a decoded push Message, returning a boolean.
 */
package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;

public interface IPushMessageDelegate {

    boolean onMessage(@NonNull Message message);
}
