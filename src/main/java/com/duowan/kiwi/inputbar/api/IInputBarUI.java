/*
 * Defines the factory side of the input bar: it creates or attaches bar, panel and input views for
 * a given Context or Activity, and it shows dialogs and an unlock fragment. It also exposes a
 * current pub-text container through getPubTextContainer and resetPubTextContainer.
 */
package com.duowan.kiwi.inputbar.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.duowan.HUYA.MsgAssociatePopupConf;
import com.duowan.kiwi.inputbar.api.bar.IChatInputBar;
import com.duowan.kiwi.inputbar.api.bar.ILandscapeInputBar;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.IArInputView;
import com.duowan.kiwi.inputbar.api.view.IFansGroupView;
import com.duowan.kiwi.inputbar.api.view.IImmerseInputBar;
import com.duowan.kiwi.inputbar.api.view.IMagazineFeatureGuideView;
import com.duowan.kiwi.inputbar.api.view.IMagazineView;
import com.duowan.kiwi.inputbar.api.view.IMatchCommunityInputBar;
import com.dallevex.live.rn.ui.inputbar.IMiniAppInputBar;
import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;

public interface IInputBarUI {
    IFansGroupView createFansGroupView(Context context);

    IArInputView createArInputView(Activity activity);

    IMagazineView createMagazineView(Activity activity);

    IMagazineFeatureGuideView createMagazineFeatureGuideView(Activity activity);

    /**
     * Takes the parent ViewGroup and an inLandScape flag; the virtual-room method below takes the
     * same three arguments.
     */
    IPubTextContainer createPubTextContainer(Activity activity, ViewGroup viewGroup, boolean inLandScape);

    IPubTextContainer createVirtualRoomPubTextContainer(Activity activity, ViewGroup viewGroup, boolean inLandScape);

    IChatInputBar addChatInputBar(Context context, ViewGroup viewGroup);

    /**
     * Unlike the create methods, add and attach take a parent ViewGroup; this one also takes an
     * isUMS flag.
     */
    IImmerseInputBar attachImmerseInputBar(Context context, ViewGroup viewGroup, boolean isUMS);

    IMiniAppInputBar createMiniAppInputBar(Activity activity);

    ILandscapeInputBar createLandscapeInputBar();

    void showSpeakLimitDialog(Context context, IShowSpeakLimitListener.ISpeakLimitDialogListener sid);

    /**
     * Returns a boolean result; className is an int, not a String.
     */
    boolean showEmotionUnLockFragment(Activity activity, long unLockPackage, String packageName, int className);

    IMatchCommunityInputBar getMatchCommunityInputBar(Activity parent);

    /**
     * Overloads the method above with an extra updateNow flag.
     */
    IMatchCommunityInputBar getMatchCommunityInputBar(Activity parent, boolean updateNow);

    void showVideoShareInputBarDialog(Activity activity, String shareId);

    IPubTextContainer getPubTextContainer();

    void resetPubTextContainer();

    void showMatchPassDialog(Activity activity, MsgAssociatePopupConf msgAssociatePopupConf);
}
