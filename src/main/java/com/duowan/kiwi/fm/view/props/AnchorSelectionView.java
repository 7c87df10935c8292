/*
 * Builds the list of gift recipients from the meeting seat list and the live info: the presenter
 * first, then each occupied seat, then an optional group entry covering several seats. It keeps
 * one current selection and shows it in an AnchorInfoView; a click opens AnchorSelectionWindow to
 * pick another. onAttach binds to seat-list and live-info changes, each of which rebuilds the list
 * through setupData, and onDetach must be called to undo both bindings. Every selection goes
 * through onNewAnchorSelected, which stores the uid in the meeting module, notifies the registered
 * OnSelectionCallbacks when the uid changes, and redraws the row.
 */
package com.duowan.kiwi.fm.view.props;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.fm.view.props.bean.Presenter;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.OnMicAnchorInfo;
import app.core.OnMicUser;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class AnchorSelectionView extends LinearLayout implements View.OnClickListener, DialogInterface.OnDismissListener {
    public static final String TAG = "AnchorSelectionView";

    public AnchorInfoView mAnchorView;
    public View mAnchorLeft;
    public View mFlagView;
    public IAnchorInfo mCurAnchor;
    public List<IAnchorInfo> mListAnchor;
    public boolean mVisible = false;
    /**
     * Makes sure the target uid passed to onAttach is applied only once, on the first seat-list
     * binding.
     */
    public boolean mFirstBind = true;
    /**
     * -1 means no presenter uid has been seen yet; the first live-info event records it.
     */
    public long mCurrentPresenterUid = -1;
    /**
     * Listeners notified by notifyCallback; filled through addCallback and removeCallback.
     */
    public final List<OnSelectionCallback> mCallback = new ArrayList<>();

    public AnchorSelectionWindow mPopWindow;
    public ILiveInfoModule mLiveModule;
    /**
     * When set, setupData adds no group entry even if seats are occupied.
     */
    public boolean excludeAllOnMicUser = false;

    public AnchorSelectionView(Context context) {
        super(context);
        initView(context);
    }

    public AnchorSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnchorSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.fm_anchor_selection_view, this);
        mLiveModule = ServiceCenter2.getService(ILiveInfoModule.class);
        mAnchorView = findViewById(R.id.current_anchor);
        mAnchorLeft = findViewById(R.id.anchor_left);
        mFlagView = findViewById(R.id.flag_open);
        setOnClickListener(this);
        setOrientation(HORIZONTAL);
        setOpenFlag(false);
    }

    /**
     * The popup is refreshed 300 ms later and reads mListAnchor when the delay runs, so it shows
     * the list as rebuilt by then, not as it was at call time.
     */
    public final void onAnchorChanged() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopWindow.update(mAnchorLeft, mListAnchor);
                }
            }, 300);
        }
    }

    /**
     * Notifies only on a real change of recipient. Null to A and A to null notify, but null to
     * null does not. Two objects with the same uid also do not notify, for example the rebuilt
     * instance that setupData swaps in.
     */
    private void notifyCallback(@Nullable IAnchorInfo oldInfo, @Nullable IAnchorInfo newInfo) {
        if (oldInfo == null && newInfo == null)
            return;
        if (oldInfo != null && newInfo != null && oldInfo.getUid() == newInfo.getUid())
            return;
        for (OnSelectionCallback callback : mCallback) {
            callback.onAnchorChanged(oldInfo, newInfo);
        }
    }

    private void onNewAnchorSelected(@Nullable IAnchorInfo newAnchor) {
        // The old value must be read before updateCurAnchor overwrites mCurAnchor, or callbacks
        // would receive the new anchor twice.
        IAnchorInfo oldInfo = getCurAnchorInfo();
        updateCurAnchor(newAnchor);
        notifyCallback(oldInfo, newAnchor);
        if (newAnchor != null) {
            KLog.info(TAG, "onNewAnchorSelected uid: " + newAnchor.getUid() + " name: " + newAnchor.getName());
            mAnchorView.setupView(newAnchor.getAvatar(), newAnchor.getName(), newAnchor.getSeatName());
        } else {
            mAnchorView.setupMiss();
        }
    }

    @Nullable
    public final IAnchorInfo getCurAnchorInfo() {
        return mCurAnchor;
    }

    /**
     * target is the uid to preselect. It is applied after the first seat-list binding, because
     * setTargetMicUid needs the list that setupData has just built.
     */
    public final void onAttach(long target) {
        // 布置麦位以及主持人
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicList(this, new ViewBinder<AnchorSelectionView, ArrayList<MeetingSeat>>() {
            @Override
            public boolean bindView(AnchorSelectionView anchorSelectionView, ArrayList<MeetingSeat> list) {
                setupData(mLiveModule.getLiveInfo(), list);

                if (mFirstBind) {
                    mFirstBind = false;
                    setTargetMicUid(target);
                }
                return true;
            }
        });
        // 布置主持人
        mLiveModule.bindingLiveInfoChange(AnchorSelectionView.this, new ViewBinder<AnchorSelectionView, LiveChannelEvent.OnLiveInfoChange>() {
            @Override
            public boolean bindView(AnchorSelectionView anchorSelectionView, LiveChannelEvent.OnLiveInfoChange onLiveInfoChange) {

                ILiveTicket liveInfo = mLiveModule.getLiveInfo();
                // With no live info, nothing is rebuilt for this event.
                if (liveInfo == null) return false;

                if (mCurrentPresenterUid == -1) {
                    mCurrentPresenterUid = liveInfo.getPresenterUid();
                }

                // When the presenter changes, the selection is cleared only locally. setupData
                // then takes its no-selection path: it uses the meeting module's stored gift
                // target if that is still in the list, otherwise the first entry.
                if (liveInfo.getPresenterUid() != mCurrentPresenterUid) {

                    updateCurAnchor(null);
                    mCurrentPresenterUid = liveInfo.getPresenterUid();
                }
                // Uses the live info carried by the event, not the one fetched above, together
                // with the module's current seat list.
                prepareData(onLiveInfoChange, ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList());
                return true;
            }
        });
    }

    public final void onDetach() {
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicList(this);
        mLiveModule.unbindLiveInfoChange(this);
    }

    /**
     * The list is rebuilt only when the flag really changes, because rebuilding can change the
     * selection and fire callbacks.
     */
    public void setExcludeAllOnMicUser(boolean excludeAllOnMicUser) {
        if (this.excludeAllOnMicUser != excludeAllOnMicUser) {
            this.excludeAllOnMicUser = excludeAllOnMicUser;
            setupData(mLiveModule.getLiveInfo(), ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMicList());
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final void onViewVisible() {
        mVisible = true;
        if (mCurAnchor != null && mListAnchor != null && !mListAnchor.isEmpty()) {
            IAnchorInfo info = contains(mListAnchor, mCurAnchor);
            if (info == null) {
                KLog.info(TAG, "cur anchor(%s) not found, switch to first one", mCurAnchor.getName());
                onNewAnchorSelected(ListUtils.get(mListAnchor, 0, null));
            } else {
                IAnchorInfo targetAnchor = updateAnchorInfoFromMiniApp(mListAnchor);
                if (targetAnchor != null) {
                    onNewAnchorSelected(targetAnchor);
                }
            }
        }
    }

    public final void onViewHidden() {
        mVisible = false;
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
    }

    /**
     * The open arrow is rotated 180° while the popup is showing; onDismiss turns it back.
     */
    private void setOpenFlag(boolean open) {
        mFlagView.setRotation(open ? 180 : 0);
    }

    @Override
    public void onClick(View v) {
        // The popup is created once, on the first click with a non-empty list, and reused
        // afterwards. Its listener reports a click event and routes the pick through
        // onNewAnchorSelected. With an empty list, only an error is logged.
        if (mListAnchor != null && !mListAnchor.isEmpty()) {
            setOpenFlag(true);
            if (mPopWindow == null) {
                mPopWindow = new AnchorSelectionWindow(getContext());
                mPopWindow.setSelectionListener(new AnchorSelectionWindow.OnSelectionListener() {
                    @Override
                    public void onAnchorSelected(IAnchorInfo info) {
                        ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Sendgift/ChangeSendPeople");
                        onNewAnchorSelected(info);
                    }
                });
                mPopWindow.setOnDismissListener(this);
            }
            mPopWindow.show(mAnchorLeft, mListAnchor);
        } else {
            KLog.error(TAG, "current anchor is empty !!");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        setOpenFlag(false);
    }

    public void addCallback(@NonNull OnSelectionCallback callback) {
        ListUtils.add(mCallback, callback);
    }

    public void removeCallback(@NonNull OnSelectionCallback callback) {
        ListUtils.remove(mCallback, callback);
    }

    /**
     * Matches by uid and returns the list's own element, so callers get the freshly built
     * instance, not the stale current one.
     */
    @Nullable
    private IAnchorInfo contains(@NonNull List<IAnchorInfo> list, @NonNull IAnchorInfo current) {

        for (IAnchorInfo a : list) {
            if (a.getUid() == current.getUid()) {
                return a;
            }
        }
        return null;
    }

    /**
     * Reads the gift target stored by updateCurAnchor. When it is marked as the group choice, the
     * first OnMicAnchorInfo entry is returned. Otherwise a non-zero uid is looked up, and a uid of
     * 0 counts as no target. Returns null if nothing matches.
     */
    @Nullable
    private IAnchorInfo updateAnchorInfoFromMiniApp(@NonNull List<IAnchorInfo> list) {
        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().curGiftSendUidIsAll()) {
            return findAllAnchorInfo(list);
        } else {
            long curGiftSendUid = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getCurGiftSendUid();
            if (curGiftSendUid != 0) {
                return findAnchorInfoByUid(list, curGiftSendUid);
            }
        }
        return null;
    }

    @Nullable
    private IAnchorInfo findAnchorInfoByUid(@NonNull List<IAnchorInfo> list, long giftSendUid) {
        for (IAnchorInfo info : list) {
            if (info.getUid() == giftSendUid) {
                return info;
            }
        }
        return null;
    }

    @Nullable
    private IAnchorInfo findAllAnchorInfo(@NonNull List<IAnchorInfo> list) {
        for (IAnchorInfo info : list) {
            if (info instanceof OnMicAnchorInfo) {
                return info;
            }
        }
        return null;
    }

    /**
     * A null anchor clears only the local field and leaves the meeting module's stored target as
     * it was. A non-null anchor writes its uid and whether it is the group entry, which
     * updateAnchorInfoFromMiniApp reads back later.
     */
    public void updateCurAnchor(IAnchorInfo mCurAnchor) {
        this.mCurAnchor = mCurAnchor;
        if (mCurAnchor != null) {
            ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().setCurGiftSendUid(mCurAnchor.getUid());
            ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().setCurGiftSendUidIsAll(mCurAnchor instanceof OnMicAnchorInfo);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private List<IAnchorInfo> parseSeats(List<MeetingSeat> seatList) {
        List<IAnchorInfo> mSeatList = new ArrayList<>();
        if (seatList == null || seatList.isEmpty()) {
            return mSeatList;
        }
        for (int i = 0; i < seatList.size(); i++) {
            MeetingSeat seat = ListUtils.get(seatList, i, null);
            if (seat != null && seat.lUid > 0) {
                ListUtils.add(mSeatList, new OnMicUser(seat));
            }
        }
        return mSeatList;
    }

    private void prepareData(LiveChannelEvent.OnLiveInfoChange changeInfo, List<MeetingSeat> seatList) {
        if (changeInfo == null) {
            setupData(null, seatList);
        } else {
            setupData(changeInfo.liveInfo, seatList);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void setupData(ILiveInfo information, List<MeetingSeat> seatList) {
        List<IAnchorInfo> finalAnchor = new ArrayList<>();
        if (seatList != null && !seatList.isEmpty()) {
            List<IAnchorInfo> seatsPeople = parseSeats(seatList);
            ListUtils.addAll(finalAnchor, seatsPeople, false);
        }

        if (finalAnchor.size() > 0 && !isExcludeAllOnMicUser()) {
            List<IAnchorInfo> selectable = new ArrayList<>(finalAnchor);
            for (Iterator<IAnchorInfo> it = ListUtils.iterator(selectable); it.hasNext(); ) {
                IAnchorInfo info = it.next();
                // Seats with iSeatTypeV2 == 1 stay selectable on their own but are left out of the
                // group entry; if every seat is of that type, no group entry is added.
                if (info instanceof OnMicUser) {
                    OnMicUser user = (OnMicUser) info;
                    if (user.seat.iSeatTypeV2 == 1) {
                        it.remove();
                    }
                }
            }
            if (!selectable.isEmpty()) {
                // The room mode only chooses the group entry's label: modes 1 and 3 share one
                // label, 0 and 2 another, and any other mode uses a string resource. Mode 4 never
                // reaches here, because isExcludeAllOnMicUser returns true for it.
                int mode = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode();
                if (mode == 1 || mode == 3) {
                    ListUtils.add(finalAnchor, new OnMicAnchorInfo("全部嘉宾接待", selectable));
                } else if (mode == 0 || mode == 2) {
                    ListUtils.add(finalAnchor, new OnMicAnchorInfo("全部麦上嘉宾", selectable));
                } else {
                    ListUtils.add(finalAnchor, new OnMicAnchorInfo(BaseApp.gContext.getResources().getString(R.string.gift_to_all_anchor), selectable));
                }
            }
        }

        Presenter presenter = null;
        // A presenter uid of 0 means there is no presenter entry. The Presenter is given a
        // supplier, so the master check is made when the Presenter asks, not now.
        if (information != null && information.getPresenterUid() != 0) {
            //房主 头部位移一个位置
            presenter = new Presenter(information, () -> ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().isMaster());
            ListUtils.add(finalAnchor, 0, presenter);
        }
        mListAnchor = finalAnchor;
        // With no entries the selection becomes null and the row shows its empty state.
        if (finalAnchor.isEmpty()) {
            onNewAnchorSelected(null);
        } else {
            IAnchorInfo oldAnchor = mCurAnchor;
            // Without a current selection, the meeting module's stored target wins; otherwise the
            // first entry is used, which is the presenter when there is one.
            if (oldAnchor == null) {
                IAnchorInfo targetAnchor = updateAnchorInfoFromMiniApp(mListAnchor);
                if (targetAnchor == null) {
                    onNewAnchorSelected(ListUtils.get(finalAnchor, 0, null));
                } else {
                    onNewAnchorSelected(targetAnchor);
                }
            } else {
                // A surviving uid is re-selected with its new instance so that fresh name, avatar
                // and seat data are shown; a missing uid falls back to the first entry.
                IAnchorInfo newAnchor = contains(finalAnchor, oldAnchor);
                if (newAnchor == null) {
                    newAnchor = ListUtils.get(finalAnchor, 0, presenter);
                }
                onNewAnchorSelected(newAnchor);
                updateCurAnchor(newAnchor);
            }
        }
        // An open popup follows the rebuilt list, and it is closed when the list becomes empty.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            if (finalAnchor.isEmpty()) {
                mPopWindow.dismiss();
            } else {
                mPopWindow.update(mAnchorLeft, finalAnchor);
            }
        }
    }

    public boolean isExcludeAllOnMicUser() {
        // Room mode 4 always suppresses the group entry, whatever the flag says.
        return excludeAllOnMicUser || ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 4;
    }

    public final void setTargetMicUid(long targetUid) {
        // A uid of 0 means no target, and a uid that is already selected needs no work. The first
        // entry whose uid matches is selected, and the presenter entry can match too.
        if (targetUid == 0) return;
        if (mCurAnchor != null && mCurAnchor.getUid() == targetUid) return;

        if (mListAnchor == null) {
            KLog.error(TAG, "seats empty, targetUid(%d) not found", targetUid);
            return;
        }
        for (IAnchorInfo info : mListAnchor) {
            if (info.getUid() == targetUid) {
                onNewAnchorSelected(info);
                return;
            }
        }
        KLog.error(TAG, "targetUid(%d) not found", targetUid);
    }
}
