/*
 * Shows the help web page in a centered dialog fragment with a transparent background. getInstance
 * reuses the fragment already registered under TAG. mShown tracks whether a show is pending or
 * visible, so show() ignores repeat calls made before the fragment is added. dismiss, hide and
 * onDismiss clear the flag. Window size and animation follow the current orientation, and the
 * window is taller in landscape.
 */
package com.dallevex.live.multilive.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.common.webview.KiwiWeb;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.DensityUtil5;
import app.core.WindowUtil;

public class MultiLiveHelperDialogFragment extends BaseSupportDialogFragment {

    public static final String TAG = MultiLiveHelperDialogFragment.class.getSimpleName();

    public static final String Url = "https://help.multilive.example/mobile/index.html";

    /**
     * Returns the fragment already attached under TAG, or a new one, so repeated opens reuse an
     * existing instance.
     */
    public static MultiLiveHelperDialogFragment getInstance(FragmentManager manager) {
        MultiLiveHelperDialogFragment dialog = (MultiLiveHelperDialogFragment) manager.findFragmentByTag(TAG);
        return dialog == null ? new MultiLiveHelperDialogFragment() : dialog;
    }

    public boolean mShown = false;

    public void show(FragmentManager manager) {
        // mShown is set before super.show because show commits its transaction asynchronously, and
        // isAdded stays false until that transaction runs. A quick second call is therefore
        // ignored.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    @Override
    public void dismiss() {
        // Allowing state loss avoids the exception a normal dismiss raises once the host's state
        // has been saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Acts only when the fragment is added and marked shown, so a close tap during a pending
        // show or after dismissal does nothing.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whenever the host pauses, unless the fragment is hidden, so the dialog does
        // not stay up after the host pauses.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Also clears the flag for dismissals that do not go through dismiss(), such as a back
        // press or an outside touch.
        mShown = false;
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent dialog style, so only the inflated layout is drawn.
        setStyle(STYLE_NORMAL, R.style.Dialog_Transparent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_dialog_multilive_helper, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((KiwiWeb) view.findViewById(R.id.kiwiWeb)).loadUrl(Url);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog or no window there is nothing to size, so the method returns early.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setDimAmount(0.6f);
        window.setGravity(Gravity.CENTER);
        // Example: 278x346 dp in landscape and 278x300 dp in portrait, both converted with dp2px.
        // Landscape also reapplies the system UI settings to the window.
        if (isLandscape()) {
            window.setLayout(DensityUtil5.dp2px(278f), DensityUtil5.dp2px(346f));
            WindowUtil.applySystemUi(window, false);
        } else {
            window.setLayout(DensityUtil5.dp2px(278f), DensityUtil5.dp2px(300f));
        }
        // A transparent window background lets the layout's own shape show at the edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // The enter and exit animation style is chosen from the orientation at the time the
            // activity is created.
            params.windowAnimations = isLandscape() ? R.style.DialogTransitionUpAnimLandscape : R.style.DialogTransitionUpAnimPortrait;
        }
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
