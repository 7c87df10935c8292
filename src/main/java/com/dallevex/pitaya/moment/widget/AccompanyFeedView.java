/*
 * Shows one accompany skill as an icon, a name and a price line, all inflated from a layout.
 * reset() returns the view to a placeholder state, and setAccompany() fills it from a skill
 * detail.
 */
package com.dallevex.pitaya.moment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.app.BaseApp;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccompanyFeedView extends LinearLayout {
    /**
     * Read once, when the class loads, from the application context; reset() uses it to restore
     * the icon's square size.
     */
    public static final int NORMAL_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(2131165504);

    public SimpleDraweeView mIconImage;
    public TextView mNameText;
    public TextView mDescText;

    public AccompanyFeedView(Context context) {
        this(context, null);
    }

    public AccompanyFeedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccompanyFeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(2131495656, this);
        mIconImage = view.findViewById(2131299648);
        mNameText = view.findViewById(2131303621);
        mDescText = view.findViewById(2131303332);
    }

    /**
     * Restores everything setAccompany may have changed, including an icon it hid, so a reused
     * view should be reset before it is filled again.
     */
    public void reset() {
        mNameText.setVisibility(GONE);
        mDescText.setText(2131826099);
        mIconImage.setImageResource(2131236565);
        LinearLayout.LayoutParams params = (LayoutParams) mIconImage.getLayoutParams();
        params.height = params.width = NORMAL_SIZE;
        mIconImage.setVisibility(VISIBLE);
    }

    public void setAccompany(AccompanyMasterSkillDetail detail, boolean showAvatar) {
        // Integer division by 100 drops any remainder, so an iPrice of 1999 is formatted as 19
        // together with the unit string.
        String price = String.format(BaseApp.gContext.getString(2131820634), String.valueOf(detail.tStat.iPrice / 100), detail.tBase.sUnit);

        mNameText.setVisibility(VISIBLE);
        mNameText.setText(detail.tBase.sName);
        mDescText.setText(price);

        // The icon is never made visible here. A view hidden by an earlier call stays hidden until
        // reset() runs.
        if(showAvatar) {
            mIconImage.setImageURI(detail.tBase.sIcon);
        } else {
            mIconImage.setImageURI("");
            mIconImage.setVisibility(GONE);
        }
    }
}
