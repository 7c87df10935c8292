/*
 * A LinearLayout that inflates its own layout and makes two of its views open web pages through
 * RouterHelper.web. The first link opens a URL taken from a string resource. The second reads a
 * dynamic config value and falls back to a bundled string. Each click resolves the hosting
 * activity from the view's context at click time.
 */
package com.dallevex.kiwi.hyext.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.common.helper.RouterHelper;

import app.core.AppUtils3;
import app.core.ServiceCenter2;

public class HyExtAgreement extends LinearLayout {

    /**
     * Two-argument constructor used for XML inflation; the layout is attached to this view itself.
     */
    public HyExtAgreement(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater.from(context).inflate(2131493927, this, true);

        findViewById(2131303201).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.web(AppUtils3.getActivity(getContext()), getContext().getString(2131820578));
            }
        });


        findViewById(2131303202).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // the dynamic config value overrides the bundled privacy policy url
                String url = ServiceCenter2.getService(IDynamicConfigModule.class).getString("hyadr_privacy_policy_url",
                        BaseApp.gContext.getString(2131820571));
                RouterHelper.web(AppUtils3.getActivity(getContext()), url);
            }
        });
    }
}
