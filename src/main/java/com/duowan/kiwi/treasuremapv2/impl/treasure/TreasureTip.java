/*
 * Lays out the treasure tip by inflating treasure_tip_layout into this LinearLayout. Every
 * constructor runs initView, which looks up the user-name and treasure-name text views that the
 * two setters write to.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

public class TreasureTip extends LinearLayout {

    public TextView mUserTip;
    public TextView mNameTip;

    public TreasureTip(Context context) {
        super(context);
        initView(context);
    }

    public TreasureTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TreasureTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as parent, so the layout's views become its children and the lookups
     * below can find them.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.treasure_tip_layout, this);
        mUserTip = (TextView) findViewById(R.id.user_name_tip);
        mNameTip = (TextView) findViewById(R.id.cur_send_treasure);
    }

    /**
     * Puts the box name into the cur_send_treasure string template.
     */
    public void setTreasureName(String name) {
        mNameTip.setText(BaseApp.gContext.getString(R.string.cur_send_treasure, name));
    }

    /**
     * Shows the nickname as given, with no formatting.
     */
    public void setUserName(String name) {
        mUserTip.setText(name);
    }
}
