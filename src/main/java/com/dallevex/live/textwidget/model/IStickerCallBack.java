package com.dallevex.live.textwidget.model;

import androidx.annotation.Nullable;

/**
 * Result of a sticker data request: onSuccess with the data, or onFail with a code and message.
 */
public interface IStickerCallBack<T> {

    void onSuccess(T data);

    void onFail(int code, @Nullable String msg);
}
