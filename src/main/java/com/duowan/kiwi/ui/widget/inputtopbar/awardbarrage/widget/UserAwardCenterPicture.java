/*
 * Shows a user's level as a coloured badge. Every constructor goes through initView, so mTvLevel
 * exists before updateLevelAndColor is called. updateLevelAndColor picks a colour band for the
 * level and applies it to the badge, then writes the level text. Each time the view is attached to
 * a window, it pops in with a scale animation.
 */
package com.duowan.kiwi.ui.widget.inputtopbar.awardbarrage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import app.core.ColorUtils3;

public class UserAwardCenterPicture extends RelativeLayout {

    public TextView mTvLevel;

    public UserAwardCenterPicture(Context context) {
        super(context);
        initView(context);
    }

    public UserAwardCenterPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserAwardCenterPicture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Maps a level to one colour per band. Most bands are four levels wide; 29–30 is a two-level
     * band, and 31–35 and 36–40 are five-level bands. Out-of-range input is clamped before the
     * switch: level 0 gets level 1's colour, and 45 gets level 40's.
     */
    public final int getLevelColor(int level) {
        int result;

        if (level < 1)
            level = 1;
        else if (level > 40)
            level = 40;

        switch (level) {
            case 1:
            case 2:
            case 3:
            case 4:
                result = 0xff8de2d3;
                break;

            case 5:
            case 6:
            case 7:
            case 8:
                result = 0xff4cd7bf;
                break;

            case 9:
            case 10:
            case 11:
            case 12:
                result = 0xffa8d2f7;
                break;

            case 13:
            case 14:
            case 15:
            case 16:
                result = 0xff7db9ec;
                break;

            case 17:
            case 18:
            case 19:
            case 20:
                result = 0xffffaab7;
                break;

            case 21:
            case 22:
            case 23:
            case 24:
                result = 0xffff899b;
                break;

            case 25:
            case 26:
            case 27:
            case 28:
                result = 0xffe99df2;
                break;

            case 29:
            case 30:
                result = 0xffde7aeb;
                break;

            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                result = 0xffff8a55;
                break;

            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
                result = 0xffffae00;
                break;

            default:
                result = ColorUtils3.getColor(2131101056);
                break;
        }

        return result;
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131495550, this);
        mTvLevel = (TextView) findViewById(2131303938);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The badge grows from zero to 120% size around its own centre over 500 ms, speeding up as
        // it goes. Because this runs in onAttachedToWindow, it replays on every attach.
        Animation animation = new ScaleAnimation(0f, 1.2f, 0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateInterpolator());
        setAnimation(animation);
        startAnimation(animation);
    }

    /**
     * 更新用户等级
     */
    public void updateLevelAndColor(int nLevel) {

        // The background and the label text both get the same band colour.
        int color = getLevelColor(nLevel);
        setBackgroundColor(color);
        mTvLevel.setTextColor(color);

        // The label comes from a format string resource filled with the level as passed in, so a
        // level above 40 still shows its real number even though its colour is clamped.
        mTvLevel.setText(BaseApp.gContext.getString(2131824208, nLevel));
    }

}
