/*
 * Shows the FM room's info strip: an announcement label that opens a scrolling popup, and a
 * room-id watermark. All visibility changes go through setVisible, which first cancels any pending
 * auto-hide, so a newer show or hide always wins over an older timer. In video mode the strip
 * shows, hides itself after 4000 ms, and toggles on tap; in plain mode it stays visible.
 * setAnnouncement stores the popup text in the label's tag, and a click on the label reads it
 * back.
 */
package com.duowan.kiwi.fm.view.roominfo.ui;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import app.core.ServiceCenter2;
import app.core.ViewMarginHelper;

public class FMRoomInfoView extends RelativeLayout implements IFMRoomInfoView {
    public static final String TAG = "FMRoomInfoView";
    public static final int MAX_LENGTH = 10;
    /**
     * Pixel width of the popup arrow, used to line the arrow up under the label's centre.
     */
    public final int MARGIN_LEFT_ARROW = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.fm_roomInfo_popup_arrow_width);

    public PopupWindow mPopupWindow;
    public TextView mAnnouncementView;
    public TextView mWatermarkTextView;

    /**
     * A single instance is kept so setVisible can remove exactly the hide that showThenAutoHide
     * posted.
     */
    public Runnable mDelayHideRunnable = new Runnable() {
        @Override
        public void run() {
            KLog.info(TAG, "delay end to hide");
            setVisible(false);
        }
    };

    public FMRoomInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FMRoomInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FMRoomInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fm_view_roominfo, this, true);
        mAnnouncementView = (TextView) findViewById(R.id.txt_announcement);
        mAnnouncementView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = mAnnouncementView.getTag();
                String announcement;
                // Falls back to the default text when the tag is not a String or is empty, for
                // example before setAnnouncement is called.
                if (tag instanceof String && !FP.empty((String) tag)) {
                    announcement = (String) tag;
                } else {
                    announcement = BaseApp.gContext.getResources().getString(R.string.fm_roomInfo_default_announcement);
                }

                setVisible(true);
                openAnnouncementPopup(announcement);
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/RoomIntroduction");
            }
        });
        mWatermarkTextView = findViewById(R.id.txt_watermark);
    }

    @Override
    public void closePopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Each call restarts the 4000 ms timer, because setVisible removes the earlier post before
     * this one is queued.
     */
    public final void showThenAutoHide() {
        setVisible(true);

        postDelayed(mDelayHideRunnable, 4000);
    }

    /**
     * Builds a new popup on every call and keeps only the latest in mPopupWindow, which
     * closePopupWindow dismisses.
     */
    public final void openAnnouncementPopup(String data) {
        View contentView = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.fm_view_roominfo_popup, null);

        TextView contentTextView = (TextView) contentView.findViewById(R.id.txt_popup_content);
        contentTextView.setText(data);
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measures with unspecified specs so the content has a size before the popup is shown.
        contentView.measure(0, 0);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setBackgroundDrawable(BaseApp.gContext.getResources().getDrawable(R.drawable.fm_popup_bg));
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The offset equals half the label width minus the arrow width. For example, a 200 px
        // label and a 30 px arrow give xOff = -(30 - 100) = 70, so the popup starts 70 px right of
        // the label's left edge.
        int xOff = -(MARGIN_LEFT_ARROW - (mAnnouncementView.getWidth() / 2));
        mPopupWindow.showAsDropDown(mAnnouncementView, xOff, DensityUtil.dip2px(BaseApp.gContext, 5));
        // On dismiss the strip reappears, and when the meeting has video it hides again after the
        // delay.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final IMeetingComponent meetingComponent = ServiceCenter2.getService(IMeetingComponent.class);
                if (meetingComponent.getMeetingModule().hasVideo()) {
                    showThenAutoHide();
                } else {
                    setVisible(true);
                }
            }
        });
    }

    @Override
    public void performTap() {
        // Toggles the strip: a visible one hides at once, and a hidden one shows with auto-hide.
        if (getVisibility() == View.VISIBLE) {
            KLog.info(TAG, "tap to hide");
            setVisible(false);
        } else {
            KLog.info(TAG, "tap to show");
            showThenAutoHide();
        }
    }

    @Override
    public void setAnnouncement(String announcement) {
        // Only stores the popup text; the label's own text is set separately by
        // setAnnouncementText.
        mAnnouncementView.setTag(announcement);
    }

    @Override
    public void setAnnouncementText(CharSequence text) {
        mAnnouncementView.setText(text);
    }

    @Override
    public void setRoomId(long roomId) {
        mWatermarkTextView.setText(BaseApp.gContext.getString(R.string.fm_roomInfo_roomId_format, roomId));
    }

    @Override
    public void setVideoMode(boolean videoMode) {
        int height;
        // Height and background come from resources per mode, and plain mode clears the background
        // with resource id 0.
        if (videoMode) {
            height = getContext().getResources().getDimensionPixelOffset(R.dimen.fm_video_room_info_height);
            // set bg for video mode
            this.setBackgroundResource(R.drawable.fm_video_room_info_ground);

            // show the info and hide after 4 seconds.
            showThenAutoHide();
        } else {
            height = getContext().getResources().getDimensionPixelOffset(R.dimen.fm_essential_room_info_height);
            this.setBackgroundResource(0);

            setVisible(true);
        }
        ViewMarginHelper.setViewHeight(this, height);
    }

    public void setVisible(boolean visible) {
        // Cancels any pending delayed hide before changing visibility; a hidden strip uses GONE,
        // so it takes no layout space.
        removeCallbacks(mDelayHideRunnable);
        this.setVisibility(visible ? VISIBLE : GONE);
    }
}
