/*
 * Compound view used as the popup tip: every constructor inflates layout_pop_treasure_tip into
 * itself and caches its two text views. The setters fill them, the user name as given and the
 * treasure name through the treasure_desc format string.
 */
package com.duowan.kiwi.treasuremap.impl.treasure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;

public class TreasureTip extends LinearLayout {
    private TextView mUserTip;
    private TextView mNameTip;

    public TreasureTip(Context context) {
        super(context);
        initViews(context);
    }

    public TreasureTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TreasureTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below find them on this view.
        LayoutInflater.from(context).inflate(R.layout.layout_pop_treasure_tip, this);
        mUserTip = findViewById(R.id.treasure_user_tip);
        mNameTip = findViewById(R.id.treasure_name_tip);
    }

    public void setTreasureName(String name) {
        mNameTip.setText(BaseApp.gContext.getString(R.string.treasure_desc, name));
    }

    public void setUserName(String name) {
        mUserTip.setText(name);
    }
}
