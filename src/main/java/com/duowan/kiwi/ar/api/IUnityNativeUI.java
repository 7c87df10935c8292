/*
 * Declares the native Android UI that goes with Unity features: creating slide-up panels, guide
 * screens and the load-room dialog, showing AR tip dialogs, and adding or removing the Unity,
 * message-board and DIY gift fragments through a FragmentManager. The create methods return the
 * fragment or dialog they build, while the add, show, hide and remove methods take the
 * FragmentManager to act on. The calls come in pairs: addUnityFragment with removeUnityFragment,
 * and showMessageBoardFragment with hideMessageBoard and removeMessageBoardFragment.
 */
package com.duowan.kiwi.ar.api;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.VirtualMatchInfo;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.duowan.kiwi.ui.channelpage.unity.BaseLoadVrRoomDialog;
import com.duowan.kiwi.ui.channelpage.unity.ILoadVrRoomDialogInitCallback;

import app.core.ActionParams;

public interface IUnityNativeUI {

    /**
     * Unity面板
     */
    BaseSlideUpFragment createUnityPanelInstance(boolean usePullBar, int videoWidth, String title);

    /**
     * 加载虚拟直播间的dialog
     */
    BaseLoadVrRoomDialog createLoadVrRoomDialog(float alphaVal,
                                                ILoadVrRoomDialogInitCallback iLoadVrRoomDialogInitCallback,
                                                BaseLoadVrRoomDialog.OnDialogClickListener onDialogClickListener);

    /**
     * 引导界面
     */
    BaseSlideUpFragment createVirtualLiveRoomGuideInstance();

    /**
     * Match-room counterpart of createVirtualLiveRoomGuideInstance; unlike it, this one takes a
     * VirtualMatchInfo.
     */
    BaseSlideUpFragment createVirtualMatchLiveRoomGuideInstance(VirtualMatchInfo data);

    /**
     * 移动提示界面
     */
    void showU3DARMoveTipDialog(FragmentManager fragmentManager);

    /**
     * 扫描提示界面
     */
    void showU3DARScanDialog(FragmentManager fragmentManager);

    /**
     * 添加Unity Fragment
     */
    void addUnityFragment(FragmentManager fragmentManager, @IdRes int containerViewId, String appName, IUnityCallback callback);

    /**
     * 添加Unity Fragment
     */
    void addUnityFragment(FragmentManager fragmentManager, @IdRes int containerViewId, String appName, String appScene, String animationName, IUnityCallback callback);

    /**
     * Counterpart of both addUnityFragment overloads, yet it takes neither a container id nor an
     * app name.
     */
    void removeUnityFragment(FragmentManager fragmentManager);

    /**
     * 当前fragment的appName
     */
    String currentFragmentAppName();

    /**
     * 进入Unity应用
     */
    void enterUnityApp(String appName, ActionParams actionParams);

    /**
     * 显示公屏
     * @param fragmentManager FragmentManager
     */
    void showMessageBoardFragment(FragmentManager fragmentManager, int containerViewId);

    /**
     * 隐藏公屏
     *
     * @param fragmentManager FragmentManager
     */
    void hideMessageBoard(FragmentManager fragmentManager);

    /**
     * 销毁公屏
     */
    void removeMessageBoardFragment(FragmentManager fragmentManager);

    /**
     * Unlike the other remove methods here, this one takes a container view id as well as the
     * FragmentManager.
     */
    void removeDiyGiftFragment(FragmentManager fragmentManager, @IdRes int containerViewId);
}
