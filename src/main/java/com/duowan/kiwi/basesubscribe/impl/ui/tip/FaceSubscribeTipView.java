/*
 * Inflates a layout into this FrameLayout and shows subscribe tip text in one TextView. The layout
 * id comes from getLayoutResId, which subclasses can override. initView runs from the constructor,
 * so the TextView is bound before setSubscribeTipText can be called.
 */
package com.duowan.kiwi.basesubscribe.impl.ui.tip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.kiwi.basesubscribe.api.view.ISubscribeTipView;

public class FaceSubscribeTipView extends FrameLayout implements ISubscribeTipView {
    public TextView mSubscribeMeAndTip;

    public FaceSubscribeTipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context){
        // getLayoutResId is called here, during the parent constructor, so an override in a
        // subclass runs before that subclass's own fields are initialized.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        mSubscribeMeAndTip = (TextView) findViewById(R.id.subscribe_me_tip);
    }

    @Override
    public void setSubscribeTipText(String text) {
        String desc = text;
        // Null or empty input is turned into "", so the TextView always receives a string and an
        // empty tip clears the old text.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        mSubscribeMeAndTip.setText(desc);
    }

    public int getLayoutResId() {
        return R.layout.view_subscribe_tip;
    }
}
