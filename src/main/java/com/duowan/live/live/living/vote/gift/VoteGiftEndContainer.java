/*
 * Shows the outcome of a gift vote: the topic, the first two options with their counts, and a
 * winner or draw marker. Each option's gift icon and name are read from that option's `extra` map.
 * The help button opens the shared help dialog with the gift help title and page.
 */
package com.duowan.live.live.living.vote.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.vote.common.VoteHelperDialog;

import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.ModelData;
import app.core.StatReporter2;

public class VoteGiftEndContainer extends BaseViewContainer {
    public TextView mOption1;
    public TextView mOption2;
    public TextView mEditTopic;
    public TextView mTvOptionVoteCnt1;
    public TextView mTvOptionVoteCnt2;
    public View mViewOption1Win;
    public View mViewOption2Win;

    public ImageView mIvGiftSelect1;
    public ImageView mIvGiftSelect2;

    public TextView mTvGiftSelect1;
    public TextView mTvGiftSelect2;
    public View mViewWinDraw;

    public VoteGiftEndContainer(Context context) {
        super(context);
    }

    public VoteGiftEndContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGiftEndContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.dl_vote_gift_end_layout, this, true);
        mOption1 = findViewById(R.id.vote_option_1);
        mOption2 = findViewById(R.id.vote_option_2);
        mEditTopic = findViewById(R.id.edit_vote_topic);
        mTvOptionVoteCnt1 = findViewById(R.id.tv_option_vote_cnt1);
        mTvOptionVoteCnt2 = findViewById(R.id.tv_option_vote_cnt2);
        mViewOption1Win = findViewById(R.id.vote_win_1);
        mViewOption2Win = findViewById(R.id.vote_win_2);
        mIvGiftSelect1 = findViewById(R.id.iv_gift1);
        mIvGiftSelect2 = findViewById(R.id.iv_gift2);
        mTvGiftSelect1 = findViewById(R.id.tv_gift_select1);
        mTvGiftSelect2 = findViewById(R.id.tv_gift_select2);
        mViewWinDraw = findViewById(R.id.vote_draw);
        // Same help flow as the other vote panels. The URL must be set before `show`, so the page
        // loads when the dialog view is created.
        findViewById(R.id.vote_help_btn).setOnClickListener(v -> {
            VoteHelperDialog voteHelper = VoteHelperDialog.getInstance(
                    getSupportFragmentManager(),
                    getResources().getString(R.string.gift_vote_help)
            );
            voteHelper.setUrl("https://help.example/product/317");
            voteHelper.show(getSupportFragmentManager());
            StatReporter2.event("Click/Live2/Voting/GiftVoting/Rule",
                    "点击/直播间/投票/礼物投票/玩法介绍");
        });
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Reads only options 0 and 1. Counts appear as "支持度 " followed by the number.
     */
    public void bindVoteInfo(ModelData modelData) {
        mEditTopic.setText(modelData.title);
        mOption1.setText(CrashSafeListUtil.get(modelData.options, 0, null).text);
        mOption2.setText(CrashSafeListUtil.get(modelData.options, 1, null).text);
        mTvOptionVoteCnt1.setText("支持度 " + CrashSafeListUtil.get(modelData.options, 0, null).votes);
        mTvOptionVoteCnt2.setText("支持度 " + CrashSafeListUtil.get(modelData.options, 1, null).votes);


        // For example, 8 vs 5 shows the first winner marker, 5 vs 8 shows the second, and 6 vs 6
        // shows the draw marker. This method only ever makes a marker visible; any other
        // visibility comes from the layout or earlier calls.
        if (CrashSafeListUtil.get(modelData.options, 0, null).votes > CrashSafeListUtil.get(modelData.options, 1, null).votes) {
            mViewOption1Win.setVisibility(VISIBLE);
        } else if (CrashSafeListUtil.get(modelData.options, 0, null).votes < CrashSafeListUtil.get(modelData.options, 1, null).votes) {
            mViewOption2Win.setVisibility(VISIBLE);
        } else {
            mViewWinDraw.setVisibility(VISIBLE);
        }

        // The extras use "key_drawable" for a `Drawable` and "key_name" for a `String`. The icon
        // is replaced only when a drawable exists, while the name text is always set, and a null
        // name clears the text.
        Map extras1 = CrashSafeListUtil.get(modelData.options, 0, null).extra;

        if (null != MapUtils2.get(extras1,"key_drawable",null)){
            mIvGiftSelect1.setImageDrawable((Drawable) MapUtils2.get(extras1,"key_drawable",null));
        }
        mTvGiftSelect1.setText((String) MapUtils2.get(extras1,"key_name",null));
        Map extras2 = CrashSafeListUtil.get(modelData.options, 1, null).extra;
        if (null != MapUtils2.get(extras2,"key_drawable",null)){
            mIvGiftSelect2.setImageDrawable((Drawable) MapUtils2.get(extras2,"key_drawable",null));
        }
        mTvGiftSelect2.setText((String) MapUtils2.get(extras2,"key_name",null));
    }
}
