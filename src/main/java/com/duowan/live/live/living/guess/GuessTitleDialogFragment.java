/*
 * Shows a dialog with the round number out of the round count and the word to guess. getInstance
 * reuses an added fragment by tag, and setGuessData must run before the view is created because
 * onViewCreated reads the stored fields. Every show schedules a dismiss five seconds later on the
 * main handler, and onPause also dismisses it when it is not hidden, so the dialog never outlives
 * the screen being paused.
 */
package com.duowan.live.live.living.guess;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.dallevex.live.ui.BaseSupportDialogFragment;

public class GuessTitleDialogFragment extends BaseSupportDialogFragment {
    public static final String TAG = "GuessTitleDialogFragment";
    public TextView mTvGuessNumber;
    public TextView mTvGuessTitle;
    /**
     * Set by show(FragmentManager) and cleared in dismiss, so a second call to the one-argument
     * show is ignored while the dialog is up.
     */
    public boolean mShown = false;

    /**
     * Defaults of 0, 0 and an empty title are what the dialog shows if setGuessData was never
     * called.
     */
    public int mGuessNumber = 0;
    public int mGuessCount = 0;
    public String mGuessTitle = "";

    public static GuessTitleDialogFragment getInstance(FragmentManager fragmentManager) {
        GuessTitleDialogFragment fragment = (GuessTitleDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new GuessTitleDialogFragment();
        }
        return fragment;
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets the delayed runnable or onPause dismiss without throwing after
        // the activity has saved its state.
        super.dismissAllowingStateLoss();
        mShown = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(STYLE_NORMAL, 2131886445);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which is
        // why it is done before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(2131494078, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // A transparent window background lets the inflated layout supply its own appearance.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvGuessNumber = (TextView) view.findViewById(R.id.tv_guess_number);
        // Formats the two numbers, so round 2 of 5 passes 2 and 5 to the format string.
        String guessNumStr = getResources().getString(2131823009, mGuessNumber, mGuessCount);
        mTvGuessNumber.setText(guessNumStr);

        mTvGuessTitle = (TextView) view.findViewById(R.id.tv_guess_title);
        mTvGuessTitle.setText(mGuessTitle);
    }

    public void setGuessData(int guessNumber, int guessCount, String guessTitle) {
        mGuessNumber = guessNumber;
        mGuessCount = guessCount;
        mGuessTitle = guessTitle;
    }

    public void show(FragmentManager fm) {
        // GuessManager calls the two-argument show directly, and that overload does not check this
        // guard.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        show(fm, TAG);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
        // Each show posts its own timer, so a dialog shown twice gets two delayed dismiss calls.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 5000L);
    }

}
