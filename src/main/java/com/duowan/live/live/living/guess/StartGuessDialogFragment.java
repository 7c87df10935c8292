/*
 * Shows a draw-and-guess start prompt: a dialog that cannot be cancelled, has a transparent window
 * background, and offers a start button and a close button. getInstance reuses the fragment
 * already registered under TAG. show adds it only once. Pressing start asks GuessWupHelper to
 * begin the game, reports a stat event and dismisses. Close and onPause only dismiss.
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
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.ui.BaseSupportDialogFragment;

import app.core.StatReporter2;

public class StartGuessDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {

    public static final String TAG = "StartGuessDialogFragment";
    public Button mBtnStartGuess;
    public Button mBtnClose;
    /**
     * Set by show before the add transaction commits and cleared by dismiss; it blocks a second
     * show while isAdded is still false.
     */
    public boolean mShown = false;


    /**
     * Looked up by TAG so repeated calls return the fragment the manager already holds instead of
     * stacking a second dialog.
     */
    public static StartGuessDialogFragment getInstance(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            return new StartGuessDialogFragment();
        } else {
            return (StartGuessDialogFragment)fragment;
        }
    }

    @Override
    public void onCreatePresenter() {

    }

    @Override
    public void onDestroyPresenter() {

    }

    @Override
    public void dismiss() {
        // Allowing state loss lets onPause dismiss the dialog even after the activity state may
        // already be saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_ok_start_guess) {
            GuessWupHelper.beginCharades2();
            //点击直播间互动你画我猜上开始完成数
            StatReporter2.event("Click/Live2/Interaction/DrawAndGuess/Start", "点击/直播间/互动/你画我猜/开始游戏");
            dismiss();
        } else if (id == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the prompt; only the two buttons or pausing
        // do.
        setCancelable(false);
        setStyle(STYLE_NORMAL, 2131886445);
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before content is set, so it is done while the view
        // is being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.start_guess_view, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A visible prompt is closed when the screen pauses, so it does not linger after the user
        // leaves.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBtnStartGuess = (Button) view.findViewById(R.id.btn_ok_start_guess);
        mBtnStartGuess.setOnClickListener(this);

        mBtnClose = (Button) view.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
    }

    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

}
