package com.duowan.kiwi.inputbar.impl;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.MsgAssociatePopupConf;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.inputbar.api.IInputBarUI;
import com.duowan.kiwi.inputbar.api.bar.IChatInputBar;
import com.duowan.kiwi.inputbar.api.bar.ILandscapeInputBar;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.IArInputView;
import com.duowan.kiwi.inputbar.api.view.IFansGroupView;
import com.duowan.kiwi.inputbar.api.view.IImmerseInputBar;
import com.duowan.kiwi.inputbar.api.view.IMagazineFeatureGuideView;
import com.duowan.kiwi.inputbar.api.view.IMagazineView;
import com.duowan.kiwi.inputbar.api.view.IMatchCommunityInputBar;
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;
import com.duowan.kiwi.inputbar.impl.associate.dialog.MatchPassFragmentDialog;
import com.duowan.kiwi.inputbar.impl.container.pubtext.PubTextContainer;
import com.duowan.kiwi.inputbar.impl.dialog.SpeakLimitDialog;
import com.duowan.kiwi.inputbar.impl.punchline.EmoticonUnlockDialogFragment;
import com.duowan.kiwi.inputbar.impl.view.ArInputView;
import com.duowan.kiwi.inputbar.impl.view.ChatInputBarEx;
import com.duowan.kiwi.inputbar.impl.view.FanGroupPopup;
import com.duowan.kiwi.inputbar.impl.view.ImmerseInputBar;
import com.duowan.kiwi.inputbar.impl.view.magazine.MagazineFeatureGuideView;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.landscape.common.VideoLandScapeInputBar;
import com.dallevex.live.rn.ui.inputbar.MiniAppInputBar;
import com.dallevex.live.rn.ui.inputbar.IMiniAppInputBar;

/**
 * 输入框相关 View 与弹窗的创建入口
 */
public class InputBarUI implements IInputBarUI {
    public static final String TAG = "InputBarUI";

    public static InputBarUI instance;

    public IPubTextContainer mPubTextContainer;

    /**
     * Lazy creation without locking; intended for calls from the main thread.
     */
    public static InputBarUI getInstance() {
        if (instance == null) {
            instance = new InputBarUI();
        }
        return instance;
    }

    @Override
    public IFansGroupView createFansGroupView(Context context) {
        return new FanGroupPopup(context);
    }

    @Override
    public IArInputView createArInputView(Activity activity) {
        return new ArInputView(activity);
    }

    @Override
    public IMagazineView createMagazineView(Activity activity) {
        // MagazineView (view/magazine) is not in the build yet
        KLog.error(TAG, "createMagazineView: no magazine view");
        return null;
    }

    @Override
    public IMagazineFeatureGuideView createMagazineFeatureGuideView(Activity activity) {
        return new MagazineFeatureGuideView(activity);
    }

    @Override
    public IPubTextContainer createPubTextContainer(Activity activity, ViewGroup viewGroup, boolean inLandScape) {
        mPubTextContainer = new PubTextContainer(activity, viewGroup, inLandScape);
        return mPubTextContainer;
    }

    @Override
    public IPubTextContainer createVirtualRoomPubTextContainer(Activity activity, ViewGroup viewGroup, boolean inLandScape) {
        return createPubTextContainer(activity, viewGroup, inLandScape);
    }

    @Override
    public IChatInputBar addChatInputBar(Context context, ViewGroup viewGroup) {
        ChatInputBarEx chatInputBar = new ChatInputBarEx(context);
        viewGroup.addView(chatInputBar);
        return chatInputBar;
    }

    @Override
    public IImmerseInputBar attachImmerseInputBar(Context context, ViewGroup viewGroup, boolean isUMS) {
        ImmerseInputBar immerseInputBar = new ImmerseInputBar(context, isUMS);
        viewGroup.addView(immerseInputBar);
        return immerseInputBar;
    }

    @Override
    public IMiniAppInputBar createMiniAppInputBar(Activity activity) {
        return new MiniAppInputBar(activity);
    }

    @Override
    public ILandscapeInputBar createLandscapeInputBar() {
        // no class in the tree implements ILandscapeInputBar
        KLog.error(TAG, "createLandscapeInputBar: no landscape input bar");
        return null;
    }

    @Override
    public void showSpeakLimitDialog(Context context, IShowSpeakLimitListener.ISpeakLimitDialogListener sid) {
        if (context instanceof Activity) {
            SpeakLimitDialog.show((Activity) context, sid);
        } else {
            KLog.error(TAG, "showSpeakLimitDialog context is not activity");
        }
    }

    @Override
    public boolean showEmotionUnLockFragment(Activity activity, long unLockPackage, String packageName, int className) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        EmoticonUnlockDialogFragment.Companion.showInstance(activity, unLockPackage, packageName, className);
        return true;
    }

    @Override
    public IMatchCommunityInputBar getMatchCommunityInputBar(Activity parent) {
        return getMatchCommunityInputBar(parent, true);
    }

    @Override
    public IMatchCommunityInputBar getMatchCommunityInputBar(Activity parent, boolean updateNow) {
        // MatchCommunityInputBar (view/MatchCommunityInputBar.java) is not in the build yet
        KLog.error(TAG, "getMatchCommunityInputBar: no match community input bar");
        return null;
    }

    @Override
    public void showVideoShareInputBarDialog(Activity activity, String shareId) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        new VideoLandScapeInputBar().show(((FragmentActivity) activity).getSupportFragmentManager(), shareId);
    }

    @Override
    public IPubTextContainer getPubTextContainer() {
        return mPubTextContainer;
    }

    @Override
    public void resetPubTextContainer() {
        mPubTextContainer = null;
    }

    @Override
    public void showMatchPassDialog(Activity activity, MsgAssociatePopupConf msgAssociatePopupConf) {
        if (activity instanceof FragmentActivity) {
            MatchPassFragmentDialog.Companion.showFragment(((FragmentActivity) activity).getSupportFragmentManager(), msgAssociatePopupConf);
        }
    }
}
