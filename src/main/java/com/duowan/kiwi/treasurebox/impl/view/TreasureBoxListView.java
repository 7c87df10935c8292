/*
 * Shows the treasure boxes as a two-row grid inflated from a layout and switches it between a
 * six-box arrangement and an eight-box one that adds two top-right boxes to the second row.
 * Construction inflates the layout and collects six TreasureBoxView children into mTreasureBoxes
 * in order. It then creates the presenter and wires each box's click to handleBoxClick, which
 * shows a wait toast or posts an award request and a click report. Finally it picks the
 * arrangement from the module's top-right list size. register and unRegister attach and destroy
 * the presenter, and register also re-arms each main box's show report.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.impl.presenter.TreasureBoxListViewLogic;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class TreasureBoxListView extends LinearLayout {

    public static final String TAG = "TreasureBoxListView";
    /**
     * Main boxes in layout order. Index 3 is the box that moves between the second row (six-box)
     * and the end of the first row (eight-box).
     */
    public final List<TreasureBoxView> mTreasureBoxes = new ArrayList<>();
    /**
     * Filled only by setEightBoxesLayout when it holds fewer than two boxes, and never cleared, so
     * later eight-box switches reuse its first two entries.
     */
    public final List<TreasureBoxView> mTopRightBoxList = new ArrayList<>();
    public LinearLayout mFirstLayout;
    public LinearLayout mSecondLayout;
    public TreasureBoxListViewLogic mLogic;

    /**
     * Read once from dimension resources through the global context when the class loads, then
     * applied as left and right padding on each layout switch.
     */
    public static final int SIX_BOX_LAYOUT_PADDING_HORIZONTAL = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165748);
    public static final int EIGHT_BOX_LAYOUT_PADDING_HORIZONTAL = BaseApp.gContext.getResources().getDimensionPixelOffset(2131165482);

    public TreasureBoxListView(Context context) {
        this(context, null);
    }

    public TreasureBoxListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ListUtils.clear(mTreasureBoxes);
        setOrientation(VERTICAL);
        ViewInflater.inflate(context, 2131495508, this);

        ListUtils.add(mTreasureBoxes, (TreasureBoxView) findViewById(2131303129));
        ListUtils.add(mTreasureBoxes, (TreasureBoxView) findViewById(2131303130));
        ListUtils.add(mTreasureBoxes, (TreasureBoxView) findViewById(2131303131));
        ListUtils.add(mTreasureBoxes, (TreasureBoxView) findViewById(2131303132));
        ListUtils.add(mTreasureBoxes, (TreasureBoxView) findViewById(2131303133));
        ListUtils.add(mTreasureBoxes, (TreasureBoxView) findViewById(2131303134));
        mFirstLayout =  findViewById(2131300180);
        mSecondLayout =  findViewById(2131300265);
        mLogic = new TreasureBoxListViewLogic(this);
        initListener();
        // The top-right list size decides the starting arrangement. A size of zero asks for six
        // boxes, which changeLayout skips when the first row already holds three boxes.
        int topRightBoxListSize = ServiceCenter2.getService(ITreasureBoxModule.class).getTopRightBoxListSize();
        changeLayout(topRightBoxListSize > 0);
    }

    /**
     * Returns true when mFirstLayout is null or holds exactly three TreasureBoxView children,
     * counting only boxes and not spacers. changeLayout treats a count of three as the six-box
     * state. After an eight-box switch the row holds four boxes, so this returns false.
     */
    public final boolean isFirstLayoutFull() {
        int treasureBoxCounts = 0;
        if (mFirstLayout != null) {
            int childCount = mFirstLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mFirstLayout.getChildAt(i);
                if (child instanceof TreasureBoxView) {
                    treasureBoxCounts++;
                }
            }
        }
        return mFirstLayout == null || (treasureBoxCounts == 3);
    }

    private Space getSpace() {
        return new Space(getContext());
    }

    private LinearLayout.LayoutParams getSpaceLayoutParams() {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Each branch runs only when the current state differs from the requested one, so repeating a
     * call with the same flag does nothing. This keeps setSixBoxesLayout from removing children a
     * second time.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void changeLayout(boolean userTopRightBoxList) {
        if (userTopRightBoxList && isFirstLayoutFull()) {
            //设置8宫格样式
            setEightBoxesLayout();
        } else if (!userTopRightBoxList && !isFirstLayoutFull()) {
            //设置6宫格样式
            setSixBoxesLayout();
        }
    }

    private void setPaddingHorizontal(int paddingHorizontal) {
        setPadding(paddingHorizontal, getPaddingTop(), paddingHorizontal, getPaddingBottom());
    }

    /**
     * The arrangement is set by view order, and each box is preceded by a weighted Space. A Space
     * uses width 0 and weight 1, so the spacers share the free width equally and spread the boxes
     * across the row.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setEightBoxesLayout() {
        setPaddingHorizontal(EIGHT_BOX_LAYOUT_PADDING_HORIZONTAL);
        //8宫格样式：
        //1.右上角第一个图标（mTreasureBoxes中的第4个元素）从第二行迁移到第一行
        //2.移除第二行的第一个子View
        //3.右上角图标列表
        //1）size>=2:直接把跟右上角相关的图标加入到第二行布局
        //2）否则：构造两个全新的右上角图标添加到第二行布局
        mSecondLayout.removeView(ListUtils.get(mTreasureBoxes, 3, null));
        // With box 3 removed, this drops the new first child. In the order that setSixBoxesLayout
        // restores, that child is the Space inserted right after box 3.
        mSecondLayout.removeViewAt(0);
        mFirstLayout.addView(getSpace(), getSpaceLayoutParams());
        // Box 3 must already be detached from the second row here, because Android's addView
        // throws IllegalStateException for a child that still has a parent.
        mFirstLayout.addView(ListUtils.get(mTreasureBoxes, 3, null));

        // Existing top-right boxes are reused. Otherwise two new boxes are created, each after its
        // own spacer, and appended to the list. The list is not cleared first, so one existing
        // entry would become three.
        if (ListUtils.size(mTopRightBoxList) >= 2) {
            mSecondLayout.addView(getSpace(), getSpaceLayoutParams());
            mSecondLayout.addView(ListUtils.get(mTopRightBoxList, 0, null));
            mSecondLayout.addView(getSpace(), getSpaceLayoutParams());
            mSecondLayout.addView(ListUtils.get(mTopRightBoxList, 1, null));
        } else {
            for (int i = 0; i < 2; i++) {
                mSecondLayout.addView(getSpace(), getSpaceLayoutParams());
                TreasureBoxView box = new TreasureBoxView(getContext());
                mSecondLayout.addView(box);
                ListUtils.add(mTopRightBoxList, box);
            }
        }
    }

    /**
     * This undoes setEightBoxesLayout. The first row's last two children are the Space and box 3
     * that the eight-box switch appended. Box 3 has to leave the first row before it is inserted
     * at the second row's front, or addView would reject a view that still has a parent.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setSixBoxesLayout() {
        setPaddingHorizontal(SIX_BOX_LAYOUT_PADDING_HORIZONTAL);
        //恢复6宫格正常样式：(顺序很重要！！)
        //1.删除第一行末尾的TreasureBox和Space
        //2.将mTreasureBoxes的第四个元素加到第二行开头，然后添加Space
        //3.删除第二行末尾的四个子View（两个TreasureBox以及两个Space）
        mFirstLayout.removeViewAt(mFirstLayout.getChildCount() - 1);
        mFirstLayout.removeViewAt(mFirstLayout.getChildCount() - 1);
        mSecondLayout.addView(ListUtils.get(mTreasureBoxes, 3, null), 0);
        mSecondLayout.addView(getSpace(), 1, getSpaceLayoutParams());
        // These four removals take off the two top-right boxes and their spacers from the end of
        // the second row. The boxes stay in mTopRightBoxList and are added back on the next
        // eight-box switch.
        mSecondLayout.removeViewAt(mSecondLayout.getChildCount() - 1);
        mSecondLayout.removeViewAt(mSecondLayout.getChildCount() - 1);
        mSecondLayout.removeViewAt(mSecondLayout.getChildCount() - 1);
        mSecondLayout.removeViewAt(mSecondLayout.getChildCount() - 1);
    }

    /**
     * Only the six main boxes get this listener. Top-right boxes get their own listener in
     * TreasureBoxView.setTopRightBoxStatus.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void initListener() {
        for (int i = 0; i < mTreasureBoxes.size(); i++) {
            TreasureBoxView view = ListUtils.get(mTreasureBoxes, i, null);
            if (view != null) {
                view.setActiveBoxListener(new TreasureBoxView.onTreasureBoxActiveClickListener() {
                    @Override
                    public void onActiveBoxClicked(View view, LiveBoxInfo boxInfo, TreasureBoxStatusInfo boxStatusInfo) {
                        final int taskId = boxInfo.iId;
                        handleBoxClick(taskId, boxInfo, boxStatusInfo);
                    }
                });
            }
        }
    }

    /**
     * Status 0 only shows a wait toast, and only when iTimeWait is positive. The toast value is
     * totalTimeWait divided by 60 and rounded up, so 61 gives 2 and 120 gives 2. Status 1 first
     * checks whether the module allows awarding. If not, it toasts and returns without posting or
     * reporting. Otherwise it posts AwardBoxPrizeRequest on the ArkUtils bus and then reports the
     * click with the task id. Any other status does nothing.
     */
    public final void handleBoxClick(int taskId, LiveBoxInfo boxInfo, TreasureBoxStatusInfo boxStatusInfo) {
        KLog.info(TAG, "onTreasureBoxClick taskId : " + taskId);
        switch (boxInfo.iStatus) {
            case 0:
                if (boxInfo.iTimeWait > 0) {
                    ToastUtil.showToast(getContext().getString(2131826706, (int) Math.ceil(boxStatusInfo.totalTimeWait / 60.0)));
                }
                break;
            case 1:
                //任务完成，进入第二阶段
                if (!ServiceCenter2.getService(ITreasureBoxModule.class).isTreasureBoxCanAward()) {
                    ToastUtil.showToastResId(2131826354);
                    return;
                }
                ArkUtils.send(new GameLiveTreasureCallback.AwardBoxPrizeRequest(boxInfo));
                //点击领取包裹上报
                ServiceCenter2.getService(IReportModule.class).event("Click/VerticalLive/GetBeansEntrance/box", String.valueOf(taskId));
                break;
            default:
                break;
        }
    }

    public void setNormalBoxStatus(TreasureBoxView treasureBoxView, @NonNull TreasureBoxStatusInfo statusInfo) {
        treasureBoxView.setNormalBoxStatus(statusInfo);
    }

    public void setTopRightBoxStatus(TreasureBoxView treasureBoxView, @NonNull LiveBoxInfo liveBoxInfo, int index) {
        treasureBoxView.setTopRightBoxStatus(liveBoxInfo, index);
    }

    /**
     * Pairs with register. Releasing the presenter here stops its updates until register attaches
     * it again.
     */
    public void unRegister() {
        if (mLogic != null) {
            mLogic.destroy();
        }
    }

    /**
     * Out-of-range or negative indexes are ignored. needReport is true, so the prize animation
     * runs, while the timely-receive variant is turned off.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showTopRightBoxReceiveAnim(int boxIndex) {
        if (!ListUtils.empty(mTopRightBoxList) && boxIndex >= 0 && boxIndex < mTopRightBoxList.size()) {
            TreasureBoxView waitingAwardBox = ListUtils.get(mTopRightBoxList, boxIndex, null);
            if (waitingAwardBox != null) {
                waitingAwardBox.showPrizeWithAnim(true, false);
            }
        }
    }

    /**
     * boxId is one-based: boxId 1 animates index 0, and ids outside 1 to the list size animate
     * nothing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showBoxAnimIfNeed(int boxId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "boxId: " + boxId);
        }
        for (int i = 0; i < mTreasureBoxes.size(); i++) {
            if (i == (boxId - 1)) {
                TreasureBoxView boxView = ListUtils.get(mTreasureBoxes, i, null);
                if (boxView != null) {
                    boxView.showReceiveAnim(true);
                }
            }
        }
    }

    /**
     * Clearing hasReport on each main box makes the next status update report its state even when
     * it is unchanged. Top-right boxes keep their flag.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void register() {
        if (mLogic != null) {
            mLogic.attach();
        }
        for (int i = 0; i < mTreasureBoxes.size(); i++) {
            TreasureBoxView view = ListUtils.get(mTreasureBoxes, i, null);
            if (view != null) {
                view.resetShowReport();
            }
        }
    }

    public int getSize() {
        return mTreasureBoxes.size();
    }

    public int getTopRightBoxSize() {
        return mTopRightBoxList.size();
    }

    /**
     * Out-of-range positions are clamped: -2 gives index 0, and 9 with six boxes gives index 5. An
     * empty list logs an error and returns null.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public TreasureBoxView getBoxViewByPosition(int pos) {
        if (FP.empty(mTreasureBoxes)) {
            KLog.error(TAG, "mTreasureBoxes's size is zero");
            return null;
        }
        int size = mTreasureBoxes.size();

        int index = pos;
        if (pos < 0) {
            index = 0;
        } else if (pos >= size) {
            index = size - 1;
        }
        return ListUtils.get(mTreasureBoxes, index, null);
    }

    /**
     * Unlike getBoxViewByPosition, pos is not clamped. It goes straight to ListUtils.get with a
     * null fallback.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public TreasureBoxView getTopRightBoxByPosition(int pos) {
        return ListUtils.get(mTopRightBoxList, pos, null);
    }
}
