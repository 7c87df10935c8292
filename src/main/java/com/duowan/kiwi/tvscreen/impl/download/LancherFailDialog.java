/*
 * Shows a one-button dialog from dialog_lancher_fail. Pressing its confirm button closes the
 * dialog, clears the last play info held by TVScreenHelper, and broadcasts two TVScreenEvent
 * updates through ArkUtils so tip views can refresh.
 */
package com.duowan.kiwi.tvscreen.impl.download;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.impl.R;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;

/**
 * 投屏弹框UI定义
 */
public class LancherFailDialog extends Dialog{

    public TextView mConfirmTv;


    public LancherFailDialog(@NonNull Context context) {
        // dialog theme style
        this(context, 2131886542);
    }

    /**
     * Both constructors end here. The layout must be set before initView runs, because
     * findViewById only finds views after setContentView.
     */
    public LancherFailDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_lancher_fail);
        initView(context);
    }

    public final void initView(Context context){
        mConfirmTv = (TextView) findViewById(R.id.dialog_button_confirm);
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                TVScreenHelper.getInstance().setLastPlayInfo("");
                ArkUtils.send(new TVScreenEvent.UpdateTvTips());
                // The second event carries the play ref current at click time, read again from
                // TVScreenHelper rather than kept in the dialog.
                ArkUtils.send(new TVScreenEvent.UpdateChannelPageTvTips(TVScreenHelper.getInstance().getPlayRef()));
            }
        });

    }
}
