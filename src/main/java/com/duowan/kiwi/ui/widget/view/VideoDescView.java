/*
 * Fills one horizontal row with the first non-empty choice among topic chips, a " · " joined tag
 * line, or the category text. Space is budgeted against mWidth, which comes from setPreWidth or
 * onSizeChanged; with mWidth still 0, no topics are added and the tag line comes out empty. mPaint
 * uses the same text size as the created text views, so measured widths match what is drawn.
 * setContent clears the row on each call, so calls replace content.
 */
package com.duowan.kiwi.ui.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.VideoTopic;

import java.util.List;

import app.core.ListUtils;
import app.core.ViewInflater;

/**
 * 视频描述展示组件
 */
public class VideoDescView extends LinearLayout {

    public interface OnTopicClickListener {

        void onTopicClick(VideoTopic videoTopic);
    }

    /**
     * Width budget in pixels for fitting topics or tags.
     */
    public int mWidth;

    /**
     * Used only for measuring text.
     */
    public Paint mPaint = new Paint();

    public OnTopicClickListener mOnTopicClickListener;

    public VideoDescView(Context context) {
        super(context);
        initStyle(context);
    }

    public VideoDescView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStyle(context);
    }

    public VideoDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle(context);
    }

    public final void initStyle(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        mPaint.setTextSize(context.getResources().getDimensionPixelSize(2131165460));
    }

    public void setPreWidth(int width) {
        mWidth = width;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
    }

    private void setCategory(String category) {
        addTextView(category);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void setTags(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        // Whole tags are dropped once the budget runs out: with mWidth 100 and widths 30, 40, 40,
        // the budget goes 70, 30, -10, giving "a · b".
        int curContentLen = mWidth;
        for (int i = 0; i < tags.size(); i++) {
            String tagStr = (i == 0 ? "" : " · ") + ListUtils.get(tags, i, null);
            curContentLen -= ceilToInt(mPaint.measureText(tagStr));
            if (curContentLen < 0) {
                break;
            }
            sb.append(tagStr);
        }
        addTextView(sb.toString());
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void setTopics(List<VideoTopic> videoTopics) {
        // Each chip costs its title width plus paddingW; null entries cost nothing and are
        // skipped.
        int curContentLen = mWidth;
        int paddingW = getContext().getResources().getDimensionPixelSize(2131165926);
        for (int i = 0; i < videoTopics.size(); i++) {
            VideoTopic videoTopic = ListUtils.get(videoTopics, i, null);
            if (videoTopic == null) {
                continue;
            }
            curContentLen -= (ceilToInt(mPaint.measureText(videoTopic.sTopicTitle)) + paddingW);
            // Stops at the first topic that does not fit, even if a later, shorter one would.
            if (curContentLen < 0) {
                break;
            }
            addTopicView(videoTopic);
        }
    }

    public final void addTopicView(final VideoTopic videoTopic) {
        // Inflated without attaching, then added once below.
        ViewGroup parent = (ViewGroup) ViewInflater.inflate(getContext(), 2131494885, this, false);
        TextView tvTopic = (TextView) parent.findViewById(R.id.tv_topic);
        tvTopic.setText(videoTopic.sTopicTitle);
        // The listener is read at click time, so one set after the chips exist still receives
        // clicks.
        tvTopic.setOnClickListener(v -> {
            if (mOnTopicClickListener != null) {
                mOnTopicClickListener.onTopicClick(videoTopic);
            }
        });
        addView(parent);
    }

    public final void addTextView(String text) {
        Context context = getContext();
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setMaxLines(1);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(context.getResources().getColor(2131100011));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(2131165460));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(tv, lp);
    }

    /**
     * Rounds up: 3.2 rounds to 3, which is below 3.2, so it becomes 4; 3.7 gives 4 and 3.0 stays
     * 3; -3.2 rounds to -3, which is not below it, so it gives -3.
     */
    public final int ceilToInt(float num) {
        int intNum = Math.round(num);
        if (num > intNum) {
            intNum++;
        }
        return intNum;
    }

    public void setContent(List<VideoTopic> videoTopicList, List<String> tagList, String category) {
        removeAllViews();

        if (!ListUtils.empty(videoTopicList)) {
            setTopics(videoTopicList);
        } else if (!ListUtils.empty(tagList)) {
            setTags(tagList);
        } else if (!TextUtils.isEmpty(category)) {
            setCategory(category);
        }
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        mOnTopicClickListener = onTopicClickListener;
    }
}
