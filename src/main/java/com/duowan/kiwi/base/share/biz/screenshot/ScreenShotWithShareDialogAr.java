/*
 * Shows a screenshot picture in a full-screen dialog fragment, with a row of share-platform
 * buttons, choosing a portrait or landscape layout from its arguments. A static factory stores the
 * picture path and orientation as arguments and keeps the latest instance in a static field, which
 * the static getInstance() and hide() then read. Each time the dialog resumes or is unhidden, it
 * picks a window animation; on the first show only, it loads the picture after a delay, retries
 * once on failure, and otherwise shows a failure view. A click on a platform button reports an
 * event and passes the chosen share type to the registered listener, and dismissal notifies that
 * listener and sends a dismiss event.
 */
package com.duowan.kiwi.base.share.biz.screenshot;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ScreenShotShareDismissEvent;
import app.core.ServiceCenter2;

/**
 * The close icon and the five share buttons all use this fragment as their click listener, and
 * onClick tells them apart by view id.
 */
public class ScreenShotWithShareDialogAr extends BaseDialogFragment implements View.OnClickListener {

    public static String TAG = "ScreenShotWithShareDialog";

    public View mDialogView;
    public ImageView mScreenPic;
    public Bitmap mScreenShotBitmap;
    /**
     * The default is replaced in onCreateView by the "isLandscape" argument.
     */
    public boolean mIsLandscape = true;
    public ImageView mClose;
    /**
     * Passed to the first load attempt, so a failed load gets exactly one retry.
     */
    public boolean ALLOW_LOAD_PIC_AGAIN_DEFAULT = true;
    /**
     * Delay in milliseconds before each load attempt starts.
     */
    public final int DELAY_TO_LOAD_PIC_DEFAULT = 300;
    public View mContentParent;
    /**
     * Static, so it is shared by every instance: the factory sets it to true and the first
     * updateDataAndAnimation sets it to false, so only the first show loads the picture and uses
     * the scale animation.
     */
    public static boolean mIsFirstShow = true;

    public final int MAX_CAPTION_SIZE = 500;

    /**
     * Latest instance created by getInstance(String, boolean); a new call replaces it.
     */
    public static ScreenShotWithShareDialogAr mDialogAr;
    /**
     * RGB_565 stores 2 bytes per pixel, so a picture decoded at 500 by 500 takes 500 * 500 * 2 =
     * 500,000 bytes; the fade animation is turned off.
     */
    public final IImageLoaderStrategy.ImageDisplayConfig CAPTURE_OPTIONS = new IImageLoaderStrategy.ImageDisplayConfigBuilder()
            .setDecodeOptions(new ImageDecodeOptions(
                    new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565))
            ).setNeedFadeAnimation(false)
            .setResizeOptions(new ResizeOptions(MAX_CAPTION_SIZE, MAX_CAPTION_SIZE))
            .build();
    public String mPicUrl;
    public RelativeLayout mRlPicLoadFailed;

    public LinearLayout mShareContainer;
    public View mShareWeixin;
    public View mShareWechat;
    public View mShareWeibo;
    public View mShareQq;
    public View mShareZone;

    public OnShareBoardListener2 mOnShareBoardListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId;
        // getDialog() and getArguments() are used without checks, so the fragment has to be shown
        // as a dialog with the arguments set by the factory.
        Window window = getDialog().getWindow();
        mIsLandscape = getArguments().getBoolean("isLandscape");
        if (!mIsLandscape) {
            layoutId = R.layout.dialog_ar_screenshotshare_prt;
        } else {
            layoutId = R.layout.dialog_ar_screenshotshare;
        }
        if (window != null) {
            // The content view is given only for layout parameters and is not attached (false),
            // because the fragment attaches the view it returns.
            mDialogView = inflater.inflate(layoutId, (ViewGroup) window.findViewById(android.R.id.content), false);
            // A full-size window with a transparent background lets the inflated layout draw the
            // whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "window is null");
            }
        }
        return mDialogView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScreenPic = view.findViewById(R.id.live_screen_pic);
        mClose = view.findViewById(R.id.iv_close);
        mClose.setOnClickListener(this);
        mRlPicLoadFailed = view.findViewById(R.id.rl_pic_load_failed);

        // A tap on the content area dismisses through dismissShareDialog, which acts only while
        // the fragment is added and not hidden.
        mContentParent = view.findViewById(R.id.fl_content_parent);
        mContentParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissShareDialog();
            }
        });

        mShareContainer = view.findViewById(R.id.llt_share_container);

        mShareWeixin = view.findViewById(R.id.ib_share_weixin_4_ar);
        mShareWeixin.setSelected(true);
        mShareWechat = view.findViewById(R.id.ib_share_friends_4_ar);
        mShareWechat.setSelected(true);
        mShareWeibo = view.findViewById(R.id.ib_share_weibo_4_ar);
        mShareWeibo.setSelected(true);
        mShareQq = view.findViewById(R.id.ib_share_qq_4_ar);
        mShareQq.setSelected(true);
        mShareZone = view.findViewById(R.id.ib_share_qzone_4_ar);
        mShareZone.setSelected(true);

        mShareWeixin.setOnClickListener(this);
        mShareWechat.setOnClickListener(this);
        mShareWeibo.setOnClickListener(this);
        mShareQq.setOnClickListener(this);
        mShareZone.setOnClickListener(this);

        // This has to run after all five buttons are found, because it re-adds those same views in
        // a new order.
        sortSharePlatforms();
    }

    /**
     * The animation is set on every show, but the picture loads only on the first, so later
     * resumes keep the image already shown.
     */
    private void updateDataAndAnimation() {
        mClose.setVisibility(View.VISIBLE);
        setDialogAnimations(mIsFirstShow);

        if (mIsFirstShow) {
            mPicUrl = getArguments().getString("picUrl");
            setScreenPic(ALLOW_LOAD_PIC_AGAIN_DEFAULT);
            mIsFirstShow = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDataAndAnimation();
        // Each time the dialog is shown, the share component's UI is asked to hide its own share
        // dialog.
        closeShareFragmentIfNeed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            updateDataAndAnimation();
            closeShareFragmentIfNeed();
        }
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    private void recycleScreenShot() {
        if (mScreenShotBitmap != null) {
            // Recycling frees the pixel memory, and clearing the field keeps a second call from
            // recycling the same bitmap again.
            mScreenShotBitmap.recycle();
            mScreenShotBitmap = null;
        }
    }

    private void closeShareFragmentIfNeed() {
        IShareComponent shareComponent = ServiceCenter2.getService(IShareComponent.class);
        shareComponent.getShareUI().hideShareDialog();
    }

    private void dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The listener holds allowLoadAgain, so a failure knows whether a retry is still allowed.
     */
    private void setScreenPic(final boolean allowLoadAgain) {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().loaderImage(mScreenPic, String.format("file://%s", mPicUrl), CAPTURE_OPTIONS,
                        new ScreenPicLoadListener(allowLoadAgain));
            }
        }, DELAY_TO_LOAD_PIC_DEFAULT);
    }

    /**
     * Lays the view out at its own measured size at the origin, then draws it into an RGB_565
     * bitmap of that size; a null view gives null.
     */
    private Bitmap shotViewToBitmap(View view) {
        Bitmap bitmap;
        if (null == view) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("parameter can't be null."));
            return null;

        }
        int w = View.MeasureSpec.UNSPECIFIED;
        int h = View.MeasureSpec.UNSPECIFIED;
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

    /**
     * 重新加载图片.
     * 允许重试时延迟后再加载一次（不再重试），否则显示加载失败界面.
     */
    private void loadPicAgain(final boolean allowLoadAgain) {
        // If the first attempt fails, the retry waits 300 ms here and then another 300 ms inside
        // setScreenPic, so it starts about 600 ms after the failure.
        if (allowLoadAgain) {
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    setScreenPic(false);
                }
            }, 300);
        } else {
            mRlPicLoadFailed.setVisibility(View.VISIBLE);
        }
    }

    public class ScreenPicLoadListener implements IImageLoaderStrategy.BitmapLoadListener {

        /**
         * Fixed for one attempt: true for the first load and false for the retry.
         */
        public boolean retryOnFailure;

        public ScreenPicLoadListener(boolean retryOnFailure) {
            this.retryOnFailure = retryOnFailure;
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            KLog.info(TAG, "onLoadingComplete, size =" + bitmap.getByteCount());
            // Hides the failure view in case an earlier attempt showed it.
            mRlPicLoadFailed.setVisibility(View.GONE);
            mScreenPic.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadingFail(String failReason) {
            KLog.info(TAG, "onLoadingFailed");
            loadPicAgain(retryOnFailure);
        }
    }

    public static ScreenShotWithShareDialogAr getInstance(String screenPicPath, boolean screenIsLandscape) {
        Bundle args = new Bundle();
        args.putString("picUrl", screenPicPath);
        args.putBoolean("isLandscape", screenIsLandscape);
        // The reset is needed so the new dialog loads its picture even if an earlier dialog
        // cleared the shared flag.
        mIsFirstShow = true;
        mDialogAr = new ScreenShotWithShareDialogAr();
        mDialogAr.setArguments(args);
        return mDialogAr;
    }

    public static ScreenShotWithShareDialogAr getInstance() {
        // Returns null if the factory has never been called.
        return mDialogAr;
    }

    public static void hide() {
        // Does nothing unless the latest instance is added, and dismisses it only while it is
        // visible.
        if (mDialogAr == null || !mDialogAr.isAdded()) {
            return;
        }
        if (mDialogAr.isVisible()) {
            mDialogAr.dismissDialog();
        }
    }

    private void setDialogAnimations(boolean isFirstShow) {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(
                    isFirstShow ? R.style.StyleAnimationScaleCenter : R.style.share_dialog_animation_bottom);
        }
    }

    public void dismissShareDialog() {
        if (isAdded() && !isHidden()) {
            dismissDialog();
        }
    }

    public Bitmap getScreenShot() {
        // The bitmap is kept in mScreenShotBitmap so that recycle() can free it later.
        return mScreenShotBitmap = shotViewToBitmap(mScreenPic);
    }

    public void recycle() {
        recycleScreenShot();
    }

    @Override
    public void onClick(View v) {
        // The close icon dismisses the dialog and reports a cancel event, then returns before any
        // platform is handled.
        if (v.getId() == R.id.iv_close) {
            dismissDialog();
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Screenshot/CancelShare");
            return;
        }

        KiwiShareType toPlatform = null;
        switch (v.getId()) {
            case R.id.ib_share_weixin_4_ar:
                toPlatform = KiwiShareType.WeiXin;
                break;
            case R.id.ib_share_friends_4_ar:
                toPlatform = KiwiShareType.Circle;
                break;
            case R.id.ib_share_weibo_4_ar:
                toPlatform = KiwiShareType.SinaWeibo;
                break;
            case R.id.ib_share_qq_4_ar:
                toPlatform = KiwiShareType.QQ;
                break;
            case R.id.ib_share_qzone_4_ar:
                toPlatform = KiwiShareType.QZone;
                break;
            // Any other view id returns without reporting an event.
            default:
                return;
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Screenshot/ShareLinks");
        // The click is still reported when no listener is set; only the callback is skipped.
        if (mOnShareBoardListener != null) {
            mOnShareBoardListener.onPlatformSelected(toPlatform);
        }
    }

    public void setShareBoardListener(OnShareBoardListener2 listener) {
        mOnShareBoardListener = listener;
    }

    /**
     * Re-adds the buttons in the order the share module lists its platforms, and buttons for
     * platforms not in the list drop out of the container; null entries and types without a button
     * are skipped.
     */
    private void sortSharePlatforms() {
        List<KiwiShareType> sharePlatforms = ServiceCenter2.getService(IShareComponent.class).getShareModule()
                .getSharePlatforms(false, false);

        // If the list is empty, the buttons stay in their layout order.
        if (FP.empty(sharePlatforms)) {
            return;
        }

        // Adding a button that is still in the container would throw, so all buttons are removed
        // before being re-added.
        mShareContainer.removeAllViews();
        for (KiwiShareType platform : sharePlatforms) {
            if (platform == null) {
                continue;
            }
            switch (platform) {
                case WeiXin:
                    mShareContainer.addView(mShareWeixin);
                    break;
                case Circle:
                    mShareContainer.addView(mShareWechat);
                    break;
                case QQ:
                    mShareContainer.addView(mShareQq);
                    break;
                case QZone:
                    mShareContainer.addView(mShareZone);
                    break;
                case SinaWeibo:
                    mShareContainer.addView(mShareWeibo);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KLog.info(TAG, "onDismiss");
        // The listener is told first, and then ScreenShotShareDismissEvent is sent through
        // ArkUtils.send.
        if (mOnShareBoardListener != null) {
            mOnShareBoardListener.onDismiss();
        }

        ArkUtils.send(new ScreenShotShareDismissEvent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
