package com.duowan.kiwi.base.moment.api.pitaya;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MomentAtContent;
import com.duowan.HUYA.MomentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * UI side of moments; bind and unbind are meant to be called as a pair.
 */
public interface IPitayaMomentUI {

    /**
     * 不同的view binder
     * @return IPitayaMomentViewBinderFactory
     */
    IPitayaMomentViewBinderFactory viewBinderFactory();

    /**
     * 绑定
     * @see #unbind()
     */
    void bind();

    /**
     * {@link #bind()}的逆操作
     */
    void unbind();
    /**
     * 显示举报对话框
     * @param activity 当前页面 activity
     * @param momId 举报的动态id
     */
    void showReportDialog(Activity activity, long momId);

    /**
     * 构建动态正文
     * @param info 动态数据
     * @param citeClickCallback 引用正文点击回调
     * @param atLinkClickCallback at 人点击回调
     * @return 动态正文
     */
    @NonNull
    CharSequence buildMomentBody(@NonNull MomentInfo info,
                                               @Nullable Function1<View, Unit> citeClickCallback,
                                               @Nullable Function2<View, MomentAtContent, Unit> atLinkClickCallback);

}
