/*
 * Shows a title-less custom dialog holding the timeout setting layout, at most one at a time per
 * fragment manager.
 */
package com.duowan.kiwi.scheduledtiming.impl.fragment;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.scheduledtiming.impl.R;
import com.duowan.kiwi.ui.widget.KiwiDialog;

public class TimedOutSettingDialog extends KiwiDialog {
    private static final String TAG = "TimedOutSettingDialog";

    /**
     * The activity must be a FragmentActivity, and a dialog already registered under this tag
     * makes the call return without showing another.
     */
    public static void showInstance(Activity activity) {
        if(activity == null){
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if(fm == null){
            return;
        }

        TimedOutSettingDialog dialog = (TimedOutSettingDialog) fm.findFragmentByTag(TAG);
        if (dialog != null) {
            return;
        }
        dialog = new TimedOutSettingDialog();
        dialog.show(fm, TAG);
    }

    @Override
    public boolean isCustomDialog() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the current theme but drops the title bar, so only the inflated layout is shown.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the dialog fragment adds it to its
        // window itself.
        return inflater.inflate(R.layout.channelpage_timedout_setting_dialog, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
