/*
 * Shows the queue of users applying for the microphone as a panel that slides in and out. The
 * presenter created in the constructor pushes ApplyUser lists through setApplyUsers; bindData
 * fills in the logged-in user's noble data, updates the queue-position text and hands the list to
 * the nested MicQueueAdapter. The flags isAdministrator, mAdminEntrance and isAccompanyMode are
 * shared by updateView, updateHeader and the adapter, and they decide which header, spacers,
 * cancel button, empty view and list are visible. In accompany mode the adapter splits entries by
 * seat type into two tabs and shows only the selected one; mNeedSelectTab lets the next data pass
 * choose that tab. register and unregister forward to the presenter, and click handlers forward
 * user actions to it.
 */
package com.duowan.kiwi.fm.view.micque.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ApplyUser;
import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.fm.view.AccompanyRoomStatKt;
import com.duowan.kiwi.fm.view.IFMRoomMicQueueView;
import com.duowan.kiwi.fm.view.micque.presenter.IOldFMRoomMicQueuePresenter;
import com.duowan.kiwi.fm.view.micque.presenter.OldFMRoomMicQueuePresenter;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ColorUtils3;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * 排麦列表
 *
 */
public class FMRoomMicQueueView extends LinearLayout implements IFMRoomMicQueueView {
    public static final String TAG = "FMRoomMicQueueView";
    public TextView mPositionTextView;
    public Button mCancelApplyMicButton;
    public View mEmptyView;
    public RecyclerView mRecyclerView;
    public View mHeaderSpaceView;
    public View mBottomSpaceView;
    public View mHeaderView;
    /**
     * Stays null until the first bindData creates it, and the same instance is rebound after that.
     */
    public MicQueueAdapter mAdapter;
    /**
     * Built in the constructor with this view as its target; register and unregister only forward
     * to it.
     */
    public IOldFMRoomMicQueuePresenter mPresenter;
    public MicQueueViewListener mListener;

    public View mAccompanyHeader;
    public TextView mBossText;
    public TextView mGodText;
    public View mBossBottomLine;
    public View mGodBottomLine;

    /**
     * 是否显示老板Tab，否则显示上帝Tab
     */
    public boolean mTabBossSelected = true;

    /**
     * 需要选择tab，该值在"切换显隐"和"切换模式"的时候需要重置
     */
    public boolean mNeedSelectTab = false;

    /**
     * Changed only through setAccompanyMode. It selects the tab split in getShowData and decides
     * whether bindData manages the position text.
     */
    public boolean isAccompanyMode = false;
    /**
     * Overwritten from IPubReportModule on every setVisible call, and from the presenter through
     * setApplyUsers and onRoleChanged.
     */
    public boolean isAdministrator = true;
    /**
     * Holds the last requested visibility and is set before the animation ends, so it can differ
     * from getVisibility() while an animation is running.
     */
    public boolean mVisible;
    /**
     * Combined with isAdministrator, switches the panel to the manager layout and enables the row
     * controls in onBindViewHolder.
     */
    public boolean mAdminEntrance;
    /**
     * The list from the last bindData; setPositionText reads it again.
     */
    public ArrayList<ApplyUser> applyUsers;
    /**
     * Looked up only when initView runs in meeting room mode, otherwise it stays null;
     * updateClearButton checks for that.
     */
    public View mClearMicQueueView;

    public FMRoomMicQueueView(Context context) {
        this(context, null);
    }

    public FMRoomMicQueueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before initView, because initView finds every child by
     * id. The presenter is created first so that listeners set up in initView can reach it.
     */
    public FMRoomMicQueueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(2131493610, this, true);
        mPresenter = new OldFMRoomMicQueuePresenter(this);
        initView();
    }

    @Override
    public void register() {
        mPresenter.register();
    }

    @Override
    public void setApplyUsers(ArrayList<ApplyUser> applyUserList, boolean isAdministrator) {
        bindData(applyUserList, isAdministrator);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void bindData(final ArrayList<ApplyUser> applyUserList, boolean isAdministrator) {
        this.applyUsers = applyUserList;

        this.isAdministrator = isAdministrator;
        updateView(isAdministrator, mAdminEntrance);
        // In the manager layout an empty list shows the empty view instead of the list. Later,
        // setListVisible in the adapter applies the same choice using the count of the shown tab.
        if (isAdministrator && mAdminEntrance) {
            if (FP.empty(applyUserList)) {
                mEmptyView.setVisibility(VISIBLE);
                mRecyclerView.setVisibility(GONE);
            } else {
                mEmptyView.setVisibility(GONE);
                mRecyclerView.setVisibility(VISIBLE);
            }
        }

        // Only the first entry whose lUid matches the logged-in uid is touched, because the loop
        // breaks after it. The noble keys are added only when mpContext exists and has no
        // "noble_level" yet, so a list pushed again keeps its earlier values. With no noble info,
        // level stays 0 and "noble_super_god" becomes "0".
        if (!FP.empty(applyUserList)) {
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            for (ApplyUser applyUser : applyUserList) {
                if (applyUser == null || uid != applyUser.lUid) {
                    continue;
                }
                if (applyUser.mpContext != null && !MapUtils.containsKey(applyUser.mpContext, "noble_level", false)) {
                    NobleInfo currentNobleInfo = ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo();
                    int level = 0;
                    int attrType = 0;
                    if (currentNobleInfo != null) {
                        level = currentNobleInfo.iNobleLevel;
                        if (currentNobleInfo.tLevelAttr != null) {
                            attrType = currentNobleInfo.tLevelAttr.iAttrType;
                        }
                    }
                    // The level is stored as a decimal string, so level 3 is written as "3".
                    MapUtils.put(applyUser.mpContext, "noble_level", "" + level);
                    // attrType = 66"超神图标"
                    MapUtils.put(applyUser.mpContext, "noble_super_god", attrType == 66 ? "1" : "0");
                }
                break;
            }
        }

        // Outside accompany mode the position is the index plus one. For example, the user at
        // index 2 is passed 3 as the format argument of a string resource chosen by
        // isCurrentUserNoble.
        if (!isAccompanyMode) {
            boolean foundCurrentUid = false;
            if (!FP.empty(applyUserList)) {
                for (int i = 0; i < applyUserList.size(); i++) {
                    ApplyUser applyUser = (ApplyUser) ListUtils.get(applyUserList, i, null);
                    if (applyUser != null && applyUser.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                        foundCurrentUid = true;
                        boolean isNoble = ServiceCenter2.getService(INobleComponent.class).getModule().isCurrentUserNoble();
                        mPositionTextView.setText(BaseApp.gContext.getResources().getString(isNoble ? 2131820927 : 2131820926, i + 1));
                        break;
                    }
                }
            }
            // A non-admin whose uid is not in the list gets the panel hidden. This happens only
            // while it is shown and was requested visible, so an already hidden panel is not
            // animated again.
            if (!isAdministrator && !foundCurrentUid && getVisibility() != GONE && mVisible) {
                setVisible(false, false);
            }
        }

        // The first call creates the adapter and attaches it, and later calls rebind the same
        // adapter. Either way, mAdapter is non-null before updateClearButton runs.
        if (null == mAdapter) {
            mAdapter = new MicQueueAdapter(applyUserList, isAdministrator);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.bindData(applyUserList, isAdministrator);
        }
        updateClearButton();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean setPositionText() {
        if ((mPositionTextView.getText() == null || mPositionTextView.getText().length() <= 0)) {
            boolean foundCurrentUid = false;
            if (!FP.empty(applyUsers)) {
                for (int i = 0; i < applyUsers.size(); i++) {
                    ApplyUser applyUser = (ApplyUser) ListUtils.get(applyUsers, i, null);
                    if (applyUser.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                        foundCurrentUid = true;
                        boolean isNoble = ServiceCenter2.getService(INobleComponent.class).getModule().isCurrentUserNoble();
                        mPositionTextView.setText(BaseApp.gContext.getResources().getString(isNoble ? 2131820927 : 2131820926, i + 1));
                        break;
                    }
                }
            }
            if (!foundCurrentUid) {
                mPositionTextView.setVisibility(GONE);
                mHeaderSpaceView.setVisibility(GONE);
                mHeaderView.setVisibility(GONE);
            }
            return foundCurrentUid;
        }
        return false;
    }

    public void setListener(MicQueueViewListener listener) {
        mListener = listener;
    }

    /**
     * The admin flag is re-read each time. The layout is redone only when the entrance changes and
     * the user is an admin. Showing the panel sets mNeedSelectTab before refreshTab, so the
     * adapter picks a tab again; hiding clears the flag. The animation callbacks set the real
     * visibility and notify mListener, while mVisible changes immediately.
     */
    public void setVisible(boolean visible, boolean adminEntrance) {
        KLog.info(TAG, "setVisible visible=%b, mAdminEntrance=%b, adminEntrance=%b", visible, adminEntrance, adminEntrance);

        isAdministrator = ServiceCenter2.getService(IPubReportModule.class).isRoomManager();

        if (mAdminEntrance != adminEntrance) {
            mAdminEntrance = adminEntrance;
            if (isAdministrator) {
                updateView(isAdministrator, mAdminEntrance);
            }
        }

        mVisible = visible;
        Animator anim;
        if (visible) {
            mNeedSelectTab = true;
            if (mRecyclerView.getAdapter() != null) {
                MicQueueAdapter adapter = (MicQueueAdapter) mRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.refreshTab(isAdministrator);
                }
            }
            anim = NodeVisible.j(this, visible, new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean visible) {
                    FMRoomMicQueueView.this.setVisibility(visible ? VISIBLE : GONE);
                    if (mListener != null) {
                        mListener.onVisibleChanged(visible);
                    }
                }
            });
        } else {
            mNeedSelectTab = false;
            anim = NodeVisible.d(this, visible, new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean visible) {
                    FMRoomMicQueueView.this.setVisibility(visible ? VISIBLE : GONE);
                    if (mListener != null) {
                        mListener.onVisibleChanged(visible);
                    }
                }
            });
        }
        // The returned animator is bound to this view and started at once, whichever branch
        // produced it.
        anim.setTarget(this);
        anim.start();
    }

    @Override
    public void unregister() {
        mPresenter.unregister();
    }

    @Override
    public void onModeChanged(boolean mode) {
        if (isAccompanyMode != mode) {
            KLog.info(TAG, "onModeChanged isAccompanyMode=%b ", mode);
            setAccompanyMode(mode);
        }
    }

    @Override
    public void onRoleChanged(boolean isAdministrator) {
        if (mAdapter != null) {
            mAdapter.onRoleChanged(isAdministrator);
        }
        if (this.isAdministrator != isAdministrator) {
            KLog.info(TAG, "onRoleChanged isAdministrator=%b, mAdminEntrance=%b", isAdministrator, mAdminEntrance);
            this.isAdministrator = isAdministrator;
            updateView(isAdministrator, mAdminEntrance);
        }
    }

    /**
     * mNeedSelectTab is set before refreshTab so that getShowData chooses the tab afresh for the
     * new mode. refreshTab rebuilds the list only when an adapter is already attached.
     */
    public final void setAccompanyMode(boolean mode) {
        isAccompanyMode = mode;
        updateView(isAdministrator, mAdminEntrance);
        mNeedSelectTab = true;

        if (mRecyclerView.getAdapter() != null) {
            MicQueueAdapter adapter = (MicQueueAdapter) mRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.refreshTab(isAdministrator);
            }
        }

        if (mode) {
            //拦截空视图的点击，避免触发外层的关闭
            mEmptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Clicking the root view hides the panel. The cancel button sends action 4 with the user's own
     * uid and then hides the panel. Each tab click sets mTabBossSelected and calls
     * refreshTabColors, which also switches the adapter to that tab's list. Both tab labels start
     * with a count of 0 until getShowData fills them in.
     */
    public final void initView() {
        setOrientation(VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisible(false, false);
            }
        });

        mHeaderView = findViewById(R.id.sub_header_root);
        mPositionTextView = (TextView) findViewById(R.id.mic_que_current_number);
        mHeaderSpaceView = findViewById(R.id.empty_header);
        mBottomSpaceView = findViewById(R.id.empty_footer);
        mCancelApplyMicButton = (Button) findViewById(R.id.cancel_request_btn);
        mCancelApplyMicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                // The uid is read at click time rather than captured once, so it follows the
                // current login.
                mPresenter.meetingUserAction(uid, 4);
                setVisible(false, false);
            }
        });
        mEmptyView = findViewById(R.id.empty_view_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.micque_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new MicQueueDividerDecoration());

        mAccompanyHeader = findViewById(R.id.fragment_title);
        mHeaderSpaceView.setVisibility(GONE);
        mHeaderView.setVisibility(GONE);
        mPositionTextView.setVisibility(GONE);

        View bossView = mAccompanyHeader.findViewById(R.id.fragment_boss);
        mBossText = (TextView) bossView.findViewById(R.id.table_item_text);
        mBossBottomLine = (View) bossView.findViewById(R.id.color_line);
        View godView = mAccompanyHeader.findViewById(R.id.fragment_god);
        mGodText = (TextView) godView.findViewById(R.id.table_item_text);
        mGodBottomLine = (View) godView.findViewById(R.id.color_line);

        mBossText.setText(getResources().getString(2131821126, 0));
        mGodText.setText(getResources().getString(2131822204, 0));

        bossView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabBossSelected = true;
                refreshTabColors();
            }
        });
        godView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabBossSelected = false;
                refreshTabColors();
            }
        });
        // Applied by the current mode. At construction isAccompanyMode is false, so this shows the
        // plain header, the spacer and the position text that were hidden just above.
        updateHeader();

        // The room mode is checked once here, so the padding and the clear handler exist only if
        // meeting room mode was active when the view was built. Clearing calls the meeting module
        // with 0 and reports a click stat.
        if (isMeetingRoomMode()) {
            final int dp10 = getResources().getDimensionPixelSize(2131166168);
            mRecyclerView.setPadding(0, 0, 0, dp10);

            mClearMicQueueView = findViewById(R.id.recording_anchor_list_sign);
            mClearMicQueueView.findViewById(R.id.recording_list_delete).setOnClickListener(view -> {
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().clearMicQueue(0);
                AccompanyRoomStatKt.reportClickedClearMicRequest();
            });
        }
    }

    /**
     * Queries the meeting module on every call, so the result follows the current room mode even
     * though initView checked it only once.
     */
    public final boolean isMeetingRoomMode() {
        return ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 2;
    }

    /**
     * Accompany mode shows the tab header and hides the plain header, the spacer and the position
     * text; the other mode does the reverse.
     */
    public final void updateHeader() {
        if (isAccompanyMode) {
            mAccompanyHeader.setVisibility(VISIBLE);
            mHeaderSpaceView.setVisibility(GONE);
            mHeaderView.setVisibility(GONE);
            mPositionTextView.setVisibility(GONE);
        } else {
            mAccompanyHeader.setVisibility(GONE);
            mHeaderSpaceView.setVisibility(VISIBLE);
            mHeaderView.setVisibility(VISIBLE);
            mPositionTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * updateHeader runs first, and the branches below override some of the visibility it set. The
     * manager layout hides the position text, both spacers and the cancel button, and leaves the
     * choice between empty view and list to its callers. Otherwise the cancel button and bottom
     * spacer are shown and the list is forced visible. Outside accompany mode the position text is
     * shown, but setPositionText may hide it again when the user is absent.
     */
    public final void updateView(boolean isAdministrator, boolean adminEntrance) {
        KLog.info(TAG, "updateView isAdministrator=%b, adminEntrance=%b, isAccompanyMode=%b",
                isAdministrator, adminEntrance, isAccompanyMode);

        updateHeader();

        if (isAdministrator && adminEntrance) {
            mPositionTextView.setVisibility(GONE);
            mBottomSpaceView.setVisibility(GONE);
            mHeaderSpaceView.setVisibility(GONE);
            mCancelApplyMicButton.setVisibility(GONE);
        } else {
            if (!isAccompanyMode) {
                mPositionTextView.setVisibility(VISIBLE);
                setPositionText();
                mHeaderSpaceView.setVisibility(VISIBLE);
            }
            mBottomSpaceView.setVisibility(VISIBLE);
            mCancelApplyMicButton.setVisibility(VISIBLE);
            mEmptyView.setVisibility(GONE);
            mRecyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * The selected tab gets the first color on its text and underline, and the other tab gets the
     * gray text and the plain line color. The adapter is then switched to the matching list
     * through onTabChanged.
     */
    public final void refreshTabColors() {
        Resources res = getResources();
        int greenColor = res.getColor(2131101016);
        int grayColor = ColorUtils3.getColor(2131101043);
        int bottomLineColor = ColorUtils3.getColor(2131100914);
        if (mTabBossSelected) {
            mBossText.setTextColor(greenColor);
            mBossBottomLine.setBackgroundColor(greenColor);
            mGodText.setTextColor(grayColor);
            mGodBottomLine.setBackgroundColor(bottomLineColor);
        } else {
            mBossText.setTextColor(grayColor);
            mBossBottomLine.setBackgroundColor(bottomLineColor);
            mGodText.setTextColor(greenColor);
            mGodBottomLine.setBackgroundColor(greenColor);
        }
        if (mRecyclerView.getAdapter() != null) {
            ((MicQueueAdapter) mRecyclerView.getAdapter()).onTabChanged();
        }
    }

    /**
     * Returns without doing anything outside meeting room mode or when the clear view was never
     * found. It depends on mAdapter already existing, which bindData guarantees before calling it.
     */
    public final void updateClearButton() {
        if (!isMeetingRoomMode() || mClearMicQueueView == null) {
            return;
        }
        mClearMicQueueView.setVisibility(mAdapter.getItemCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Keeps the full list from the presenter and the list actually shown. mDataCount caches the
     * shown size for getItemCount, so it must be recomputed every time mDataList changes.
     */
    public class MicQueueAdapter extends RecyclerView.Adapter<MicQueueAdapter.MicQueueViewHolder> {

        public List<ApplyUser> mOriginalList;
        public List<ApplyUser> mDataList;
        public boolean mIsAdministrator;
        public int mDataCount;

        public List<ApplyUser> mBossList = new ArrayList<>();
        public List<ApplyUser> mGodList = new ArrayList<>();

        public MicQueueAdapter(List<ApplyUser> dataList, boolean isAdministrator) {
            super();
            mOriginalList = dataList;
            // getShowData runs before mIsAdministrator is assigned, so during this first call it
            // is still false. Tab auto-selection therefore follows the user's own entry.
            mDataList = getShowData();
            this.mIsAdministrator = isAdministrator;
            mDataCount = FP.empty(mDataList) ? 0 : mDataList.size();
            setListVisible();
        }

        /**
         * Existing rows are rebound only when the role changes, because each row's controls depend
         * on mIsAdministrator together with mAdminEntrance.
         */
        public void onRoleChanged(boolean isAdministrator) {
            if (mIsAdministrator != isAdministrator) {
                mIsAdministrator = isAdministrator;
                notifyItemRangeChanged(0, mDataCount);
            }
        }

        public void bindData(List<ApplyUser> dataList, boolean isAdministrator) {
            mOriginalList = dataList;
            mDataList = getShowData();
            mDataCount = FP.empty(mDataList) ? 0 : mDataList.size();
            // The list may have changed size, so the whole list is reloaded, with or without a
            // role change.
            if (mIsAdministrator != isAdministrator) {
                mIsAdministrator = isAdministrator;
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
            setListVisible();
        }

        @Override
        public int getItemCount() {
            return mDataCount;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void onBindViewHolder(MicQueueViewHolder holder, int position) {
            // Passes the position and whether the admin controls should be shown; ListUtils.get
            // falls back to null for an index it cannot return.
            ApplyUser data = ListUtils.get(mDataList, position, null);
            holder.mItemView.bindData(position, data, mIsAdministrator && mAdminEntrance);
        }

        @Override
        public MicQueueViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
            // Every row gets its own listener. The primary action sends code 6 and the secondary
            // action sends code 5 with the row's uid. A click on the user opens an info card only
            // when mListener is set.
            FMRoomMicQueueItemView itemView = new FMRoomMicQueueItemView(parent.getContext());
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the width and wraps
            // its height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setListener(new FMRoomMicQueueItemView.MicQueueItemViewListener() {
                @Override
                public void onPrimaryActionClicked(long uid) {
                    mPresenter.meetingUserAction(uid, 6);
                }

                @Override
                public void onSecondaryActionClicked(long uid) {
                    mPresenter.meetingUserAction(uid, 5);
                }

                @Override
                public void onUserClicked(ApplyUser data) {
                    if (mListener != null) {
                        mListener.onOpenUserInfoCard(data.lUid);
                    }
                }

            });
            return new MicQueueViewHolder(itemView);
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        private List<ApplyUser> getShowData() {
            if (isAccompanyMode) {
                ListUtils.clear(mBossList);
                ListUtils.clear(mGodList);
                if (mOriginalList != null) {
                    ApplyUser au;
                    for (int i = 0; i < mOriginalList.size(); i++) {
                        au = (ApplyUser) ListUtils.get(mOriginalList, i, null);
                        if (au.iSeatType == 1) {
                            ListUtils.add(mBossList, au);
                        } else {
                            ListUtils.add(mGodList, au);
                        }
                        if (mNeedSelectTab) {
                            if (mAdminEntrance && mIsAdministrator) {
                                if (i == mOriginalList.size() - 1) {
                                    mTabBossSelected = au.iSeatType == 1;
                                    mNeedSelectTab = false;
                                }
                            } else {
                                if (au.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                                    mTabBossSelected = au.iSeatType == 1;
                                    mNeedSelectTab = false;
                                }
                            }
                        }
                    }
                }

                // Labels show the rebuilt counts, for example 2 and 1 for the list above.
                mBossText.setText(getResources().getString(2131821126, mBossList.size()));
                mGodText.setText(getResources().getString(2131822204, mGodList.size()));

                // Fallback used when no entry decided the tab: if only one side has entries, that
                // side is chosen. When both sides are empty or both have entries, the previous
                // choice stays. The flag is then cleared in every case.
                if (mNeedSelectTab) {
                    if (mBossList.size() == 0 && mGodList.size() > 0) {
                        mTabBossSelected = false;
                    } else if (mBossList.size() > 0 && mGodList.size() == 0) {
                        mTabBossSelected = true;
                    }
                }

                mNeedSelectTab = false;
                refreshTabColors();
                return mTabBossSelected ? mBossList : mGodList;
            } else {
                return mOriginalList;
            }
        }

        /**
         * Rebuilds the shown list. On a role change only the range up to the new count is rebound;
         * otherwise the whole list is reloaded.
         */
        public void refreshTab(boolean isAdministrator) {
            mDataList = getShowData();
            mDataCount = FP.empty(mDataList) ? 0 : mDataList.size();
            if (mIsAdministrator != isAdministrator) {
                mIsAdministrator = isAdministrator;
                notifyItemRangeChanged(0, mDataCount);
            } else {
                notifyDataSetChanged();
            }
            setListVisible();
        }

        /**
         * Only swaps between the lists built by the last getShowData without rebuilding them, so
         * both lists stay empty until accompany mode has run getShowData at least once.
         */
        public void onTabChanged() {
            mDataList = mTabBossSelected ? mBossList : mGodList;
            mDataCount = FP.empty(mDataList) ? 0 : mDataList.size();
            setListVisible();
            notifyDataSetChanged();
        }

        /**
         * Decided by the shown count, which in accompany mode is the selected tab's size. Because
         * it runs after updateView, it can hide a list that updateView forced visible.
         */
        public void setListVisible() {
            if (mDataCount == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        public class MicQueueViewHolder extends RecyclerView.ViewHolder {

            public FMRoomMicQueueItemView mItemView;

            public MicQueueViewHolder(FMRoomMicQueueItemView itemView) {
                super(itemView);
                mItemView = itemView;
            }

        }

    }

    /**
     * onOpenUserInfoCard comes from row clicks and onVisibleChanged from the show and hide
     * animation callbacks.
     */
    public interface MicQueueViewListener {
        void onOpenUserInfoCard(long uid);

        void onVisibleChanged(boolean visible);
    }

    /**
     * Reserves one pixel under every item except the last. It draws a line from a 24 dp left
     * margin to the inner right edge, one pixel below each attached child except the final one.
     */
    public class MicQueueDividerDecoration extends RecyclerView.ItemDecoration {

        public Paint mLinePaint;
        public int mLineMargin = DensityUtil.dip2px(BaseApp.gContext, 24);

        public MicQueueDividerDecoration() {
            mLinePaint = new Paint();
            mLinePaint.setStrokeWidth(2);
            mLinePaint.setColor(ColorUtils3.getColor(2131100914));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The last adapter position gets no offset. With 5 items, positions 0 to 3 get a
            // one-pixel bottom gap and position 4 gets none.
            if (state.getItemCount() - 1 == parent.getChildLayoutPosition(view)) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, 1);
            }

        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            // Stops before the last attached child, which is usually the last item, so no line is
            // drawn under it.
            for (int i = 0; i < childCount - 1; i++) {
                final View child = parent.getChildAt(i);
                final int bottom = child.getBottom() + 1;
                c.drawLine(mLineMargin, bottom, right, bottom, mLinePaint);
            }
        }
    }

}
