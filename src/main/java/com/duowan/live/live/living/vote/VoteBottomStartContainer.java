/*
 * Shows the bottom panel for choosing a vote duration and starting the vote. The four time labels
 * act as a radio group through one shared click listener. The selected label's String tag is
 * parsed into voteTime, with the 5-minute label chosen first. The start button reports voteTime to
 * the listener only when it is positive. A private builder also turns timerList into a TimeAdapter
 * of TimeOption rows, each labelled in whole minutes, with one row preselected.
 */
package com.duowan.live.live.living.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.kiwi.ui.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ParseUtil2;
import app.core.SafeArrays;

public class VoteBottomStartContainer extends BaseViewContainer {
    public View btnStartVote;
    public TextView mTextTime1, mTextTime3, mTextTime5, mTextTime10;
    public View mCurrentSelectTimeView;
    public VoteStartListener listener;

    public HorizontalListView mHorizonalListView;
    /**
     * -1 is the initial value, meaning no index has been recorded.
     */
    public int lastTimeSelectIndex = -1;

    /**
     * Durations in seconds; getView shows them as 1, 3, 5 and 10 minutes.
     */
    public static int[] timerList = new int[]{
            60, 180, 300, 600
    };
    public List<TimeOption> timeDataHolder;

    /**
     * Index 2 of timerList, that is 300 seconds, is the option flagged as selected in the adapter
     * data.
     */
    public static final int DEFAULT_TIME_INDEX = 2;
    /**
     * Set from the chosen label's tag; a value of 0 keeps the start button from doing anything.
     */
    public int voteTime;


    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.vote_bottom_start_layout, this, true);//开始投票是这个
        btnStartVote = findViewById(R.id.btnStartVote);
        btnStartVote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero duration or a missing listener makes the click do nothing.
                if (voteTime > 0 && listener != null) {
                    listener.onVoteStart(voteTime);
                }
            }
        });


        mTextTime1 = (TextView) findViewById(R.id.text_time1);
        mTextTime3 = (TextView) findViewById(R.id.text_time3);
        mTextTime5 = (TextView) findViewById(R.id.text_time5);
        mTextTime10 = (TextView) findViewById(R.id.text_time10);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public void setPresenter(IVotePresenter presenter) {
        // A presenter that is not a BasePresenter makes this cast throw ClassCastException.
        mBasePresenter = (BasePresenter) presenter;
    }

    public void setListener(VoteStartListener listener) {
        this.listener = listener;
    }

    public VoteBottomStartContainer(Context context) {
        super(context);
        // initTimeSelector uses the four time labels, so they must already be assigned when the
        // constructor reaches this call.
        initTimeSelector();
    }

    public void enable(boolean enable) {
        // btnStartVote must already have been found by init.
        btnStartVote.setEnabled(enable);
    }

    public VoteBottomStartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTimeSelector();
    }

    public VoteBottomStartContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTimeSelector();
    }

    public View.OnClickListener mVoteTimeSelectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing the previous selection keeps at most one label selected at a time.
            if (mCurrentSelectTimeView != null) {
                mCurrentSelectTimeView.setSelected(false);
            }
            v.setSelected(true);
            mCurrentSelectTimeView = v;
            // The tag is cast to String, with 0 passed to the parser as the fallback; for example,
            // a label tagged "300" sets voteTime to 300.
            voteTime = ParseUtil2.parseInt(((String) v.getTag()), 0);

        }
    };


    private TimeAdapter getTimeSelectApdater() {
        // Each call builds a fresh list and replaces timeDataHolder.
        timeDataHolder = new ArrayList<>();
        for (int i = 0; i < timerList.length; i++) {
            TimeOption timeOption = new TimeOption();
            timeOption.seconds = SafeArrays.getInt(timerList, i, 0);
            CrashSafeListUtil.add(timeDataHolder, timeOption);
            // The flag is set after the option is added, which still works because the list holds
            // the same object; 300 seconds ends up selected.
            if (i == DEFAULT_TIME_INDEX) {
                timeOption.selected = true;
            }
        }
        return new TimeAdapter(timeDataHolder);
    }

    public class TimeAdapter extends BaseAdapter {
        public List<TimeOption> items;

        public TimeAdapter(List<TimeOption> options) {
            items = options;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return CrashSafeListUtil.get(items, position, null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeViewHolder holder = null;
            // A new row is inflated only when no recycled view exists; the holder kept in the view
            // tag avoids repeating the lookup on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.radiu_item, parent, false);
                holder = new TimeViewHolder();
                holder.timeLabel = convertView.findViewById(R.id.time_label);
                convertView.setTag(holder);
            } else {
                holder = (TimeViewHolder) convertView.getTag();
            }

            // The null default is never used safely here, since .seconds is read directly;
            // positions stay within getCount, so the item is found.
            int time = CrashSafeListUtil.get(items, position, null).seconds;
            // Integer division gives whole minutes: 180 seconds shows as "3分钟", and 90 would show
            // as "1分钟".
            holder.timeLabel.setText(time / 60 + "分钟");//显示时间 分钟
            holder.timeLabel.setSelected(CrashSafeListUtil.get(items, position, null).selected);
            return convertView;
        }

        public class TimeViewHolder {
            public TextView timeLabel;
        }

    }

    public static class TimeOption {
        public boolean selected;
        public int seconds;
    }


    public final void initTimeSelector() {
        mTextTime1.setOnClickListener(mVoteTimeSelectClickListener);
        mTextTime3.setOnClickListener(mVoteTimeSelectClickListener);
        mTextTime5.setOnClickListener(mVoteTimeSelectClickListener);
        mTextTime10.setOnClickListener(mVoteTimeSelectClickListener);
        // The 5-minute label starts selected, so voteTime is seeded from its tag before the user
        // taps anything.
        mTextTime5.setSelected(true);
        mCurrentSelectTimeView = mTextTime5;
        voteTime = ParseUtil2.parseInt((String) mCurrentSelectTimeView.getTag(), 0);
    }

    /**
     * Receives the chosen duration when the start button is pressed with a positive voteTime.
     */
    public interface VoteStartListener {
        void onVoteStart(int voteTime);
    }

}
