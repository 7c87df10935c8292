/*
 * Fills the three-list panel with stream groups, the lines of the current group and the bitrates
 * of the chosen line, and turns clicks into requests to the ActionListener. updateLineInfo is the
 * entry point: it lists the visible groups, then showLineAndRate builds the lines and picks one by
 * the group's line index. From that line it builds the rates and selects the one matching the
 * group's quality. A group with hideLineInfo set uses its hidden lines and narrows the rates to
 * the one entry matching its quality. Line and rate clicks read the other adapter's current
 * selection before asking the listener. Each click changes its own adapter's selection only when
 * the listener returns true.
 */
package com.duowan.kiwi.live.panel.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.R;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.IBaseMultiStreamPanel;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.BitrateUtil;
import app.core.MultiLineInfo;
import app.core.MultiStreamInfo3;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public abstract class NewBaseMultiStreamPanel extends NewBaseMultiPanel<MultiStreamInfo3, MultiLineInfo, MultiBitrateInfo> implements IBaseMultiStreamPanel {
    public static final String TAG = "BaseMultiStreamPanel";

    public View mGroupLayout;
    public View mLineLayout;
    public View mRateLayout;

    public NewBaseMultiStreamPanel(Context context) {
        super(context);
    }

    public NewBaseMultiStreamPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewBaseMultiStreamPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With hideLineInfo set, only the first bitrate equal to the group's quality is kept, so the
     * result has zero or one entry. Example: quality 4000 over bitrates [2000, 4000] yields
     * [4000]. Otherwise the line's whole bitrate list is copied.
     */
    private List<MultiBitrateInfo> dealBitrateInfo(MultiLineInfo lineInfo, MultiStreamInfo3 groupInfo) {
        List<MultiBitrateInfo> bitrateInfos = new ArrayList<>();
        if (groupInfo.hideLineInfo) {
            for (MultiBitrateInfo bitrateInfo : lineInfo.getBitrateList()) {
                if (bitrateInfo.getBitrate() == groupInfo.getQuality()) {
                    ListUtils.add(bitrateInfos, bitrateInfo);
                    break;
                }
            }
        } else {
            ListUtils.addAll(bitrateInfos, lineInfo.getBitrateList(), false);
        }
        return bitrateInfos;
    }

    private List<MultiLineInfo> dealLine(MultiStreamInfo3 groupInfo) {
        // Chooses hidden or regular lines by hideLineInfo and maps each to its line info, keeping
        // their order.
        List<ABSLine> absLines = groupInfo.hideLineInfo ? groupInfo.getHideLines() : groupInfo.getLines();
        List<MultiLineInfo> lineInfos = new ArrayList<>();
        for (ABSLine absLine : absLines) {
            ListUtils.add(lineInfos, absLine.getLineData().getLineInfo());
        }
        return lineInfos;
    }

    @Override
    public void doRateUpdate(List<MultiBitrateInfo> showList, int id) {
        // The selection is set before updateItems because updateItems triggers the redraw, so the
        // rebound rows already see the new id.
        mRateAdapter.setSelectedId(id);
        mRateAdapter.updateItems(showList);
    }

    private String getCurrentGroup() {
        if (mGroupAdapter != null) {
            // Returns the selected group's title, or null when the adapter is missing or no listed
            // group has the selected id.
            MultiStreamInfo3 selectedItem = mGroupAdapter.getSelectedItem();
            if (selectedItem != null) {
                return selectedItem.getTitle();
            }
        }
        return null;
    }

    @Override
    public void initViews(Context context, AttributeSet attrs) {
        // Runs after the base class has inflated the layout and created the adapters, so the
        // layouts found here already hold their recyclers.
        super.initViews(context, attrs);
        mGroupLayout = findViewById(R.id.item_group_line);
        mLineLayout =findViewById(R.id.item_line_layout);
        mRateLayout = findViewById(R.id.item_rate_layout);
    }

    public abstract void showEmptyLine();

    @Override
    public void reset() {

    }

    @Override
    public void setContainerWidth(int width) {

    }

    @Override
    public void setDefaultRate(String value) {

    }

    public void showLineAndRate(MultiStreamInfo3 groupInfo) {
        // Steps run in order: the line list is replaced first and returns the matched line, whose
        // bitrates then fill the rate list. If the group's line index matches no line, the rate
        // row is hidden with selection -1.
        List<MultiLineInfo> lineInfos = dealLine(groupInfo);
        int lineId = groupInfo.getLineIndex();
        MultiLineInfo lineInfo = updateLineList(lineInfos, lineId);
        if (lineInfo != null) {
            List<MultiBitrateInfo> bitrateInfos = dealBitrateInfo(lineInfo, groupInfo);
            int rateId = groupInfo.getQuality();
            updateRateList(bitrateInfos, rateId);
        } else {
            updateRateList(null, -1);
        }
    }

    @Override
    public void switchFlac(boolean bOpen) {

    }

    @Override
    public void switchStream(List<MultiStreamInfo3> multiStreamInfo, MultiStreamInfo3 newGroup) {
        // For groups that hide line info, the line adapter's items and selection are left as they
        // were. The rate list is rebuilt in either case from the line found by the group's line
        // index.
        if (!newGroup.hideLineInfo) {
            mLineAdapter.switchLine(newGroup.getLineIndex());
        }
        MultiLineInfo lineInfo = BitrateUtil.getLineById(dealLine(newGroup), newGroup.getLineIndex());
        if (lineInfo != null) {
            List<MultiBitrateInfo> bitrateInfoList = dealBitrateInfo(lineInfo, newGroup);
            updateRateList(bitrateInfoList, newGroup.getQuality());
        } else {
            updateRateList(null, -1);
        }
    }

    public void updateGroupList(List<MultiStreamInfo3> groupList, long selectedGroupId) {
        List<MultiStreamInfo3> showGroupList = new LinkedList<>();
        for (MultiStreamInfo3 streamInfo : groupList) {
            // A hidden group is skipped unless it is the selected one, so the current group stays
            // listed. Example: for groups A (hidden), B and C, selecting C gives [B, C] and
            // selecting A gives [A, B, C].
            if (streamInfo.isHidden() && streamInfo.getId() != selectedGroupId) {
                continue;
            }
            ListUtils.add(showGroupList, streamInfo);
        }
        // The group row is shown only when at least two groups remain after filtering.
        mGroupLayout.setVisibility(showGroupList.size() > 1 ? View.VISIBLE : View.GONE);
        mGroupAdapter.setSelectedId(selectedGroupId);
        mGroupAdapter.updateItems(showGroupList);
    }

    @Override
    public void updateLineInfo(@Nullable List<MultiStreamInfo3> groupList, MultiStreamInfo3 currentInfo) {
        // A null or empty group list only triggers showEmptyLine; currentInfo is read only after
        // this check.
        if (groupList == null || groupList.isEmpty()) {
            showEmptyLine();
            return;
        }
        updateGroupList(groupList, currentInfo.getId());
        showLineAndRate(currentInfo);
    }

    public MultiLineInfo updateLineList(@NotNull List<MultiLineInfo> lineInfos, int selectedLineId) {
        MultiLineInfo lineInfo = BitrateUtil.getLineById(lineInfos, selectedLineId);
        // When no line matches, -1 is stored so the previous line's selection doesn't carry over
        // to the new list.
        int targetLineId = lineInfo == null ? -1 : lineInfo.getLineIndex();
        mLineAdapter.setSelectedId(targetLineId);
        mLineAdapter.updateItems(lineInfos);
        return lineInfo;
    }

    private void updateRateList(@Nullable List<MultiBitrateInfo> bitrateInfos, int bitrate) {
        if (FP.empty(bitrateInfos)) {
            KLog.info(TAG, "FP.empty(targetRates)");
            // The rate selection is cleared here; the rate row is hidden, so it keeps its old
            // display until the next refresh.
            mRateAdapter.setSelectedId(-1L);
            mRateLayout.setVisibility(View.GONE);
        } else {
            mRateLayout.setVisibility(View.VISIBLE);
            // The row is made visible before its contents are replaced.
            doRateUpdate(bitrateInfos, bitrate);
        }
    }


    @Override
    public void onClickGroupItem(@NotNull MultiStreamInfo3 multiStreamInfo) {
        if (mActionListener == null) {
            return;
        }

        long groupId = multiStreamInfo.getId();

        //用户点击后，执行函数的判定
        if (mActionListener.onGroupSelected(groupId)) {
            // The panel updates its own state only after the listener accepts the group id. It
            // marks the group, rebuilds the lines and rates, resumes the media status, switches
            // the player to live, and finally tells the multi-line module to switch to that group.
            mGroupAdapter.setSelectedId(groupId);
            mGroupAdapter.notifyDataSetChanged();

            showLineAndRate(multiStreamInfo);
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
            LiveRoomType type = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            // Only the SJ_ROOM type takes the window display style; every other room type takes
            // the screen style.
            boolean mIsLandscape = LiveRoomType.SJ_ROOM == type;
            int targetStyle = mIsLandscape ? MediaPlayerConfig.getWindowDisplayStyle() : MediaPlayerConfig.getScreenDisplayStyle();
            ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(targetStyle);
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchMultiLiveInfo(groupId);
        }
    }

    @Override
    public void onClickLineItem(@NotNull MultiLineInfo newLine) {
        int newLineId = newLine.getLineIndex();
        long curLineId = mLineAdapter.getSelectedId();
        // Clicking the already selected line does nothing. Otherwise the current group title, rate
        // id and rate item go to the listener, and only its approval moves the line selection. The
        // rate list is not rebuilt here.
        if (newLineId != curLineId) {

            //判断是否能够点击
            if (mActionListener != null) {
                // The rate selection is narrowed from long to int, so the -1 stored when the rate
                // row was hidden arrives as -1.
                int rateId = (int) mRateAdapter.getSelectedId();
                MultiBitrateInfo MultiBitrateInfo = mRateAdapter.getSelectedItem();
                if (mActionListener.onLineItemSelected(getCurrentGroup(), newLine, rateId, MultiBitrateInfo)) {
                    //可以切线
                    mLineAdapter.setSelectedId(newLineId);
                    mLineAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClickRateItem(@NotNull MultiBitrateInfo newRate) {
        int targetRateId = newRate.getBitrate();
        long curRateId = mRateAdapter.getSelectedId();
        if (targetRateId != curRateId) {
            // A rate reported as disabled is ignored before the listener is consulted.
            if (isDisabled(newRate)) {
                return;
            }

            //判断是否能够点击
            if (mActionListener != null) {
                int lineIndex = (int) mLineAdapter.getSelectedId();
                MultiBitrateInfo item = mRateAdapter.getSelectedItem();
                if (mActionListener.onRateItemSelected(getCurrentGroup(), lineIndex, newRate, item)) {
                    //可以切码率
                    mRateAdapter.setSelectedId(targetRateId);
                    mRateAdapter.notifyDataSetChanged();
                    // checkEnableMethod runs only after the new rate has been accepted and marked
                    // selected.
                    checkEnableMethod(newRate);
                }
            }
        }
    }
}
