/*
 * Hosts the bill details screen and reports analytics events: a page view when it is created, and
 * a back click when the user leaves by either the system back key or the toolbar home button. When
 * a logout event arrives, it sets the result code BILL_DETAIL_RESULT and closes, so the screen
 * that opened it can tell this exit from a normal one.
 */
package com.duowan.kiwi.base.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

@RouterPath(path = "pay/billDetail")
@RelativeHyAction(hyAction = "paymentdetail")
public class BillDetailActivity extends KiwiBaseActivity {
    /**
     * A caller checking resultCode in onActivityResult gets this value only on a logout exit; a
     * plain back press leaves Android's default canceled result.
     */
    public static final int BILL_DETAIL_RESULT = 1001;

    @Override
    public int getContentViewId() {
        return 2131492945;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back click is reported after the superclass has handled the back press.
        ServiceCenter2.getService(IReportModule.class).event("Click/ConsumerDetails/Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceCenter2.getService(IReportModule.class).event("PageView/ConsumerDetails");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOut(EventLogin.LoginOut logOut) {
        setResult(BILL_DETAIL_RESULT);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is reported here; the superclass still decides the return value for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            ServiceCenter2.getService(IReportModule.class).event("Click/ConsumerDetails/Back");
        }
        return super.onOptionsItemSelected(item);
    }
}
