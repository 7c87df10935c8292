/*
 * Floating panel that shows a live two-option vote: title, option labels, a split progress bar,
 * vote counts and the countdown. init inflates the layout and binds every view. voteResultChange
 * routes START models to bindVoteModel and END models to the winner marks. Clicks go to an
 * IVoteInfoViewListener, with closing confirmed first. No presenter is created here; setPresenter
 * injects a VotePresenter.
 */
package com.duowan.live.live.living.vote;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import app.core.FallbackValues;
import app.core.ItemCollection;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.ModelData;
import com.duowan.biz.util.DecimalFormatHelper;

public class VoteInfoFloatView extends BaseViewContainer implements IVoteInfoShowView, View.OnClickListener {
    public static final String TAG = "VOTE." + VoteInfoFloatView.class.getSimpleName();

    public IVoteInfoViewListener listener;
    //投票页
    public TextView mTitle;
    public TextView mOption1Message;
    public TextView mOption2Message;
    public ProgressBar mProgressOption1;
    public ProgressBar mProgressOption2;
    public TextView mTextCurrentTime;
    public View mViewTakeIn;
    public View mViewClose;
    public TextView mTextOptionPercent1;
    public TextView mTextOptionPercent2;
    public RelativeLayout mRlVote1;
    public RelativeLayout mRlVote2;

    public ImageView mViewWin1;
    public ImageView mViewWin2;

    /**
     * Applied by setColoredText. Once shrinkTextSize lowers it to 10, nothing here raises it
     * again, so later binds keep the smaller size.
     */
    public int mTextSize = 12;

    public VoteInfoFloatView(Context context) {
        super(context);
    }

    public VoteInfoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteInfoFloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Both option rows share this class as click listener, as do the take-in and close views.
        LayoutInflater.from(getContext()).inflate(2131494233, this, true);
        mTitle = (TextView) findViewById(R.id.vote_title);
        mTextCurrentTime = (TextView) findViewById(R.id.text_current_time);
        mViewClose = findViewById(R.id.view_close);
        mViewClose.setOnClickListener(this);

        mOption1Message = (TextView) findViewById(R.id.text_vote_message_option_1);
        mOption2Message = (TextView) findViewById(R.id.text_vote_message_option_2);
        mProgressOption1 = (ProgressBar) findViewById(R.id.progress_option_1);
        mProgressOption2 = (ProgressBar) findViewById(R.id.progress_option_2);
        mViewTakeIn = findViewById(R.id.view_take_in);
        mViewTakeIn.setOnClickListener(this);
        mViewWin1 = (ImageView) findViewById(R.id.iv_over_vote_1);
        mViewWin2 = (ImageView) findViewById(R.id.iv_over_vote_2);
        mTextOptionPercent1 = (TextView) findViewById(R.id.text_option_percent1);
        mTextOptionPercent2 = (TextView) findViewById(R.id.text_option_percent2);
        mRlVote1 = (RelativeLayout) findViewById(R.id.rl_vote1);
        mRlVote1.setOnClickListener(this);
        mRlVote2 = (RelativeLayout) findViewById(R.id.rl_vote2);
        mRlVote2.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onReportText(ItemCollection spamWords) {
    }

    @Override
    public void voteResultChange(ModelData status) {
        // Only START and END are handled; other statuses leave the view unchanged.
        switch (status.status) {
            case START:
                bindVoteModel(status);
                break;
            case END:
                // The model must hold at least two options, since votes is read from both lookups.
                int count1 = CrashSafeListUtil.get(status.options, 0, null).votes;
                int count2 = CrashSafeListUtil.get(status.options, 1, null).votes;
                // Exactly one of the three checks matches. For example, 5 votes to 3 shows only
                // the first mark with the winner image; a tie shows both with the other image.
                if (count1 > count2) {
                    mViewWin1.setVisibility(View.VISIBLE);
                    mViewWin2.setVisibility(View.GONE);
                    mViewWin1.setImageResource(2131234700);
                }
                if (count2 > count1) {
                    mViewWin2.setVisibility(View.VISIBLE);
                    mViewWin1.setVisibility(View.GONE);
                    mViewWin2.setImageResource(2131234700);
                }
                if (count1 == count2) {
                    mViewWin1.setImageResource(2131234692);
                    mViewWin2.setImageResource(2131234692);
                    mViewWin1.setVisibility(View.VISIBLE);
                    mViewWin2.setVisibility(View.VISIBLE);

                }
                // The countdown text is replaced by a fixed ended label, and the close control
                // appears only at the end.
                mTextCurrentTime.setText("已结束");
                mViewClose.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setListener(IVoteInfoViewListener listener) {
        this.listener = listener;
    }

    /**
     * Turns countDown seconds into zero-padded mm:ss. For example, 125 gives "02:05". Minutes are
     * not capped, so 6000 gives "100:00".
     */
    public final String formatTime(ModelData modelData) {
        int minute = modelData.countDown / 60;
        int second = modelData.countDown % 60;
        String m = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
        String s = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
        return String.format("%s:%s", m, s);
    }


    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.view_take_in) {
            if (listener != null) {
                listener.onTakeIn();
            }
        } else if (viewID == R.id.view_close) {
            // Closing needs confirmation; onClose runs only on the positive button. The listener
            // is read when the button is pressed, not when the dialog is built.
            KiwiAlert.Builder dialogBuilder = new KiwiAlert.Builder(getContext());
            dialogBuilder.setTitle(2131823779);
            dialogBuilder.setMessage(getResources().getString(2131823935));
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton(2131821197);
            dialogBuilder.setNegativeButton(2131821361);

            dialogBuilder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int button) {
                    if (button == DialogInterface.BUTTON_POSITIVE) {
                        if (getListener(VoteInfoFloatView.this) != null) {
                            getListener(VoteInfoFloatView.this).onClose();
                        }
                    }
                }
            });
            KiwiAlert alert = dialogBuilder.create();
            alert.show();
        } else if (viewID == R.id.rl_vote1 || viewID == R.id.rl_vote2) {
            if (listener != null) {
                listener.onOptionClick();
            }
        }
    }

    public static IVoteInfoViewListener getListener(VoteInfoFloatView voteInfoFloatView) {
        return voteInfoFloatView.listener;
    }

    /**
     * The prefix gets prefixColor and the target gets targetColor, split at prefix.length(). For
     * example, prefix "送A-" covers [0,3) and the target covers [3, end).
     */
    public final void setColoredText(TextView text, String prefix, String target, int prefixColor, int targetColor) {
        String content = prefix + target;
        text.setTextSize(mTextSize);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(content);
        spanStr.setSpan(new ForegroundColorSpan(prefixColor), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(targetColor), prefix.length(),
                content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanStr);
    }

    /**
     * Shrinks only when both strings are non-empty and either is longer than 8 characters. The
     * strings built in bindVoteModel always start with "送", so they are never empty there.
     */
    public final void shrinkTextSize(String opt1, String opt2) {
        if (!TextUtils.isEmpty(opt1) && !TextUtils.isEmpty(opt2)) {
            if (opt1.length() > 8 || opt2.length() > 8) {
                mTextSize = 10;
            }
        }
    }

    public final void bindVoteModel(ModelData modelData) {
        // Type 1 labels options with a fixed barrage prefix. Type 2 builds the prefix from each
        // option's "key_name" extra. Other types leave the title and labels as they were but still
        // update the bars and counts.
        if (modelData.type == 1) {
            mTitle.setText(modelData.title);
            setColoredText(mOption1Message, "弹幕发", CrashSafeListUtil.get(modelData.options, 0, null).text, Color.WHITE, 0xff48a7ff);
            setColoredText(mOption2Message, "弹幕发", CrashSafeListUtil.get(modelData.options, 1, null).text, Color.WHITE, 0xfff8534f);
        } else if (modelData.type == 2) {
            mTitle.setText(modelData.title);
            shrinkTextSize("送" + MapUtils2.get(CrashSafeListUtil.get(modelData.options, 0, null).extra, "key_name", null) + "-" + CrashSafeListUtil.get(modelData.options, 0, null).text, "送" + MapUtils2.get(CrashSafeListUtil.get(modelData.options, 1, null).extra, "key_name", null) + "-" + CrashSafeListUtil.get(modelData.options, 1, null).text);
            setColoredText(mOption1Message, "送" + MapUtils2.get(CrashSafeListUtil.get(modelData.options, 0, null).extra, "key_name", null) + "-", CrashSafeListUtil.get(modelData.options, 0, null).text, Color.WHITE, 0xff48a7ff);
            setColoredText(mOption2Message, "送" + MapUtils2.get(CrashSafeListUtil.get(modelData.options, 1, null).extra, "key_name", null) + "-", CrashSafeListUtil.get(modelData.options, 1, null).text, Color.WHITE, 0xfff8534f);
        }
        int count1 = CrashSafeListUtil.get(modelData.options, 0, null).votes;
        int count2 = CrashSafeListUtil.get(modelData.options, 1, null).votes;
        int bar1 = 0;
        int bar2 = 0;

        if (count1 > 0 || count2 > 0) {
            // bar1 is a truncated percentage and bar2 takes the rest, so they sum to 100. For
            // example, 1 to 2 gives 33 and 67. With no votes, both stay 0.
            bar1 = (int) ((1f * count1 / FallbackValues.orDefaultInt(count1 + count2, 1)) * 100);
            bar2 = 100 - bar1;
        }
        mProgressOption1.setProgress(bar1);
        mProgressOption2.setProgress(bar2);

        // These views receive the raw vote counts in compact format.
        mTextOptionPercent1.setText(DecimalFormatHelper.formatCompactCount(count1));
        mTextOptionPercent2.setText(DecimalFormatHelper.formatCompactCount(count2));
        mTextCurrentTime.setText(formatTime(modelData));

        // Clears any END state left from a previous vote, so a new START hides the close control
        // and winner marks.
        if (mViewClose.getVisibility() == View.VISIBLE) {
            mViewClose.setVisibility(View.GONE);
        }
        if(mViewWin2.getVisibility()==View.VISIBLE){
            mViewWin2.setVisibility(View.GONE);
        }
        if (mViewWin1.getVisibility() == View.VISIBLE) {
            mViewWin1.setVisibility(View.GONE);
        }
    }

    public static interface IVoteInfoViewListener {
        public void onOptionClick();

        public void onTakeIn();

        public void onClose();
    }

    /**
     * Stands in for createPresenter, which returns null, by setting the base presenter directly.
     */
    public void setPresenter(VotePresenter basePresenter) {
        this.mBasePresenter = basePresenter;
    }
}
