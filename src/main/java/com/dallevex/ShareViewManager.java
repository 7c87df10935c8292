/*
 * Adds a floating share panel to ShareManager. showShare builds a ShareAlertView, adds it to the
 * WindowManager as a full-screen overlay if overlay permission is granted, and slides it in after
 * its first layout. The panel's dismiss listener slides it out and removes it from the window. The
 * shared animating flag blocks new show or dismiss requests while either slide runs. A
 * DoShareEvent fetches the share URL and then opens the panel on the weakly held host context,
 * while QQ and QZONE clicks made while paused are parked, the live room activity is brought back,
 * and the item is shared on the next onResume.
 */
package com.dallevex;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XBaseSocialBaseShareItem;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.dallevex.api.IGameShare;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareInterface;
import com.dallevex.api.IShareService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.share.widget.ShareAlertView;

import java.lang.ref.WeakReference;

import ryxq.DoShareEvent;
import ryxq.PermissionCenter;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;
import ryxq.WindowParamsUtil;

/**
 * 在 ShareManager 的基础上 增加：
 * 悬浮窗分享
 *
 */
public class ShareViewManager extends ShareManager implements XBaseSocialBaseShareItem.OnShareCreateCallback,
        XBaseShareView.OnXBaseShareItemListener, IGameShare {

    public static final String TAG = "ShareViewManager";

    /**
     * Activity class reopened by backToLiveRoom before a deferred QQ/QZONE share; while it is null
     * no activity is started.
     */
    public Class<? extends Activity> backActivity;

    /**
     * True between onResume and onPause; onShareItemClick reads it to decide whether a QQ/QZONE
     * share must wait.
     */
    public boolean resumed;

    /**
     * At most one deferred item is held; a second click while paused replaces the first.
     */
    public XBaseShareItem pendingShareItem;

    /**
     * Set in onAnimationStart and cleared on end or cancel of both the slide-in and the slide-out
     * animators.
     */
    public boolean animating = false;

    /**
     * Null when no panel exists; a non-null view can still be detached when the permission check
     * stopped addView.
     */
    public ShareAlertView shareAlertView;

    public WeakReference<Context> hostContextRef;

    /**
     * The methods here never assign it, and while it is null or its context has been collected
     * isLandscape returns false, so slides run vertically.
     */
    public WeakReference<Context> orientationContextRef;

    public ShareViewManager(IShareInterface.Callback callback, Context hostContext) {
        super(callback);
        hostContextRef = new WeakReference<>(hostContext);
    }

    public void showToolShare(Context context, String shareAdapter, long liveId, Class<? extends Activity> backActivity) {
        // Stored before showing so a QQ/QZONE click on the panel can return to this activity.
        this.backActivity = backActivity;

        // Null callbacks make addShareAlertView fall back to this manager for share creation and
        // item clicks.
        showShare(context, shareAdapter, liveId, null, null);
    }

    @IASlot(executorID = 1)
    public void onDoShare(DoShareEvent reportEvent) {
        IShareService service = ServiceCenter2.getInstance().getService(IShareService.class);
        if(service != null){
            service.getShareUrl(new IShareInfoCallback() {
                @Override
                public void onSuccess() {
                    // The host context is weak, so the panel is not opened once it has been
                    // collected; backActivity is passed on unchanged.
                    if (hostContextRef.get() == null) {
                        return;
                    }
                    showToolShare(hostContextRef.get(), reportEvent.shareAdapter, reportEvent.liveId, backActivity);
                }
            });
        }

    }

    public final void addShareAlertView(final Context context, String shareAdapter, long liveId, XBaseSocialBaseShareItem.OnShareCreateCallback shareCreateCallback, XBaseShareView.OnXBaseShareItemListener shareItemListener) {
        L.info("ShareTrack", "addShareAlertView...");
        // A new view is built on each call; showShare calls this only when no attached panel
        // exists.
        shareAlertView = new ShareAlertView(context);
        shareAlertView.setIsWhite(true);
        shareAlertView.setRoom(UserApi.getRoomid());
        // Null arguments fall back to this manager's own onShareItemClick and share-create
        // handling.
        shareAlertView.setOnShareCreateCallback(shareCreateCallback == null ? this : shareCreateCallback);
        shareAlertView.setOnXBaseShareItemListener(shareItemListener == null ? this : shareItemListener);
        ShareContent.Builder contentbuilder = new ShareContent.Builder();
        contentbuilder.setShareAdapter(shareAdapter);
        ShareContent shareContent = contentbuilder.build();
        shareAlertView.setShareContent(shareContent);
        shareAlertView.setLiveId(liveId);
        shareAlertView.setLandscape(isLandscape());
        shareAlertView.initView(context, new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareResultListener(XBaseShareItem xBaseShareItem, boolean succ) {
                // Only a successful share marks the share as local in IReactService; failures
                // change nothing.
                if (succ) {
                    IReactService service = ServiceCenter2.getInstance().getService(IReactService.class);
                    if(service != null){
                        service.setLocalShare(true);
                    }
                }
            }
        });
        shareAlertView.setOnShareAlertClickListener(new ShareAlertView.OnShareAlertClickListener() {
            @Override
            public void dismiss() {
                L.info("ShareTrack", "addShareAlertView->dismiss...");
                // Ignores taps while a slide is running or after the panel has already been
                // removed.
                if (animating || shareAlertView == null) {
                    L.info("ShareTrack", "addShareAlertView->mAnimaing || mShareAlertView == null...");
                    return;
                }
                float leftHeight = shareAlertView.getHeight();
                float leftWidth = shareAlertView.getWidth();
                // Slides out by the panel's own size: a portrait panel 800 px high moves
                // translationY from 0 to 800, and a landscape one moves translationX by its width.
                ObjectAnimator animator = ObjectAnimator.ofFloat(shareAlertView, isLandscape() ? "translationX" : "translationY", 0f, isLandscape() ? leftWidth : leftHeight);
                animator.setDuration(400);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        L.info("ShareTrack", "addShareAlertView->onAnimationEnd...");
                        animating = false;
                        // Skips removal if removeShareAlertView has already cleared the field
                        // during the slide.
                        if (shareAlertView != null) {
                            shareAlertView.setVisibility(View.GONE);
                            WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
                            windowManager.removeView(shareAlertView);
                            shareAlertView = null;
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        L.info("ShareTrack", "addShareAlertView->onAnimationCancel...");
                        animating = false;
                        if (shareAlertView != null) {
                            shareAlertView.setVisibility(View.GONE);
                            WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
                            windowManager.removeView(shareAlertView);
                            shareAlertView = null;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.start();
            }
        });
        // Full screen in both directions, with flags set to FLAG_LAYOUT_IN_SCREEN alone, replacing
        // whatever createParams put there.
        WindowManager.LayoutParams params = WindowParamsUtil.createParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        if (windowManager != null) {
            // Without overlay permission the view is never added, so shareAlertView stays non-null
            // with no parent and the next showShare call rebuilds it.
            if(!PermissionCenter.get().overlay().isGranted()){
                ToastUtil.show("\u6ca1\u6709\u60ac\u6d6e\u7a97\u6743\u9650", true);
                return;
            }
            L.info("ShareTrack", "addShareAlertView->WindowManager.addView...");
            windowManager.addView(shareAlertView, params);
            L.info("ShareTrack", "addShareAlertView->WindowManager.addView end...");
        }
    }

    public void removeShareAlertView() {
        if (shareAlertView != null) {
            // Listeners are cleared first so the discarded view no longer calls back into this
            // manager.
            shareAlertView.setOnXBaseShareItemListener(null);
            shareAlertView.setOnShareCreateCallback(null);
            // Removal goes through the application context's WindowManager, not the context that
            // added the view.
            WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(ArkValue.gContext.WINDOW_SERVICE);
            // removeView runs only for an attached view, since WindowManager throws for a view it
            // does not hold; the field is cleared either way.
            if (windowManager != null && shareAlertView != null && shareAlertView.getParent() != null) {
                L.info("ShareTrack", "removeView->mShareAlertView...");
                windowManager.removeView(shareAlertView);
            }
            shareAlertView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeShareAlertView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Runs after resumed is set, so a QQ/QZONE item parked while paused is shared now.
        performPendingShare();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    public static void backToLiveRoom(Context context, Class<? extends Activity> backActivity) {
        L.info("StartActivity", "backToLiveRoom...");
        // The context argument only builds the Intent. The start goes through the application
        // context, which needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP with SINGLE_TOP brings an
        // existing instance forward instead of stacking a new one.
        Intent intent = new Intent(context, backActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        ArkValue.gContext.startActivity(intent);
    }

    public void performPendingShare() {
        if (pendingShareItem != null) {
            L.error(TAG, "mQQBaseShareItem\u3002\u3002\u3002");
            XShareAction xShareAction = pendingShareItem.createShareAction();
            if (xShareAction != null) {
                // The result is only logged; a failed share is not retried.
                xShareAction.doShareAction(pendingShareItem, new XBaseShareView.OnShareResultListener() {
                    @Override
                    public void onShareResultListener(XBaseShareItem shareItem, boolean isSuccess) {
                        L.info(TAG, shareItem.getShareType() + " \u5206\u4eab\u6210\u529f-\u300b " + isSuccess);
                    }
                });
            } else {
                L.error(TAG, "xShareAction is null");
            }
            // Cleared whether or not an action was created, so each parked item is tried at most
            // once.
            pendingShareItem = null;
        }
    }

    // QQ/QQ空间分享在页面不在前台时先回到直播间，等 onResume 时再执行
    @Override
    public boolean onShareItemClick(XBaseShareItem shareItem) {
        // Only QQ and QZONE are deferred; other types, and any click while resumed, return false.
        if (shareItem.getShareType() == XShareType.QQ || shareItem.getShareType() == XShareType.QZONE) {
            if (!resumed) {
                setPendingShareItem(shareItem);
                if (backActivity != null) {
                    // Without a backActivity the item is still parked and waits for whatever
                    // onResume comes next.
                    backToLiveRoom(ArkValue.gContext, backActivity);
                }
                L.error(TAG, "xShareAction is QQ\u5206\u4eab");
                return true;
            }
        }
        return false;
    }

    public void setPendingShareItem(XBaseShareItem pendingShareItem) {
        this.pendingShareItem = pendingShareItem;
    }

    public void showShare(Context context, String shareAdapter, long liveId, XBaseSocialBaseShareItem.OnShareCreateCallback shareCreateCallback, XBaseShareView.OnXBaseShareItemListener shareItemListener) {
        // A running slide makes the request a no-op, with no rebuild and no re-show.
        if (animating) {
            return;
        }
        // Builds a new panel when none exists or the last one was never attached; the toast here
        // does not stop the build, since addShareAlertView checks permission again before adding.
        if (shareAlertView == null || shareAlertView.getParent() == null) {
            if(!PermissionCenter.get().overlay().isGranted()){
                ToastUtil.show("\u6ca1\u6709\u60ac\u6d6e\u7a97\u6743\u9650", true);
                L.error(TAG, "showToolShare: \u6ca1\u6709\u60ac\u6d6e\u7a97\u6743\u9650");
            }
            addShareAlertView(context, shareAdapter, liveId, shareCreateCallback, shareItemListener);
            L.info("ShareTrack", "showToolShare->addOnGlobalLayoutListener...");
            // Height and width are zero before the first layout, so the slide-in waits for it to
            // know how far off screen to start.
            shareAlertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (shareAlertView == null){
                        return;
                    }
                    L.info("ShareTrack", "showToolShare->onGlobalLayout,removeOnGlobalLayoutListener...");
                    // Removed on the first pass, so the slide-in runs once per new panel rather
                    // than on every relayout.
                    shareAlertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (animating) {
                        return;
                    }
                    if (shareAlertView != null && shareAlertView.getVisibility() == View.VISIBLE) {
                        animateShareIn();
                    }
                }
            });
            L.info("ShareTrack", "showToolShare->VISIBLE1...");
            shareAlertView.setVisibility(View.VISIBLE);
        } else {
            // An attached panel is reused: only its adapter changes, and it slides in at once
            // because its size is already known.
            shareAlertView.setShareAdapter(shareAdapter);
            L.info("ShareTrack", "showToolShare->VISIBLE2...");
            shareAlertView.setVisibility(View.VISIBLE);
            animateShareIn();
        }
    }

    public final boolean isLandscape() {
        return orientationContextRef != null && orientationContextRef.get() != null && orientationContextRef.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public final void animateShareIn() {
        if (shareAlertView == null) {
            return;
        }
        L.info("ShareTrack", "showShareAnimation...");
        float leftHeight = shareAlertView.getHeight();
        float leftWidth = shareAlertView.getWidth();
        // Mirrors the dismiss slide: it starts one height (or, in landscape, one width) off screen
        // and ends at 0 over 400 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(shareAlertView, isLandscape() ? "translationX" : "translationY", isLandscape() ? leftWidth : leftHeight, 0f);
        animator.setDuration(400);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }


}
