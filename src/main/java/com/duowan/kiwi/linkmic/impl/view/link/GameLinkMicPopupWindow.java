/*
 * A drop-down popup listing link-mic presenters. Tapping one dismisses the popup and hands the
 * entry and its one-based position to GameLinkMicBaseLogic.jumpChannel. setDataList copies entries
 * into mList, and showPopup loads mList into the adapter, so data set while the popup is open
 * appears only on the next show. Each show and dismissal goes both to the optional listener and
 * out as an event, and the hide event carries whether an entry was tapped. While shown in a mobile
 * or star-show room, the popup also listens for video and network failure alerts and closes itself
 * when one fires.
 */
package com.duowan.kiwi.linkmic.impl.view.link;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.linkmic.api.event.LinkMicEvent;
import com.duowan.kiwi.linkmic.impl.R;
import com.duowan.kiwi.linkmic.impl.module.GameLinkMicBaseLogic;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ImageHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GameLinkMicPopupWindow extends PopupWindow {

    public static final String TAG = "GameLinkMicPopupWindow";

    public GameLinkMicListAdapter mAdapter;
    public ListView mLinkMicList;
    public TextView mTitle;
    public Activity mActivity;
    public ArrayList<LMPresenterInfo> mList;
    public OnGameLinkMicPopupListener listener;
    /**
     * Reset to false on each show and reported in the hide event. Set to true when an entry is
     * tapped.
     */
    public boolean mHasClickItem;

    /**
     * Only the four failure alerts close a showing popup. The dismissal is posted to the main
     * thread, where the popup's window has to be touched.
     */
    public ILiveStatusModule.OnAlertVisibleListener mAlertVisibleListener = new ILiveStatusModule.OnAlertVisibleListener() {
        @Override
        public void onAlertVisible(AlertId alertId) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onAlertVisible] alertId = %s", alertId);
            }
            if (isShowing() && (alertId == AlertId.VideoLoadFailed || alertId == AlertId.NetWorkUnavailable ||
                    alertId == AlertId.VideoLoadFailedInChannel || alertId == AlertId.VideoLoadFailedOutChannel)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[onAlertVisible] try hide popup");
                }
                ThreadUtils.runOnMainThread(() -> hidePopup());
            }
        }

        // Nothing to undo when an alert goes away; a popup closed by an alert stays closed.
        @Override
        public void onAlertHidden() {

        }
    };

    public GameLinkMicPopupWindow(Activity activity) {
        init(activity);
    }

    public final void init(Activity activity) {
        mActivity = activity;
        mList = new ArrayList<>();
        // Inflated with the application context and no parent, so the layout root's own size
        // params are not applied; width and height are set explicitly below.
        View view = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.view_game_link_mic_popup_window, null, false);
        mLinkMicList = (ListView) view.findViewById(R.id.list_link_mic);
        mTitle = (TextView) view.findViewById(R.id.popup_title);
        mAdapter = new GameLinkMicListAdapter(BaseApp.gContext, R.layout.view_game_link_mic_item);
        mLinkMicList.setAdapter(mAdapter);

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mLinkMicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The flag is set before dismiss() because the dismiss listener reads it for the
                // hide event.
                mHasClickItem = true;
                GameLinkMicPopupWindow.this.dismiss();

                LMPresenterInfo info = mAdapter.getItem(position);
                if (info != null) {
                    // position + 1 turns the zero-based row into a one-based index, so the first
                    // row passes 1.
                    GameLinkMicBaseLogic.jumpChannel(mActivity, info, position + 1);
                }
            }
        });

        setContentView(view);

        // Focusable and outside-touchable with a transparent background drawable, so an outside
        // touch or the back key dismisses the popup.
        setClippingEnabled(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Fixed width of 115 dp in pixels; the height follows the list content.
        setWidth(DensityUtil.dip2px(BaseApp.gContext, 115));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }

                // Sent on every dismissal, whether it came from an entry tap, the title, an
                // outside touch or hidePopup.
                ArkUtils.send(new LinkMicEvent.OnLinkMicPopWindowHide(mHasClickItem));
            }
        });

    }

    /**
     * Registers only in mobile-live and star-show rooms; elsewhere no alert closes the popup.
     * hidePopup is the method that removes this listener again.
     */
    public final void registerAlertListener() {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean mShouldListenAlertVisible = (ticket.isMobileLiveRoom() || ticket.isStarShowRoom());
        if (mShouldListenAlertVisible) {
            ServiceCenter2.getService(ILiveStatusModule.class).addOnAlertVisibleListener(0, mAlertVisibleListener);
        }
    }

    public void hidePopup() {
        if (isShowing()) {
            KLog.info(TAG, "hidePopup");
            dismiss();
        }
        // Removal runs even when the popup is already closed.
        ServiceCenter2.getService(ILiveStatusModule.class).removeOnAlertVisibleListener(0, mAlertVisibleListener);
    }

    public void setDataList(List<LMPresenterInfo> list) {
        // A null or empty list is rejected and the previous entries are kept.
        if (FP.empty(list)) {
            KLog.error(TAG, "setDataList list is empty");
            return;
        }
        // Clears and then copies, so mList holds its own entries. The adapter picks them up only
        // in showPopup.
        ListUtils.clear(mList);
        ListUtils.addAll(mList, list, false);
    }

    public void setOnGameLinkMicPopupListener(OnGameLinkMicPopupListener listener) {
        this.listener = listener;
    }

    public void showPopup(View view) {
        // A repeated show while open is ignored, so the listener callback, flag reset and show
        // event happen once per opening.
        if (isShowing()) {
            return;
        }

        KLog.info(TAG, "showPopup");
        if (listener != null) {
            listener.onShow();
        }
        mHasClickItem = false;
        mAdapter.replace(mList);
        // Anchored below the view and shifted up by 24 dp.
        showAsDropDown(view, 0, -DensityUtil.dip2px(mActivity, 24));
        registerAlertListener();

        ArkUtils.send(new LinkMicEvent.OnLinkMicPopWindowShow());
    }

    public static final class GameLinkMicViewHolder extends ViewHolder {

        public CircleImageView avatar;
        public FrameAnimationView anchorLiving;
        public TextView nickName;

        public GameLinkMicViewHolder(View v) {
            super(v);

            this.avatar = (CircleImageView) v.findViewById(R.id.avatar);
            this.anchorLiving = (FrameAnimationView) v.findViewById(R.id.anchor_living);
            this.nickName = (TextView) v.findViewById(R.id.nickname);
        }
    }

    /**
     * Binds each presenter's avatar URL and nickname after the base binding runs; the holder's
     * FrameAnimationView is not set here.
     */
    public static final class GameLinkMicListAdapter extends ArkAdapter<LMPresenterInfo, GameLinkMicViewHolder> {

        public GameLinkMicListAdapter(Context context, int... layoutRes) {
            super(context, layoutRes);
        }

        public GameLinkMicListAdapter(Context context, int layoutRes, List<LMPresenterInfo> datas) {
            super(context, datas, layoutRes);
        }

        public GameLinkMicListAdapter(Context context, List<LMPresenterInfo> datas, int... layoutRes) {
            super(context, datas, layoutRes);
        }

        @Override
        public GameLinkMicViewHolder onCreateViewHolder(View view, int layoutRes) {
            return new GameLinkMicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GameLinkMicViewHolder holder, LMPresenterInfo data, int position) {
            super.onBindViewHolder(holder, data, position);
            ImageHelper.displayImage2(data.sAvatarUrl, holder.avatar);
            holder.nickName.setText(data.sNick);
        }

        @Override
        public boolean useNewFeature() {
            return true;
        }
    }


    public interface OnGameLinkMicPopupListener {
        void onShow();

        void onDismiss();
    }
}
