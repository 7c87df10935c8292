/*
 * Reuses the inherited refund screen unchanged except for the commit button. Once the parent's
 * onCreate has run, it finds that button by id and gives it a different drawable as its
 * background. The router annotation registers the activity under a path, so the screen can be
 * opened through that path.
 */
package com.dallevex.pitaya.accompany;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.ui.RefundActivity;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "accompanyPitaya/boss_refund")
public class PitayaRefundActivity extends RefundActivity implements View.OnClickListener {
    public static final String TAG = PitayaRefundActivity.class.getSimpleName();

    public Button mBtnCommit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBtnCommit = findViewById(R.id.btn_refund_commit);
        // The inherited button background is replaced with a selector drawable from the
        // com.dallevex.pitaya resources.
        mBtnCommit.setBackground(BaseApp.gContext.getDrawable(com.dallevex.pitaya.R.drawable.ef_boss_selector_button_boss_upgrade));
    }
}
