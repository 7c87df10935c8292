/*
 * Event listener for the landscape photo selector. It holds the module, the pending promise and
 * the host activity, and turns the selector's result into either an upload through doPicUpload or
 * a rejection.
 */
package com.dallevex.live.hyext.module;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Promise;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.PromiseErrors;

class LandPhotoListener implements BaseSupportDialogFragment.IDialogFragmentEventListener {
    private final HyExtFs hyExtFs;
    private final Promise promise;
    private final FragmentActivity activity;

    LandPhotoListener(HyExtFs hyExtFs, Promise promise, FragmentActivity activity) {
        this.hyExtFs = hyExtFs;
        this.promise = promise;
        this.activity = activity;
    }

    @Override
    public void onEvent(Object o) {
        // The event must be a String path; a null or empty one means no photo. The localized error
        // text is read only while the activity is neither destroyed nor finishing, and otherwise a
        // fixed message is used.
        String  data = (String) o;
        if(!TextUtils.isEmpty(data)){
            hyExtFs.doPicUpload(promise, data);
        }else if(!activity.isDestroyed() && !activity.isFinishing()){
            PromiseErrors.rejectWithMessage(promise, activity.getResources().getString(R.string.common_unknown_error));
        }else {
            PromiseErrors.rejectWithMessage(promise, "host error");
        }

    }
}
