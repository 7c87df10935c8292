/*
 * Shows up to four round avatars for a list of presenters and, when tapped, opens a
 * CheckRoomWindow dropdown for the whole list. It acts as the window's state listener. While the
 * popup shows, the avatar row (mRoomLayout) is made invisible; on dismiss the row returns and the
 * window reference is cleared, so the next tap builds a new window. Show and dismiss events are
 * passed on to one outside listener, set through addWindowStateListener.
 */
package com.duowan.kiwi.checkroom.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.HUYA.CRPresenterInfo;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.checkroom.api.R;
import com.duowan.kiwi.ui.widget.CircleImageView;

import java.util.List;

import app.core.ArrayUtils2;
import ryxq.DiscoverConfig;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.KeyboardUtil;

public class CheckRoomMultiView extends LinearLayout implements CheckRoomWindow.OnWindowStateListener, ICheckRoomView {

    public static final String TAG = "CheckRoomMultiView";
    /**
     * Four slots, filled in the order of the ids in initViews.
     */
    private CircleImageView[] mImageViews;
    private CheckRoomWindow.OnWindowStateListener mWindowStateListener;
    private View mRoomLayout;

    private CheckRoomWindow mWindow;

    public CheckRoomMultiView(Context context) {
        super(context);
        initViews(context);
    }

    public CheckRoomMultiView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CheckRoomMultiView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        KeyboardUtil.inflate(context, R.layout.layout_game_check_room_multi,this);
        // Only four slots exist, so list entries past the fourth get no avatar here but are still
        // passed to the popup window.
        final int[] viewIDs = { R.id.link_mic_user_1, R.id.link_mic_user_2,
                                        R.id.link_mic_user_3, R.id.link_mic_user_4};
        mRoomLayout = findViewById(R.id.room_layout);
        mImageViews = new CircleImageView[viewIDs.length];
        for(int i = 0; i < viewIDs.length; i++) {
            ArrayUtils2.set(mImageViews, i, (CircleImageView) findViewById(ArrayUtils2.get(viewIDs, i, 0)));
            // A 0.5dp border is converted to pixels for this screen's density.
            ArrayUtils2.get(mImageViews, i, null).setBorderWidth(DensityUtil.dip2px(getContext(), 0.5f));
        }
    }

    public void addWindowStateListener(CheckRoomWindow.OnWindowStateListener l) {
        // Only one listener is kept; a later call replaces the earlier one.
        mWindowStateListener = l;
    }

    @Override
    public void show(@NonNull final List<? extends CRPresenterInfo> dataList, final boolean isCR) {
        if(mImageViews == null) {
            return;
        }

        for(int i = 0; i < mImageViews.length; i++) {
            // With a list of 2, slots 0 and 1 show avatars and slots 2 and 3 are set to GONE.
            if(i >= dataList.size()) {
                ArrayUtils2.get(mImageViews, i, null).setVisibility(GONE);
                continue;
            }

            CRPresenterInfo info = dataList.get(i);
            ArrayUtils2.get(mImageViews, i, null).setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(info.e(), ArrayUtils2.get(mImageViews, i, null), DiscoverConfig.DraweeOptionsBuilder.IMAGE_OPTIONS_SMALL_ROUNDED);
        }
        setVisibility(VISIBLE);
        // The click listener is replaced on every show, so a tap always opens the window with the
        // latest list.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                if(context == null) {
                    return;
                }
                // The context is cast to Activity, so this view must be hosted with an Activity
                // context.
                showWindow((Activity) context, v, dataList);
                KLog.info(TAG, "click show pop window");
            }
        });
        // A popup that is already open gets the new list instead of being reopened.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.setDataList(dataList);
        }
    }

    private void showWindow(Activity activity, View anchor, List<? extends CRPresenterInfo> dataList) {
        // The window is created lazily and reused until its dismiss clears mWindow.
        if(mWindow == null) {
            mWindow = new CheckRoomWindow(activity);
            mWindow.setOnWindowStateLister(this);
        }
        mWindow.setDataList(dataList);
        mWindow.showPopup(anchor);
    }

    @Override
    public void onShow() {
        mRoomLayout.setVisibility(INVISIBLE);
        if(mWindowStateListener != null) {
            mWindowStateListener.onShow();
        }
    }

    @Override
    public void onDismiss(boolean hasClickData) {
        if(mWindowStateListener != null) {
            mWindowStateListener.onDismiss(hasClickData);
        }
        mRoomLayout.setVisibility(VISIBLE);
        // Dropping the reference means the next tap builds a new window.
        mWindow = null;
    }

    public final void resetMode() {
        if(mWindow != null) {
            mWindow.hidePopup();
        }
    }

    @Override
    public void setOnClickListener(OnClickInfoListener l) {}

    @Override
    public void dismiss() {
        // Hides the avatar row and closes any open popup, whose dismiss then restores mRoomLayout.
        setVisibility(GONE);
        if (mWindow != null) {
            mWindow.hidePopup();
        }
    }
}
