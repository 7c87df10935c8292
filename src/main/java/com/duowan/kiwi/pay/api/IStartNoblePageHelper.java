package com.duowan.kiwi.pay.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 打开贵族开通页
 */
public interface IStartNoblePageHelper {

    void startNobleWeb(@NonNull Context context, int from);

    void startNobleWebNew(@Nullable Context context, int from);

    void startNobleWeb(@NonNull Context context, int from, int level, int attrtype);
}
