/*
 * Shows the FM room host's header panel: base info, room title, a watermark with the room id, top
 * contributors, a VIP count and a clickable announcement. A presenter created in the constructor
 * pushes data in through the IFMRoomPresenterInfoView setters, and most of those setters forward
 * to the base info view. register and unregister pass straight through to that presenter. The VIP
 * count is bound to the rank module's VIP list only while the view is attached to a window. The
 * announcement text is kept as the tag of the announcement view, read on click to build a popup,
 * and pushed into that popup if it is already showing.
 */
package com.duowan.kiwi.fm.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;

import app.core.ScreenUtils;
import app.core.ServiceCenter2;

import com.duowan.HUYA.MeetingStat;
import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.HUYA.VipBarItem;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.fm.presenter.FMRoomPresenterInfoPresenter;
import com.duowan.kiwi.fm.presenter.IFMRoomPresenterInfoPresenter;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.MobileLiveRankHelper;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

public class FMRoomPresenterInfoView extends LinearLayout implements IFMRoomPresenterInfoView {

    public final String TAG = "FMRoomPresenterInfoView";

    public IFMRoomPresenterInfoPresenter mIFMRoomPresenterInfoPresenter;

    /**
     * Horizontal offset of the popup's arrow, read from a dimension resource once per instance;
     * combined with the announcement view's width to place the popup.
     */
    public final int MARGIN_LEFT_ARROW = BaseApp.gContext.getResources().getDimensionPixelSize(2131166210);

    public FMRoomPresenterBaseInfoView mBaseInfoView;
    public TextView mTitleTextView;
    /**
     * Shows the room id, as formatted by setRoomId.
     */
    public TextView mWatermarkTextView;
    public FMRoomContributionView mContributionView;
    public TextView mTvVipCount;
    /**
     * Its tag holds the latest announcement string from setPresenterAnnouncement, and stays null
     * until that is first called.
     */
    public View mAnnouncementView;
    /**
     * A new popup is created each time the announcement is shown, and only after the 100 ms delay
     * in showAnnouncementPopupWindow, so this is null until the first popup appears.
     */
    public PopupWindow mPopupWindow;
    public TextView mHeartBeatTextView;
    /**
     * Receives header-row clicks, and setListener also hands it to the base info and contribution
     * views.
     */
    public PresenterInfoViewListener mListener;

    public FMRoomPresenterInfoView(Context context) {
        this(context, null);
    }

    public FMRoomPresenterInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before initViews because initViews and
     * bindClickListeners look children up by id. The presenter is given this view here but is not
     * registered until register() is called.
     */
    public FMRoomPresenterInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131493617, this, true);
        mIFMRoomPresenterInfoPresenter = new FMRoomPresenterInfoPresenter(this);
        initViews();
    }

    public final void initViews() {
        setOrientation(VERTICAL);
        mBaseInfoView = findViewById(R.id.presenter_base_info_view);
        mContributionView = findViewById(R.id.tv_presenter_contribution_view);
        mTitleTextView = findViewById(R.id.title);
        // Caps the title at half the screen width, for example 540 px on a 1080 px wide screen.
        mTitleTextView.setMaxWidth(ScreenUtils.getScreenWidth() / 2);
        mWatermarkTextView = findViewById(R.id.tv_watermark);
        mTvVipCount = findViewById(R.id.tv_vip_count);
        bindClickListeners();
    }

    public final void bindClickListeners() {
        findViewById(R.id.rl_presenter_info).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInfoClick();
                }
            }
        });

        mAnnouncementView = findViewById(R.id.fl_announcement);
        mAnnouncementView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String announcement;
                Object tag = mAnnouncementView.getTag();
                // fall back to the default text when no announcement is set
                if (!(tag instanceof String) || FP.empty(announcement = (String) tag)) {
                    announcement = BaseApp.gContext.getResources().getString(2131821923);
                }
                showAnnouncementPopupWindow(announcement);
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/RoomIntroduction");
            }
        });
        mTvVipCount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "showVipListFragment");
                }
                // Posts a ShowVipListFragment event instead of opening the list from this view.
                ArkUtils.send(new ILiveCommonEvent.ShowVipListFragment());
                ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/vip");
            }
        });
    }

    /**
     * Dismisses the last created popup, if any. A popup still waiting out its 100 ms delay has not
     * been created yet, so this call does not affect it.
     */
    public void closePopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindVipCount();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbindVipCount();
    }

    public final void bindVipCount() {
        ServiceCenter2.getService(IRankModule.class).getVipListModule().bindVipBarCount(this, new ViewBinder<FMRoomPresenterInfoView, Integer>() {

            @Override
            public boolean bindView(FMRoomPresenterInfoView view, Integer count) {
                int i = 0;
                if (count != null && count >= 0) {
                    i = count;
                }
                mTvVipCount.setText(String.valueOf(i));
                return false;
            }
        });
    }

    public final void unbindVipCount() {
        ServiceCenter2.getService(IRankModule.class).getVipListModule().unbindVipBarCount(this);
    }

    /**
     * Runs on the main thread after a 100 ms delay. It inflates a fresh content view and makes its
     * text scroll for long announcements. It measures the view with unspecified size specs, then
     * shows a focusable popup 5 dp below the announcement view.
     */
    public final void showAnnouncementPopupWindow(final String announcement) {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                View contentView = LayoutInflater.from(BaseApp.gContext).inflate(2131493586, null);
                TextView textView = (TextView) contentView.findViewById(R.id.tv_announcement);
                textView.setText(announcement);
                textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                contentView.measure(0, 0);

                mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // With a background set and outside touches enabled, a touch outside the popup can
                // dismiss it.
                mPopupWindow.setBackgroundDrawable(BaseApp.gContext.getResources().getDrawable(2131101451));
                mPopupWindow.setClippingEnabled(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // shift the popup so its arrow points at the middle of the announcement view
                int marginLeft = -(MARGIN_LEFT_ARROW - mAnnouncementView.getWidth() / 2);
                // Example: with a 30 px arrow offset and a 100 px wide announcement view, the x
                // offset is -(30 - 50) = 20, so the popup moves 20 px to the right.
                mPopupWindow.showAsDropDown(mAnnouncementView, marginLeft, DensityUtil.dip2px(BaseApp.gContext, 5f));
            }
        }, 100);
    }

    @Override
    public void bindData(MeetingStat meetingStat) {
        mBaseInfoView.bindData(meetingStat);
    }

    @Override
    public void register() {
        mIFMRoomPresenterInfoPresenter.register();
    }

    @Override
    public void unregister() {
        mIFMRoomPresenterInfoPresenter.unregister();
    }

    @Override
    public void setVipTopThree(ArrayList<VipBarItem> topThree) {
        mContributionView.setVipTopThree(topThree);
    }

    @Override
    public void setNobleLevel(int level, int expLevel) {
        mBaseInfoView.setNobleLevel(level, expLevel);
    }

    @Override
    public void setPresenterLevelInfo(PresenterLevelProgressRsp presenterLevelInfo) {
        mBaseInfoView.setPresenterLevelInfo(presenterLevelInfo);
    }

    @Override
    public void setPresenterTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setIsRoomSecret(boolean isSecretRoom) {
        // A secret room gets a drawable at the right of the title. Otherwise every compound
        // drawable is cleared.
        if (!isSecretRoom) {
            mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232712,
                    0);
        }
    }

    @Override
    public void setPresenterPopularity(long count) {
        mBaseInfoView.setPresenterPopularity(count);
    }

    @Override
    public void setPresenterNickname(String nickname) {
        mBaseInfoView.setPresenterNickname(nickname);
    }

    @Override
    public void setIsSpeaking(boolean isSpeaking) {
        mBaseInfoView.setIsSpeaking(isSpeaking);
    }

    @Override
    public void setRoomId(long roomId) {
        // The room id is passed to a string resource as its format argument.
        mWatermarkTextView.setText(BaseApp.gContext.getString(2131824236, roomId));
    }

    @Override
    public void setPresenterAvatar(String avatarUrl) {
        mBaseInfoView.setPresenterAvatar(avatarUrl);
    }

    @Override
    public void setPresenterAnnouncement(String announcement) {
        mAnnouncementView.setTag(announcement);
        if (mPopupWindow != null && mPopupWindow.isShowing() && mPopupWindow.getContentView() != null) {
            TextView textView = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_announcement);
            textView.setText(announcement);
        }
    }

    /**
     * One listener is shared with the child views, so clicks from the header row and from those
     * views reach the same object.
     */
    public void setListener(PresenterInfoViewListener listener) {
        mListener = listener;
        mBaseInfoView.setListener(listener);
        mContributionView.setListener(listener);
    }

    public void setHeartBeat(long hearBeat) {
        // Zero is shown as the literal "0". Any other value is formatted by MobileLiveRankHelper
        // first.
        if (hearBeat != 0) {
            String beanNumber = MobileLiveRankHelper.formatBeanNumber(hearBeat);
            mHeartBeatTextView.setText(BaseApp.gContext.getString(2131825389, beanNumber));
        } else {
            mHeartBeatTextView.setText(BaseApp.gContext.getString(2131825389, "0"));
        }
    }

    /**
     * Click callbacks for the panel. This class fires only onInfoClick itself; the other two are
     * not called here.
     */
    public interface PresenterInfoViewListener {

        void onInfoClick();

        void onOpenUserInfoCard(long presenterUid);

        void onUserAction(long uid, boolean isOnline);
    }

}
