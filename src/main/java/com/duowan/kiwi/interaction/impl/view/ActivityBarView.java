/*
 * Shows an H5 activity entry made of an icon and an optional title, and opens the activity page
 * when tapped. While attached, it binds to two IGameLiveModule values, the show flag and the
 * horizontal info. Each update reads the other value back from the service, and both go to
 * onH5ActivityInfoChanged, which either hides the view or sets the title, size and icon and
 * reports a page view. All visibility changes pass through setButtonVisibility, which tracks the
 * state that getActivityBarViewHeight reads and that drives the listener. Both bindings are
 * removed on detach.
 */
package com.duowan.kiwi.interaction.impl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.H5ActivityHorizontalInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.interaction.api.helper.ComponentPageViewReport;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import app.core.UrlHelper2;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 活动入口view
 */
@RefTag(name = "H5活动入口", type = 1)
public class ActivityBarView extends FrameLayout {
    public static final String TAG = "ActivityBarView";

    /**
     * Pixel sizes converted once at class load from 52 dp and 54 dp; the width is also used as the
     * height when there is no title.
     */
    public static final int DEFAULT_BUTTON_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 52);
    public static final int DEFAULT_BUTTON_HEIGHT = DensityUtil.dip2px(BaseApp.gContext, 54);

    /**
     * -1 means no change has reached a listener yet, so the first change seen with a listener set
     * always notifies, even when the view is being hidden.
     */
    public int mCurrentVisibility = -1;

    public SimpleDraweeView mIconView;
    public TextView mTitle;

    public OnActivityBarVisibleListener mVisibleListener;

    public interface OnActivityBarVisibleListener {
        void onVisibleChanged(boolean visible);
    }

    /**
     * Built once: the same resource serves as placeholder and error image, with default caching,
     * progressive rendering and RGB_565 decoding (no alpha, 2 bytes per pixel).
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig ACTIVITY_BAR_OPTION;

    static {
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(2131232042);
        builder.setErrorResId(2131232042);
        builder.setCacheChoice(ImageRequest.CacheChoice.DEFAULT);
        builder.setProgressiveRendering(true);
        builder.setDecodeOptions(new ImageDecodeOptions(
                new ImageDecodeOptionsBuilder<>().setBitmapConfig(Bitmap.Config.RGB_565)));
        ACTIVITY_BAR_OPTION = builder.build();
    }

    public ActivityBarView(Context context) {
        this(context, null);
    }

    public ActivityBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the findViewById calls, which look inside the inflated
        // children.
        LayoutInflater.from(context).inflate(2131493117, this);
        mIconView = findViewById(R.id.iv_activity_icon);
        mTitle = findViewById(R.id.tv_activity_bar_title);
        // Starts hidden; no listener exists yet, so mCurrentVisibility stays -1.
        setButtonVisibility(false);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActivityBarClick();
            }
        });
    }

    private void onActivityBarClick() {
        KLog.info(TAG, "onActivityBarClick");
        IGameLiveModule gameLiveMoudle =
                ServiceCenter2.getService(IGameLiveModule.class);

        String url = gameLiveMoudle.getGameActivityUrl();
        ILiveTicket lt = ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket();
        // Only immersive rooms get roomType=cj appended; a null ticket leaves the URL unchanged.
        if ((lt != null) && (LiveRoomType.getType(lt) == LiveRoomType.IMMERSE_ROOM)) {
            // 沉浸房增加参数再跳转
            HashMap<String, String> urlParams = new HashMap<>();
            MapUtils.put(urlParams, "roomType", "cj");
            url = UrlHelper2.appendParams(url, urlParams);
        }
        boolean isDefault = gameLiveMoudle.isGameActivityFlagDefault();

        // An empty URL skips both the click report and the page open, and only logs an error.
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, "activity_id", ServiceCenter2.getService(IGameLiveModule.class).getH5ActivityId().toString());
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(
                    "Click/HorizontalLive/OpenH5", RefManager.getInstance().getViewRef(this),  map);
            ArkUtils.send(new IWebPageEvents.OpenWebPageEvent(url, isDefault, null, false));
            KLog.info(TAG, "onClick Activity icon >> %b, url:%s", isDefault, url);
        } else {
            KLog.error(TAG, "error by null url!!!");
        }
    }

    private void onH5ActivityInfoChanged(boolean isShow, H5ActivityHorizontalInfo info) {
        // Null info hides the entry whatever the show flag is.
        if (info == null) {
            setButtonVisibility(false);
            return;
        }
        setupIconAndUrl(isShow, info.sLogo, info.sUrl, info.sTitile);
    }

    private void setButtonVisibility(boolean isVisible) {
        int visibility = isVisible ? VISIBLE : GONE;
        KLog.info(TAG, "visibility: " + visibility + " mCurrentVisibility: " + mCurrentVisibility);
        // The visibility is applied on every call, but mCurrentVisibility is updated only when a
        // listener is set and the value changed, so without a listener the height getter keeps
        // returning 0.
        setVisibility(visibility);
        if (mVisibleListener != null && mCurrentVisibility != visibility) {
            mCurrentVisibility = visibility;
            mVisibleListener.onVisibleChanged(VISIBLE == visibility);
        }
    }

    private void setIconImg(String url) {
        // Makes the view visible before the image load starts; the placeholder covers the gap.
        setButtonVisibility(true);
        mIconView.setImageURI(url);
    }

    private void setTitleText(String title) {
        final boolean isEmpty = TextUtils.isEmpty(title);
        mTitle.setVisibility(isEmpty ? GONE : VISIBLE);
        if (!isEmpty) {
            mTitle.setText(title);
        }

        int width = DEFAULT_BUTTON_WIDTH;
        // Without a title the button is square at 52x52 dp; with a title it is 52x54 dp.
        int height = isEmpty ? width : DEFAULT_BUTTON_HEIGHT;

        ViewGroup.LayoutParams params = getLayoutParams();
        // Existing params are reused so the parent's own LayoutParams subclass and its extra
        // fields survive; plain params are created only before the view is attached to a parent.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        this.setLayoutParams(params);
    }

    private void setupIconAndUrl(boolean isShow, String logo, String url, String title) {
        // A missing logo, a missing URL or a false show flag each hide the entry.
        if (TextUtils.isEmpty(logo) || TextUtils.isEmpty(url) || !isShow) {
            setButtonVisibility(false);
        } else {
            // The title sets the size first, the icon then makes the view visible, and only a
            // shown entry reports a page view.
            setTitleText(title);
            setIconImg(logo);
            ComponentPageViewReport.reportHorizontalH5PageView(RefManager.getInstance().getViewRef(this),
                    url, "Pageview/HorizontalLive/H5",
                    ServiceCenter2.getService(IGameLiveModule.class).getH5ActivityId().toString());
        }
    }

    /**
     * 返回活动入口的布局高度
     */
    public int getActivityBarViewHeight() {
        // Returns 0 unless the tracked state is VISIBLE. Before layout, when the height is still
        // 0, it estimates 54 dp with a title or 52 dp without. A 10 dp gap is always added, so a
        // measured 150 px at density 3 gives 180.
        return mCurrentVisibility == VISIBLE ? getHeight() == 0
                ? (mTitle.isShown() ? DEFAULT_BUTTON_HEIGHT : DEFAULT_BUTTON_WIDTH) +
                DensityUtil.dip2px(BaseApp.gContext, 10)
                : getHeight() + DensityUtil.dip2px(BaseApp.gContext, 10) : 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final IGameLiveModule service = ServiceCenter2.getService(IGameLiveModule.class);
        service.bindIsH5ActivityShow(this, new ViewBinder<ActivityBarView, Boolean>() {
            @Override
            public boolean bindView(ActivityBarView view, Boolean aBoolean) {
                // Pairs the new flag with the info currently held by the service, so either update
                // re-evaluates both inputs.
                onH5ActivityInfoChanged(aBoolean, service.getH5ActivityHorizontalInfo());
                return false;
            }
        });

        service.bindH5ActivityHorizontalInfo(this, new ViewBinder<ActivityBarView, H5ActivityHorizontalInfo>() {
            @Override
            public boolean bindView(ActivityBarView view, H5ActivityHorizontalInfo info) {
                // Pairs the new info with the flag currently held by the service.
                onH5ActivityInfoChanged(service.isH5ActivityShow(), info);
                return false;
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        IGameLiveModule service = ServiceCenter2.getService(IGameLiveModule.class);
        // Removes both bindings made in onAttachedToWindow, so a detached view gets no further
        // updates.
        service.unbindH5ActivityHorizontalInfo(this);
        service.unbindIsH5ActivityShow(this);
    }

    /**
     * 设置活动入口view显隐的监听
     *
     * @param listener 监听
     */
    public void setOnVisibleListener(OnActivityBarVisibleListener listener) {
        // Only one listener is kept, and a new one replaces the old; it fires on the next
        // visibility change.
        mVisibleListener = listener;
    }
}
