/*
 * Shows a freshly taken screenshot file in a dialog, together with a QR code for the live room's
 * share link and the presenter's avatar, name, live title and online count, and can render itself
 * into a bitmap for sharing. getInstance keeps one cached dialog per orientation behind static
 * weak references and reuses it, rewriting its arguments each time. onCreateView picks the layout
 * and window width from those arguments, and onViewCreated binds the child views. onResume and
 * onHiddenChanged then fill the data once per getInstance call, guarded by the static mIsFirstShow
 * flag. getScreenShotWithQR hides the close button and bottom bar, redraws the QR code and
 * captures the whole dialog view; the static recycle frees those captured bitmaps.
 */
package com.duowan.kiwi.base.share.biz.screenshot;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.dallevex.mtp.utils.DensityUtil;

import java.lang.ref.WeakReference;

import app.core.QrCodeUtil2;
import app.core.ServiceCenter2;
import app.core.CountFormatter;

public class ScreenShotWithShareDialog extends BaseDialogFragment implements View.OnClickListener {
    public static String TAG = "ScreenShotWithShareDialog";
    /**
     * Avatar display config, built once in the static block: circular, decoded as ARGB_8888, with
     * share_logo as both placeholder and error image.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_SHARE_HEADER_ITEM;

    public static final String TAG_PORTRAIT = "ScreenShotWithQRDialogPortrait";
    public static final String TAG_LANDSCAPE = "ScreenShotWithQRDialogLandscape";

    /**
     * Window widths in dp; onCreateView converts them to pixels for the chosen orientation.
     */
    public final int WIDTH_PORTRAIT = 256;
    public final int WIDTH_LANDSCAPE = 414;
    /**
     * Side length of the generated QR bitmap in dp, converted to pixels in setQRData.
     */
    public final int QR_SIZE = 50;

    public View mDialogView;

    public ImageView mQRView;
    public ImageView mClose;
    public Bitmap mScreenShotBitmap;

    public ImageView mScreenPic;

    public SimpleDraweeView mAvatar;
    public TextView mTvTitle;
    public TextView mTvNickName;
    public TextView mTvFavorNum;
    public boolean mIsAr;

    public LinearLayout mLlBottom;
    public LinearLayout mLlLivingRoomInfos;
    public String mPicUrl;
    /**
     * Passed to the first setScreenPic call, so a failed first load gets exactly one retry.
     */
    public boolean ALLOW_LOAD_PIC_AGAIN_DEFAULT = true;
    /**
     * Milliseconds waited before each image load and again before a retry, so a retry starts about
     * 600 ms after the failure callback.
     */
    public final int DELAY_TO_LOAD_PIC_DEFAULT = 300;
    public final int MAX_CAPTION_SIZE = 500;
    public RelativeLayout mRlPicLoadFailed;
    public RelativeLayout mPicBorder;
    /**
     * Static, so it is shared by both orientation instances; getInstance sets it to true and
     * updateDataAndAnimation clears it after loading data, so only the first show after each
     * getInstance call reloads content.
     */
    public static boolean mIsFirstShow = true;

    public boolean mIsLandscape;
    public boolean mIsGameLive;

    /**
     * Per-instance screenshot load config: RGB_565 decoding, caching disabled and resizing to 500
     * by 500, built in the constructor.
     */
    public final IImageLoaderStrategy.ImageDisplayConfig CAPTURE_OPTIONS;

    /**
     * Weak references let the cached dialogs be garbage collected once nothing else holds them,
     * after which getInstance creates a new one.
     */
    public static WeakReference<ScreenShotWithShareDialog> mDialogPortraitRef = new WeakReference<>(null);
    public static WeakReference<ScreenShotWithShareDialog> mDialogLandscapeRef = new WeakReference<>(null);

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(R.drawable.share_logo);
        builder.setErrorResId(R.drawable.share_logo);
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.ARGB_8888)));
        builder.setCircular(true);
        OPTIONS_SHARE_HEADER_ITEM = builder.build();
    }

    public ScreenShotWithShareDialog() {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)));
        builder.setCacheEnabled(false);
        builder.setResizeOptions(new ResizeOptions(500, 500));
        CAPTURE_OPTIONS = builder.build();
    }

    /**
     * Hides the share panel from the share component; called whenever this dialog becomes visible.
     */
    private void closeShareFragmentIfNeed() {
        ServiceCenter2.getService(IShareComponent.class).getShareUI().hideShareDialog();
    }

    private void dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Returns the cached dialog for the requested orientation, creating and caching a new one only
     * when the weak reference is empty.
     */
    public static ScreenShotWithShareDialog getInstance(boolean isLandscape, boolean isGameLive, String picUrl, boolean isAr) {
        Bundle arg = new Bundle();
        arg.putBoolean("isLandscape", isLandscape);
        arg.putBoolean("isGameLive", isGameLive);
        arg.putString("picUrl", picUrl);
        arg.putBoolean("isAr", isAr);
        // Resetting the static flag makes the next onResume or onHiddenChanged load the new
        // picture, QR code and presenter info.
        mIsFirstShow = true;
        ScreenShotWithShareDialog dialogshotWithShareDialogLandscape = mDialogLandscapeRef.get();
        ScreenShotWithShareDialog dialogscreenShotWithShareDialog = mDialogPortraitRef.get();
        if (isLandscape) {
            if (dialogshotWithShareDialogLandscape == null) {
                dialogshotWithShareDialogLandscape = new ScreenShotWithShareDialog();
                mDialogLandscapeRef = new WeakReference<>(dialogshotWithShareDialogLandscape);
            }

            try {
                // setArguments throws IllegalStateException once the fragment is already active
                dialogshotWithShareDialogLandscape.setArguments(arg);
            } catch (IllegalStateException e) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, e);
                }
                // Fallback: merges the new values into the existing arguments bundle, overwriting
                // the same keys, so later reads of getArguments see them.
                dialogshotWithShareDialogLandscape.getArguments().putAll(arg);
            }
            return dialogshotWithShareDialogLandscape;
        } else {
            if (dialogscreenShotWithShareDialog == null) {
                dialogscreenShotWithShareDialog = new ScreenShotWithShareDialog();
                mDialogPortraitRef = new WeakReference<>(dialogscreenShotWithShareDialog);
            }

            try {
                dialogscreenShotWithShareDialog.setArguments(arg);
            } catch (IllegalStateException e) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, e);
                }
                dialogscreenShotWithShareDialog.getArguments().putAll(arg);
            }
            return dialogscreenShotWithShareDialog;
        }
    }

    /**
     * With allowReload true, schedules a second load with reloading disabled; with false, hides
     * the picture frame and shows the load-failed panel instead.
     */
    private void loadPicAgain(boolean allowReload) {
        if (allowReload) {
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    setScreenPic(false);
                }
            }, DELAY_TO_LOAD_PIC_DEFAULT);

        } else {
            mPicBorder.setVisibility(View.GONE);
            mRlPicLoadFailed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Frees the captured bitmap of each cached dialog that is still reachable.
     */
    public static void recycle() {
        ScreenShotWithShareDialog landscapeDialog = mDialogLandscapeRef.get();
        if (landscapeDialog != null) {
            landscapeDialog.recycleScreenShot();
        }
        ScreenShotWithShareDialog portraitDialog = mDialogPortraitRef.get();
        if (portraitDialog != null) {
            portraitDialog.recycleScreenShot();
        }
    }

    /**
     * The field is nulled after recycling, so a repeated call does nothing.
     */
    private void recycleScreenShot() {
        if (mScreenShotBitmap != null) {
            mScreenShotBitmap.recycle();
            mScreenShotBitmap = null;
        }
    }

    /**
     * Fills the header from the live info service. A null or whitespace-only presenter name or
     * live description falls back to share_default_text.
     */
    private void setAnchorInfo() {
        String avatarUrl = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar();
        String nickName;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName() == null
                || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName().trim().length() == 0) {
            nickName = BaseApp.gContext.getString(R.string.share_default_text);
        } else {
            nickName = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName();
        }

        Long onLineCount = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getOnlineCount();
        String liveDesc;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc() == null
                || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc().trim().length() == 0) {
            liveDesc = BaseApp.gContext.getString(R.string.share_default_text);
        } else {
            liveDesc = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc();
        }
        mTvTitle.setText(liveDesc);
        mTvNickName.setText(nickName);
        // The online count text is only written for a positive count; for null or zero the view
        // keeps whatever text it already had.
        if (onLineCount != null && onLineCount > 0) {
            mTvFavorNum.setText(BaseApp.gContext.getString(R.string.online_count_format, CountFormatter.formatCount(onLineCount)));
        }
        ImageLoader.getInstance().displayImage(avatarUrl, mAvatar, OPTIONS_SHARE_HEADER_ITEM, null);
    }

    /**
     * Chooses the first-show animation style or the regular show style; silently skips if the
     * dialog or its window does not exist yet.
     */
    private void setDialogAnimations(boolean isShowNewDialog) {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(isShowNewDialog ? R.style.screenshot_dialog_first_show_anim : R.style.screenshot_dialog_show_anim);
    }

    private void setQRData() {
        String url = ShareUtils.getShareUrl();
        setQRData(url);
    }

    /**
     * Lookup only: never creates a dialog and returns null when none is cached or it has been
     * collected.
     */
    public static ScreenShotWithShareDialog getInstance(boolean isLandscape) {
        if (isLandscape) {
            return mDialogLandscapeRef.get();
        } else {
            return mDialogPortraitRef.get();
        }
    }

    private void setScreenPic(boolean allowReload) {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ImageLoader.getInstance().loaderImage(mScreenPic, String.format("file://%s", mPicUrl), CAPTURE_OPTIONS, new ScreenPicLoadListener(allowReload));
            }
        }, DELAY_TO_LOAD_PIC_DEFAULT);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED for both dimensions, so the view sizes itself to its
     * content before being laid out at the origin and drawn into an RGB_565 bitmap of that size.
     * Returns null for a null view after crashIfDebug.
     */
    private Bitmap shotViewToBitmap(View view) {
        if (view == null) {
            ArkUtils.crashIfDebug("LintAutoFix", new IllegalArgumentException("parameter can't be null."));
            return null;
        }
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void updateDataAndAnimation() {
        //set Anim Type
        mClose.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
        setDialogAnimations(mIsFirstShow);
        //set Data
        if (mIsFirstShow) {
            // Each call requires arguments and bound views, so it only runs from onResume or
            // onHiddenChanged, after onViewCreated.
            mPicUrl = getArguments().getString("picUrl");
            // load pic into the dialog
            setScreenPic(ALLOW_LOAD_PIC_AGAIN_DEFAULT);

            // set QR code
            setQRData();
            //set Anchor Info
            setAnchorInfo();

            mIsFirstShow = false;
        }
    }

    /**
     * Dismisses only while the fragment is attached and visible.
     */
    public void dismissShareDialog() {
        if (isAdded() && !isHidden()) {
            dismissDialog();
        }
    }

    // creates a combined bitmap of the dialog with the QR code
    public Bitmap getScreenShotWithQR(String url) {
        setQRData(url);
        // Close button and bottom bar are hidden so they are left out of the capture; they stay
        // hidden until the next updateDataAndAnimation.
        mClose.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        // Overwrites the stored bitmap with the new capture; recycle later frees whichever bitmap
        // is stored here.
        mScreenShotBitmap = shotViewToBitmap(mDialogView);
        return mScreenShotBitmap;
    }

    @Override
    public void onClick(View view) {
        // Close always dismisses, but only AR screenshots report a cancel event.
        if (view.getId() == R.id.iv_AT_close) {
            dismissDialog();
            if (mIsAr) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Screenshot/CancelShare");
            }
        } else if (view.getId() == R.id.rl_AT_share) {
            // AR and normal screenshots report different share-click events.
            if (mIsAr) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Screenshot/ShareLinks");
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/ScreenshotShare/Share");
            }
            // A new trace id is generated for every share click, with game, presenter and the
            // logged-in user's uid taken from the services.
            ShareReportParam reportParam = new ShareReportParam.Builder()
                    .setEventId("click/share/entry")
                    .setPosition("live_screenshot")
                    .setContentType("live")
                    .setGameId(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId())
                    .setAnchorUid(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                    .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                    .setShareTraceId(ShareReportHelper.generateTraceId())
                    .build();
            // Opens the live room share panel over the host activity.
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog4LiveRoom(getActivity(), true, false, false, reportParam, null, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration params) {
        super.onConfigurationChanged(params);
        // Any configuration change dismisses the dialog; reopening goes through getInstance again.
        dismissShareDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes arguments were set through getInstance; a null bundle throws here.
        Bundle bundle = getArguments();
        mIsLandscape = bundle.getBoolean("isLandscape");
        mIsGameLive = bundle.getBoolean("isGameLive");
        mIsAr = bundle.getBoolean("isAr");

        Window window = getDialog().getWindow();
        // Defaults to the portrait layout and width; landscape replaces both.
        int screenWidth = DensityUtil.dip2px(BaseApp.gContext, WIDTH_PORTRAIT);
        int viewID = R.layout.screenshot_share_dialog_portrait;
        if (mIsLandscape) {
            viewID = R.layout.screenshot_share_dialog_landscape;
            screenWidth = DensityUtil.dip2px(BaseApp.gContext, WIDTH_LANDSCAPE);
        }
        if (window != null) {
            // Inflates against the window's content view for layout parameters without attaching;
            // when the window is null, mDialogView keeps its previous value.
            mDialogView = inflater.inflate(viewID, window.findViewById(android.R.id.content), false);
            window.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (ArkValue.debuggable()) {
            KLog.debug(TAG, "window is null");
        }

        return mDialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) { // refresh data when the dialog is shown again
        // Hidden-to-visible refreshes the view the same way onResume does.
        if (!hidden) {
            updateDataAndAnimation();
            closeShareFragmentIfNeed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateDataAndAnimation();
        // Hides any open share panel whenever this dialog comes to the foreground.
        closeShareFragmentIfNeed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These bindings must exist before updateDataAndAnimation, setQRData or the load listener
        // touch the views.
        mQRView = view.findViewById(R.id.iv_AT_QRcode);
        mScreenPic = view.findViewById(R.id.tv_ScreenPic);
        mTvTitle = view.findViewById(R.id.tv_liveTitle);
        mTvNickName = view.findViewById(R.id.tv_nikeName);
        mTvFavorNum = view.findViewById(R.id.tv_peopleNum);
        mAvatar = view.findViewById(R.id.index_game_banner_item_avatar);

        view.findViewById(R.id.rl_AT_share).setOnClickListener(this);

        mClose = view.findViewById(R.id.iv_AT_close);
        mClose.setOnClickListener(this);

        mLlBottom = view.findViewById(R.id.id_oem_at_qr_view);
        mLlLivingRoomInfos = view.findViewById(R.id.ll_living_room_infos);
        mRlPicLoadFailed = view.findViewById(R.id.root_view_pic_load_failed);
        mPicBorder = view.findViewById(R.id.root_pic_border);
    }

    private void setQRData(String url) {
        // Decodes the logo resource on every call and embeds it in a QR bitmap of QR_SIZE dp for
        // the given url.
        Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_logo);
        Bitmap qr = QrCodeUtil2.createQrBitmapWithLogo(url, DensityUtil.dip2px(BaseApp.gContext, QR_SIZE), logo);
        mQRView.setImageBitmap(qr);
    }

    /**
     * Carries the retry flag for one load attempt so a failure knows whether a retry is still
     * allowed.
     */
    public class ScreenPicLoadListener implements IImageLoaderStrategy.BitmapLoadListener {

        public boolean allowReload;

        public ScreenPicLoadListener(boolean allowReload) {
            this.allowReload = allowReload;
        }

        @Override
        public void onLoadingFail(String s) {
            KLog.info(TAG, "onLoadingFailed");
            // Delegates to loadPicAgain, which retries once or shows the failure panel.
            loadPicAgain(allowReload);
        }

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            KLog.info(TAG, "onLoadingComplete, size =" + bitmap.getByteCount());
            // Success swaps the failure panel back to the picture frame, undoing an earlier failed
            // state.
            mRlPicLoadFailed.setVisibility(View.GONE);
            mPicBorder.setVisibility(View.VISIBLE);
            mScreenPic.setImageBitmap(bitmap);
        }
    }
}
