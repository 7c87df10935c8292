/*
 * Shows a running barrage vote: the topic, the texts of the first two options, and each option's
 * vote count after the label "支持度". The help button opens the shared help dialog with the barrage
 * help title and page.
 */
package com.duowan.live.live.living.vote.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.vote.common.VoteHelperDialog;

import app.core.CrashSafeListUtil;
import app.core.ModelData;
import app.core.StatReporter2;

public class VoteBarrageWorkingContainer extends BaseViewContainer {
    public TextView mOption1;
    public TextView mOption2;
    public TextView mEditTopic;
    public TextView mTvOptionVoteCnt1;
    public TextView mTvOptionVoteCnt2;

    public VoteBarrageWorkingContainer(Context context) {
        super(context);
    }

    public VoteBarrageWorkingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteBarrageWorkingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dl_vote_barrage_working_layout, this, true);
        mOption1 = findViewById(R.id.vote_option_1);
        mOption2 = findViewById(R.id.vote_option_2);
        mEditTopic = findViewById(R.id.edit_vote_topic);
        mTvOptionVoteCnt1 = findViewById(R.id.tv_option_vote_cnt1);
        mTvOptionVoteCnt2 = findViewById(R.id.tv_option_vote_cnt2_barrage);
        // `getInstance` reuses a dialog already registered under its tag. The URL is set before
        // `show`, because the dialog loads the page when its view is created.
        findViewById(R.id.vote_help_btn).setOnClickListener(v -> {
            VoteHelperDialog voteHelper = VoteHelperDialog.getInstance(
                    getSupportFragmentManager(),
                    getResources().getString(R.string.barrage_vote_help)
            );
            voteHelper.setUrl("https://help.example/product/315");
            voteHelper.show(getSupportFragmentManager());
            StatReporter2.event("Click/Live2/Voting/BarrageVoting/Rule",
                    "点击/直播间/投票/弹幕投票/玩法介绍");
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only options at index 0 and 1 are displayed; any further options in the list are ignored. A
     * count of 12 is shown as "支持度 12".
     */
    public void bindVoteInfo(ModelData modelData) {
        mEditTopic.setText(modelData.title);
        mOption1.setText(CrashSafeListUtil.get(modelData.options, 0, null).text);
        mOption2.setText(CrashSafeListUtil.get(modelData.options, 1, null).text);
        mTvOptionVoteCnt1.setText("支持度 " + CrashSafeListUtil.get(modelData.options, 0, null).votes);
        mTvOptionVoteCnt2.setText("支持度 " + CrashSafeListUtil.get(modelData.options, 1, null).votes);

    }
}
