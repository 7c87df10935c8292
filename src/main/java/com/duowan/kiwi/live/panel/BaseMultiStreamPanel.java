/*
 * Fills the three-list panel with stream groups, their lines and their bitrates, and turns user
 * picks into stream switches. updateLineInfo fills the group list, and showLineAndRate then builds
 * the line list from the given group and the rate list from that group's selected line.
 * switchStream reselects and rebuilds rates for a group changed outside the panel. Hidden groups
 * appear only while selected, and groups with hideLineInfo use their hidden lines and show only
 * the rate equal to the group's quality. Each click handler asks mActionListener first and moves
 * the adapter selection only on approval.
 */
package com.duowan.kiwi.live.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.ABSLine;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.live.panel.adapter.MultiBaseAdapter;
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

public abstract class BaseMultiStreamPanel extends BaseMultiPanel<MultiStreamInfo3, MultiLineInfo, MultiBitrateInfo>
        implements IBaseMultiStreamPanel {
    public static final String TAG = "BaseMultiStreamPanel";
    //View
    public View mGroupLayout;
    public View mLineLayout;
    public View mRateLayout;

    public BaseMultiStreamPanel(Context context) {
        super(context);
    }

    public BaseMultiStreamPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMultiStreamPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews(Context context, AttributeSet attrs) {
        super.initViews(context,attrs);
        // These are the containers of each row, so visibility changes hide a whole row, label
        // included, not just the list.
        mGroupLayout= findViewById(R.id.group);
        mLineLayout= findViewById(R.id.line);
        mRateLayout= findViewById(R.id.rate);
    }

    /**
     * The line is picked by the group's line index. If none matches, the rate row is cleared and
     * hidden rather than showing rates of another line.
     */
    public void showLineAndRate(MultiStreamInfo3 groupInfo) {
        List<MultiLineInfo> lineList = dealLine(groupInfo);
        MultiLineInfo line = updateLineList(lineList, groupInfo.getLineIndex());

        if (line != null) {
            List<MultiBitrateInfo> bitrateInfoList = dealBitrateInfo(line, groupInfo);
            updateRateList(bitrateInfoList, groupInfo.getQuality());
        }else {
            updateRateList(null, -1);
        }
    }

    private List<MultiBitrateInfo> dealBitrateInfo(MultiLineInfo line, MultiStreamInfo3 groupInfo) {
        List<MultiBitrateInfo> rateInfos = new ArrayList<>();
        // With hidden line info only the first bitrate equal to the group's quality is kept, so
        // the list has zero or one entry. E.g. quality 2000 among 500, 2000 and 4000 keeps only
        // 2000, while quality 1000 leaves it empty and updateRateList hides the row.
        if (groupInfo.hideLineInfo) {
            for (MultiBitrateInfo rate : line.getBitrateList()) {
                if (rate.getBitrate() == groupInfo.getQuality()) {
                    ListUtils.add(rateInfos, rate);
                    break;
                }
            }
        } else {
            ListUtils.addAll(rateInfos, line.getBitrateList(), false);
        }
        return rateInfos;
    }

    private List<MultiLineInfo> dealLine(MultiStreamInfo3 groupInfo) {//处理线路
        // Uses the same switch as the rates: hideLineInfo groups read getHideLines, others
        // getLines, and each ABSLine is unwrapped to its MultiLineInfo.
        List<? extends ABSLine> absLines = groupInfo.hideLineInfo ? groupInfo.getHideLines() : groupInfo.getLines();
        List<MultiLineInfo> lineIds = new ArrayList<>();

        for (ABSLine line : absLines) {
            ListUtils.add(lineIds, line.getLineData().getLineInfo());
        }

        return lineIds;
    }

    @Override
    public void updateLineInfo(List<MultiStreamInfo3> groupList, MultiStreamInfo3 groupInfo) {
        // A null or empty list shows the empty state; a non-empty list with a null groupInfo
        // leaves the panel unchanged.
        if (groupList == null || groupList.isEmpty()) {
            showEmptyLine();
        } else {
            if (groupInfo != null) {
                updateGroupList(groupList, groupInfo.getId());
                showLineAndRate(groupInfo);
            }
        }
    }

    public MultiLineInfo updateLineList(@NotNull List<MultiLineInfo> lines, int index) {
        // When no line has this index the selection becomes -1, so no item looks selected, yet the
        // items are still replaced.
        MultiLineInfo multiLineInfo = BitrateUtil.getLineById(lines, index);
        int selectedLineId = multiLineInfo == null ? -1 : multiLineInfo.getLineIndex();
        mLineAdapter.setSelectedId(selectedLineId);
        mLineAdapter.updateItems(lines);
        return multiLineInfo;
    }

    public abstract void showEmptyLine();

    private void updateRateList(@Nullable List<MultiBitrateInfo> targetRates, int bitrate) {
        if (FP.empty(targetRates)) {
            KLog.info(TAG, "FP.empty(targetRates)");
            // With no rates the rate selection is cleared to -1 and the rate row is hidden.
            mRateAdapter.setSelectedId(-1L);
            mRateLayout.setVisibility(GONE);
        } else {
            mRateLayout.setVisibility(VISIBLE);
            doRateUpdate(targetRates,bitrate);
        }
    }

    @Override
    public void doRateUpdate(List<MultiBitrateInfo> targetRates, int bitrate){
        // The bitrate value itself is the selection id, matching onClickRateItem, which compares
        // getSelectedId with getBitrate.
        mRateAdapter.setSelectedId(bitrate);
        mRateAdapter.updateItems(targetRates);
    }


    @Override
    public void reset() {
    }

    @Override
    public void setDefaultRate(String rateDesc) {
    }

    @Override
    public void setContainerWidth(int containerWidth) {
    }

    public void updateGroupList(List<MultiStreamInfo3> groupList, long index) {
        List<MultiStreamInfo3> coverList = new LinkedList<>();

        for (MultiStreamInfo3 groupInfoTmp : groupList) {
            // A hidden group passes only when its id equals index, the selected group id. E.g.
            // groups 1, 2 (hidden) and 3 with index 2 keep all three, while index 1 keeps only 1
            // and 3.
            if (groupInfoTmp.isHidden()) {
                if (groupInfoTmp.getId() == index) {
                    ListUtils.add(coverList, groupInfoTmp);
                }
            } else {
                ListUtils.add(coverList, groupInfoTmp);
            }
        }

        // With at most one group left there is nothing to choose, so the group row is hidden.
        mGroupLayout.setVisibility(coverList.size() <= 1 ? GONE: VISIBLE);
        mGroupAdapter.setSelectedId(index);
        mGroupAdapter.updateItems(coverList);
    }
    @Override
    public void switchStream(List<MultiStreamInfo3> groupList, MultiStreamInfo3 groupInfo) {
        // Groups with hidden line info have no line selection to move. dealLine below is used only
        // to find the line, so the line adapter's items stay as they are.
        if (!groupInfo.hideLineInfo) {
            mLineAdapter.switchLine(groupInfo.getLineIndex());
        }
        MultiLineInfo line = BitrateUtil.getLineById(dealLine(groupInfo), groupInfo.getLineIndex());
        if (line != null) {
            List<MultiBitrateInfo> bitrateInfoList = dealBitrateInfo(line, groupInfo);
            updateRateList(bitrateInfoList, groupInfo.getQuality());
        } else {
            updateRateList(null, -1);
        }
    }


    public void reportLine(long prevLineId, long currentLineId) {
    }

    public void reportRate(long prevRateId, long currentRateId) {
    }

    private String getCurrentGroup() {
        MultiBaseAdapter<MultiStreamInfo3> groupAdapter = mGroupAdapter;
        if (groupAdapter != null) {
            // The selected group's title is what the listener receives as the group id; it is null
            // when no group is selected.
            MultiStreamInfo3 groupInfo = groupAdapter.getSelectedItem();
            if (groupInfo != null) {
                return groupInfo.getTitle();
            }
        }
        return null;
    }

    @Override
    public void onClickGroupItem(@NotNull MultiStreamInfo3 groupInfo) {
        if (mActionListener != null) {
            long newGroupId = groupInfo.getId();
            // The listener decides whether the switch happens; on false the panel stays as it was
            // and no player call is made.
            if (mActionListener.onGroupSelected(newGroupId)) {
                mGroupAdapter.setSelectedId(newGroupId);
                mGroupAdapter.notifyDataSetChanged();
                showLineAndRate(groupInfo);
                //切换规格恢复视频状态
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
                ILiveInfoModule module = ServiceCenter2.getService(ILiveInfoModule.class);
                LiveRoomType liveRoomType = LiveRoomType.getType(module.getLiveInfo());
                int displayStyle;
                // SJ_ROOM rooms switch back to live with the window display style, and all other
                // rooms use the screen style.
                if (LiveRoomType.SJ_ROOM == liveRoomType) {
                    displayStyle = MediaPlayerConfig.getWindowDisplayStyle();
                } else {
                    displayStyle = MediaPlayerConfig.getScreenDisplayStyle();
                }
                ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(displayStyle);
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchMultiLiveInfo(newGroupId);
            }
        }
    }

    @Override
    public void onClickLineItem(@NotNull MultiLineInfo line) {
        int newLineId = line.getLineIndex();
        // Selection ids are line indexes, so clicking the line already selected does nothing.
        if(mLineAdapter.getSelectedId() == newLineId){
            return ;
        }
        // The bitrate and rate item in use at click time are read before any change and passed to
        // the listener with the new line.
        int presentBitrate = (int) mRateAdapter.getSelectedId();
        MultiBitrateInfo presentRateInfo = mRateAdapter.getSelectedItem();
        if (mActionListener == null) {
            return ;
        }

        String groupId = getCurrentGroup();
        if (mActionListener.onLineItemSelected(groupId, line, presentBitrate, presentRateInfo)) {
            // The old id is read before the selection moves so reportLine receives both old and
            // new ids.
            long presentLineId = mLineAdapter.getSelectedId();
            reportLine(presentLineId, newLineId);
            mLineAdapter.setSelectedId(newLineId);
            mLineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickRateItem(@NotNull MultiBitrateInfo rate) {
        int newBitrate = rate.getBitrate();
        // Clicking the current bitrate or a rate for which isDisabled is true, or clicking while
        // no listener is set, ends with no change.
        if(mRateAdapter.getSelectedId() == newBitrate){
            return ;
        }

        if(isDisabled(rate)){
            return ;
        }
        if (mActionListener == null) {
            return ;
        }

        String groupId = getCurrentGroup();
        int presentLineId = (int) mLineAdapter.getSelectedId();
        // The listener receives the new rate and the still-selected old rate item. Only when it
        // approves is the selection moved, reported and passed to checkEnableMethod.
        if (mActionListener.onRateItemSelected(groupId, presentLineId, rate, mRateAdapter.getSelectedItem())){
            long presentBitrate = mRateAdapter.getSelectedId();

            reportRate(presentBitrate, newBitrate);
            mRateAdapter.setSelectedId(newBitrate);
            mRateAdapter.notifyDataSetChanged();
            checkEnableMethod(rate);
        }
    }

    /**
     * 切换音轨，子类按需求实现
     * @param useFlac 是否使用音轨，true是使用，false使用另一条
     */
    @Override
    public void switchFlac( boolean useFlac) {

    }
}
