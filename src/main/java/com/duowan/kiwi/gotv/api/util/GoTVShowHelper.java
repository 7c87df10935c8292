/*
 * Static helpers for the TV-show feature's images and recharge flow. A static initializer builds
 * three shared image display configs once: a label config that also loads as bitmap, a rounded
 * variant, and a theme config that sets neither a fade nor radii. bindGoTvShowBgImg loads a
 * background through the theme config and adapts the loader's callbacks to a two-method
 * success/failure listener. showGoTVShowRechargeDialog checks activity, network and login, then
 * hands a positive click to toRecharge, which opens the exchange module's recharge view.
 * getGoTVShowTransformString fills placeholders in icon URLs before they are loaded.
 */
package com.duowan.kiwi.gotv.api.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.gotv.api.report.ReportConst;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;

import java.lang.ref.WeakReference;

import app.core.AvatarLoader;
import app.core.ImageConfigConstants;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import app.core.ServiceCenter2;

public class GoTVShowHelper {

    public static final String TAG = "GoTVShowHelper";
    /**
     * Label icon config: ARGB_4444 decoding, a fade duration of 300, caching and load-as-bitmap;
     * GoTVShowLabelView uses it for icons delivered through a bitmap listener.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_GO_TV_SHOW_LABEL;
    /**
     * Same decoding, fade and caching as the label config but without load-as-bitmap, plus a
     * radius of 4 on each of the four corners.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_ROUND_GO_TV_SHOW_LABEL;
    /**
     * Background config used by bindGoTvShowBgImg: ARGB_4444 decoding and caching only.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS_GO_TV_SHOW_THEME;

    static {
        // ARGB_4444 stores two bytes per pixel instead of the four of ARGB_8888, halving decoded
        // memory at the cost of colour depth.
        IImageLoaderStrategy.ImageDisplayConfigBuilder displayBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        ImageDecodeOptions decodeOptions = new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.ARGB_4444));
        displayBuilder.setDecodeOptions(decodeOptions);
        displayBuilder.setFadeDuration(300);
        displayBuilder.setLoadAsBitmap(true);
        displayBuilder.setCacheEnabled(true);
        OPTIONS_GO_TV_SHOW_LABEL = displayBuilder.build();

        //圆角
        displayBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        decodeOptions = new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.ARGB_4444));
        displayBuilder.setDecodeOptions(decodeOptions);
        displayBuilder.setFadeDuration(300);
        displayBuilder.setCacheEnabled(true);
        displayBuilder.setTopLeftRadius(4);
        displayBuilder.setTopRightRadius(4);
        displayBuilder.setBottomRightRadius(4);
        displayBuilder.setBottomLeftRadius(4);
        OPTIONS_ROUND_GO_TV_SHOW_LABEL = displayBuilder.build();

        // Each config starts from a fresh builder, so the load-as-bitmap flag and radii set above
        // do not carry into the theme config.
        displayBuilder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        decodeOptions = new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.ARGB_4444));
        displayBuilder.setDecodeOptions(decodeOptions);
        displayBuilder.setCacheEnabled(true);

        OPTIONS_GO_TV_SHOW_THEME = displayBuilder.build();
    }

    public interface OnGoTvShowBgImgLoadListener {
        void onLoadSuccess();

        void onLoadFailed();
    }

    /**
     * The caller's listener is wrapped because the loader expects the four-callback
     * ImageLoadListener; a null listener is accepted and only logged when the load ends.
     */
    public static void bindGoTvShowBgImg(String sourceUri, SimpleDraweeView simpleDraweeView, final OnGoTvShowBgImgLoadListener onGoTvShowBgImgLoadListener) {
        ImageLoader.getInstance().displayImage(sourceUri, simpleDraweeView, OPTIONS_GO_TV_SHOW_THEME, new GoTvShowBgImgListener(onGoTvShowBgImgLoadListener));
    }

    /**
     * Uses the shared banner config from ImageConfigConstants rather than any config built here.
     */
    public static void displayBannerMobilePortrait(String sourceUri, SimpleDraweeView simpleDraweeView) {
        AvatarLoader.displayImage(sourceUri, simpleDraweeView, ImageConfigConstants.DisplayConfigs.bannerConfig);
    }

    /**
     * Maps the loader's completion to onLoadSuccess and its failure to onLoadFailed; start and
     * cancel are only logged, so a cancelled load notifies neither method.
     */
    public static class GoTvShowBgImgListener implements IImageLoaderStrategy.ImageLoadListener {
        public OnGoTvShowBgImgLoadListener mListener;

        public GoTvShowBgImgListener(OnGoTvShowBgImgLoadListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onLoadingStarted(String s, WeakReference<View> weakReference, boolean b) {
            KLog.info(TAG, "onLoadingStarted");
        }

        @Override
        public void onLoadingComplete(String sourceUri, WeakReference<View> weakReference, boolean b) {
            KLog.info(TAG, "onLoadingComplete sourceUri: " + sourceUri);
            if (mListener != null) {
                mListener.onLoadSuccess();
            } else {
                KLog.error(TAG, "listener is null");
            }
        }

        @Override
        public void onLoadingFailed(String sourceUri, WeakReference<View> weakReference, Throwable throwable, boolean b) {
            KLog.info(TAG, "onLoadingFailed sourceUri: " + sourceUri + " throwable: " + throwable);
            if (mListener != null) {
                mListener.onLoadFailed();
            } else {
                KLog.error(TAG, "listener is null");
            }
        }

        @Override
        public void onLoadingCancelled(String s, WeakReference<View> weakReference) {
            KLog.info(TAG, "onLoadingCancelled");

        }
    }

    /**
     * Shows the recharge confirmation. It returns silently on a null activity, shows a toast when
     * there is no network, and leaves the login prompt to ILoginUI. The SHOW event is reported
     * after the dialog is shown.
     */
    public static void showGoTVShowRechargeDialog(final Activity activity, final boolean rechargeGold) {
        if (activity == null) {
            KLog.error(TAG, "invalid activity");
            return;
        }

        if (!ArkUtils.networkAvailable()) {
            ToastUtil.show(R.string.network_err);
            KLog.info(TAG, "no network!!");
            return;
        }

        // When loginAlert returns false the method stops here, so neither the dialog nor the SHOW
        // event follows.
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, R.string.login_for_recharge)) {
            KLog.error(TAG, "no login");
            return;
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setTitle(R.string.go_tv_show_recharge_title);
        builder.setMessage(R.string.go_tv_show_recharge_message);
        builder.setNegativeButton(R.string.cancel);
        builder.setPositiveButton(R.string.go_tv_show_recharge_bt);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every button id other than the positive one takes the else branch and is
                // reported as a negative click; the positive branch opens recharge before
                // reporting.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    toRecharge(activity, rechargeGold);
                    ServiceCenter2.getService(IReportModule.class).event(ReportConst.CLICK_POSITIVE_BUTTON);
                } else {
                    ServiceCenter2.getService(IReportModule.class).event(ReportConst.CLICK_NEGATIVE_BUTTON);
                }
            }
        });
        builder.show();

        // Sent right after show() returns, so SHOW precedes the click events of that dialog.
        ServiceCenter2.getService(IReportModule.class).event(ReportConst.SHOW);
    }

    public static void toRecharge(Activity activity, boolean isGoldRecharge) {
        // Maps the flag to the exchange module's pay type, true giving 1 and false giving 2; TAG
        // is passed as the third argument.
        int payType = isGoldRecharge ? 1 : 2;
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(activity, payType, TAG);
    }

    /**
     * Replaces every "<ua>" with "app" and every "<size>" with "60_60", since String.replace swaps
     * all occurrences; for example "i_<size>.png?<ua>" becomes "i_60_60.png?app". The argument
     * must not be null, because contains is called on it directly.
     */
    public static String getGoTVShowTransformString(String originString){

        if (originString.contains("<ua>")){
            originString = originString.replace("<ua>","app");
        }

        return originString.contains("<size>") ? originString.replace("<size>","60_60") : originString;
    }
}
