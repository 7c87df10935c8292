/*
 * Results panel for a finished two-option barrage vote. init inflates the layout, caches the
 * fields and wires a help link that opens the rule dialog and records a click event.
 * bindVoteResult fills in the topic, both option texts and their vote counts, and shows the marker
 * for the winner or a draw. The panel has no presenter, and onDestroy does nothing.
 */
package com.duowan.live.live.living.vote.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.vote.common.VoteHelperDialog;

import app.core.CrashSafeListUtil;
import app.core.ModelData;
import app.core.StatReporter2;

public class VoteBarrageEndContainer extends BaseViewContainer {

    public TextView mOption1, mOption2;
    public TextView mEditTopic;
    public TextView mTvOptionVoteCnt1;
    public TextView mTvOptionVoteCnt2;
    public View mViewOption1Win;
    public View mViewOption2Win;
    public View mViewWinDraw;

    public VoteBarrageEndContainer(Context context) {
        super(context);
    }

    public VoteBarrageEndContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteBarrageEndContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {

        LayoutInflater.from(getContext()).inflate(R.layout.vote_barrage_end_container_layout, this, true);

        mOption1 = (TextView) findViewById(R.id.et_option_01);
        mOption2 = (TextView) findViewById(R.id.et_option_02);
        mEditTopic = (TextView) findViewById(R.id.et_topic);
        mTvOptionVoteCnt1 = (TextView) findViewById(R.id.tv_option_vote_cnt_01);
        mTvOptionVoteCnt2 = (TextView) findViewById(R.id.tv_option_vote_cnt_02);
        mViewOption1Win = findViewById(R.id.view_option_01_win);
        mViewOption2Win = findViewById(R.id.view_option_02_win);
        mViewWinDraw = findViewById(R.id.view_win_draw);

        // The help link builds a VoteHelperDialog titled from vote_about with a fixed page URL,
        // shows it and logs the rule-click event.
        findViewById(R.id.tv_enter_help).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VoteHelperDialog helperDialog = VoteHelperDialog.getInstance(getSupportFragmentManager(),
                        getResources().getString(R.string.vote_about));
                helperDialog.setUrl("https://blog.example/product/315");
                helperDialog.show(getSupportFragmentManager());

                StatReporter2.event("Click/Live2/Voting/BarrageVoting/Rule","点击/直播间/投票/弹幕投票/玩法介绍");
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Reads only option indexes 0 and 1 from the model, so it expects at least two options in the
     * list.
     */
    public void bindVoteResult(ModelData modelData) {
        mEditTopic.setText(modelData.title);

        mOption1.setText(CrashSafeListUtil.get(modelData.options, 0, null).text);
        mOption2.setText(CrashSafeListUtil.get(modelData.options, 1, null).text);

        mTvOptionVoteCnt1.setText("支持度 " + CrashSafeListUtil.get(modelData.options, 0, null).votes);
        mTvOptionVoteCnt2.setText("支持度 " + CrashSafeListUtil.get(modelData.options, 1, null).votes);

        // Picks one marker from the two vote counts. For example, 12 vs 7 shows option 1's win
        // mark, 3 vs 9 shows option 2's, and 4 vs 4 falls to the draw mark.
        if (CrashSafeListUtil.get(modelData.options, 0, null).votes > CrashSafeListUtil.get(modelData.options, 1, null).votes) {
            mViewOption1Win.setVisibility(View.VISIBLE);
        } else if (CrashSafeListUtil.get(modelData.options, 0, null).votes < CrashSafeListUtil.get(modelData.options, 1, null).votes) {
            mViewOption2Win.setVisibility(View.VISIBLE);
        } else {
            mViewWinDraw.setVisibility(View.VISIBLE);
        }
    }
}
