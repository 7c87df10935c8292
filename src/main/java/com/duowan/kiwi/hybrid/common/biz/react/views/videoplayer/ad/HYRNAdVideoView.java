/*
 * Hosts an ad video inside a React Native list: a cover image fills the bottom of the child stack
 * and the player is inserted just above it. Clicks anywhere on the view go to the ad module
 * together with the current ad info and env. Mute changes and the start of preparation are passed
 * to the AdCoverNode that acts as the RN controller. setAdInfo stores the ad and pushes it to
 * every IAdInfoNode in an AdVideoConfig. start plays nothing until ad info is set and the network
 * is available.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hybrid.common.R;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.HYRNListVideoContainer;
import com.duowan.kiwi.hyvideoview.simple.BigCardListVideoView;
import com.duowan.kiwi.ui.ViewClickProxy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AdCoverNode;
import app.core.AdVideoConfig;
import app.core.DataExtraNode;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.ImageOptions2;
import app.core.KiwiVideoUtil;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * hy - rn video element 具体实现
 */
public class HYRNAdVideoView extends HYRNListVideoContainer implements ReactPointerEventsView {

    public static final String TAG = "HYRNAdVideoView";

    /**
     * Set by setAdInfo; while it is null, start() returns early and clicks are only logged.
     */
    public AdInfo adInfo;
    /**
     * Extra string pairs that travel with adInfo to click handling and to each IAdInfoNode.
     */
    public Map<String, String> env;

    /**
     * Cover image created in init at child index 0, so the player and other children draw above
     * it.
     */
    public SimpleDraweeView mbgImageView;

    public HYRNAdVideoView(@NonNull Context context) {
        super(context);
    }

    public HYRNAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HYRNAdVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null when the controller is missing or is not an AdCoverNode, so each caller null-checks the
     * result.
     */
    private AdCoverNode getRnAdCoverNode() {
        DataExtraNode dataExtraNode = getRnController();
        if (dataExtraNode instanceof AdCoverNode) {
            return (AdCoverNode)dataExtraNode;
        }
        return null;
    }

    @Override
    public void addSimpleListVideoView(BigCardListVideoView simpleListVideoView) {
        // Places the player directly after the cover so it draws over it, e.g. cover at index 0
        // gives player index 1; without a cover it goes to index 0.
        int index = 0;
        if (mbgImageView != null) {
            index = indexOfChild(mbgImageView) + 1;
        }
        addView(simpleListVideoView, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onPrepareStart() {
        super.onPrepareStart();
        // Sends the current mute status with true here; setMuteStatus sends the same call with
        // false.
        int muteStatus = getMuteStatus();
        AdCoverNode adCover = getRnAdCoverNode();
        if (adCover != null) {
            adCover.updateLiveStatus(muteStatus, true);
        }
    }

    @Override
    public PointerEvents getPointerEvents() {
        // BOX_NONE lets touches pass through this view to its children, while the view itself is
        // never the touch target.
        return PointerEvents.BOX_NONE;
    }

    @Override
    public void init(Context context) {
        super.init(context);

        mbgImageView = new SimpleDraweeView(context);
        mbgImageView.setId(R.id.lVideoCoverView);
        addView(mbgImageView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Routes each click, with its location and event, to the ad module using the current
        // adInfo and env; clicks before setAdInfo are ignored.
        new ViewClickProxy(this, (v, curLocation, event) -> {
            if (adInfo == null) {
                KLog.info(TAG, "click view, but adInfo is null !!!");
                return;
            }
            ServiceCenter2.getService(IHyAdModule.class).handleAdClick(v, curLocation, event, adInfo, env, false);
        });
    }

    @Override
    public void initPlayInfo(Model.VideoShowItem videoShowItem) {
        super.initPlayInfo(videoShowItem);
        // Skipped when the item is null or init has not yet created the cover view.
        if (mbgImageView != null && videoShowItem != null) {
            ImageLoader.getInstance().displayImage(videoShowItem.cover, mbgImageView,
                    ImageOptions2.placeholderRgbConfig);
        }
    }

    @Override
    public void release() {
        super.release();

        // Destroys, detaches and clears the player after the base release, so no later call
        // reaches the destroyed instance.
        if (mSimpleListVideoView != null) {
            mSimpleListVideoView.destroy();
            ViewInflater.removeFromParent(mSimpleListVideoView);
            mSimpleListVideoView = null;
        }
    }

    @Override
    public void requestLayout() {
        super.requestLayout();

        // requestLayout ---> onMeasure-->onLayout
        this.post(() -> {
            this.measure(
                    MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            this.layout(getLeft(), getTop(), getRight(), getBottom());
        });
    }

    /**
     * 这里处理Manager中command收到播放命令
     *
     * 可见状态下开播
     */
    @Override
    public void rnPlayVisible() {
        KLog.info(TAG, "rnPlayVisible");

        // While the floating video window is shown, this view drops its player instead of playing.
        if (ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()) {
            KLog.info(TAG, "rnPlayVisible live has play");
            release();
            return;
        }
        if (mSimpleListVideoView != null) {
            mSimpleListVideoView.rnPlayVisible();
        }
    }

    public void setAdInfo(AdInfo adInfo, Map<String, String> env) {
        this.adInfo = adInfo;
        this.env = env;

        // Only an AdVideoConfig carries IAdInfoNodes; with any other config the ad is just stored
        // on the view.
        if (mHyVideoConfig instanceof AdVideoConfig) {
            List<IAdInfoNode> adNodeList = ((AdVideoConfig)mHyVideoConfig).getAdInfoNodeList();
            for (IAdInfoNode adNode : adNodeList) {
                adNode.setAdInfo(adInfo, env);
            }
        }
    }

    @Override
    public void setMuteStatus(int muteStatus) {
        super.setMuteStatus(muteStatus);
        KLog.info(TAG, "setVideoStatus muteStatus = %s", muteStatus);

        // Passes false where onPrepareStart passes true, so the cover node can tell a user mute
        // change from the start of preparation.
        AdCoverNode adCover = getRnAdCoverNode();
        if (adCover != null) {
            adCover.updateLiveStatus(muteStatus, false);
        }
    }

    @Override
    public void start() {
        // Order of checks: network first, then ad info; either failure logs and leaves the player
        // untouched.
        if (!ArkUtils.networkAvailable()) {
            KLog.info(TAG, "start player net unavailable");
            return;
        }
        if (adInfo == null) {
            KLog.info(TAG, "start adInfo is null");
            return;
        }

        KLog.info(TAG, "start list ad canPlay = %s", KiwiVideoUtil.isNetworkPlayable());
        // Called before the null check so that mSimpleListVideoView is set up from the current
        // config before it is used.
        ensureVideoView(mHyVideoConfig);
        if (mSimpleListVideoView != null) {
            HashMap<String, String> prop = new HashMap<>();
            MapUtils.put(prop, "aid", String.valueOf(adInfo.id));
            // The ad is converted to a play URL through the ad module, with a fixed label and the
            // value 1, before playback starts.
            mSimpleListVideoView.startAd(ServiceCenter2.getService(IHyAdModule.class).
                    transformAdInfoToKUrl(adInfo, "动态信息流广告", 1));
        }
    }


}
