/*
 * A slide-up action panel for one seat in an FM room's mic list. bindData fills the panel from a
 * MeetingSeat and chooses which actions to show: empty or occupied seat, locked state, whether the
 * viewer owns the seat, and room mode. Every button click goes through the single mClickListener.
 * It forwards an action code, uid and seat position to the ActionListener, then hides the panel.
 * updateData re-matches the shown seat by position when the seat list changes.
 * updateSubscribeStatus changes the subscribe label only for the uid currently shown.
 */
package com.duowan.kiwi.fm.view;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenterKt;
import com.duowan.kiwi.fm.view.utils.MicSeatUtilsKt;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ImageBindUtil;
import app.core.ImageOptions2;
import app.core.ServiceCenter2;

public class FMRoomActionView extends LinearLayout {
    public CircleImageView mAvatarImageView;
    public TextView mNicknameTextView;
    public TextView mSubscribeTextView;
    public View mSubscribeTextDivider;
    public View mApplyMicActionView;
    public View mApplyMicDividerView;
    public View mMicUserActionView;
    public View mSendGiftToMicView;
    public View mSendGiftToMicDivider;
    public TextView mKeepMasterSeatView;
    public View mKeepMasterSeatDivider;

    /**
     * The seat currently shown; null until the first bindData, and every click handler does
     * nothing but hide the panel while it is null.
     */
    public MeetingSeat mMeetingSeat;
    public ActionListener mListener;
    /**
     * Set only by bindData; the keep-master-seat click sends its negation as the requested new
     * state.
     */
    public boolean mHasKeepMasterSeat;
    /**
     * Cached follow state for the shown uid. bindData resets it whenever the uid changes, so one
     * user's state is never shown on another user's seat.
     */
    public boolean mIsSubscribe = false;
    public boolean mIsFan = false;

    public FMRoomActionView(Context context) {
        this(context, null);
    }

    public FMRoomActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view before initViews runs, because initViews looks up
        // every child with findViewById.
        LayoutInflater.from(context).inflate(R.layout.fm_room_action_view, this, true);
        initViews();
    }

    public void bindData(MeetingSeat meetingSeat) {
        // State is reset when either seat is null or the uid differs. Re-binding the same uid, for
        // example from updateData, keeps the cached subscribe state so the label does not flash
        // back to the default.
        if (mMeetingSeat == null || meetingSeat == null || mMeetingSeat.lUid != meetingSeat.lUid) {
            mIsSubscribe = false;
            mIsFan = false;
        }
        mMeetingSeat = meetingSeat;
        // A null seat or a uid of 0 or below counts as empty: it shows only seat-level actions,
        // plus the apply-to-mic entry when allowed.
        if (meetingSeat == null || meetingSeat.lUid <= 0) {
            mMicUserActionView.setVisibility(GONE);
            findViewById(R.id.lock_seat).setBackgroundResource(R.drawable.bg_lock_seat_empty);
            // A link-mic status above 2 is what this code treats as the viewer already being
            // seated. In that case, or when the seat is locked, the apply entry is hidden.
            boolean meSelfSeated = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getLinkMicStatus() > 2;
            boolean isSeatLocked = meetingSeat != null && meetingSeat.iLocked == 1;
            if (meSelfSeated || isSeatLocked) {
                mApplyMicActionView.setVisibility(GONE);
                mApplyMicDividerView.setVisibility(GONE);
            } else {
                mApplyMicActionView.setVisibility(VISIBLE);
                mApplyMicDividerView.setVisibility(VISIBLE);
            }
        } else {
            long uid = meetingSeat.lUid;
            // This repaints the label from the cached flags straight away. getRelation is given no
            // callback here, so the label only changes later, when someone calls
            // updateSubscribeStatus with this uid.
            updateSubscribeStatus(mIsSubscribe, mIsFan, uid);
            ServiceCenter2.getService(IRelation.class).getRelation(meetingSeat.lUid, null);

            mMicUserActionView.setVisibility(VISIBLE);
            mApplyMicActionView.setVisibility(GONE);
            mApplyMicDividerView.setVisibility(GONE);
            findViewById(R.id.lock_seat).setBackgroundResource(R.drawable.bg_lock_seat_user);
            ImageBindUtil.displayImage3(
                    meetingSeat.sAvatarUrl,
                    mAvatarImageView,
                    ImageOptions2.progressiveConfig
            );
            mNicknameTextView.setText(meetingSeat.sNick);
            // A silenced seat also shows the unmute label. The click handler then refuses the
            // action for other users' seats.
            if (meetingSeat.iMute == 1 || meetingSeat.iSilence == 1) {
                ((TextView) findViewById(R.id.mute_mic)).setText(R.string.fm_unmute_mic);
            } else {
                ((TextView) findViewById(R.id.mute_mic)).setText(R.string.fm_mute_mic);
            }
            // The viewer's own seat hides the subscribe button and its divider.
            if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == meetingSeat.lUid) {
                mSubscribeTextView.setVisibility(GONE);
                mSubscribeTextDivider.setVisibility(GONE);
            } else {
                mSubscribeTextView.setVisibility(VISIBLE);
                mSubscribeTextDivider.setVisibility(VISIBLE);
            }
        }
        // The lock label is set after both branches, so empty and occupied seats both show lock or
        // unlock according to iLocked.
        if (meetingSeat != null && meetingSeat.iLocked == 1) {
            ((TextView) findViewById(R.id.lock_seat)).setText(R.string.fm_unlock_seat);
        } else {
            ((TextView) findViewById(R.id.lock_seat)).setText(R.string.fm_lock_seat);
        }

        // Keep-master-seat appears only when iSeatTypeV2 is 0, the room mode is 1 and an order
        // invitation exists. Otherwise the flag is cleared along with hiding the button.
        if (null != meetingSeat && meetingSeat.iSeatTypeV2 == 0
                && ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 1
                && ServiceCenter2.getService(IAccompanyDispatchModule.class).getOrderInvitationInfo() != null) {

                mHasKeepMasterSeat = MicSeatUtilsKt.isFavorMaster(meetingSeat);

                mKeepMasterSeatView.setText(mHasKeepMasterSeat ? R.string.fm_cancel_keep_master_seat : R.string.fm_keep_master_seat);
                mKeepMasterSeatView.setVisibility(VISIBLE);
                mKeepMasterSeatDivider.setVisibility(VISIBLE);
        } else {
            mHasKeepMasterSeat = false;
            mKeepMasterSeatView.setVisibility(GONE);
            mKeepMasterSeatDivider.setVisibility(GONE);
        }
    }

    /**
     * Declared final because the constructor calls it; it must run after the layout is inflated.
     */
    public final void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);

        mMicUserActionView = findViewById(R.id.mic_action_user_layout);
        mAvatarImageView = findViewById(R.id.iv_avatar);
        mNicknameTextView = findViewById(R.id.tv_nickname);
        mSubscribeTextView = findViewById(R.id.tv_subscribe);
        mSubscribeTextDivider = findViewById(R.id.tv_subscribe_divider);
        mSubscribeTextView.setOnClickListener(mClickListener);

        mApplyMicActionView = findViewById(R.id.apply_mic);
        mApplyMicDividerView = findViewById(R.id.apply_mic_divider);
        mApplyMicActionView.setOnClickListener(mClickListener);

        // The panel itself shares the listener. Its id matches no branch, so tapping the panel
        // background just hides it.
        setOnClickListener(mClickListener);
        findViewById(R.id.btn_user_info_card).setOnClickListener(mClickListener);
        mSendGiftToMicView = findViewById(R.id.send_gift_to_mic_view);
        mSendGiftToMicDivider = findViewById(R.id.send_gift_to_mic_divider);
        mSendGiftToMicView.setOnClickListener(mClickListener);
        mKeepMasterSeatView = findViewById(R.id.keep_master_seat);
        mKeepMasterSeatDivider = findViewById(R.id.keep_master_seat_divider);
        mKeepMasterSeatView.setOnClickListener(mClickListener);

        findViewById(R.id.download_mic).setOnClickListener(mClickListener);
        findViewById(R.id.mute_mic).setOnClickListener(mClickListener);
        findViewById(R.id.lock_seat).setOnClickListener(mClickListener);
        findViewById(R.id.free_mic).setOnClickListener(mClickListener);
    }

    public long getUid() {
        // Returns 0 when nothing has been bound.
        return mMeetingSeat == null ? 0 : mMeetingSeat.lUid;
    }

    /**
     * Each branch needs both a listener and a bound seat. Whatever happens, the panel is hidden at
     * the end.
     */
    public OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.keep_master_seat) {
                if (mListener != null && mMeetingSeat != null) {
                    mListener.onKeepMasterSeat(mMeetingSeat.lUid, !mHasKeepMasterSeat);
                }
            } else if (id == R.id.btn_user_info_card) {
                if (mListener != null && mMeetingSeat != null) {
                    mListener.onOpenUserInfoCard(mMeetingSeat.lUid);
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Wheatposition/Data");
                }
            } else if (id == R.id.send_gift_to_mic_view) {
                if (mListener != null && mMeetingSeat != null) {
                    mListener.onSendGift(mMeetingSeat.lUid);
                }
            } else if (id == R.id.apply_mic) {
                if (mListener != null && mMeetingSeat != null) {
                    // A link-mic status of exactly 2 sends onMicApplyChanged(false) instead of a
                    // new apply. Any other status applies with the seat type code derived from
                    // this seat.
                    if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getLinkMicStatus() == 2) {
                        mListener.onMicApplyChanged(false);
                    } else {
                        mListener.applySeat(FMRoomMicPresenterKt.getApplySeatAction(mMeetingSeat).code);
                    }
                }
            } else if (id == R.id.download_mic) {
                if (mListener != null && mMeetingSeat != null) {
                    // Action code 7 is sent with the seat's uid and position.
                    mListener.onSeatAction(mMeetingSeat.lUid, 7, mMeetingSeat.iPos);
                }
            } else if (id == R.id.mute_mic) {
                if (mListener != null && mMeetingSeat != null) {
                    // On the viewer's own seat the local mic is toggled. For others, silence is
                    // checked first: a silenced seat only gets a toast. A muted seat sends 11, and
                    // any other seat sends 10.
                    if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == mMeetingSeat.lUid) {
                        mListener.toggleMic();
                    } else {
                        if (mMeetingSeat.iSilence == 1) {
                            ToastUtil.showToastResId(R.string.fm_user_silenced_tip);
                        } else if (mMeetingSeat.iMute == 1) {
                            mListener.onSeatAction(mMeetingSeat.lUid, 11, mMeetingSeat.iPos);
                        } else {
                            mListener.onSeatAction(mMeetingSeat.lUid, 10, mMeetingSeat.iPos);
                        }
                    }
                }
            } else if (id == R.id.lock_seat) {
                if (mListener != null && mMeetingSeat != null) {
                    // A locked seat sends 2 and an unlocked one sends 1, the opposite of its
                    // current iLocked value.
                    if (mMeetingSeat.iLocked == 1) {
                        mListener.onSeatAction(mMeetingSeat.lUid, 2, mMeetingSeat.iPos);
                    } else {
                        mListener.onSeatAction(mMeetingSeat.lUid, 1, mMeetingSeat.iPos);
                    }
                }
            } else if (id == R.id.tv_subscribe) {
                if (mListener != null && mMeetingSeat != null) {
                    // Sends the negation of the cached state but does not change the label. The
                    // label waits for updateSubscribeStatus.
                    mListener.onSubscribeChanged(!mIsSubscribe, mMeetingSeat.lUid);
                }
            }
            // Runs after every click, including clicks that sent nothing because no listener or
            // seat was set.
            setVisible(false);
        }
    };

    public void setListener(ActionListener listener) {
        mListener = listener;
    }

    /**
     * @param visible boolean, true: visible, false: invisible
     */
    public void setVisible(boolean visible) {
        // Showing uses a slide-up animator and hiding uses a vertical fade. In both cases the real
        // visibility change and the listener callback happen in the animator's callback, not here.
        KLog.info("FMRoomActionView", "setVisible visible=%b", visible);
        Animator animator;
        if (visible) {
            animator = NodeVisible.createSlideUpAnimator(this, visible, new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean visible) {
                    FMRoomActionView.this.setVisibility(visible ? VISIBLE : GONE);
                    if (mListener != null) {
                        mListener.onVisibleChanged(visible);
                    }
                }
            });
        } else {
            animator = NodeVisible.createVerticalFadeAnimator(this, visible, new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean visible) {
                    FMRoomActionView.this.setVisibility(visible ? VISIBLE : GONE);
                    if (mListener != null) {
                        mListener.onVisibleChanged(visible);
                    }
                }
            });
        }
        // The animator is bound to this view explicitly before it starts.
        animator.setTarget(this);
        animator.start();
    }

    public void updateData(ArrayList<MeetingSeat> meetingSeats) {
        // An empty list, or no seat ever bound, closes the panel instead of refreshing it.
        if (FP.empty(meetingSeats) || mMeetingSeat == null) {
            setVisible(false);
            return;
        }
        for (MeetingSeat newMeetingSeat : meetingSeats) {
            // Seats are matched by position, not uid, so a different user taking the same seat is
            // still found. If no position matches, the panel is left as it is.
            if (newMeetingSeat == null || newMeetingSeat.iPos != mMeetingSeat.iPos) {
                continue;
            }
            // For example, if the panel shows the seat at position 3 with uid 100 and the new list
            // has uid 200 there, the panel rebinds to 200. If uid 0 is there, it closes.
            if (mMeetingSeat.lUid > 0) {
                // the shown seat had a user: refresh if still occupied, otherwise close
                if (newMeetingSeat.lUid > 0) {
                    bindData(newMeetingSeat);
                } else {
                    setVisible(false);
                }
            } else {
                // the shown seat was empty: close once someone takes it, otherwise refresh
                if (newMeetingSeat.lUid > 0) {
                    setVisible(false);
                } else {
                    bindData(newMeetingSeat);
                }
            }
            // Only the first seat with a matching position is used.
            break;
        }
    }

    public void updateSubscribeStatus(boolean isSubscribe, long uid) {
        // Keeps the current fan flag and changes only the subscribe flag.
        updateSubscribeStatus(isSubscribe, mIsFan, uid);
    }

    public void updateSubscribeStatus(boolean isSubscribe, boolean isFans, long uid) {
        // Updates for any uid other than the shown seat's are ignored, so late replies about a
        // previous user leave the label alone.
        if (mMeetingSeat != null && mMeetingSeat.lUid == uid) {
            mIsSubscribe = isSubscribe;
            mIsFan = isFans;
            // Subscribed and a fan gives "subscribed each other", subscribed alone gives
            // "subscribed", and not subscribed gives "subscribe" whatever the fan flag is.
            int id = isSubscribe ? isFans ? R.string.fm_subscribed_each_other : R.string.fm_subscribed : R.string.fm_subscribe;
            mSubscribeTextView.setText(BaseApp.gContext.getResources().getString(id));
        }
    }

    public interface ActionListener {

        /**
         * The action is a numeric code: 1 and 2 for lock and unlock, 7 from the download button,
         * 10 and 11 for mute toggling on another user's seat.
         */
        void onSeatAction(long uid, int action, int position);

        void onVisibleChanged(boolean visible);

        void toggleMic();

        /**
         * 下麦
         */
        void onMicApplyChanged(boolean on);

        void onOpenUserInfoCard(long uid);

        /**
         * 申请上麦
         */
        void applySeat(int seatType);

        void onSubscribeChanged(boolean isSubscribe, long uid);

        void onSendGift(long uid);

        /**
         * useTicket receives the negation of the keep-master-seat state found at the last
         * bindData.
         */
        void onKeepMasterSeat(long uid, boolean useTicket);
    }

}
