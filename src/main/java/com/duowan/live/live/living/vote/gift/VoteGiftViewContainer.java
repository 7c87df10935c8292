/*
 * Hosts the gift-vote panel. init inflates a layout holding a start, a working and an end
 * container, registers this object as the start container's listener, and only then calls the base
 * init, so every callback here assumes init has already run. Vote status updates arriving at
 * onVoteResultChange decide which of the three children is visible. When a vote is launched,
 * collectVoteConfig turns the start container's topic, gift options and option texts into a
 * VoteRequest. Text-check results flow back through onReportText to the start container, and
 * onCheckText starts the vote only when the text passed.
 */
package com.duowan.live.live.living.vote.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.duowan.live.R;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.live.living.vote.BaseVoteViewContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.VoteGiftItem;
import app.core.ItemCollection;
import app.core.MapUtils2;
import app.core.ModelData;
import app.core.StatReporter2;
import app.core.VoteRequest;

public class VoteGiftViewContainer extends BaseVoteViewContainer implements VoteGiftStartContainer.IListener {

    public VoteGiftStartContainer startContainer;
    public VoteGiftWorkingContainer workingContainer;
    public VoteGiftEndContainer endContainer;

    public IListener listener;

    public VoteGiftViewContainer(Context context) {
        super(context);
    }

    public VoteGiftViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGiftViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onReportText(ItemCollection collection) {
        super.onReportText(collection);
        startContainer.checkBlackWords(collection);
    }

    @Override
    public void onVoteStart(int time) {
        super.onVoteStart(time);
        // Integer division of the vote time by 60 is reported as a string, so 300 becomes "5" and
        // 90 becomes "1".
        StatReporter2.event("Click/Live2/Voting/GiftVoting/Time", "点击/直播间/投票/礼物投票/投票时间", time / 60 + "");
        StatReporter2.event("Click/Live2/Voting/GiftVoting/start", "点击/直播间/投票/礼物投票/开始投票");
    }

    @Override
    public void onVoteEnd() {
        super.onVoteEnd();
        StatReporter2.event("Click/Live2/Voting/GiftVoting/Finish", "点击/直播间/投票/礼物投票/结束投票");
    }

    @Override
    public void onVoteClose() {
        super.onVoteClose();
        StatReporter2.event("Click/Live2/Voting/GiftVoting/Close", "点击/直播间/投票/礼物投票/关闭投票");
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Builds one request option per entry of the option-text list, pairing text i with gift i. The
     * type field is fixed at 2 for every request built here.
     */
    @Override
    public VoteRequest collectVoteConfig(int voteTime) {
        String topic = startContainer.getTopicName();
        List<VoteGiftItem> options = startContainer.getOptions();
        List<String> optionsText = startContainer.getOptionsMessage();

        VoteRequest config = new VoteRequest();
        config.name = topic;
        config.type = 2;
        config.time = voteTime;
        config.items = new ArrayList<>();

        for (int i = 0; i < optionsText.size(); i++) {
            VoteRequest.RequestOption option = new VoteRequest.RequestOption();
            option.text = CrashSafeListUtil.get(optionsText, i, "");
            option.id = CrashSafeListUtil.get(options, i, null).id;

            // The extras carry the gift's name, icon and id under "key_name", "key_drawable" and
            // "key_id". VoteGiftWorkingContainer.updateVote reads the first two keys back from
            // each option's extra map to draw the gift.
            Map<String, Object> extra = new HashMap<>();
            MapUtils2.put(extra, "key_name", CrashSafeListUtil.get(options, i, null).name);
            MapUtils2.put(extra, "key_drawable", CrashSafeListUtil.get(options, i, null).icon);
            MapUtils2.put(extra, "key_id", CrashSafeListUtil.get(options, i, null).id);
            option.extras = extra;
            CrashSafeListUtil.add(config.items, option);
        }

        // Reports the first two gift names joined by a plus sign, for example "A+B", so this event
        // expects at least two options.
        StatReporter2.event("Click/Live2/Voting/GiftVoting/Gift", "点击/直播间/投票/礼物投票/礼物", CrashSafeListUtil.get(options, 0, null).name + "+" + CrashSafeListUtil.get(options, 1, null).name);

        return config;
    }

    @Override
    public void init() {
        // Attaching the inflated layout to this view lets the following findViewById calls find
        // the three child containers. These fields stay null until this runs.
        LayoutInflater.from(getContext()).inflate(R.layout.vote_view_gift_live_ref, this, true);
        startContainer = findViewById(R.id.vote_view_gift_live_start_container);
        workingContainer = findViewById(R.id.vote_view_gift_live_working_container);
        endContainer = findViewById(R.id.vote_view_gift_live_end_container);
        startContainer.setListener(this);
        super.init();
    }

    /**
     * Forwards the gift-selection request to the outer listener. Nothing happens if setListener
     * has not been called.
     */
    public void selectGift() {
        if (listener != null) {
            listener.onGiftSelect();
        }
    }

    public void giftChange() {

    }

    @Override
    public void onVoteStarted() {
        startContainer.checkInputs();
    }

    @Override
    public void onVoteConfigFinish(boolean finish) {
        // Enables the inherited bottom start control only while the start container reports its
        // configuration as complete.
        bottomStartContainer.enable(finish);
    }

    @Override
    public void onVoteResultChange(ModelData uv) {
        // Exactly one child is made visible for each handled status. START shows the live counts
        // and refreshes them from uv, NO returns to the setup form, and END shows and binds the
        // result view. Any other status leaves the views as they are.
        switch (uv.status) {
            case START:
                workingContainer.setVisibility(VISIBLE);
                endContainer.setVisibility(GONE);
                startContainer.setVisibility(GONE);

                workingContainer.updateVote(uv);
                break;
            case NO:
                startContainer.setVisibility(VISIBLE);
                workingContainer.setVisibility(GONE);
                endContainer.setVisibility(GONE);
                break;
            case END:
                endContainer.setVisibility(VISIBLE);
                endContainer.bindVoteInfo(uv);
                workingContainer.setVisibility(GONE);
                startContainer.setVisibility(GONE);
                break;

        }
    }

    @Override
    public void onCheckText(boolean isAllowText) {
        // The vote starts only after the text check allows it, using the inherited voteTime. A
        // rejected check does nothing here.
        if (isAllowText) {
            startVote(voteTime);
        }
    }

    @Override
    public void onHelpDialogDismiss() {
        // The dismissal is forwarded only when a dialog listener has been set.
        if (onDialogListener != null) {
            onDialogListener.helpDialogDismiss();
        }
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner, which handles gift selection when selectGift is called.
     */
    public interface IListener {
        void onGiftSelect();

    }

}
