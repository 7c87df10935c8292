/*
 * Shows a running two-option gift vote. init inflates the working layout, binds the topic, option,
 * count and gift views, and wires the help icon, so init must run before updateVote. updateVote
 * copies the title, each option's text and vote count, and the gift icon and name stored in each
 * option's extra map into those views. The help icon opens a VoteHelperDialog through this view's
 * support fragment manager and reports a click event.
 */
package com.duowan.live.live.living.vote.gift;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.R;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.live.living.vote.common.VoteHelperDialog;

import java.util.Map;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.ModelData;
import app.core.StatReporter2;

/**
 * @des 礼物投票展示
 */
public class VoteGiftWorkingContainer extends BaseViewContainer {
    public TextView mOption1;
    public TextView mOption2;
    public TextView mEditTopic;
    public TextView mTvOptionVoteCnt1;
    public TextView mTvOptionVoteCnt2;
    public ImageView mIvGiftSelect1;
    public ImageView mIvGiftSelect2;
    public TextView mTvGiftSelect1;
    public TextView mTvGiftSelect2;

    public VoteGiftWorkingContainer(Context context) {
        super(context);
    }

    public VoteGiftWorkingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGiftWorkingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Only the options at index 0 and 1 are read, so the view shows exactly two options. Each
     * count is prefixed with "支持度 ", so 12 votes display as "支持度 12".
     */
    public void updateVote(ModelData uv) {
        mEditTopic.setText(uv.title);
        mOption1.setText(CrashSafeListUtil.get(uv.options,0,null).text);
        mOption2.setText(CrashSafeListUtil.get(uv.options,1,null).text);
        mTvOptionVoteCnt1.setText("支持度 "+CrashSafeListUtil.get(uv.options,0,null).votes);
        mTvOptionVoteCnt2.setText("支持度 "+CrashSafeListUtil.get(uv.options,1,null).votes);
        Map<String,Object> option1Extra = CrashSafeListUtil.get(uv.options,0,null).extra;
        // The icon is replaced only when the option's extras hold a non-null "key_drawable" value.
        // Otherwise the ImageView keeps whatever image it showed before, while the gift name below
        // is set on every update.
        if (MapUtils2.get(option1Extra, "key_drawable", null) != null) {
            mIvGiftSelect1.setImageDrawable((Drawable) MapUtils2.get(option1Extra, "key_drawable", null));
        }

        mTvGiftSelect1.setText((String) MapUtils2.get(option1Extra, "key_name", null));

        Map<String,Object> option2Extra = CrashSafeListUtil.get(uv.options,1,null).extra;
        if (MapUtils2.get(option2Extra, "key_drawable", null) != null) {
            mIvGiftSelect2.setImageDrawable((Drawable) MapUtils2.get(option2Extra, "key_drawable", null));
        }

        mTvGiftSelect2.setText((String) MapUtils2.get(option2Extra, "key_name", null));
    }

    @Override
    public void init() {
        // The layout is attached to this view, which lets the findViewById calls below find the
        // child views.
        LayoutInflater.from(getContext()).inflate(R.layout.vote_view_gift_live_working_ref, this, true);
        mOption1 = findViewById(R.id.vote_live_working_option1_tv);
        mOption2 = findViewById(R.id.vote_live_working_option2_tv);
        mEditTopic = findViewById(R.id.vote_live_working_topic_tv);

        mTvOptionVoteCnt1 = findViewById(R.id.vote_live_working_option1_cnt);
        mTvOptionVoteCnt2 = findViewById(R.id.vote_live_working_option2_cnt);
        mIvGiftSelect1 = findViewById(R.id.vote_live_working_option1_gif);
        mIvGiftSelect2 = findViewById(R.id.vote_live_working_option2_gif);

        mTvGiftSelect1 = findViewById(R.id.vote_live_working_select_gift1_tv);
        mTvGiftSelect2 = findViewById(R.id.vote_live_working_select_gift2_tv);
        findViewById(R.id.vote_live_working_icon).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment manager is looked up through two helpers that both return this
                // view's support fragment manager, so the dialog is created and shown against the
                // same manager.
                VoteHelperDialog dialog = VoteHelperDialog.getInstance(VoteGiftWorkingContainer.getFragmentManagerOf(VoteGiftWorkingContainer.this), getResources().getString(R.string.vote_help_dialog_content));
                dialog.setUrl("https://blog.example/product/317");
                dialog.show(VoteGiftWorkingContainer.getHostFragmentManager(VoteGiftWorkingContainer.this));
                StatReporter2.event("Click/Live2/Voting/GiftVoting/Rule", "点击/直播间/投票/礼物投票/玩法介绍");
            }
        });
    }

    /**
     * Returns the support fragment manager of the given container, exactly as getFragmentManagerOf
     * does.
     */
    public static FragmentManager getHostFragmentManager(VoteGiftWorkingContainer con) {
        return con.getSupportFragmentManager();
    }

    public static FragmentManager getFragmentManagerOf(VoteGiftWorkingContainer con) {
        return con.getSupportFragmentManager();
    }
}
