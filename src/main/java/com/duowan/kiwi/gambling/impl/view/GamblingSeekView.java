/*
 * Wraps a SeekBar and a dragger view in a vertical layout and forwards two kinds of input to one
 * OnSeekChangedListener: clicks on the dragger and progress changes made by the user. Callers set
 * the range and position through setMax and setProgress, which move the bar without calling
 * onSeekChanged.
 */
package com.duowan.kiwi.gambling.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class GamblingSeekView extends LinearLayout {

    public View mView;
    public SeekBar mSeekBar;
    public OnSeekChangedListener mSeekChangedListener;

    public GamblingSeekView(Context context) {
        this(context, null);
    }

    public GamblingSeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamblingSeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        // The inflated layout must contain the dragger and seek bar ids that bindViews looks up.
        bindViews();
    }

    public int getLayoutResId() {
        return R.layout.mgv_gambling_seek_layout;
    }

    public final void bindViews() {
        mView = findViewById(R.id.gambling_seek_dragger);
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the dragger are dropped while no listener is set.
                if (mSeekChangedListener != null) {
                    mSeekChangedListener.onViewClicked();
                }
            }
        });
        mSeekBar = (SeekBar) findViewById(R.id.gambling_seek_bar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser flag filters out changes made by setProgress or setMax, so only
                // drags and taps reach the listener.
                if (fromUser && mSeekChangedListener != null) {
                    mSeekChangedListener.onSeekChanged(progress);
                }
            }

            // Touch start and stop are ignored; every user-made progress step is already reported
            // above.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMax(int max) {
        mSeekBar.setMax(max);
    }

    public int getMax() {
        return mSeekBar.getMax();
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    public int getProgress() {
        return mSeekBar.getProgress();
    }

    public void setSeekChangedListener(OnSeekChangedListener seekChangedListener) {
        mSeekChangedListener = seekChangedListener;
    }
    /**
     * Height and width read the same dimension, so the dragger is treated as a square.
     */
    public int getSeekViewHeight(){
        return getResources().getDimensionPixelSize(R.dimen.gambling_seek_dragger_size);
    }
    public int getSeekViewWidth(){
        return getResources().getDimensionPixelSize(R.dimen.gambling_seek_dragger_size);
    }

    public interface OnSeekChangedListener {
        void onSeekChanged(int progress);

        void onViewClicked();
    }
}
