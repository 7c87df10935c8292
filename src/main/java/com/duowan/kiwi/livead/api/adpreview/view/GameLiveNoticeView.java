/*
 * Shows a game-live ad banner as a Fresco image view and turns taps into jumps. On attach it
 * fetches the ad view model from ServiceCenter2 and binds a ViewBinder; the binder loads
 * sAppLogoUrl and copies the jump fields from the GameAdvertisement. On detach it unbinds again. A
 * click reads those fields: type 0 opens mJumpWebUrl, and type 1 builds a GameLiveInfo from
 * mJumpChans and opens the URL ISpringBoard makes from it. When iClickVanish is 1, a jump first
 * tells the view model to hide the item and hides the view.
 */
package com.duowan.kiwi.livead.api.adpreview.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GameAdvertisement;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.JumpChans;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.livead.api.adpreview.api.IAdNoticeModule;
import com.duowan.kiwi.livead.api.adpreview.api.IAdNoticeViewModel;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter2;

/**
 * 游戏直播通知
 */
public class GameLiveNoticeView extends NoticeView {
    public static final String TAG = "GameLiveNoticeView";
    /**
     * Default display config, built once and shared by every instance and every image load.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig OPTIONS = new IImageLoaderStrategy.ImageDisplayConfigBuilder().build();

    /**
     * Set on each attach. Stays null if attach never ran or the module returned no view model.
     */
    public IAdNoticeViewModel mAdNoticeViewModel = null;

    /**
     * The jump fields are copied from the bound ad in bindView and read only on click. The -1
     * default in mJumpType means no ad has been bound yet, so clicks do nothing.
     */
    public JumpChans mJumpChans = null;
    public int mJumpType = -1; //跳转类型
    public String mJumpWebUrl = null; //跳转URL
    public boolean isNeedGone = false; //是否需要点击隐藏

    public GameLiveNoticeView(Context context) {
        super(context);
        // Runs after the NoticeView constructor has already set the view GONE, so the banner stays
        // hidden until an image is shown.
        initHierarchy();
        initListener();
    }

    public GameLiveNoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initHierarchy();
        initListener();
    }

    private void initHierarchy() {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        // FIT_CENTER scales the whole logo to fit inside the view while keeping its proportions.
        GenericDraweeHierarchy hierarchy = builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .build();
        setHierarchy(hierarchy);
    }

    private void initListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryJumpOut();
            }
        });
    }

    private void jumpToLiveRoom(JumpChans chans) {
        // Null channel data is logged and ignored before any hiding happens, so the banner stays
        // on screen for such an ad.
        if (chans == null) {
            KLog.error(TAG, "jump channel args can not be empty");
            return;
        }

        // Hiding happens before the jump starts. setHideItem goes to the view model bound in
        // onAttachToView.
        if (isNeedGone) {
            mAdNoticeViewModel.setHideItem();
            setViewVisible(false);
        }

        // Copies the channel data field by field: lPid becomes lUid, lTid becomes lChannelId and
        // lSid becomes lSubchannel, plus game id, YY id and source type.
        GameLiveInfo liveInfo = new GameLiveInfo();
        liveInfo.lUid = chans.lPid;
        liveInfo.lChannelId = chans.lTid;
        liveInfo.lSubchannel = chans.lSid;
        liveInfo.iGameId = chans.iGameId;
        liveInfo.lYYId = chans.lYYId;
        liveInfo.iSourceType = chans.iSoucreType;

        ISpringBoard springBoard = ServiceCenter2.getService(ISpringBoard.class);
        // ISpringBoard turns the info into a URL tagged with the source string
        // "ad_notice_game_live". iStart then needs the view's context to be an Activity because of
        // the cast.
        String liveUrl = ServiceCenter2.getService(ISpringBoard.class).parseGameLiveInfo(liveInfo, "ad_notice_game_live");
        springBoard.iStart((Activity) getContext(), liveUrl);
    }

    private void jumpToWebActivity(String webUrl) {
        // TextUtils.isEmpty covers both null and "", so an ad without a web URL only logs.
        if (TextUtils.isEmpty(webUrl)) {
            KLog.error(TAG, "web url can not be null");
            return;
        }
        if (isNeedGone) {
            mAdNoticeViewModel.setHideItem();
            setViewVisible(false);
        }
        ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) getContext(), webUrl);
    }

    private void tryJumpOut() {
        // Only 0 and 1 lead anywhere. -1 (nothing bound) and any other type value are ignored.
        if (mJumpType == -1) {
            return ;
        }

        if (mJumpType == 0) { //h5跳转
            jumpToWebActivity(mJumpWebUrl);
        } else if (mJumpType == 1) { //主播跳转
            jumpToLiveRoom(mJumpChans);
        }

    }

    @Override
    public void addToViewRoot(@NonNull ViewGroup viewRoot, int marginTop) {
        super.addToViewRoot(viewRoot, marginTop);

        // Pivot at the top edge, horizontally centred. For marginTop 751, pivotX is 751 / 2 = 375
        // by integer division, so scaling grows downward from the top middle.
        setPivotY(0f);
        setPivotX(marginTop / 2);
        // The marginTop argument is used as the width, and the height follows ASPECT_RATIO. For
        // example, width 750 gives (int)(750 * 0.18666667) = 140.
        int width = marginTop;
        int height = (int) (width * ASPECT_RATIO);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        viewRoot.addView(this, params);
    }

    @Override
    public void onAttachToView() {
        super.onAttachToView();
        // Looked up on every attach, so a re-attached view binds to whatever view model the module
        // returns at that time.
        mAdNoticeViewModel = ServiceCenter2.getService(IAdNoticeModule.class).getAdNoticeViewModel();
        if ( null == mAdNoticeViewModel){
            return;
        }

        // The binder returns false when the ad is missing or has no logo URL, and true after
        // starting the logo load and storing the jump data.
        mAdNoticeViewModel.bindAdNotice(this, new ViewBinder<GameLiveNoticeView, GameAdvertisement>() {
            @Override
            public boolean bindView(GameLiveNoticeView view, GameAdvertisement gameAdvertisement) {
                // A missing ad or an empty logo URL hides the banner and leaves the jump fields
                // from the previous ad unchanged.
                if (gameAdvertisement == null) {
                    setViewVisible(false);
                    return false;
                }

                String url = gameAdvertisement.sAppLogoUrl;
                if (TextUtils.isEmpty(url)) {
                    setViewVisible(false);
                    return false;
                }

                // The image load starts before the jump fields are updated, all within this same
                // call.
                showImageOnGameLive(url);

                mJumpChans = gameAdvertisement.tJump;
                mJumpType = gameAdvertisement.iJumpType;
                mJumpWebUrl = gameAdvertisement.sGameUrl;
                // Any value other than 1 keeps the banner on screen after a click.
                isNeedGone = gameAdvertisement.iClickVanish == 1;

                return true;
            }
        });
    }

    @Override
    public void onDetachFromView() {
        // Guarded because onAttachToView may have returned early without a view model. Unbinding
        // happens before the base class logs the detach.
        if (null != mAdNoticeViewModel){
            mAdNoticeViewModel.unbindAdNotice(this);
        }
        super.onDetachFromView();
    }

    /**
     * 展示游戏直播广告图片
     */
    @Override
    public void showImageOnGameLive(String url) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "show game live image uri: %s", url);
        }

        // The banner is shown while the image loads. A failed load hides it again, and a completed
        // one makes sure it is visible.
        setViewVisible(true);
        ImageLoader.getInstance().displayImage(url, this, OPTIONS, new IImageLoaderStrategy.ImageLoadListener() {

            @Override
            public void onLoadingStarted(String imageUri, WeakReference<View> view, boolean isImmediately) {
            }

            @Override
            public void onLoadingFailed(String imageUri, WeakReference<View> view, Throwable t, boolean isImmediately) {
                // Failure leaves the banner GONE until the next bind shows a new image.
                setViewVisible(false);
                KLog.error(TAG, "load image failed", t);
            }

            @Override
            public void onLoadingComplete(String imageUri, WeakReference<View> view, boolean isImmediately) {
                setViewVisible(true);
            }

            @Override
            public void onLoadingCancelled(String imageUri, WeakReference<View> view) {
            }
        });
    }

}
