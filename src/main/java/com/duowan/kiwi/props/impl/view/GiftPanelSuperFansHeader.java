/*
 * Gift panel header showing the presenter avatar, the user's daily super-fans quota text and a
 * button that closes the gift panel and opens the fans-badge page. While attached to a window it
 * binds to live-info and badge services, and their callbacks update the avatar, quota text and
 * button label. Detaching unbinds them. Its colours follow screen orientation:
 * updateLandscapeStyle runs at construction and whenever the view becomes visible, restyling only
 * when orientation differs from the last applied one.
 */
package com.duowan.kiwi.props.impl.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.SuperFansConfig;
import com.duowan.HUYA.SuperFansInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.IBadgeBridge;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.mtp.utils.FP;

import app.core.LandscapeChecker;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class GiftPanelSuperFansHeader extends RelativeLayout {

    public static final String TAG = "GiftPanelSuperFansHeader";
    public TextView mTvConfig;
    public CircleImageView mAvatar;
    public TextView mBtnGoSuperFans;
    public View mContainer;

    /**
     * Orientation the style was last applied for. Because it starts at false, a portrait
     * construction skips styling and keeps the layout's own look.
     */
    public boolean mIsLandscape = false;

    public GiftPanelSuperFansHeader(Context context) {
        this(context, null);
    }

    public GiftPanelSuperFansHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPanelSuperFansHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflates into this view itself, so the ids found in initViews are children of the
        // header. Lookups and listeners must come after this.
        LayoutInflater.from(context).inflate(R.layout.layout_gift_panel_superfans_header, this);
        initViews();
        setClickListeners();
        updateLandscapeStyle();
    }

    public final void initViews() {
        // Inner layout whose background and padding updateLandscapeStyle changes.
        mContainer = findViewById(R.id.superfans_header);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mBtnGoSuperFans = (TextView) findViewById(R.id.btn_go_superfans);
        mTvConfig = (TextView) findViewById(R.id.tv_config);
    }

    public final void setClickListeners() {
        mBtnGoSuperFans.setOnClickListener(v -> {
            ///关闭礼物面板
            ArkUtils.send(new PropsEvents.ClosePropertyPage(OrientationUtil.isLandscape()));
            // Two events are posted in order: first the panel close carrying the current
            // orientation, then the request to open the fans-badge fragment.
            ArkUtils.send(new BadgeEvent.OpenFansBadgeFragment(true));
        });
    }

    /**
     * Called on every attach. Each of the three binders only forwards its value to one setter
     * below.
     */
    public final void bindServices() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo()
                .bindingPresenterAvatar(this, new ViewBinder<GiftPanelSuperFansHeader, String>() {
            @Override
            public boolean bindView(GiftPanelSuperFansHeader view, String value) {
                setAvatar(value);
                return false;
            }
        });

        ServiceCenter2.getService(IBadgeBridge.class).bindBadgeItem(this, new ViewBinder<GiftPanelSuperFansHeader, BadgeItemRsp>() {
            @Override
            public boolean bindView(GiftPanelSuperFansHeader view, BadgeItemRsp value) {
                setSuperFansConfigInfo(value);
                return false;
            }
        });
        ServiceCenter2.getService(IBadgeBridge.class).bindBadgeInfo(this, new ViewBinder<GiftPanelSuperFansHeader, BadgeInfo>() {
            @Override
            public boolean bindView(GiftPanelSuperFansHeader view, BadgeInfo value) {
                setUserSuperFansInfo(value);
                return false;
            }
        });
    }

    public final void unbindServices() {
        // Undoes each of the three bindings made in bindServices, keyed by this view.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterAvatar(this);
        ServiceCenter2.getService(IBadgeBridge.class).unbindBadgeItem(this);
        ServiceCenter2.getService(IBadgeBridge.class).unbindBadgeInfo(this);
    }

    private void setAvatar(String path) {
        // An empty path is skipped, leaving the current image in place.
        if (!FP.empty(path)) {
            mAvatar.setImageURI(path);
        }
    }

    private void setSuperFansConfigInfo(BadgeItemRsp badgeItemRsp) {
        if (badgeItemRsp == null || badgeItemRsp.tSuperFansConfig == null) {
            return;
        }
        SuperFansConfig superFansConfig = badgeItemRsp.tSuperFansConfig;
        // The resource is formatted with the daily score count first and the daily quota count
        // second, for example 3 and 5.
        String superfans = BaseApp.gContext.getResources()
                .getString(R.string.superfans_config_refresh, superFansConfig.iSFDayScoreTimes, superFansConfig.iSFDayQuotaTimes);
        mTvConfig.setText(superfans);
    }

    private void setUserSuperFansInfo(BadgeInfo badgeInfo) {
        if (badgeInfo == null || badgeInfo.tSuperFansInfo == null) {
            return;
        }
        SuperFansInfo info = badgeInfo.tSuperFansInfo;
        boolean isSuperFans = isSuperFans(info);
        // Current super fans get the recharge label; everyone else gets the become-a-super-fan
        // label.
        int des = isSuperFans ? R.string.btn_go_recharge_superfans : R.string.btn_go_be_superfans;
        mBtnGoSuperFans.setText(des);
    }

    public final boolean isSuperFans(SuperFansInfo info) {
        if (info == null) {
            return false;
        }
        // The expiry is treated as seconds; multiplying by 1000 lets it be compared to the
        // millisecond clock, e.g. 1700000000 becomes 1700000000000.
        long expiredTime = info.lSFExpiredTS * 1000;
        long currentTime = System.currentTimeMillis();
        // Both conditions must hold. A flag of 1 with an expiry already past still gives false.
        boolean result = info.iSFFlag > 0 && expiredTime > currentTime;
        KLog.info(TAG, "isSuperFans, expiredTime = %s, currentMillis = %s", info.lSFExpiredTS, System.currentTimeMillis());
        return result;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding on attach and unbinding on detach ties the service callbacks to the window
        // lifetime. Each reattach binds again.
        bindServices();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindServices();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only becoming visible restyles. Hiding does nothing, and the call also fires when an
        // ancestor's visibility changes.
        switch (visibility) {
            case View.VISIBLE:
                updateLandscapeStyle();
                break;
            default:
                break;
        }
    }

    public final void updateLandscapeStyle() {
        // Returns early when orientation matches the last applied one, so repeated visibility
        // changes do no extra work.
        if (mIsLandscape == OrientationUtil.isLandscape()) {
            return;
        }
        mIsLandscape = OrientationUtil.isLandscape();
        Resources resources = BaseApp.gContext.getResources();
        // Red background and white text appear only in landscape inside a game room. Landscape in
        // any other room falls to the gray rounded style.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() && mIsLandscape) {
            mContainer.setBackgroundColor(resources.getColor(R.color.c_f74748));
            mTvConfig.setTextColor(resources.getColor(R.color.new_ffffff));
            if (LandscapeChecker.getInstance().hasBands()) {
                // Side padding equal to the notch width is added only when bands are reported.
                // Otherwise the padding is left as it was.
                mContainer.setPadding(LandscapeChecker.notchWidth, 0, LandscapeChecker.notchWidth, 0);
            }
        } else {
            mContainer.setBackgroundResource(R.drawable.hy_shape_gray_top_corner_14dp);
            mTvConfig.setTextColor(resources.getColor(R.color.linear_gradient_start));
            // Clears any notch padding a previous landscape pass added.
            mContainer.setPadding(0, 0, 0, 0);
        }
    }
}
