/*
 * A horizontal row of a leading text, a box icon and a trailing text, all chosen from the user's
 * level. The level tiers are below 6, 12 and 18, and 24 or more. initView runs in every
 * constructor and fills the three child fields. matchBoxByLevel and matchStyle use those fields,
 * so they only work after construction.
 */
package com.duowan.kiwi.treasurebox.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

/**
 * 级别宝箱说明View
 */
public class BoxTipWithLevel extends LinearLayout {

    public TextView mBeforeBoxText;
    public TextView mAfterBoxText;
    public ImageView mBoxImg;


    public BoxTipWithLevel(Context context) {
        super(context);
        initView(context);
    }

    public BoxTipWithLevel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BoxTipWithLevel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Inflates the layout into this LinearLayout and centres the children vertically. It then
     * looks up the children that the later methods write to.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131495506, this);
        setGravity(Gravity.CENTER_VERTICAL);
        mBeforeBoxText = findViewById(2131296820);
        mBoxImg = findViewById(2131296906);
        mAfterBoxText = findViewById(2131296532);
    }

    /**
     * At level 24 or above it returns a fixed string with no number. Below that it formats a
     * string with the next tier above the user's level. For example, level 7 gives 12, level 18
     * gives 24, and any level below 6, negative included, gives 6.
     */
    public final String getBeforeBoxText(int curUserLevel) {
        int boxLevel;
        if (curUserLevel >= 24) {
            return BaseApp.gContext.getString(2131824214);
        } else if (curUserLevel < 6) {
            boxLevel = 6;
        } else if (curUserLevel < 12) {
            boxLevel = 12;
        } else if (curUserLevel < 18) {
            boxLevel = 18;
        } else {
            boxLevel = 24;
        }
        return BaseApp.gContext.getString(2131824215, boxLevel);
    }

    /**
     * Only two outcomes: one string below level 24 and another from 24 up. The tiers are not split
     * any finer here.
     */
    public final String getAfterBoxText(int curUserLevel) {
        if (curUserLevel < 24) {
            return BaseApp.gContext.getString(2131824211);
        }
        return BaseApp.gContext.getString(2131824213);
    }

    /**
     * Four icons, but levels 18 to 23 and 24 or more share the last one. The icon does not change
     * when the text switches to its level-24 form.
     */
    public final int getBoxIconRes(int curUserLevel) {
        int boxRes;
        if (curUserLevel < 6) {
            boxRes = 2131234767;
        } else if (curUserLevel < 12) {
            boxRes = 2131234766;
        } else if (curUserLevel < 18) {
            boxRes = 2131234765;
        } else {
            boxRes = 2131234768;
        }
        return boxRes;
    }

    /**
     * Computes all three values first and then applies them, so every child is updated together
     * from the same level.
     */
    public void matchBoxByLevel(int curUserLevel) {
        String beforeBoxText = getBeforeBoxText(curUserLevel);
        int boxRes = getBoxIconRes(curUserLevel);
        String afterBoxText = getAfterBoxText(curUserLevel);
        mBeforeBoxText.setText(beforeBoxText);
        mBoxImg.setImageResource(boxRes);
        mAfterBoxText.setText(afterBoxText);
    }

    /**
     * Both texts get the same colour, picked by the skin flag. The box icon is not changed by the
     * skin.
     */
    public void matchStyle(boolean isDarkSkin) {
        mBeforeBoxText.setTextColor(isDarkSkin ? BaseApp.gContext.getResources().getColor(2131100492) : BaseApp.gContext.getResources().getColor(2131100148));
        mAfterBoxText.setTextColor(isDarkSkin ? BaseApp.gContext.getResources().getColor(2131100492) : BaseApp.gContext.getResources().getColor(2131100148));
    }
}
