/*
 * Offers UI entry points for community features: comment input dialogs, React Native half dialogs,
 * action sheets, report dialogs, image, moment and video previews, sharing and the publisher
 * fragment. Many actions come as overloads that add optional callbacks, listeners or extra data.
 * Callback parameters marked @Nullable accept null, and onStart and onStop serve as lifecycle
 * hooks.
 */
package com.duowan.kiwi.matchcommunity.api;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.kiwi.matchcommunity.data.CommunityRNExtraData;
import com.facebook.react.bridge.ReadableMap;
import com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity;

import java.util.ArrayList;

import app.core.ActionSheetParams;
import app.core.CommentParams;
import app.core.SessionParams;

public interface ICommunityUI {
    /**
     * Type codes run from -1 for invalid, through 0 for huche, to 4 for the comment view.
     */
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_HUCHE = 0;
    public static final int TYPE_QCOMMUNITY_LIST = 1;
    public static final int TYPE_COMMENT_DETAIL_LIST = 2;
    public static final int TYPE_COMMENT_REPLY_LIST = 3;
    public static final int TYPE_COMMENT_VIEW = 4;

    /**
     * Values for the panelStyle argument, which only the seven-argument showCommunityRNHalfDialog
     * overload accepts.
     */
    public static class CommunityRNHalfDialogStyle {
        public static final int VALUE_DEFAULT_PANEL_STYLE = 0;
        public static final int VALUE_IMMERSION_PANEL_STYLE = 1;
    }

    BaseFragment createMatchCommunityCommunityPublisherFragment(Bundle bundle);

    void dismissCommunityRNHalfDialog();

    /**
     * Takes the same kind of tag string that showCommunityRNHalfDialog accepts.
     */
    void dismissCommunityRNHalfDialog(String tag);

    String getMatchCommunityCommunityPublisherFragmentTag();

    boolean isCommentInputDialogShown();

    void onStart();

    void onStop();

    void shareCommunity(MomentInfo momentInfo, CommunityRNExtraData communityRNExtraData, String from);

    /**
     * There are session-based and CommentParams-based overloads, and only the three-argument
     * CommentParams form lacks showKeyboard. The overloads that take a callback accept null for
     * it.
     */
    void showCommentInputDialog(SessionParams sessionParams, String hint, String content, boolean showKeyboard);

    void showCommentInputDialog(SessionParams sessionParams, String hint, String content, boolean showKeyboard, @Nullable IInputCallback iInputCallback);

    void showCommentInputDialog(CommentParams commentParams, String hint, String content);

    void showCommentInputDialog(CommentParams commentParams, String hint, String content, boolean showKeyboard, @Nullable IInputCallback iInputCallback);

    void showCommunityRNHalfDialog(String url, String tag, int width, int height, int panelStyle, @Nullable IRNCallBack<ReadableMap, String> iRNCallBack, DialogInterface.OnDismissListener onDismissListener);

    void showCommunityRNHalfDialog(String url, String tag, int width, int height, @Nullable IRNCallBack<ReadableMap, String> iRNCallBack);

    void showCommunityRNHalfDialog(String url, String tag, int width, int height, @Nullable IRNCallBack<ReadableMap, String> iRNCallBack, DialogInterface.OnDismissListener onDismissListener);

    void showMatchScheduleInputDialog(boolean isLandscape, boolean showEmoji, boolean autoFocus, String hint);

    /**
     * Deprecated, and the next overload takes the same arguments plus an IMorePopupCallback.
     */
    @Deprecated
    void showPopupActionSheetDialog(String title, ArrayList<String> items, String cancelText, String momentId, String tag, int selectedIndex, String extra);

    void showPopupActionSheetDialog(String title, ArrayList<String> items, String cancelText, String momentId, String tag, int selectedIndex, String extra, IMorePopupCallback iMorePopupCallback);

    /**
     * This form takes IRNCallBack as a raw type with no type arguments, unlike the half-dialog
     * methods.
     */
    void showPopupActionSheetDialog(ActionSheetParams actionSheetParams, @Nullable IRNCallBack iRNCallBack);

    /**
     * The int type code's values are not defined in this interface, and an overload adds an extra
     * string.
     */
    void showReportDialog(long momentId, int type);

    void showReportDialog(long momentId, int type, String extra);

    void startPreviewImages(MomentInfo momentInfo, int position, int from, boolean showMore);

    /**
     * This form adds a caller-supplied ThumbnailEntity list alongside the moment.
     */
    void startPreviewImages(MomentInfo momentInfo, ArrayList<ThumbnailEntity> thumbnails, int position, int from, boolean showMore);

    void startPreviewMoment(MomentInfo momentInfo, int position, int from, boolean showMore);

    void startVideoDetails(MomentInfo momentInfo, boolean autoPlay, String from);
}
