/*
 * Keeps the list of gift receivers (occupied mic seats, the presenter and an "all mics" entry) and
 * the current selection, shows that selection in a PropertyItemView, and opens a
 * PropertySelectionWindow popup on click to change it. onAttach() binds to the link-video module's
 * mic list; the binder builds the list with setupData(), applies any pending target uid from the
 * module, resets it and unbinds itself in the same callback. Every selection change passes through
 * onNewAnchorSelected(), which stores it, reports it to the link-video module, notifies callbacks
 * only when the uid changed and refreshes the item view. onDetach() unbinds and clears the list.
 */
package com.duowan.kiwi.props.impl.view.selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.baseliveroom.baseliving.linkvideo.ILinkVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.duowan.kiwi.props.api.bean.SelectionAllMicInfo;
import com.duowan.kiwi.props.api.bean.SelectionMicInfo;
import com.duowan.kiwi.props.api.bean.SelectionPresenterInfo;
import com.duowan.kiwi.props.impl.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class PropertySWView extends LinearLayout implements View.OnClickListener, DialogInterface.OnDismissListener {
    public static final String TAG = "PropertySelectionView";

    public PropertyItemView mAnchorView;
    public View mAnchorLeft;
    public View mFlagView;

    /**
     * Created lazily on the first click and reused afterwards.
     */
    public PropertySelectionWindow mPopWindow;

    /** 当前被选中的数据 */
    public ISelectionInfo mCurAnchor;
    /** 所有数据 */
    public List<ISelectionInfo> mListAnchor;
    /**
     * Observers told about selection changes by notifyCallback().
     */
    public List<OnSelectionCallback> mCallback = new ArrayList<>();

    public PropertySWView(Context context) {
        super(context);
        initViews(context);
    }

    public PropertySWView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PropertySWView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.property_sw_view, this);
        mAnchorView = findViewById(R.id.pi_anchor);
        mAnchorLeft =  findViewById(R.id.container);
        mFlagView = findViewById(R.id.iv_flag);
        // Clicks anywhere on this row open the popup.
        setOnClickListener(this);
        setOrientation(HORIZONTAL);
        // The flag starts unrotated (closed); it turns 180 degrees while the popup is open and
        // back in onDismiss().
        setOpenFlag(false);
    }

    @Override
    public void onClick(View v) {
        // Without receivers no popup is shown; only an error is logged.
        if (null == mListAnchor || mListAnchor.isEmpty()) {
            KLog.error(TAG, "current anchor is empty !!");
            return;
        }
        setOpenFlag(true);
        // The popup and its listeners are set up once; later clicks only call show() again.
        if(mPopWindow == null) {
            mPopWindow = new PropertySelectionWindow(getContext());
            mPopWindow.setSelectionListener(new PropertySelectionWindow.OnSelectionListener() {
                @Override
                public void onSelected(ISelectionInfo selectionInfo) {
                    KLog.info(TAG, "select uid anchor=%s", selectionInfo.getUid());
                    ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Sendgift/ChangeSendPeople");
                    onNewAnchorSelected(selectionInfo);
                }
            });
            mPopWindow.setOnDismissListener(this);
        }
        mPopWindow.show(mAnchorLeft, mListAnchor);
    }

    /**
     * 设置麦序
     * @param value 麦序
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setupData(ILiveInfo liveInfo, List<MultiVideoSeatInfo> value) {

        // Builds the list as seats in order, then the presenter, then the all-mic entry last. E.g.
        // seats A, B and presenter P: [A, B], then [A, B, All], then P is inserted at index 2,
        // giving [A, B, P, All]. With no occupied seats the result is just [P].
        List<ISelectionInfo> list = new ArrayList<>();
        if(value != null && !value.isEmpty()) {
            ListUtils.addAll(list, parseSeats(value), false);

        }
        // 解析完成
        boolean isAddAllMic = false;
        if(list.size() > 0) {
            // The all-mic entry gets a copy taken before the presenter is inserted, so it holds
            // only the seat entries.
            List<ISelectionInfo> allList = new ArrayList<>(list);
            if(!allList.isEmpty()) {
                isAddAllMic = true;
                ListUtils.add(list, list.size(), new SelectionAllMicInfo(allList));
            }
        }
        // 添加主播
        if(liveInfo != null && liveInfo.getPresenterUid() != 0) {
            // Inserting before the all-mic entry keeps that entry last; with an empty list the
            // presenter goes at 0.
            int i = list.isEmpty() ? 0 : isAddAllMic ? list.size() - 1: list.size();
            ListUtils.add(list, i, new SelectionPresenterInfo(liveInfo));
        }

        mListAnchor = list;
        // 无麦序
        if(list.isEmpty()) {
            onNewAnchorSelected(null);
        }else {
            ISelectionInfo curAnchor = mCurAnchor;
            if(curAnchor == null) {
                onNewAnchorSelected(ListUtils.get(list, 0, null));
            }else {
                // The current choice is kept when its uid is still present, and the new list's own
                // instance is selected; otherwise the first entry is.
                ISelectionInfo anchor = contains(list, curAnchor);
                if(anchor == null) { // 不存在当前的
                    onNewAnchorSelected(ListUtils.get(list, 0, null));
                }else {
                    onNewAnchorSelected(anchor);
                }
            }
        }

        // An open popup is refreshed with the new list, or closed if nothing is left to choose.
        if(mPopWindow != null && mPopWindow.isShowing()) {
            if(list.isEmpty()) {
                mPopWindow.dismiss();
            }else {
                mPopWindow.update(mAnchorLeft, list);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private List<ISelectionInfo> parseSeats(List<MultiVideoSeatInfo> value) {
        List<ISelectionInfo> ls = new ArrayList<>();
        if(value == null || value.isEmpty()) {
            return ls;
        }
        for (int i = 0, size = value.size(); i < size; i++) {
            MultiVideoSeatInfo bean = ListUtils.get(value, i, null);
            // Null entries and seats whose uid is not positive are skipped.
            if(bean == null || !(bean.lUid > 0)) {
                continue;
            }
            ListUtils.add(ls, new SelectionMicInfo(bean));
        }
        return ls;
    }

    /**
     * Matches by uid, not by identity, and returns the first matching element of lsA, or null.
     */
    private ISelectionInfo contains(@NonNull List<ISelectionInfo> lsA, @NonNull ISelectionInfo anchor) {
        for (ISelectionInfo sf : lsA) {
            if(sf.getUid() == anchor.getUid()) {
                return sf;
            }
        }
        return null;
    }


    /** 主播切换了 */
    public final void onAnchorChanged() {
        if(mPopWindow != null && mPopWindow.isShowing()) {
            // The popup is refreshed 300 ms later with whatever list the view holds by then;
            // nothing happens if the popup is closed.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPopWindow.update(mAnchorLeft, mListAnchor);
                }
            }, 300);
        }
    }

    /** view 显示了 */
    @SuppressLint("AvoidExMethodDefaultNull")
    public final void onViewVisible() {
        // Does nothing without a current selection or with a null or empty list; otherwise falls
        // back to the first entry when the selection is missing from the list.
        ISelectionInfo selectionInfo = mCurAnchor;
        if(selectionInfo != null) {
            if(mListAnchor != null && !mListAnchor.isEmpty()) {
                // 查找当前, 若没找到, 则设置为第一个
                ISelectionInfo anchor = contains(mListAnchor, selectionInfo);
                if(anchor == null) { // 不存在当前的
                    KLog.info(TAG, "cur anchor(%s) not found, switch to first one", selectionInfo.getName());
                    ISelectionInfo tail = ListUtils.get(mListAnchor, 0, null);
                    onNewAnchorSelected(tail);
                }
            }
        }
    }

    /** 表示view隐藏了 */
    public final void onViewHidden() {
        if(mPopWindow != null && mPopWindow.isShowing()) { // 消失popwindow
            mPopWindow.dismiss();
        }
    }

    /** 当前选中的数据 */
    @Nullable
    public final ISelectionInfo getCurAnchorInfo() {
        return mCurAnchor;
    }

    /** 通知内部开始接收内容了 */
    public final void onAttach() {
        // Calling onDetach() first drops any earlier binding and clears the old list, so repeated
        // attaches do not bind twice.
        onDetach();
        ServiceCenter2.getService(ILinkVideoModule.class).bindingMicList(this, new ViewBinder<PropertySWView, List<MultiVideoSeatInfo>>() {
            @Override
            public boolean bindView(PropertySWView view, List<MultiVideoSeatInfo> value) {
                // The list is built before the target uid is applied, so the target is searched in
                // the fresh entries.
                PropertySWView.this.setupData(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo(), value);

                setTargetMicUid(ServiceCenter2.getService(ILinkVideoModule.class).getSendGiftTargetUid());
                // Resetting the target to 0 makes it apply only once; setTargetMicUid() ignores 0.
                ServiceCenter2.getService(ILinkVideoModule.class).setSendGiftTargetUid(0L); // 置空
                ServiceCenter2.getService(ILinkVideoModule.class).unbindingMicList(PropertySWView.this);
                return false;
            }
        });
    }

    /** 通知内部去掉接收内容了 */
    public final void onDetach() {
        // The list is cleared in place, but mCurAnchor is kept, so getCurAnchorInfo() still
        // returns the last selection after detaching.
        ServiceCenter2.getService(ILinkVideoModule.class).unbindingMicList(this);
        if(mListAnchor != null) {
            ListUtils.clear(mListAnchor);
        }
    }

    public final void setTargetMicUid(long uid) {
        KLog.info(TAG, "setTargetMicUid uid = " + uid);
        // 0 means no target.
        if(uid == 0) return;
        // Long.MAX_VALUE selects the all-mic entry, the same value updateCurAnchor() reports for
        // it. If that entry is already selected or not in the list, control falls through to the
        // uid search below.
        if(uid == Long.MAX_VALUE) { // 全麦
            ISelectionInfo curAnchor = mCurAnchor;
            if(curAnchor == null || !(curAnchor instanceof SelectionAllMicInfo)) {
                List<ISelectionInfo> ls = mListAnchor;
                if(ls == null) {
                    KLog.error(TAG, "seats empty, targetUid(%d) not found", uid);
                    return;
                }
                for (ISelectionInfo sf : ls) {
                    if(sf instanceof SelectionAllMicInfo) {
                        onNewAnchorSelected(sf);
                        return;
                    }
                }
            }
        }
        ISelectionInfo curAnchor = mCurAnchor;
        // Already selected by uid, so nothing changes and no callback fires.
        if(curAnchor != null && curAnchor.getUid() == uid) {
            return;
        }
        List<ISelectionInfo> ls = mListAnchor;
        if(ls == null) {
            KLog.error(TAG, "seats empty, targetUid(%d) not found", uid);
            return;
        }
        for (ISelectionInfo sf : ls) {
            if(sf.getUid() ==  uid) {
                onNewAnchorSelected(sf);
                return;
            }
        }
        KLog.error(TAG, "targetUid(%d) not found", uid);
    }

    /**
     * 选中了新的主播
     * @param newItem 新的数据
     */
    private void onNewAnchorSelected(@Nullable ISelectionInfo newItem) {
        // The old value is read before updateCurAnchor() overwrites it. Because state is updated
        // before callbacks run, getCurAnchorInfo() already returns newItem inside a callback.
        ISelectionInfo oldAnchor = mCurAnchor;
        updateCurAnchor(newItem);
        // 通知回调
        notifyCallback(oldAnchor, newItem);
        // 更新UI
        if(newItem != null) {
            mAnchorView.setupView(newItem.getAvatar(), newItem.getName(), newItem.getSeatName());
        }else {
            mAnchorView.setupMiss();
        }
    }

    /** 添加回调 */
    public void addCallback(@NonNull OnSelectionCallback callback) {
        ListUtils.add(mCallback, callback);
    }

    /** 注销回调 */
    public void removeCallback(@NonNull OnSelectionCallback callback) {
        ListUtils.remove(mCallback, callback);
    }

    /** 回调消息到订阅者里面 */
    private void notifyCallback(@Nullable ISelectionInfo oldAnchor,@Nullable ISelectionInfo newItem) {
        // Both null, or both present with the same uid, means nothing is reported. E.g. after a
        // list rebuild, old uid 10 and new uid 10 on a different object stay silent, while null to
        // an entry, or an entry to null, does notify.
        if(oldAnchor == null && newItem == null) return; // 都空了, 可以不通知了, 没有意义
        if(oldAnchor != null && newItem != null) {
            long oldUid = oldAnchor.getUid();
            long newUid = newItem.getUid();
            if(oldUid == newUid) { // 都没有变化
                return;
            }
        }
        for (OnSelectionCallback callback : mCallback) {
            callback.onAnchorChanged(oldAnchor, newItem);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        setOpenFlag(false);
    }

    private void setOpenFlag(boolean open) {
        // 180 degrees while the popup is open, 0 when closed.
        mFlagView.setRotation(open ? 180 : 0);
    }

    /**
     * A null selection is stored but leaves the values in the link-video module as they were.
     */
    public void updateCurAnchor(ISelectionInfo newItem) {
        mCurAnchor = newItem;
        if(mCurAnchor != null) {
            if(mCurAnchor instanceof SelectionAllMicInfo) {
                ServiceCenter2.getService(ILinkVideoModule.class).setCurGiftSelectUid(Long.MAX_VALUE);
            }else {
                ServiceCenter2.getService(ILinkVideoModule.class).setCurGiftSelectUid(mCurAnchor.getUid());
            }
            ServiceCenter2.getService(ILinkVideoModule.class).setCurGiftSelectionInfo(mCurAnchor);
        }
    }

    public interface OnSelectionCallback {
        /** 通知选中的变化 */
        void onAnchorChanged(@Nullable ISelectionInfo oldAnchor, @Nullable ISelectionInfo newItem);
    }
}
