/*
 * Dialog shown after a round that presents the top player, if any, and lets the user end the game
 * or start the next question. The notice from setGuessData is read when the view is created, so it
 * must be set before showing. Both buttons send a NextGuessClickEvent, issue the matching
 * GuessWupHelper request and dismiss. getInstance and the mShown flag keep a single copy on
 * screen.
 */
package com.duowan.live.live.living.guess;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.CharadesRankNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.FP;

import app.core.StatReporter2;
import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.NextGuessClickEvent;

public class NextGuessDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener {
    public static final String TAG = "NextGuessDialogFragment";
    /**
     * Set in show and cleared in dismiss, this flag blocks a second show call made before the
     * fragment has been added.
     */
    public boolean mShown = false;
    public CharadesRankNotice mCharadesRankNotice = null;
    public RelativeLayout mRlHasWinner;
    public LinearLayout mLlNoWinner;
    public NobleAvatarView mAiAvater;
    public TextView mTvNick;
    public TextView mTvScore;
    public TextView mTvEndGuess;
    public TextView mTvStartNext;

    /**
     * Reuses a fragment already registered under TAG in this manager, so repeated calls don't
     * stack new dialogs.
     */
    public static NextGuessDialogFragment getInstance(FragmentManager fragmentManager) {
        NextGuessDialogFragment nextGuessDialogFragment = (NextGuessDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if(nextGuessDialogFragment == null){
            nextGuessDialogFragment = new NextGuessDialogFragment();
        }
        return nextGuessDialogFragment;
    }

    public void show(FragmentManager manager) {
        if (isAdded()) {
            return;
        }
        if (mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    /**
     * Dismisses in a way that tolerates state loss, so it can run from onPause or a click after
     * state has been saved.
     */
    public void dismiss() {
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onCreatePresenter() {

    }

    @Override
    public void onDestroyPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.share_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This later setCancelable(false) overrides the true set in onCreate, so back presses and
        // outside touches don't close the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        View view = inflater.inflate(R.layout.fragment_next_draw_guess, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window background is made transparent so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // There is a winner only when a notice was set and its rank list isn't empty; entry 0 is
        // the one shown, and the no-winner layout appears otherwise.
        boolean hasWinner = mCharadesRankNotice != null && !FP.empty(mCharadesRankNotice.vCharadesRank);
        mRlHasWinner = view.findViewById(R.id.rl_has_winner);
        mRlHasWinner.setVisibility(hasWinner ? View.VISIBLE : View.GONE);
        mLlNoWinner = view.findViewById(R.id.ll_no_winner);
        mLlNoWinner.setVisibility(hasWinner ? View.GONE : View.VISIBLE);

        mAiAvater = view.findViewById(R.id.ai_avater);

        // Without a winner or an avatar URL, the fixed placeholder image is used.
        if(hasWinner && !TextUtils.isEmpty(CrashSafeListUtil.get(mCharadesRankNotice.vCharadesRank, 0, null).sAvatarUrl)){
            ImageLoader2.loadImage(mAiAvater.getAvatarImageView(), CrashSafeListUtil.get(mCharadesRankNotice.vCharadesRank, 0, null).sAvatarUrl, R.drawable.default_user);
        }else {
            mAiAvater.getAvatarImageView().setImageResource(R.drawable.icon_game_preview_player);
        }
        mTvNick = view.findViewById(R.id.tv_nick);
        mTvNick.setText(hasWinner ? CrashSafeListUtil.get(mCharadesRankNotice.vCharadesRank, 0, null).sNickName : "");
        mTvScore = view.findViewById(R.id.tv_score);
        mTvScore.setText(hasWinner ? getResources().getString(R.string.guess_rank_score_simple, CrashSafeListUtil.get(mCharadesRankNotice.vCharadesRank, 0, null).iScore) : "");

        mTvEndGuess = view.findViewById(R.id.tv_end_guess);
        mTvEndGuess.setOnClickListener(this);
        mTvStartNext = view.findViewById(R.id.tv_start_next);
        mTvStartNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_end_guess) {
            ArkUtils.send(new NextGuessClickEvent());
            //结束你画我猜
            GuessWupHelper.stopCharades2();
            StatReporter2.event("Click/Shangjing/Draw/Raceover");
            dismiss();
        } else if (id == R.id.tv_start_next) {
            ArkUtils.send(new NextGuessClickEvent());
            //开始下一局
            GuessWupHelper.requestNextQuestion(mCharadesRankNotice != null ? mCharadesRankNotice.iPart: 5);
            StatReporter2.event("Click/Shangjing/Draw/Raceover");
            dismiss();
        }
    }

    public void setGuessData(CharadesRankNotice notice) {
        mCharadesRankNotice = notice;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever the host pauses, unless the fragment is hidden.
        if (!isHidden()) {
            dismiss();
        }
    }
}
