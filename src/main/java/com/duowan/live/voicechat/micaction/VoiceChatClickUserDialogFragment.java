/*
 * Shows a bottom sheet of actions for one mic seat, with the rows chosen by whether someone sits
 * in the seat, the seat's mute and lock flags, the follow relation and the room-transfer settings.
 * A caller takes the instance from getInstance and calls show(), which stores the session id, seat
 * and mode before the framework builds the view. onViewCreated then hands the seat to the
 * presenter and builds the list through initViews and initAdapter. Row clicks go by ResourcePair
 * key to presenter calls. Presenter callbacks (updateSeatInfo and the subscribe results) change
 * mSeat or mSubscribeState and rebuild the rows through initAdapter.
 */
package com.duowan.live.voicechat.micaction;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.ModRelationRsp;
import app.core.ToastUtil3;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.roomtransfer.data.TakeOverProperties;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.LiveConfigManager;
import app.core.ModRelationHolder;
import app.core.ModRelationRspHolder;
import app.core.ResourcePair;
import app.core.StringCountPair;
import app.core.RoomTransferStatus;

/**
 * 主播点击"每个麦序"旁边的头像以及position，显示的弹框
 */
public class VoiceChatClickUserDialogFragment extends BaseSupportDialogFragment implements IVoiceChatClickUserView, BaseRecyclerAdapter.OnItemClick<ResourcePair>, View.OnClickListener {
    public static final String TAG = "VoiceChatClickUserDialogFragment";
    public RelativeLayout mRlUserInfo;
    public TextView mTvUserName, mTvCancel;
    public RecyclerView mRecyclerView;
    public MicUserActionAdapter mAdapter;
    public NobleAvatarView mUserAvatar;
    public IVoiceChatClickUserPresenter mPresenter;
    public static final String EXTRA_SESSION_ID = "sessionId";
    public static final String EXTRA_MIC_SEAT = "micSeat";
    public long mSessionId = 0;
    public MeetingSeat mSeat;
    /**
     * Bit flags built from relation replies: bit 0 is set when a reply names the seat user, and
     * bit 1 when it names the current user. initAdapter reads 3 as both bits, 1 as bit 0 only, and
     * any other value (0 or 2) as not followed.
     */
    public int mSubscribeState = 0;

    /**
     * Returns the fragment already registered under TAG in fm, or else a new unattached one. The
     * new one has no seat until show() is called.
     */
    public static VoiceChatClickUserDialogFragment getInstance(FragmentManager fm) {
        VoiceChatClickUserDialogFragment fragment = (VoiceChatClickUserDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VoiceChatClickUserDialogFragment();
        }
        return fragment;
    }

    /**
     * Set by show(). Only 0 allows the transfer row in initAdapter, and the value is also passed
     * to showUserInfoFragment for key 1.
     */
    public int mMeetingStatMode;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.vc_lay_mic_chat_user, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mSeat must already be set by show() or updateSeatInfo, because both the presenter and
        // initViews read its fields directly.
        mPresenter.setSeatInfo(mSeat);
        initViews();
    }

    /**
     * Clears the adapter's own list and refills it with rows whose keys match the cases in
     * onItemClick. Example: occupied seat, mSubscribeState 1, not muted, not locked, no transfer
     * row gives keys 8, 1, 2, 3, 5.
     */
    private void initAdapter() {
        List<ResourcePair> dataResult = mAdapter.getDataList();
        CrashSafeListUtil.clear(dataResult);

        // lUid above 0 means the seat is occupied; an empty seat only gets the lock or unlock row.
        if (mSeat.lUid > 0) {
            // 有人在麦上
            if (mSubscribeState == 3) {//为3，表明互相关注
                CrashSafeListUtil.add(dataResult, new ResourcePair(9, R.string.vc_has_subscribe));
            } else {
                if (mSubscribeState == 1) {//主播关注了用户
                    CrashSafeListUtil.add(dataResult, new ResourcePair(8, R.string.vc_subscribed));
                } else {//互相没有关注
                    CrashSafeListUtil.add(dataResult, new ResourcePair(7, R.string.subscribe));
                }
            }
            CrashSafeListUtil.add(dataResult, new ResourcePair(1, R.string.vc_dismiss));
            CrashSafeListUtil.add(dataResult, new ResourcePair(2, R.string.vc_finish_mic_chat));
            // Either flag being 1 offers key 4 (open mic); only when both are not 1 is key 3
            // (close mic) offered.
            if (mSeat.iMute == 1
                    || mSeat.iSilence == 1) {
                CrashSafeListUtil.add(dataResult, new ResourcePair(4, R.string.vc_no_audio_seat));
            } else {
                CrashSafeListUtil.add(dataResult, new ResourcePair(3, R.string.vc_has_audio_seat));
            }

            if (mSeat.iLocked == 1) {// 1 锁麦
                CrashSafeListUtil.add(dataResult, new ResourcePair(6, R.string.vc_mic_is_locked));
            } else {
                CrashSafeListUtil.add(dataResult, new ResourcePair(5, R.string.vc_lock_mic));
            }
            // The transfer row needs all four: mode 0, transfer enabled, transfer not hidden, and
            // an empty stream name from LiveConfigManager.
            if (mMeetingStatMode == 0//多人房模式
                    && TakeOverProperties.enableVoiceChatTransferRoom.get()
                    && !TakeOverProperties.hideVoiceChatTransferRoom.get()
                    && StringUtils.isNullOrEmpty(LiveConfigManager.getInstance().getStreamName())) {
                if (!RoomTransferStatus.getInstance().transferring.get()) {//未开播
                    // Inserted at index 0 so it sits above the follow row. Example: [7, 1, 2, 3,
                    // 5] becomes [10, 7, 1, 2, 3, 5].
                    CrashSafeListUtil.add(dataResult, 0, new ResourcePair(10, R.string.vc_delegate_room));
                } else {
                    // While a transfer is running, only the seat whose uid equals the transfer
                    // target gets a key 10 row; every other seat gets none.
                    if (RoomTransferStatus.getInstance().targetUid.get() == mSeat.lUid) {//该用户正在直播中，直播间中挂框提示
                        CrashSafeListUtil.add(dataResult, 0, new ResourcePair(10, R.string.vc_live_notify));
                    }
                }
            }
        } else {// 没人在麦上
            if (mSeat.iLocked == 1) {// 1 锁麦
                CrashSafeListUtil.add(dataResult, new ResourcePair(6, R.string.vc_mic_is_locked));
            } else {
                CrashSafeListUtil.add(dataResult, new ResourcePair(5, R.string.vc_lock_mic));
            }
        }

        mAdapter.setDatas(dataResult);
    }

    /**
     * Runs once per view creation and creates a fresh adapter, so initAdapter fills it before it
     * is attached to the RecyclerView.
     */
    private void initViews() {
        mRlUserInfo = findViewById(R.id.rl_user_info);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvUserName = findViewById(R.id.tv_uer_name);
        mRecyclerView = findViewById(R.id.action_list);
        mUserAvatar = findViewById(R.id.avatar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MicUserActionAdapter();
        initAdapter();
        mAdapter.setOnItemClick(this);
        mRecyclerView.setAdapter(mAdapter);
        // The name and avatar row is hidden for an empty seat; the nickname is only set when it is
        // not empty.
        mRlUserInfo.setVisibility(mSeat.lUid > 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(mSeat.sNick)) {
            mTvUserName.setText(mSeat.sNick);
        }
        // With no avatar URL, the placeholder image depends on the main module name.
        if (FP.empty(mSeat.sAvatarUrl)) {
            if ("VoiceChatSdk".equals(LiveProperties.mainModuleName.get())) {
                mUserAvatar.getAvatarImageView().setImageResource(R.drawable.vc_head_test);
            } else {
                mUserAvatar.getAvatarImageView().setImageResource(R.drawable.vc_icon_default_head);
            }
        } else {
            ImageLoader2.displayImage(mUserAvatar.getAvatarImageView(), mSeat.sAvatarUrl);
        }
        mTvCancel.setOnClickListener(this);
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the dialog's window here to set the open and close animation style.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.VCMicChatUserDialogStyle;
    }

    @Override
    public void onItemClick(ResourcePair data, int position) {
        // Starts true, so any key, including ones not listed, closes the dialog through hide().
        // Keys 3, 4, 7, 8, 9 and 10 set it false and keep the dialog open, so the row list can be
        // rebuilt in place. Key 1 dismisses directly, which clears mShown, so the later hide()
        // does nothing.
        boolean xHide = true;
        switch (data.key) {
            case 1:// 点击头像进入新的fragment, 点击之后隐藏
                mPresenter.showUserInfoFragment(getActivity().getSupportFragmentManager(), mMeetingStatMode);
                dismiss();
                break;
            case 2:// 下麦
                mPresenter.quitMic(mSessionId);
                break;
            case 3:// 闭麦
                mPresenter.muteMic(mSessionId);
                xHide = false;
                break;
            case 4:// 开麦
                mPresenter.unMuteMic(mSessionId);
                xHide = false;
                break;
            case 5:// 锁麦
                mPresenter.lockMic(mSessionId);
                break;
            case 6:// 取消锁麦
                mPresenter.unLockMic(mSessionId);
                break;
            case 7:// 订阅
                mPresenter.subscribe();
                xHide = false;
                break;
            case 8:
            case 9:// 取消订阅
                mPresenter.cancelSubscribe();
                xHide = false;
                break;
            case 10:// 跳转直播间
                mPresenter.takeOver(mSessionId);
                xHide = false;
                break;
        }

        if (xHide) {
            hide();
        }
    }

    @Override
    public void updateSeatInfo(MeetingSeat seat) {
        mSeat = seat;
        initAdapter();
    }

    @Override
    public Activity getActivity1() {
        return getActivity();
    }

    @Override
    public void hideFragment() {
        dismiss();
    }

    /**
     * The arguments are stored on every call, even when the fragment is already added, but nothing
     * is rebuilt then. mShown stops a second show() in the gap before the fragment becomes added.
     */
    public void show(FragmentManager manager, long sessionId, MeetingSeat meetingSeat, int mode) {
        mSessionId = sessionId;
        mSeat = meetingSeat;
        mMeetingStatMode = mode;
        if (!isAdded()) {
            if (mShown) {
                return;
            } else {
                mShown = true;
            }
            super.show(manager, TAG);
        }
    }

    @Override
    public void onCreatePresenter() {
        if (mPresenter == null) {
            mPresenter = new ClickUserPresenterImpl(this);
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroyPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VCUserInfoDialogStyle);
    }

    /**
     * dismissAllowingStateLoss lets this run after state is saved, for example from onPause.
     * Resetting mShown allows the next show().
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public boolean mShown;

    /**
     * Acts only when the fragment is added and marked shown, so repeated calls dismiss at most
     * once.
     */
    public void hide() {
        if (isAdded()) {
            if (mShown) {
                mShown = false;
                dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }

        // Closes the dialog whenever the fragment pauses and is not hidden, so it does not stay up
        // after leaving the screen.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, height set by its content, pinned to the bottom, with a transparent
            // window background so the layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ColorDrawable colorDrawableColor = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawableColor);
        }
    }

    @Override
    public void onSubscribeAnchorStatusSuccess(StringCountPair pair) {
        // pair.text is compared with the seat uid (bit 0) and, failing that, with the current
        // user's uid (bit 1); a count of 1 sets that bit. Any other count leaves the state
        // unchanged and never clears a bit. Example: from 0, a seat-uid reply with count 1 gives
        // 1, then an own-uid reply with count 1 gives 3, and the rebuilt list shows key 9.
        if (StringUtils.equal(pair.text, String.valueOf(mSeat.lUid))) {
            if (pair.count == 1) {
                mSubscribeState = mSubscribeState | 1 << 0;
            }
        } else if (StringUtils.equal(pair.text, String.valueOf(UserApi.getUserId().lUid))) {
            if (pair.count == 1) {
                mSubscribeState = mSubscribeState | 1 << 1;
            }
        }

        initAdapter();
    }

    @Override
    public void onAddSubscribe(ModRelationRspHolder holder) {
        ModRelationRsp rsp = holder.relation;
        if (rsp != null) {
            // Bit 0 of iNewRelation means the follow took effect, so bit 0 of the state is set.
            // Otherwise the server message is shown and the rows stay as they are.
            if ((rsp.iNewRelation & (1 << 0)) != 0) {
                mSubscribeState = mSubscribeState | (1 << 0);
                ToastUtil3.show(R.string.subscribe_success);
                initAdapter();
            } else {
                ToastUtil3.show(rsp.sMessage);
            }
        } else {
            ToastUtil3.show(R.string.subscribe_failed);
        }
    }

    @Override
    public void onDelubscribe(ModRelationHolder holder) {
        ModRelationRsp rsp = holder.relation;
        if (rsp != null) {
            if ((rsp.iNewRelation & (1 << 0)) == 0) {
                // Success means bit 0 of iNewRelation is clear. Masking with 1 << 1 keeps only bit
                // 1, so 3 becomes 2 and 1 becomes 0, and either way the rebuilt list offers key 7.
                mSubscribeState = mSubscribeState & (1 << 1);
                ToastUtil3.show(R.string.unsubscribe_success);
                initAdapter();
            } else {
                ToastUtil3.show(rsp.sMessage);
            }
        } else {
            ToastUtil3.show(R.string.unsubscribe_failed);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text registers this listener.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
