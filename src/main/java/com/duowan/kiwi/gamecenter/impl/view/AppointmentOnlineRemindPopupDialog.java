/*
 * Shows a game-center reminder bubble as a popup window anchored below a view. The window plays a
 * scale-in animation, closes itself after 8 seconds, and reports statistics both when shown and
 * when clicked. The constructor copies the message type, text, game id and name, and jump URL out
 * of the GamePushInfo, then sets the bubble's icon and button text by message type. show() checks
 * the content, activity and thread, positions the window, schedules the auto-close and reports a
 * page-show event. onClick opens the jump URL, reports a click event and closes the bubble.
 * dismiss() only starts a fade-out, whose end calls dismissPopup() to close the window and notify
 * the listener.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.duowan.GameCenter.BubbleInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gamecenter.api.GamePushInfo;
import com.duowan.kiwi.gamecenter.api.IGameCenterModule;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.api.callback.OnBubbleDialogDismissListener;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiBubble;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.DensityUtil;
import app.core.GameDownloadReporter;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;

public class AppointmentOnlineRemindPopupDialog extends PopupWindow implements View.OnClickListener {

    public static String TAG = AppointmentOnlineRemindPopupDialog.class.getSimpleName();
    public static final long Anim_Show_Duration = 750;
    public final View mContentView;
    public final KiwiBubble mKiwiBubble;
    public final View mLayoutContent;
    public final Animation mAlphaOutAnimation;
    public String mBubbleContent;
    public int mPushType;
    /**
     * Reports use these defaults, game id 0 and name "0", when the push info has no game info or
     * has an empty game name.
     */
    public int mGameId = 0;
    public String mGameName = "0";
    public GamePushInfo mGamePushInfo;
    public ScaleAnimation mAnimShow;
    /**
     * Set to true only in onClick. dismissPopup passes it to the listener, which can then tell a
     * click-through from a plain close.
     */
    public boolean mIsJumpUrlOtherPage = false;
    public String mJumpUrl;
    /**
     * Receives onDialogAnimEnd when the scale-in finishes and onDialogDismiss each time
     * dismissPopup runs.
     */
    public OnBubbleDialogDismissListener mDialogDismissListener;

    /**
     * With a null gamePushInfo, mPushType stays 0 and mBubbleContent stays null, so show() logs an
     * error and returns without displaying anything.
     */
    public AppointmentOnlineRemindPopupDialog(@NonNull Context context, GamePushInfo gamePushInfo) {
        super(context);
        if (gamePushInfo != null) {
            BubbleInfo bubbleInfo = gamePushInfo.mBubbleInfo;
            if (bubbleInfo != null) {
                mPushType = bubbleInfo.iMsgType;
                mBubbleContent = bubbleInfo.sBubbleContent;
            }
            GamePushInfo.GameInfo gameInfo = gamePushInfo.mGameInfo;
            if (gameInfo != null) {
                mGameId = gameInfo.gameId;
                if (!TextUtils.isEmpty(gameInfo.gameName)) {
                    mGameName = gamePushInfo.mGameInfo.gameName;
                }
            }
            mJumpUrl = gamePushInfo.getBubbleJumpUrl();
        }
        mGamePushInfo = gamePushInfo;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.aor, null);
        setContentView(mContentView);
        // The transparent background, outside touches and focus let a tap outside or the back key
        // close the window through PopupWindow's dismiss(). Because dismiss() is overridden below,
        // those closes also fade out.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        mLayoutContent = mContentView.findViewById(R.id.ll_game_bubble_content);
        mKiwiBubble = mContentView.findViewById(R.id.kb_game_bubble);
        mContentView.findViewById(R.id.iv_game_icon).setOnClickListener(this);
        mContentView.findViewById(R.id.kb_game_bubble_btn).setOnClickListener(this);
        mKiwiBubble.setTitle(mBubbleContent);
        mKiwiBubble.forceMultiLine();
        mKiwiBubble.setArrow(1, BaseApp.gContext.getResources().getDimensionPixelOffset(com.dallevex.commonres.R.dimen.spToPxDimenTypeBodyS), true);
        mKiwiBubble.setTextColorTitle(BaseApp.gContext.getResources().getColor(com.dallevex.commonres.R.color.aya));
        mKiwiBubble.setShadow(true);
        HuyaUIExtKt.setColorStyle(mKiwiBubble.getButton(), KiwiButtonColorStyle.FILLED_03);
        HuyaUIExtKt.setSizeStyle(mKiwiBubble.getButton(), KiwiButtonSizeStyle.MINI);
        // The close text calls the overridden dismiss(), so the bubble fades out instead of
        // vanishing at once.
        mContentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentOnlineRemindPopupDialog.this.dismiss();
            }
        });

        // Types 5 and 8 show a 24dp icon; type 5 gets R.string.jj and type 8 gets R.string.is.
        // Type 7 uses an 18dp icon and type 9 a different 24dp icon. Every other type, including 0
        // to 4 and 6, hides the icon and uses R.string.is.
        if (mPushType == 5 || mPushType == 8) {
            mKiwiBubble.getIcon().setMinimumHeight(DensityUtil.dp2px(24));
            mKiwiBubble.getIcon().setMinimumWidth(DensityUtil.dp2px(24));
            mKiwiBubble.setIconRes(R.drawable.alq);
            mKiwiBubble.getIcon().setVisibility(View.VISIBLE);
            int textId = mPushType != 5 ? R.string.is : R.string.jj;
            mKiwiBubble.getButton().setText(textId);
        } else if (mPushType == 7) {
            mKiwiBubble.getIcon().setMinimumHeight(DensityUtil.dp2px(18));
            mKiwiBubble.getIcon().setMinimumWidth(DensityUtil.dp2px(18));
            mKiwiBubble.setIconRes(R.drawable.alp);
            mKiwiBubble.getIcon().setVisibility(View.VISIBLE);
            mKiwiBubble.getButton().setText(R.string.jk);
        } else if(mPushType == 9){

            mKiwiBubble.getIcon().setMinimumHeight(DensityUtil.dp2px(24));
            mKiwiBubble.getIcon().setMinimumWidth(DensityUtil.dp2px(24));
            mKiwiBubble.setIconRes(R.drawable.h5);
            mKiwiBubble.getIcon().setVisibility(View.VISIBLE);
            mKiwiBubble.getButton().setText(R.string.jj);

        } else {
            mKiwiBubble.getIcon().setVisibility(View.GONE);
            mKiwiBubble.getButton().setText(R.string.is);
        }


        //添加关闭消失动画
        mAlphaOutAnimation = AnimationUtils.loadAnimation(context, R.anim.c7);
        // When the fade ends, the window really closes and the download module is told the bubble
        // is gone. Every path through dismiss() ends here.
        mAlphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissPopup();
                ServiceCenter2.getService(IGameDownloadModule.class).dismissBubbleDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs for both dimensions, so the result is the content's
     * natural width. show() uses it for the horizontal offset.
     */
    public final int getContentWidth() {
        View contentView = getContentView();
        contentView.measure(0, 0);
        return contentView.getMeasuredWidth();
    }

    @Override
    public void dismiss() {
        // The window stays open until mAlphaOutAnimation ends. Calling this again restarts the
        // fade on the same view.
        mContentView.startAnimation(mAlphaOutAnimation);
    }

    /**
     * Closes immediately with no fade, so IGameDownloadModule.dismissBubbleDialog is not called on
     * this path.
     */
    public void dismissAuto() {
        dismissPopup();
    }

    /**
     * Any exception from closing is swallowed, so the listener is still notified. The listener
     * fires on every call, even when the window was already closed.
     */
    public void dismissPopup() {
        if (mContentView != null) {
            try {
                cancelShowAnim();
                super.dismiss();
            } catch (Exception e) {
            }
        }
        if (null != mDialogDismissListener) {
            mDialogDismissListener.onDialogDismiss(mIsJumpUrlOtherPage);
        }

    }

    /**
     * The scale pivot sits to the right of the title. The title width is capped at 124dp, then
     * 16dp padding and 26dp margin are added. Example at density 2: a 300px title is capped to
     * 248px, plus 32 and 52, giving pivotX 332px. The content grows from that x and the top edge.
     */
    public final void startShowAnim() {
        final float titleWidth = TextSpanUtils.getTextWidth(mKiwiBubble.getTitleView(), mBubbleContent);
        float width = titleWidth > DensityUtil.dp2px(124) ? DensityUtil.dp2px(124) : titleWidth;
        float padding = DensityUtil.dp2px(16);
        //周围边框边距
        float margin = DensityUtil.dp2px(26);
        float pivotX = width + padding + margin;
        mAnimShow = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, pivotX, Animation.RELATIVE_TO_PARENT, 0);
        mAnimShow.setDuration(Anim_Show_Duration);
        mLayoutContent.startAnimation(mAnimShow);
        // When the scale-in completes, the listener gets onDialogAnimEnd.
        mAnimShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (null != mDialogDismissListener) {
                    mDialogDismissListener.onDialogAnimEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Nulled after cancelling, so repeated calls, for example from show() and then dismissPopup(),
     * are no-ops.
     */
    public final void cancelShowAnim() {
        if (mAnimShow != null) {
            mAnimShow.cancel();
            mAnimShow = null;
        }
    }

    @Override
    public void onClick(View view) {

        ServiceCenter2.getService(ISpringBoard.class).iStart(view.getContext(), mJumpUrl);
        mIsJumpUrlOtherPage = true;
        Map<String, String> value = new HashMap<>();
        MapUtils.put(value, "gamename", mGameName);
        if (view.getId() == R.id.iv_game_icon) {
            MapUtils.put(value, "area", "icon");
        } else {
            MapUtils.put(value, "area", "details");
        }
        if (mPushType == 0) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            GameDownloadReporter.realReportToStatics("usr/click/online-information/huyahome", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
        } else if (mPushType == 1) {
            GameDownloadReporter.realReportToStatics("usr/click/test-information/huyahome", value);
        } else if (mPushType == 2) {
            GameDownloadReporter.realReportToStatics("usr/click/code-information/huyahome", value);
        } else if (mPushType == 3) {
            MapUtils.put(value, "type", "game");
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            GameDownloadReporter.realReportToStatics("usr/click/general-information/huyahome", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
        } else if (mPushType == 4) {
            MapUtils.put(value, "type", "other");
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            GameDownloadReporter.realReportToStatics("usr/click/general-information/huyahome", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
        } else if (mPushType == 5) {
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "gift");
            GameDownloadReporter.realReportToStatics("usr/click/huyahome/gc-entrance-bubble", value);
        } else if (mPushType == 6) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "activity");
            GameDownloadReporter.realReportToStatics("usr/click/huyahome/gc-entrance-bubble", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
        } else if (mPushType == 7) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "update");
            GameDownloadReporter.realReportToStatics("usr/click/huyahome/gc-entrance-bubble", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
        } else if (mPushType == 8) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "cdkey");
            GameDownloadReporter.realReportToStatics("usr/click/huyahome/gc-entrance-bubble", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);
        } else if(mPushType  == 9){
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "coupon");
            GameDownloadReporter.realReportToStatics("usr/click/huyahome/gc-entrance-bubble", value);
            ServiceCenter2.getService(IGameCenterModule.class).reportBubbleClick(mGamePushInfo);

        }
        // The fade-out ends in dismissPopup, which passes mIsJumpUrlOtherPage (now true) to the
        // listener.
        dismiss();
    }

    public void setDialogDismissListener(OnBubbleDialogDismissListener dialogDismissListener) {
        mDialogDismissListener = dialogDismissListener;
    }

    /**
     * Must be given an anchor whose context resolves to a live activity. showAnim decides whether
     * the scale-in plays.
     */
    public void show(@NonNull View anchor, boolean showAnim) {
        // Without text there is nothing to show, so it returns before any window opens or any
        // report is sent.
        if (TextUtils.isEmpty(mBubbleContent)) {
            KLog.error(TAG, "1800007  mBubbleContent is empty");
            return;
        }
        String errStr = "mBubbleContent " + mBubbleContent;
        errStr = String.format("%s %s", errStr, "1800007");
        if (!isActivityValid(anchor.getContext())) {
            KLog.error(TAG, "activity is not Validate  " + errStr);
            return;
        }

        // Off the main thread this only logs, and crashes in debug builds through crashIfDebug;
        // otherwise it carries on and shows the popup.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.error(TAG, "非主线程弹窗了:" + errStr);
            ArkUtils.crashIfDebug("非主线程弹窗了");
        }

        KLog.info(TAG, "popup show:  " + errStr);
        final int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        // An x offset of anchor width minus popup width lines the popup's right edge up with the
        // anchor's, then the dimen shifts it right. Example: a 120px anchor and a 400px popup give
        // -280 plus the dimen.
        showAsDropDown(anchor, (anchor.getWidth() - getContentWidth()) + BaseApp.gContext.getResources().getDimensionPixelOffset(com.dallevex.commonres.R.dimen.spToPxDimenTypeSubTitleS)
                , 0, Gravity.TOP);

        //显示8秒后消失
        getContentView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 8000);

        // The page-show report mirrors the click report: same type branches, with "sys/pageshow"
        // paths, no area key and no reportBubbleClick call.
        Map<String, String> value = new HashMap<>();
        MapUtils.put(value, "gamename", mGameName);
        if (mPushType == 0) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            GameDownloadReporter.realReportToStatics("sys/pageshow/online-information/huyahome", value);
        } else if (mPushType == 1) {
            GameDownloadReporter.realReportToStatics("sys/pageshow/test-information/huyahome", value);
        } else if (mPushType == 2) {
            GameDownloadReporter.realReportToStatics("sys/pageshow/code-information/huyahome", value);
        } else if (mPushType == 3) {
            MapUtils.put(value, "type", "game");
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            GameDownloadReporter.realReportToStatics("sys/pageshow/general-information/huyahome", value);
        } else if (mPushType == 4) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "type", "other");
            GameDownloadReporter.realReportToStatics("sys/pageshow/general-information/huyahome", value);
        } else if (mPushType == 5) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "gift");
            GameDownloadReporter.realReportToStatics("sys/pageshow/huyahome/gc-entrance-bubble", value);
        } else if (mPushType == 6) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "activity");
            GameDownloadReporter.realReportToStatics("sys/pageshow/huyahome/gc-entrance-bubble", value);
        } else if (mPushType == 7) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "update");
            GameDownloadReporter.realReportToStatics("sys/pageshow/huyahome/gc-entrance-bubble", value);
        } else if (mPushType == 8) {
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "cdkey");
            GameDownloadReporter.realReportToStatics("sys/pageshow/huyahome/gc-entrance-bubble", value);
        }else if(mPushType == 9){
            MapUtils.put(value, "gameid", String.valueOf(mGameId));
            MapUtils.put(value, "content_type", "coupon");
            GameDownloadReporter.realReportToStatics("sys/pageshow/huyahome/gc-entrance-bubble", value);
        }

        // Any earlier scale is cancelled first, so a repeated show starts a fresh animation.
        if (showAnim) {
            cancelShowAnim();
            startShowAnim();
        }
        KLog.info(TAG, "popup show end:  " + errStr);
    }


    /**
     * Returns false when AppUtils3 finds no activity for the context, or when the activity is
     * destroyed or finishing.
     */
    public static boolean isActivityValid(Context context) {
        Activity activity = AppUtils3.getActivity(context);
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }


}
