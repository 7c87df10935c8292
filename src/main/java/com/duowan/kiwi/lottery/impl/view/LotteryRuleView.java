/*
 * Rule sub-panel. initView binds an underlined license link that forwards clicks to an optional
 * LotteryRuleListener. It also fills a second text view with HTML-formatted text from a string
 * resource.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class LotteryRuleView extends LotteryBaseSubView {

    public TextView mLicenseTextView;
    public TextView mAQTextView;

    public LotteryRuleView(Context context) {
        this(context, null);
    }

    public LotteryRuleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryRuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();

        mLicenseTextView = findViewById(2131300392);
        // setFlags replaces every paint flag and so clears anti-aliasing, which the next line
        // turns back on.
        mLicenseTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLicenseTextView.getPaint().setAntiAlias(true);
        mLicenseTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may be called before or after
                // initView; with no listener set, the click is ignored.
                if (mListener != null) {
                    mListener.onRuleDetail();
                }
            }
        });

        mAQTextView = findViewById(2131300390);
        // Html.fromHtml turns the markup held in the string resource into styled text.
        mAQTextView.setText(Html.fromHtml(getResources().getString(2131824383)));
    }

    public LotteryRuleListener mListener;

    public void setListener(LotteryRuleListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return 2131493220;
    }

    @Override
    public int getTitleRes() {
        return 2131824385;
    }

    public interface LotteryRuleListener {
        void onRuleDetail();
    }
}
