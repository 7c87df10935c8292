/*
 * Full-window, undimmed dialog that hosts the post publisher view and gives it the plate list,
 * position and shape from its arguments. show removes any fragment under the same tag and sets the
 * top activity's soft input to hidden with no adjust. dismiss restores hidden-with-resize 200 ms
 * later. The back key, the back button and taps on the container are routed to the publisher
 * view's onBackPressed, and its onFinish callback dismisses. Rotating the device dismisses the
 * dialog.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.app.Activity;
import android.app.Dialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.view.publisher.IPublisherHandler;
import com.duowan.kiwi.matchcommunity.impl.view.publisher.IPublisherView;

import java.util.ArrayList;

import com.duowan.ark.ArkUtils;
import androidx.annotation.Nullable;

public class MatchCommunityPublisherDialog extends BaseDialogFragment implements IPublisherHandler {

    private static final String TAG = "MatchCommunityPublisherDialog";

    private IPublisherView mPublisherView;
    private ArrayList<String> mBelongPlateList;//圈子proid  List
    /**
     * Blocks a second show before isAdded turns true, since the fragment commit runs later.
     */
    private boolean mShown = false;

    private static final String KEY_POSITION = "position_key";
    private static final String KEY_SHAPE = "shape_key";
    private String mPosition = "";
    private String mShape = "";

    /**
     * Returns null for a null or empty list, in which case onCreate finds no arguments and the
     * dialog keeps a null list and empty position and shape. The list is stored under TAG.
     */
    public static Bundle buildArgs(ArrayList<String> belongPlateList, String position, String shape) {
        if (!FP.empty(belongPlateList)) {
            final Bundle bundle = new Bundle();
            bundle.putStringArrayList(TAG, belongPlateList);
            bundle.putString(KEY_POSITION, position);
            bundle.putString(KEY_SHAPE, shape);
            return bundle;
        }
        return null;
    }


    public void show(FragmentManager manager) {
        // mShown is set before the transaction is built, so a repeated call in the same frame
        // returns here.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        Fragment fragment = manager.findFragmentByTag(TAG);
        FragmentTransaction transaction = manager.beginTransaction();
        // A stale fragment under the same tag is removed in the same transaction that adds this
        // one.
        if (fragment != null) {
            transaction.remove(fragment);
        }
        // The soft-input change on the top activity happens before showing; any failure is only
        // printed, and showing still proceeds.
        try {
            final Context current = BaseApp.gStack.getTopContext();
            if (current instanceof Activity) {
                Window window = ((Activity) current).getWindow();
                if (window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failing show, e.g. after the state is saved, is reported instead of crashing.
        try {
            super.show(transaction, TAG);
        } catch (Exception e) {
            ArkUtils.reportError(TAG, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to empty strings, and a missing list stays null.
        Bundle b = getArguments();
        if (b != null) {
            mBelongPlateList = b.getStringArrayList(TAG);
            //弹窗打开的位置
            mPosition = b.getString(KEY_POSITION,"");
            //弹窗是全屏还是半屏打开的
            mShape = b.getString(KEY_SHAPE,"");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Fills the whole window with no dimming behind the dialog.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation dismisses the dialog instead of laying it out again.
        dismiss();
    }

    @Override
    public void dismiss() {
        final Activity activity = getActivity();
        // With no activity, or one that is finishing, nothing happens, not even the soft-input
        // reset.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // dismissAllowingStateLoss lets this run even after the activity saved its state.
        if (isAdded() && mShown) {
            dismissAllowingStateLoss();
            mShown = false;
        }
        //延迟200ms以重置SoftInputMode
        BaseApp.runOnMainThreadDelayed(() -> resetSoftInputMode(activity), 200);
    }

    //还原软键盘的事件~
    private static void resetSoftInputMode(Activity activity){
        // Replaces the ADJUST_NOTHING set in show with ADJUST_RESIZE on the activity window.
        final Window window = activity.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.match_community_publisher_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back button and the outer container both take the non-key path (false); the back key
        // passes true.
        view.findViewById(R.id.dialog_ib_back).setOnClickListener(this::onBackClicked);
        view.findViewById(R.id.dialog_container).setOnClickListener(this::onContainerClicked);
        // The cast requires the layout's publisher view to implement IPublisherView.
        mPublisherView = (IPublisherView) findViewById(R.id.dialog_publisher_view);
        mPublisherView.setPublisherHandler(this);
    }

    private void onBackClicked(View view) {
        mPublisherView.onBackPressed(false);
    }

    private void onContainerClicked(View view) {
        mPublisherView.onBackPressed(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(this::onDialogKeyEvent);
        return dialog;
    }

    private boolean onDialogKeyEvent(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the release of the back key is handled and consumed; the press falls through with
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismissWithBackPressed();
            return true;
        }
        return false;
    }

    private void dismissWithBackPressed() {
        final Activity activity = getActivity();
        // Same activity guard as dismiss, so a finishing activity ignores the back key.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mPublisherView.onBackPressed(true);
    }

    @Override
    public ArrayList<String> getBelongPlateList() {
        return mBelongPlateList;
    }

    @Override
    public String getPosition() {
        return mPosition;
    }

    @Override
    public String getShape() {
        return mShape;
    }

    @Override
    public void onFinish() {
        // The publisher view's finish callback closes the dialog through dismiss, which also
        // schedules the soft-input reset.
        dismiss();
    }
}
