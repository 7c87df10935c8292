/*
 * Abstract dialog fragment that picks its window size, gravity and animation from mLayoutType and
 * the current orientation. Landscape gives full height, getLandWidth width and right gravity;
 * portrait gives full width, getPortHeight height and bottom gravity. mShown tracks visibility:
 * show sets it before adding, and dismiss, hide and onDismiss clear it. onViewCreated runs
 * initViews and makes a click on the root view hide the dialog; by default pausing dismisses it.
 */
package com.dallevex.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import androidx.fragment.app.FragmentManager;

public abstract class CommonSupportDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    /**
     * Set before the add is committed, so a second show during that window is refused even though
     * isAdded is still false.
     */
    public boolean mShown = false;
    public boolean mIsHideWhenPause = true;

    public enum LayoutType {
        ONLY_LAND,
        ONLY_PORT,
        BOTH
    }

    public static final String TAG = "CommonDialogFragment";

    /**
     * BOTH re-reads the orientation at each use; ONLY_LAND and ONLY_PORT fix the window shape
     * whatever the orientation.
     */
    public LayoutType mLayoutType = LayoutType.BOTH;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886546);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen by the current orientation alone, not by mLayoutType.
        View view = inflater.inflate(isLandscape() ? landLayout() : portLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setViewActions(view);
    }


    @Override
    public void onDismiss(DialogInterface dismiss) {
        super.onDismiss(dismiss);
        mShown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) return;
        // Sizing is done in onStart, when the dialog window exists; it is skipped if there is
        // none.
        measure(dialog.getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // dismiss here also clears mShown, so a later show can add the fragment again.
        if(!isHidden() && mIsHideWhenPause){
            dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog == null || null == dialog.getWindow()) return;
        dialog.getWindow().getAttributes().windowAnimations = animation();
    }

    @Override
    public void onClick(View v) {
        // Every id falls through to default, so a click anywhere on the root view hides the
        // dialog.
        switch (v.getId()) {
            default:
                hide();
                break;
        }
    }

    // landscape (2131887290) or portrait (2131887287) window animation style
    private int animation() {
        // Example: BOTH on a landscape device gives 2131887290, while ONLY_PORT gives 2131887287
        // whatever the orientation.
        switch (mLayoutType) {
            case ONLY_LAND:
                return 2131887290;
            case ONLY_PORT:
                return 2131887287;
            default:
                return isLandscape() ? 2131887290 : 2131887287;
        }

    }

    //包括当前类在内的子类可以定义自己的大小
    public int getLandWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    public int getPortHeight() {
        return LayoutParams.WRAP_CONTENT;
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isShow(){
        return mShown;
    }

    public void show(FragmentManager fm) {
        // Both checks are needed: mShown covers the time before the add commits, and isAdded
        // covers the time after.
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(fm, getFragmentTag());
        }
    }

    @Override
    public void dismiss(){
        // Allowing state loss means dismissing after onSaveInstanceState does not throw.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide(){
        // Acts only when added and shown, so repeated hide calls do nothing.
        if(isAdded() && mShown){
            mShown = false;
            dismiss();
        }
    }

    public void setHideWhenPause(boolean isHide){
        mIsHideWhenPause = isHide;
    }

    public void updateUI() {

    }

    public abstract void initViews();

    public abstract String getFragmentTag();

    public abstract int portLayout();

    public abstract int landLayout();

    private void setViewActions(View view) {
        view.setClickable(true);
        view.setOnClickListener(this);
    }

    private void measure(Window window) {
        switch (mLayoutType) {
            case ONLY_LAND:
                window.setLayout(getLandWidth(), LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                break;
            case ONLY_PORT:
                window.setLayout(LayoutParams.MATCH_PARENT, getPortHeight());
                window.setGravity(Gravity.BOTTOM);
                break;
            default:
                if (isLandscape()) {
                    window.setLayout(getLandWidth(), LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.RIGHT);
                } else {
                    window.setLayout(LayoutParams.MATCH_PARENT, getPortHeight());
                    window.setGravity(Gravity.BOTTOM);
                }
                break;
        }
        // A transparent background is applied after every branch, so only the layout's own drawing
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setLayoutType(LayoutType layoutType) {
        mLayoutType = layoutType;
    }
}
