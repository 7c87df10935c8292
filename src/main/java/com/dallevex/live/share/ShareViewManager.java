/*
 * Shows a share panel as a full-screen window added through WindowManager, slides it in and out,
 * and serves as the panel's default share-create callback and item listener. onDoShare fetches the
 * share URL from IShareService and, on success, calls showToolShare, which records the activity
 * class to return to and calls showShareView. That method either builds and attaches a new
 * ShareAlertView through addShareAlertView, or reuses the attached one with a new path. The shared
 * animating flag turns show and dismiss requests into no-ops while either slide runs. QQ or QZone
 * items picked while not resumed are stored, the live room is brought forward, and onResume
 * replays them through doPendingQqShare.
 */
package com.dallevex.live.share;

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
import com.duowan.live.common.share.shareitem.CopyBaseShareItem;
import com.duowan.live.common.widget.sharecore.ShareContent;
import com.duowan.live.common.widget.sharecore.XBaseShareItem;
import com.duowan.live.common.widget.sharecore.XBaseShareView;
import com.duowan.live.common.widget.sharecore.XBaseSocialBaseShareItem;
import com.duowan.live.common.widget.sharecore.XShareAction;
import com.duowan.live.common.widget.sharecore.XShareType;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.share.api.IGameShare;
import com.dallevex.live.share.api.IShareInterface;
import com.dallevex.live.share.apm.ShareAPMCode;
import com.dallevex.live.share.widget.ShareAlertView;

import java.lang.ref.WeakReference;

import app.core.PermissionFacade;
import app.core.ServiceCenter;
import app.core.TimedKey;
import app.core.ToastUtil3;
import app.core.WindowParams;

/**
 * Shows the floating share panel as a window overlay.
 */
public class ShareViewManager extends ShareManager implements XBaseSocialBaseShareItem.OnShareCreateCallback, XBaseShareView.OnXBaseShareItemListener, IGameShare {
    public static final String logTag = "ShareViewManager";
    public ShareAlertView shareAlertView;
    public Class<? extends Activity> liveRoomClass;
    /**
     * Held weakly so the manager does not keep the context alive; onDoShare skips showing the
     * panel once it has been cleared.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set true when the show or dismiss animator starts and false when it ends or is cancelled;
     * while true, showShareView and the dismiss handler return at once.
     */
    public boolean animating = false;
    /**
     * False until the first onResume and false again after each onPause; QQ and QZone items chosen
     * while it is false are deferred.
     */
    public boolean resumed;
    /**
     * Deferred QQ or QZone item; doPendingQqShare runs it once and then clears it.
     */
    public XBaseShareItem qqShareItem;
    /**
     * Context whose current configuration picks the landscape or portrait slide; when it is null
     * or cleared, isLandscape reports portrait.
     */
    public WeakReference<Context> orientationContext;

    public ShareViewManager(IShareInterface.Callback callback, Context context) {
        super(callback);
        contextRef = new WeakReference<>(context);
    }

    /**
     * Starts the activity from the application context, which needs FLAG_ACTIVITY_NEW_TASK;
     * CLEAR_TOP with SINGLE_TOP brings an existing instance of cls forward and drops the
     * activities above it, instead of stacking a new one.
     */
    public static void backToLiveRoom(Context context, Class<? extends Activity> cls) {
        L.info("StartActivity", "backToLiveRoom...");
        Intent mIntent = new Intent(context, cls);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ArkValue.gContext.startActivity(mIntent);
    }

    public final void showShareAnimation() {
        if (shareAlertView == null) {
            return;
        }
        L.info("ShareTrack", "showShareAnimation...");
        // Slides from the full offset to 0 over 400 ms: along X from one width to the right in
        // landscape, or along Y from one height below in portrait. For example, a panel 600 px
        // tall starts at translationY 600.
        float from = shareAlertView.getHeight();
        float to = shareAlertView.getWidth();
        ObjectAnimator translationYTo = ObjectAnimator.ofFloat(shareAlertView,
                isLandscape() ? "translationX" : "translationY", isLandscape() ? to : from, 0f);
        translationYTo.setDuration(400);
        translationYTo.addListener(new Animator.AnimatorListener() {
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
        translationYTo.start();
    }

    /**
     * Null callbacks make addShareAlertView fall back to this manager as the create callback and
     * the item listener.
     */
    public void showShareView(final Context context, final String path, final long liveId, XBaseSocialBaseShareItem.OnShareCreateCallback shareCreateCallback, final XBaseShareView.OnXBaseShareItemListener onXBaseShareItemListener) {
        if (animating) {
            return;
        }
        // A rebuild happens when the panel was never created, or when addView was skipped and it
        // was left without a parent; an attached panel only gets the new path and replays the
        // slide-in.
        if (shareAlertView == null || shareAlertView.getParent() == null) {
            // Without overlay permission the toast is shown and no view is created, so a later
            // request after permission is granted creates and attaches it.
            if (!PermissionFacade.get().overlay().isGranted()) {
                ToastUtil3.show("没有悬浮窗权限", true);
                L.error(logTag, "showToolShare: 没有悬浮窗权限");
                return;
            }
            addShareAlertView(context, path, liveId, shareCreateCallback, onXBaseShareItemListener);
            L.info("ShareTrack", "showToolShare->addOnGlobalLayoutListener...");
            // Width and height are zero before the first layout, so the slide-in waits for one
            // global layout pass. The listener removes itself so it fires once, and skips the
            // slide if the view is gone, hidden or already animating.
            shareAlertView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (shareAlertView == null) {
                        return;
                    }
                    L.info("ShareTrack", "showToolShare->onGlobalLayout,removeOnGlobalLayoutListener...");
                    shareAlertView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!animating && shareAlertView.getVisibility() == View.VISIBLE) {
                        showShareAnimation();
                    }
                }
            });
            L.info("ShareTrack", "showToolShare->VISIBLE1...");
            shareAlertView.setVisibility(View.VISIBLE);
        } else {
            shareAlertView.setShareAdapter(path);
            L.info("ShareTrack", "showToolShare->VISIBLE2...");
            shareAlertView.setVisibility(View.VISIBLE);
            showShareAnimation();
        }
    }

    /**
     * QQ shares made while paused are kept and run again on resume.
     */
    @Override
    public boolean onShareItemAction(XBaseShareItem item) {
        // Returns true to tell the caller this item was taken over here; other share types, and QQ
        // shares while resumed, return false.
        if ((item.getShareType() == XShareType.QQ || item.getShareType() == XShareType.QZONE) && !resumed) {
            setQqShareItem(item);
            // Bringing the live room forward is skipped when showToolShare has recorded no
            // activity class.
            if (liveRoomClass != null) {
                backToLiveRoom(ArkValue.gContext, liveRoomClass);
            }
            L.error(logTag, "xShareAction is QQ分享");
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeShareAlertView();
    }

    @IASlot(executorID = 1)
    public void onDoShare(final TimedKey timedKey) {
        final IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
        if (shareService != null) {
            shareService.getShareUrl(new IShareInfoCallback() {
                @Override
                public void onSuccess() {
                    if (contextRef.get() == null) {
                        return;
                    }
                    // The key becomes the panel's title or share-adapter path and the timestamp
                    // its live id, through showToolShare and showShareView.
                    showToolShare(contextRef.get(), timedKey.key, timedKey.timestamp, liveRoomClass);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Replays a QQ or QZone share that onShareItemAction deferred while paused.
        doPendingQqShare();
    }

    /**
     * quick show share view
     */
    public void showToolShare(final Context context, final String path, final long liveId, Class<? extends Activity> cls) {
        this.liveRoomClass = cls;
        showShareView(context, path, liveId, null, null);
    }

    /**
     * Builds a fresh ShareAlertView, wires its callbacks and result reporting, then adds it to the
     * window. The imgUrl argument becomes the share title and encodeUid the live id.
     */
    public final void addShareAlertView(final Context context, String imgUrl, long encodeUid, XBaseSocialBaseShareItem.OnShareCreateCallback shareCreateCallback, XBaseShareView.OnXBaseShareItemListener onXBaseShareItemListener) {
        L.info("ShareTrack", "addShareAlertView...");
        shareAlertView = new ShareAlertView(context);
        shareAlertView.setIsWhite(true);
        long roomid = UserApi.getRoomid();
        shareAlertView.setRoom(roomid);
        shareAlertView.setOnShareCreateCallback(shareCreateCallback == null ? this : shareCreateCallback);
        shareAlertView.setOnXBaseShareItemListener(onXBaseShareItemListener == null ? this : onXBaseShareItemListener);
        ShareContent.Builder builder = new ShareContent.Builder();
        builder.setTitle(imgUrl);
        ShareContent shareContent = builder.build();
        shareAlertView.setShareContent(shareContent);
        shareAlertView.setLiveId(encodeUid);
        shareAlertView.setLandscape(isLandscape());
        // Each result is reported to ShareAPMCode with the share and content type names. On
        // success the React service is marked as having a local share and, except for copy items,
        // a success toast shows one second later through the main handler.
        shareAlertView.initView(context, new XBaseShareView.OnShareResultListener() {
            @Override
            public void onShareFailed(XBaseShareItem xBaseShareItem, String msg) {
                ShareAPMCode.Code.reportFailed(xBaseShareItem.getShareType().toString(), xBaseShareItem.getContentType().toString(), msg);
            }

            @Override
            public void onShareSuccess(XBaseShareItem xBaseShareItem) {
                IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
                if (reactService != null) {
                    reactService.setLocalShare(true);
                }
                ShareAPMCode.Code.reportSuccess(xBaseShareItem.getShareType().toString(), xBaseShareItem.getContentType().toString());
                if (!(xBaseShareItem instanceof CopyBaseShareItem)) {
                    ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(R.string.share_success_msg)), 1_000);
                }
            }
        });
        // Reverse of showShareAnimation: slides from 0 to the full width or height. On end or
        // cancel it hides the view, removes it through the WindowManager of the context it was
        // built with, and clears shareAlertView so the next show builds a new one.
        shareAlertView.setOnShareAlertClickListener(new ShareAlertView.OnShareAlertClickListener() {
            @Override
            public void dismiss() {
                L.info("ShareTrack", "addShareAlertView->dismiss...");
                if (animating || shareAlertView == null) {
                    L.info("ShareTrack", "addShareAlertView->mAnimaing || mShareAlertView == null...");
                    return;
                }
                float from = shareAlertView.getHeight();
                float to = shareAlertView.getWidth();
                ObjectAnimator translationYTo = ObjectAnimator.ofFloat(shareAlertView,
                        isLandscape() ? "translationX" : "translationY", 0f, isLandscape() ? to : from);
                translationYTo.setDuration(400);
                translationYTo.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        L.info("ShareTrack", "addShareAlertView->onAnimationEnd...");
                        animating = false;
                        if (shareAlertView != null) {
                            shareAlertView.setVisibility(View.GONE);
                            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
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
                            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                            windowManager.removeView(shareAlertView);
                            shareAlertView = null;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                translationYTo.start();
            }
        });
        WindowManager.LayoutParams params = WindowParams.createDefaultParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Assigning flags replaces whatever flags the default params carried, leaving only
        // FLAG_LAYOUT_IN_SCREEN.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (systemService != null) {
            // Without overlay permission the built view stays unattached; on the next call
            // showShareView sees getParent() is null and rebuilds it.
            if (!PermissionFacade.get().overlay().isGranted()) {
                ToastUtil3.show("没有悬浮窗权限", true);
                return;
            }
            L.info("ShareTrack", "addShareAlertView->WindowManager.addView...");
            systemService.addView(shareAlertView, params);
            L.info("ShareTrack", "addShareAlertView->WindowManager.addView end...");
        }

    }

    /**
     * Clears both listeners first so the view stops calling back into this manager. It then
     * removes the view only while it still has a parent, and drops the reference even when the
     * view was never attached.
     */
    public void removeShareAlertView() {
        if (shareAlertView != null) {
            shareAlertView.setOnXBaseShareItemListener(null);
            shareAlertView.setOnShareCreateCallback(null);
            WindowManager windowManager = (WindowManager) ArkValue.gContext.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (shareAlertView.getParent() != null) {
                    L.info("ShareTrack", "removeView->mShareAlertView...");
                    windowManager.removeView(shareAlertView);
                }
            }
            shareAlertView = null;
        }
    }

    /**
     * Creates the item's share action and runs it with the same APM reporting and delayed toast as
     * the panel, but without the React service flag. The item is cleared whether or not an action
     * was created, so each deferred share is tried once.
     */
    public void doPendingQqShare() {
        if (qqShareItem != null) {
            L.error(logTag, "mQQBaseShareItem。。。");
            final XShareAction xShareAction = qqShareItem.createShareAction();
            if (xShareAction != null) {
                xShareAction.doShareAction(qqShareItem, new XBaseShareView.OnShareResultListener() {
                    @Override
                    public void onShareFailed(XBaseShareItem xBaseShareItem, String msg) {
                        ShareAPMCode.Code.reportFailed(xBaseShareItem.getShareType().toString(), xBaseShareItem.getContentType().toString(), msg);
                    }

                    @Override
                    public void onShareSuccess(XBaseShareItem item) {
                        ShareAPMCode.Code.reportSuccess(item.getShareType().toString(), item.getContentType().toString());
                        L.info(logTag, item.getShareType() + " 分享成功");
                        ArkValue.gMainHandler.postDelayed(() -> ToastUtil3.getInstance().showToast(ArkValue.gContext.getString(R.string.share_success_msg)), 1_000);
                    }
                });
            } else {
                L.error(logTag, "xShareAction is null");
            }
            qqShareItem = null;
        }
    }

    /**
     * Reads the configuration on every call, so the dismiss slide follows the orientation at
     * dismiss time rather than at show time.
     */
    public final boolean isLandscape() {
        if (orientationContext != null && orientationContext.get() != null) {
            Configuration mConfiguration = orientationContext.get().getResources().getConfiguration();
            return mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return false;
    }

    public void setQqShareItem(XBaseShareItem qqShareItem) {
        this.qqShareItem = qqShareItem;
    }
}
