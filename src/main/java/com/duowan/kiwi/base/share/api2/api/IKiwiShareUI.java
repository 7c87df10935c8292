/*
 * Contract for the sharing UI. It can send KiwiShareParams straight to a platform, with the
 * outcome reported through KiwiShareListener. It can also show a share board, either as a dialog
 * through a FragmentManager or inside a caller's ViewGroup, which reports the chosen KiwiShareType
 * through OnShareBoardListener2.
 */
package com.duowan.kiwi.base.share.api2.api;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.api2.listener.SharePictureListener;
import com.facebook.react.bridge.ReadableMap;

import app.core.KiwiShareParams;
import app.core.ShareConfig2;

public interface IKiwiShareUI {

    void shareToPlatform(@NonNull Activity activity, KiwiShareParams params, KiwiShareListener listener);

    /**
     * Same as the three-argument form, plus an isVerPortrait flag supplied by the caller.
     */
    void shareToPlatform(@NonNull Activity activity, KiwiShareParams params, KiwiShareListener listener, boolean isVerPortrait);

    void showShareDialog(@NonNull FragmentManager fm, ShareConfig2 config, OnShareBoardListener2 listener);

    /**
     * Takes a caller-owned ViewGroup in place of a FragmentManager, with the same config and
     * listener types as showShareDialog.
     */
    void addShareView(@NonNull ViewGroup container, ShareConfig2 config, OnShareBoardListener2 listener);

    void hideShareDialog();

    boolean isShareDialogVisible();

    /**
     * 显示分享奖励卡片
     */
    void showShareMatchTicketDialog(FragmentManager fm, ShareConfig2 config, SharePictureListener listener, ReadableMap params);

    boolean isShareMatchTicketDialogShowing();

    /**
     * 邀请帮看
     */
    void showInvitePop();
}
