/*
 * Builds the Fragment that shows an interaction page for one MiniAppInfo, and TAG holds the string
 * label tied to it.
 */
package com.duowan.kiwi.interaction.api;

import androidx.fragment.app.Fragment;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IInteractionFactory {

    public static final String TAG = "InteractionReactFragment";

    /**
     *
     * 创建互动页面
     *
     * @param mMiniAppInfo 小程序信息
     * @return Fragment
     */
    Fragment createFragment(MiniAppInfo mMiniAppInfo);

}
