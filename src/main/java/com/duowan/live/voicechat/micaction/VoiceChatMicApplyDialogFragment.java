/*
 * Shows the pending mic applications for a session in a bottom dialog backed by
 * VoiceChatMicApplyAdapter. show() refuses a null or empty list, records a stat event, and stores
 * the list and session id for initViews. Accept and reject in a row call the presenter with
 * mSessionId. The presenter answers through updateMicApplyList, which replaces all rows, or
 * onActionSuccess, which removes one row by uid. mShown tracks whether a show is in effect, is
 * cleared by dismiss, and isHide returns its inverse.
 */
package com.duowan.live.voicechat.micaction;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.HUYA.ApplyUser;
import com.duowan.auk.util.L;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.StatReporter2;
import app.core.CrashSafeListUtil;
import app.core.VoiceChatActionRequest;
import app.core.VoiceChatActionHolder;

/**
 * 上麦申请Dialog
 */
public class VoiceChatMicApplyDialogFragment extends BaseSupportDialogFragment implements IVoiceChatMicApplyView,
        VoiceChatMicApplyAdapter.MicApplyActionListener {
    public static final String TAG = "VoiceChatMicApplyDialogFragment";
    public RecyclerView mRecyclerView;
    public VoiceChatMicApplyAdapter mAdapter;
    public IVoiceChatMicApplyPresenter mPresenter;
    public long mSessionId;
    public TextView mTvTips;
    /**
     * Used only when the view is built; later changes arrive through updateMicApplyList.
     */
    public ArrayList<ApplyUser> mApplyUserList;

    public static VoiceChatMicApplyDialogFragment getInstance(FragmentManager fm) {
        VoiceChatMicApplyDialogFragment fragment = (VoiceChatMicApplyDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VoiceChatMicApplyDialogFragment();
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.vc_lay_mic_apply, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        mRecyclerView = findViewById(R.id.action_list);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The cast relies on the RecyclerView's default animator, which is a SimpleItemAnimator.
        // The line after it removes the animator altogether, so row removals and refreshes are not
        // animated.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(null);

        mAdapter = new VoiceChatMicApplyAdapter(this);
        mAdapter.setDatas(mApplyUserList);
        mRecyclerView.setAdapter(mAdapter);
        mTvTips = findViewById(R.id.list_tips);
        // Starts hidden because show() refuses an empty list. It is turned on later by
        // updateMicApplyList or removeItemByUid when no rows remain.
        mTvTips.setVisibility(View.GONE);
    }


    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.VCMicChatUserDialogStyle;
    }

    @Override
    public void acceptApply(ApplyUser user) {
        mPresenter.approveApply(user, mSessionId);
    }

    @Override
    public void rejectApply(ApplyUser user) {
        mPresenter.rejectApply(user, mSessionId);
    }

    @Override
    public void updateMicApplyList(ArrayList<ApplyUser> list) {
        // The tip visibility is set before the adapter null check. A list that arrives before the
        // view is built never reaches the adapter.
        mTvTips.setVisibility(FP.empty(list) ? View.VISIBLE : View.GONE);
        if (mAdapter != null) {
            mAdapter.setDatas(FP.empty(list) ? new ArrayList<ApplyUser>(0) : list);
        }
    }

    /**
     * Returns without showing for a null or empty list. As in the seat dialog, mShown blocks a
     * second show() before the fragment becomes added, while the list and session id are still
     * replaced on every call.
     */
    public void show(FragmentManager manager, ArrayList<ApplyUser> applyUserList, long sessionId) {
        if (FP.empty(applyUserList)) {
            L.info(TAG, "apply list is null or empty, show not show this fragment!!");
            return;
        }
        StatReporter2.event("Click/Makefriends/Upperwheatlist", "\u70b9\u51fb/\u4e0a\u9ea6\u7533\u8bf7\u5217\u8868");
        mApplyUserList = applyUserList;
        mSessionId = sessionId;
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
            mPresenter = new VoiceChatMicApplyPresenterImpl(this);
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

    /**
     * Linear search that returns the first index whose lUid matches, or -1 when there are no rows
     * or no match.
     */
    private int getApplyItemPositionByUid(long uid) {
        if (mAdapter == null || FP.empty(mAdapter.getDataList())) {
            L.info(TAG, "getApplyItemPositionByUid adapter == null || FP.empty(mAdapter.getData()");
            return -1;
        }

        List<ApplyUser> applyUsers = mAdapter.getDataList();
        for (int i = 0, size = applyUsers.size(); i < size; i++) {
            if (CrashSafeListUtil.get(applyUsers, i, null).lUid == uid) {
                return i;
            }
        }
        return -1;
    }

    private void removeItemByUid(long uid) {
        int position = getApplyItemPositionByUid(uid);
        if (position == -1) {
            L.info(TAG, "getApplyItemPositionByUid position == -1");
            return;
        }

        // The cast requires the adapter's data list to be an ArrayList.
        ArrayList<ApplyUser> applyUsers = (ArrayList<ApplyUser>) mAdapter.getDataList();

        CrashSafeListUtil.remove(applyUsers, position);
        // notifyDataSetChanged follows the removal so that later rows rebind and renumber.
        // Example: removing index 1 of three rows makes the old third row show "2" instead of "3".
        mAdapter.notifyItemRemoved(position);
        mAdapter.notifyDataSetChanged();

        mTvTips.setVisibility(applyUsers.size() == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onActionSuccess(VoiceChatActionHolder rsp) {
        if (rsp == null || rsp.request == null) {
            L.info(TAG, "rsp == null || rsp.request == null");
            return;
        }
        VoiceChatActionRequest req = rsp.request;
        removeItemByUid(req.uid);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VCUserInfoDialogStyle);
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public boolean mShown;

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

        // Closes the dialog whenever the fragment pauses and is not hidden.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Fixed height of 280 dp converted to pixels for this activity, full width, pinned to
            // the bottom.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(getActivity(), 280.0F));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ColorDrawable colorDrawableColor = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawableColor);
        }
    }

    @Override
    public boolean isHide() {
        return !mShown;
    }
}
