/*
 * Factory for interaction UI pieces. It supplies per-page IInteractionMgr instances, a shared
 * IAllInteractionMgr that initAllInteractionMgr sets up and getAllInteractionMgr returns, the
 * navigation view, the mini-app pager fragment and web fragments.
 */
package com.duowan.kiwi.interaction.api;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;

public interface IInteractionUI {

    /**
     * 管理默认的两个互动
     *
     * @param sourceLiveFragment 所属页面
     * @return IInteractionMgr
     */
    @NonNull
    IInteractionMgr createInteractionMgr(@IdRes int sourceLiveFragment);

    /**
     * 管理默认的两个互动
     *
     * @return IAllInteractionMgr
     */
    IAllInteractionMgr getAllInteractionMgr();

    /**
     * 管理默认的两个互动
     *
     * @param sourceLiveFragment 所属页面
     * @return IAllInteractionMgr
     */
    IAllInteractionMgr initAllInteractionMgr(@IdRes int sourceLiveFragment);

    /**
     * Counterpart to initAllInteractionMgr.
     */
    void removeAllInteractionMgr();

    /**
     * 横屏互动页宽度
     */
    int getLandscapeInteractionFragmentWidth();

    /**
     * 创建组件导航页面
     * @return
     */
    IComponentNavigationView createComponentNavigationView(Context context, ViewGroup parent,
                                                           ViewGroup.LayoutParams layoutParams, boolean isPortrait, boolean isFullScreen);

    /**
     * 迷你app容器页
     *
     * @return
     */
    AbsMiniAppComponentPagerFragment getMiniAppComponentPager();

    /**
     * Both web builders take an int id and a url and return a plain Fragment.
     */
    Fragment getWebFragment(int id, String url);
    Fragment getWebFragmentForVp2(int id, String url);
}
