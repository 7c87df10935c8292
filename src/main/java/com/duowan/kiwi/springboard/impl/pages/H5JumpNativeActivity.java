/*
 * Starts the launch proxy when launch is not yet complete and passes this activity's intent to
 * H5JumpNativeHelper.parseActivityIntent, finishing at once when that returns false. A result with
 * request code 5 and RESULT_OK parses the intent again and then finishes.
 */
package com.duowan.kiwi.springboard.impl.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.springboard.api.IH5JumpNativeActivity;

import app.core.LaunchHolder;

public class H5JumpNativeActivity extends KiwiBaseActivity implements IH5JumpNativeActivity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code leaves the activity open.
        if (requestCode == 5 &&
                resultCode == Activity.RESULT_OK) {
            H5JumpNativeHelper.parseActivityIntent(this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!LaunchHolder.getProxy().isAllDone()) {
            LaunchHolder.getProxy().start();
        }

        finishIfUnhandled();
    }

    public final void finishIfUnhandled() {
        if (!H5JumpNativeHelper.parseActivityIntent(this)) {
            finish();
        }
    }
}
