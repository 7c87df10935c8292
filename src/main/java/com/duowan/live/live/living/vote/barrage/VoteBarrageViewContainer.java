/*
 * Shows the barrage-vote panel and switches it between a setup form, a running view and a result
 * view according to the vote status. `init` inflates the layout, looks up the three child
 * containers and registers itself as the start container's listener. The vote is only launched
 * from `onCheckText` after a successful text check. `collectVoteConfig` turns the form's topic and
 * option strings into a `VoteRequest`. The start, end and close callbacks let the base class act
 * first and then report a statistics event.
 */
package com.duowan.live.live.living.vote.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.live.living.vote.BaseVoteViewContainer;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemCollection;
import app.core.CrashSafeListUtil;
import app.core.ModelData;
import app.core.StatReporter2;
import app.core.VoteRequest;

public class VoteBarrageViewContainer extends BaseVoteViewContainer implements VoteBarrageStartContainer.IListener {


    public VoteBarrageStartContainer startContainer;

    public VoteBarrageWorkingContainer workingContainer;

    public VoteBarrageEndContainer endContainer;

    public VoteBarrageViewContainer(Context context) {
        super(context);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public VoteBarrageViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteBarrageViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init() {
        // The layout is attached to this view, so the three child containers can be found right
        // after. They are assigned and the listener is registered before `super.init()` runs.
        LayoutInflater.from(getContext()).inflate(R.layout.dl_vote_barrage_panel_layout, this, true);
        startContainer = findViewById(R.id.start_container);
        workingContainer = findViewById(R.id.working_container);
        endContainer = findViewById(R.id.end_container);
        startContainer.setListener(this);
        super.init();
    }

    @Override
    public void onVoteStarted() {
        // Starting a vote here only asks the form to validate its input; the vote itself begins in
        // `onCheckText`, and only when that result is true.
        startContainer.validateInput();
    }

    @Override
    public VoteRequest collectVoteConfig(int voteTime) {
        String topic = startContainer.getTopicName();
        List<String> options = startContainer.getOptions();
        VoteRequest result = new VoteRequest();
        result.name = topic;
        result.type = 1;
        result.time = voteTime;
        result.items = new ArrayList<>();

        for (String option : options) {
            VoteRequest.RequestOption o = new VoteRequest.RequestOption();
            o.text = option;
            CrashSafeListUtil.add(result.items, o);
        }
        return result;
    }

    @Override
    public void onVoteResultChange(ModelData modelData) {
        // For each handled status, exactly one child panel is left visible. START binds live
        // counts, END binds the result and NO returns to the form. Any other status leaves
        // visibility untouched.
        switch (modelData.status) {
            case START:
                workingContainer.setVisibility(VISIBLE);
                endContainer.setVisibility(GONE);
                startContainer.setVisibility(GONE);
                workingContainer.bindVoteInfo(modelData);
                break;
            case NO:
                startContainer.setVisibility(VISIBLE);
                workingContainer.setVisibility(GONE);
                endContainer.setVisibility(GONE);
                break;
            case END:
                endContainer.setVisibility(VISIBLE);
                endContainer.bindVoteResult(modelData);
                workingContainer.setVisibility(GONE);
                startContainer.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onVoteStart(int voteTime) {
        super.onVoteStart(voteTime);
        // The time is reported in whole minutes using integer division, so 300 reports "5" and 90
        // reports "1".
        StatReporter2.event("Click/Live2/Voting/BarrageVoting/Time",
                "点击/直播间/投票/弹幕投票/投票时间", String.valueOf(voteTime / 60));
        StatReporter2.event("Click/Live2/Voting/BarrageVoting/Start",
                "点击/直播间/投票/弹幕投票/开始投票");
    }

    @Override
    public void onVoteEnd() {
        super.onVoteEnd();
        StatReporter2.event("Click/Live2/Voting/BarrageVoting/Finish",
                "点击/直播间/投票/弹幕投票/结束投票");
    }


    @Override
    public void onVoteClose() {
        super.onVoteClose();
        StatReporter2.event("Click/Live2/Voting/BarrageVoting/Close",
                "点击/直播间/投票/弹幕投票/关闭投票");
    }

    @Override
    public void onReportText(ItemCollection list) {
        // Text-check results from the host are handed to the form, which owns the input fields.
        startContainer.applyTextCheckResult(list);
    }

    @Override
    public void onHelpDialogDismiss() {
        // The dialog listener is optional, so the dismiss is forwarded only when one is set.
        if (onDialogListener != null) {
            onDialogListener.helpDialogDismiss();
        }
    }

    @Override
    public void onVoteConfigFinish(boolean baseData) {
        bottomStartContainer.enable(baseData);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onCheckText(boolean result) {
        // The vote uses the `voteTime` value held by the base container, not a parameter of this
        // callback.
        if (result) {
            startVote(voteTime);
        }
    }
}
