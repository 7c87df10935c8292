/*
 * One tab page of the apply dialog: a RecyclerView of applicants plus a tip view shown when the
 * list is empty. initData must run before use, since it stores the session id and presenter and
 * creates the adapter that the other methods read. Row actions from the adapter go to the
 * presenter with a click statistic chosen by the tab type, while list refreshes and action results
 * arrive through the view interface. A successful action removes the matching row right away
 * instead of waiting for the next list.
 */
package com.duowan.live.voicechat.micaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.HUYA.ApplyUser;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.mtp.utils.FP;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.VoiceChatActionHolder;
import app.core.StatReporter2;

public class VoiceChatMicTabLayout extends BaseViewContainer implements VoiceChatMicApplyAdapter.MicApplyActionListener, IVoiceChatMicApplyView {

    /**
     * 0:老板麦位，1:大神麦位
     */
    public int mTabType;
    public List<ApplyUser> mApplyUserList;
    public TextView mTvTips;
    public RecyclerView mRecyclerView;
    public View mTab;
    public VoiceChatMicApplyAdapter mAdapter;
    public long mSessionId;
    public IVoiceChatMicApplyPresenter mPresenter;

    public Context mContext;

    public VoiceChatMicTabLayout(@NonNull Context context, int type) {
        super(context);
        mContext = context;
        mTabType = type;
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the layout is added to this container and mTab is this
        // container itself.
        mTab = LayoutInflater.from(mContext).inflate(R.layout.voicechat_layout_mic_tab, this, true);
        mRecyclerView = (RecyclerView) mTab.findViewById(R.id.rv_voice_chat_mic_apply_list);
        mTvTips = (TextView) mTab.findViewById(R.id.tv_voice_chat_mic_no_apply);
    }


    public void initData(List<ApplyUser> applyUsers, long sessionId, IVoiceChatMicApplyPresenter presenter) {
        this.mApplyUserList = applyUsers;
        this.mSessionId = sessionId;
        this.mPresenter = presenter;
        // A new adapter is built on every call, replacing any earlier one.
        mAdapter = new VoiceChatMicApplyAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With the animator set to null, list changes show without item animations.
        mRecyclerView.setItemAnimator(null);
        mAdapter.setDatas(mApplyUserList);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void init() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isHide() {
        // Always reports visible; the dialog tracks whether it is hidden.
        return false;
    }

    /**
     * 麦位申请人 接受请求
     *
     * @param apply 接受申请的用户
     */
    @Override
    public void acceptApply(ApplyUser apply) {
        mPresenter.rejectApply(apply, mSessionId);
        // The statistic path follows the tab type; a type other than the two tab constants records
        // no event.
        if (mTabType == VoiceChatMicApplyTabDialogFragment.TAB_BOSS) {
            StatReporter2.event("Click/Makefriends/Upperwheatlist/boss/Agree", "\u70b9\u51fb/\u4e0a\u9ea6\u7533\u8bf7\u5217\u8868/\u8001\u677f\u9ea6\u5e8f/\u4e0a\u9ea6", "", "device:Assistant", new StatisticsContent());
        } else if (mTabType == VoiceChatMicApplyTabDialogFragment.TAB_GOD) {
            StatReporter2.event("Click/Makefriends/Upperwheatlist/dashen/Agree", "\u70b9\u51fb/\u4e0a\u9ea6\u7533\u8bf7\u5217\u8868/\u5927\u795e\u9ea6\u5e8f/\u4e0a\u9ea6", "", "device:Assistant", new StatisticsContent());
        }
    }

    /**
     * 麦位申请人 拒绝请求
     *
     * @param apply 拒绝申请的用户
     */
    @Override
    public void rejectApply(ApplyUser apply) {
        mPresenter.approveApply(apply, mSessionId);
        // Same per-tab choice of statistic as in acceptApply.
        if (mTabType == VoiceChatMicApplyTabDialogFragment.TAB_BOSS) {
            StatReporter2.event("Click/Makefriends/Upperwheatlist/boss/Reject", "\u70b9\u51fb/\u4e0a\u9ea6\u7533\u8bf7\u5217\u8868/\u8001\u677f\u9ea6\u5e8f/\u62d2\u7edd", "", "device:Assistant", new StatisticsContent());
        } else if (mTabType == VoiceChatMicApplyTabDialogFragment.TAB_GOD) {
            StatReporter2.event("Click/Makefriends/Upperwheatlist/dashen/Reject", "\u70b9\u51fb/\u4e0a\u9ea6\u7533\u8bf7\u5217\u8868/\u5927\u795e\u9ea6\u5e8f/\u62d2\u7edd", "", "device:Assistant", new StatisticsContent());
        }
    }

    /**
     * 刷新列表数据
     *
     * @param userList 申请用户列表
     */
    @Override
    public void updateMicApplyList(ArrayList<ApplyUser> userList) {
        // A null or empty list shows the tip and gives the adapter a fresh empty list instead of
        // null.
        mTvTips.setVisibility(FP.empty(userList) ? View.VISIBLE : View.GONE);
        if (mAdapter != null) {
            mAdapter.setDatas(FP.empty(userList) ? new ArrayList<>(0) : userList);
        }
    }

    /**
     * 回调麦位列表刷新
     *
     * @param rsp 返回结果
     */
    @Override
    public void onActionSuccess(VoiceChatActionHolder rsp) {
        if (rsp != null && rsp.request != null) {
            // The same result reaches both tabs; removeItemByUid does nothing when this tab has no
            // row with that uid.
            removeItemByUid(rsp.request.uid);
            return;
        }
    }

    public final void removeItemByUid(final long lUid) {
        int index = findPositionByUid(lUid);
        if (index == -1) {
            return;
        }
        //更新UI
        ArrayList<ApplyUser> dataList = (ArrayList<ApplyUser>) mAdapter.getDataList();
        // Removes from the adapter's own list, which must be an ArrayList for the cast above, then
        // shows the tip if that was the last row.
        CrashSafeListUtil.remove(dataList, index);
        mAdapter.notifyItemRemoved(index);
        mAdapter.notifyDataSetChanged();
        mTvTips.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);


    }

    public final int findPositionByUid(long lUid) {
        if (mAdapter == null || FP.empty(mAdapter.getDataList())) {
            return -1;
        }
        ArrayList<ApplyUser> dataList = (ArrayList<ApplyUser>) mAdapter.getDataList();
        int size = dataList.size();
        // Linear scan returning the first row with the uid, or -1 when there is no adapter, no row
        // or no match.
        for (int i = 0; i < size; i++) {
            ApplyUser u = CrashSafeListUtil.get(dataList, i, null);
            if (u.lUid == lUid) {
                return i;
            }
        }
        return -1;
    }

}
