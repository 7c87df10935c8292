/*
 * Drives the on-screen panel of a drawing-and-guessing round, showing the question tip, a
 * countdown, the hidden answer and a ranking of up to three players. startGuess fills the panel
 * and starts the question countdown. onGuessPartStop and onGuessRoundStop reveal the answer, fill
 * the ranking and start a 5-second end countdown. onTimeout handles the ticks of all three
 * TimeoutRunnable timers; when an end countdown reaches zero it either requests the next question
 * through GuessWupHelper or broadcasts a round-end event. Panel changes are also sent out as a
 * view snapshot in an UpdateAudiencePictureEvent.
 */
package com.duowan.live.live.living.guess;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.HUYA.CharadesQuestion;
import com.duowan.HUYA.CharadesQuestionInfo;
import com.duowan.HUYA.CharadesRank;
import com.duowan.HUYA.CharadesRankNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.one.util.SafeRunnable;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Locale;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.SafeArrays;
import app.core.StatReporter2;
import app.core.GuessRoundEndEvent;
import app.core.UpdateAudiencePictureEvent;
import app.core.GuessPresenter;

public class GuessViewContainer extends BaseViewContainer<GuessPresenter> implements TimeoutRunnable.TimeoutListener {
    public static final String TAG = "GuessViewContainer";
    /**
     * Number of ranking rows; the view arrays built in init and both ranking loops assume it
     * matches the three rows of the layout.
     */
    public static final int MAX_SIZE = 3;
    /**
     * Answer of the current question, kept from initUI until ShowTitleRunnable or a part or round
     * stop reveals it.
     */
    public String mAnswer = "";
    public LinearLayout mLlContent;
    public TextView mTvGuessTips;
    public TextView mTvAnswerCount;
    public TextView mTvTimeout;
    public ImageView mIvClose;
    public LinearLayout[] mTvRankViews;
    public NobleAvatarView[] mImageAvaters;
    public TextView[] mTvNicks;
    public TextView[] mTvScores;
    public TextView mTvNoAnswer;
    public LinearLayout mTvHasAnswer;
    public TextView mTvAnswer;
    public ImageView mIvGuessWinner;

    public GuessViewContainer(Context context) {
        super(context);
    }

    public GuessViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuessViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All three timers share this container as listener, and onTimeout tells them apart by
     * identity, so they must stay separate instances.
     */
    public TimeoutRunnable mTimeoutRunnable = new TimeoutRunnable(this, this);
    public TimeoutRunnable mPartEndRunnable = new TimeoutRunnable(this, this);
    public TimeoutRunnable mRoundEndRunnable = new TimeoutRunnable(this, this);
    /**
     * Stored before an end countdown starts so onTimeout can read its part number when that
     * countdown hits zero.
     */
    public CharadesRankNotice mNotice;
    public ShowTitleRunnable mShowTitleRunner = new ShowTitleRunnable(this);

    /**
     * A question without a positive countdown is rejected before the presenter or the UI is
     * touched.
     */
    public void startGuess(CharadesQuestionInfo info) {
        if (info.iCountDown <= 0) {
            L.error(TAG, " init, info.iCountDown <= 0");
            return;
        }
        L.info(TAG, "startGuess, info=%s", info);
        mBasePresenter.onCreate();
        initUI(info);
        // The margin is only adjusted when the panel goes from hidden to visible, so a new
        // question during a visible round keeps the current position.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            adjustPos();
        }
        updateAudiencePicture(false);
        //开始倒计时
        mRoundEndRunnable.stop();
        mPartEndRunnable.stop();
        mTimeoutRunnable.start(info.iCountDown);
        // Removing before posting keeps at most one delayed answer reveal queued.
        ArkValue.gMainHandler.removeCallbacks(mShowTitleRunner);
        ArkValue.gMainHandler.postDelayed(mShowTitleRunner, 5000); //5秒后显示题目答案
    }

    /**
     * Resets every widget by passing an empty question and an empty rank notice through the normal
     * initUI and updateRanksUI paths. It then stops all timers and any pending answer reveal.
     */
    public void clearUI() {
        L.info(TAG, "clearUI");
        CharadesQuestion tCharadesQuestion = new CharadesQuestion();
        tCharadesQuestion.iId = 0;
        tCharadesQuestion.sWord = "";
        tCharadesQuestion.sTips = "";
        CharadesQuestionInfo chatRoomTagsInfo = new CharadesQuestionInfo();
        chatRoomTagsInfo.iStatus = 0;
        chatRoomTagsInfo.iPart = 0;
        chatRoomTagsInfo.iCountDown = 0;
        chatRoomTagsInfo.iPartsPerRound = 0;
        chatRoomTagsInfo.tCharadesQuestion = tCharadesQuestion;
        initUI(chatRoomTagsInfo);
        CharadesRankNotice charadesRankNotice = new CharadesRankNotice();
        charadesRankNotice.lUid = 0L;
        charadesRankNotice.lChannelId = 0L;
        charadesRankNotice.lSubchannel = 0L;
        charadesRankNotice.iStatus = 0;
        charadesRankNotice.iPart = 0;
        charadesRankNotice.iPartsPerRound = 0;
        charadesRankNotice.sScoreDesc = "已0人答对";
        charadesRankNotice.sRankDesc = "";
        // A null rank list takes the no-answer branch of updateRanksUI, and the empty rank
        // description makes it show the default text.
        charadesRankNotice.vCharadesRank = null;
        charadesRankNotice.iRestTime = 0;
        updateRanksUI(charadesRankNotice, false);
        mTvAnswer.setText("");
        mTvAnswer.setVisibility(INVISIBLE);
        updateAudiencePicture(false);
        stopCountDown();
        ArkValue.gMainHandler.removeCallbacks(mShowTitleRunner);
    }

    public void stopGuess() {
        L.info(TAG, "stopGuess");
        setVisibility(View.GONE);
        mBasePresenter.onDestroy();
        clearUI();
        // A null view tells listeners there is no longer a picture to show.
        ArkUtils.send(new UpdateAudiencePictureEvent(null));
        ArkValue.gMainHandler.removeCallbacks(mShowTitleRunner);
    }

    public class ShowTitleRunnable extends SafeRunnable<GuessViewContainer> {

        public ShowTitleRunnable(GuessViewContainer source) {
            super(source);
        }

        @Override
        public void runImpl() {
            mTvAnswer.setText(mAnswer);
            mTvAnswer.setVisibility(View.VISIBLE);
            updateAudiencePicture(false);
        }
    }

    /**
     * Sets the bottom margin to a fifth of the screen height, for example 384 px on a 1920 px high
     * screen; nothing changes if the layout parameters are still null.
     */
    private void adjustPos() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.bottomMargin = (int) (getResources().getDisplayMetrics().heightPixels * 0.2f);
        }
    }

    /**
     * Shows the countdown in seconds (for example "30s"), stores the answer while keeping it
     * hidden, and trims the scores left from the previous question.
     */
    private void initUI(CharadesQuestionInfo info) {
        mTvGuessTips.setText(info.tCharadesQuestion.sTips);
        mTvTimeout.setText(String.format(Locale.US, "%ds", info.iCountDown));
        mAnswer = info.tCharadesQuestion.sWord;
        mTvAnswerCount.setText(R.string.gussStange);
        mTvAnswer.setVisibility(INVISIBLE);
        addScore();
    }

    /**
     * For each visible ranking row, cuts the score text at its first '(' so that a text such as
     * "30(+5)" becomes "30"; text without '(' is left as it is.
     */
    private void addScore() {
        for (int i = 0; i < MAX_SIZE; i++) {
            if (SafeArrays.get(mTvRankViews, i, null).getVisibility() == VISIBLE) {
                if (SafeArrays.get(mTvScores, i, null).getText() != null) {
                    String sScore = SafeArrays.get(mTvScores, i, null).getText().toString();
                    int pos = sScore.indexOf('(');
                    if (pos >= 0) {
                        SafeArrays.get(mTvScores, i, null).setText(sScore.substring(0, pos));
                    }
                }
            }
        }
    }

    @Override
    public GuessPresenter createPresenter() {
        return new GuessPresenter(this);
    }

    /**
     * Inflates the layout into this container and collects each row's container, avatar, nickname
     * and score into arrays indexed 0 to 2, which the ranking code reads by the same index.
     */
    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_guess_view, this, true);
        mTvAnswer = findViewById(R.id.tv_answer);
        mLlContent = findViewById(R.id.ll_content);
        mTvGuessTips = findViewById(R.id.tv_guess_tips);
        mTvAnswerCount = findViewById(R.id.tv_answer_count);
        mTvTimeout = findViewById(R.id.tv_timeout);
        mTvNoAnswer = findViewById(R.id.tv_no_answer);
        mTvHasAnswer = findViewById(R.id.ll_has_answer);
        mIvGuessWinner = findViewById(R.id.iv_guess_winner);

        mTvRankViews = new LinearLayout[MAX_SIZE];
        SafeArrays.set(mTvRankViews, 0, findViewById(R.id.ll1));
        SafeArrays.set(mTvRankViews, 1, findViewById(R.id.ll2));
        SafeArrays.set(mTvRankViews, 2, findViewById(R.id.ll3));

        mImageAvaters = new NobleAvatarView[MAX_SIZE];
        SafeArrays.set(mImageAvaters, 0, findViewById(R.id.iv_avater1));
        SafeArrays.set(mImageAvaters, 1, findViewById(R.id.iv_avater2));
        SafeArrays.set(mImageAvaters, 2, findViewById(R.id.iv_avater3));

        mTvNicks = new TextView[MAX_SIZE];
        SafeArrays.set(mTvNicks, 0, findViewById(R.id.tv_nick1));
        SafeArrays.set(mTvNicks, 1, findViewById(R.id.tv_nick2));
        SafeArrays.set(mTvNicks, 2, findViewById(R.id.tv_nick3));

        mTvScores = new TextView[MAX_SIZE];
        SafeArrays.set(mTvScores, 0, findViewById(R.id.tv_score1));
        SafeArrays.set(mTvScores, 1, findViewById(R.id.tv_score2));
        SafeArrays.set(mTvScores, 2, findViewById(R.id.tv_score3));
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStopGuessDialog();
            }
        });
    }

    /**
     * Shows a non-cancelable confirmation; only the positive button sends the stop request, while
     * both buttons report the same statistics event.
     */
    private void showStopGuessDialog() {
        KiwiAlert.Builder dialog = new KiwiAlert.Builder(getContext());
        dialog.setTitle(R.string.stopSure);
        dialog.setMessage(R.string.stopDrawGuess);
        dialog.setCancelable(false);
        dialog.setNegativeButton(R.string.cancel);
        dialog.setPositiveButton(R.string.sure);
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    //确认关闭
                    GuessWupHelper.stopCharades2();
                    StatReporter2.event("Click/Shangjing/Draw/Breakoff");
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    StatReporter2.event("Click/Shangjing/Draw/Breakoff");
                }
            }
        });
        KiwiAlert alert = dialog.create();
        alert.show();
    }

    /**
     * Always shows the remaining seconds. Above zero it sends a snapshot: the whole container
     * during a part-end or round-end countdown, and only the content area otherwise. At zero only
     * the end countdowns act: the part-end timer requests the question after mNotice.iPart and the
     * round-end timer posts a GuessRoundEndEvent. The question countdown does nothing further.
     */
    @Override
    public void onTimeout(TimeoutRunnable runnable, int countDown) {
        mTvTimeout.setText(String.format(Locale.US, "%ds", countDown));
        if (countDown > 0) {
            updateAudiencePicture(runnable == mPartEndRunnable || runnable == mRoundEndRunnable);
        } else {
            if (runnable == mPartEndRunnable) {
                L.info(TAG, "onTimeout PART_END");
                GuessWupHelper.requestNextQuestion(mNotice.iPart);
            } else if (runnable == mRoundEndRunnable) {
                L.info(TAG, "onTimeout ROUND_END");
                ArkUtils.send(new GuessRoundEndEvent(mNotice));
            }
        }
    }

    /**
     * Ends one question: it reveals the answer, shows the ranking without winner markers, stops
     * the other two timers and starts the part-end countdown. A null notice is ignored.
     */
    public void onGuessPartStop(CharadesRankNotice notice) {
        if (notice == null) {
            return;
        }
        L.info(TAG, "onGuessPartStop, iPart=%d", notice.iPart);
        //倒计时5秒
        mTvTimeout.setText(String.format(Locale.US, "%ds", 5));
        mTvAnswer.setText(mAnswer);
        mTvAnswer.setVisibility(VISIBLE);
        updateRanksUI(notice, false);
        updateAudiencePicture(true);
        mTimeoutRunnable.stop();
        mRoundEndRunnable.stop();
        mNotice = notice;
        mPartEndRunnable.start(5);
    }

    /**
     * Follows the same steps as onGuessPartStop, but it draws the ranking with winner markers and
     * runs the round-end timer.
     */
    public void onGuessRoundStop(CharadesRankNotice notice) {
        if (notice == null) {
            return;
        }
        L.info(TAG, "onGuessRoundStop, iPart=%d", notice.iPart);
        mTvTimeout.setText(String.format(Locale.US, "%ds", 5));
        mTvAnswer.setText(mAnswer);
        mTvAnswer.setVisibility(VISIBLE);
        updateRanksUI(notice, true);
        updateAudiencePicture(true);
        mTimeoutRunnable.stop();
        mPartEndRunnable.stop();
        mNotice = notice;
        mRoundEndRunnable.start(5);
    }

    private void stopCountDown() {
        mTimeoutRunnable.stop();
        mPartEndRunnable.stop();
        mRoundEndRunnable.stop();
    }

    /**
     * Nothing is sent until the chosen view has a non-zero width and height, so an unmeasured view
     * never goes out.
     */
    private void updateAudiencePicture(boolean force) {
        View view = (force ? GuessViewContainer.this : mLlContent);
        if (view.getWidth() != 0 && view.getHeight() != 0) {
            UpdateAudiencePictureEvent update = new UpdateAudiencePictureEvent(view);
            ArkUtils.send(update);
        }
    }

    /**
     * Shows either the no-answer text (the notice's rank description, or the default string when
     * that is empty) or the ranking rows; the winner icon appears only when end is true.
     */
    public void updateRanksUI(CharadesRankNotice notice, boolean end) {
        mTvAnswerCount.setText(notice.sScoreDesc);
        if (FP.empty(notice.vCharadesRank)) {
            mTvNoAnswer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(notice.sRankDesc)) {
                mTvNoAnswer.setText(notice.sRankDesc);
            }else {
                mTvNoAnswer.setText(R.string.guess_no_answer);
            }
            mTvHasAnswer.setVisibility(View.GONE);
        } else {
            mTvNoAnswer.setVisibility(View.GONE);
            mTvHasAnswer.setVisibility(VISIBLE);
            mIvGuessWinner.setVisibility(end ? VISIBLE : GONE);
            updateRankList(notice.vCharadesRank, end);
        }
    }

    /**
     * Fills at most three rows. Rows beyond the list size become INVISIBLE, so they keep their
     * space; for example, a two-entry list fills rows 0 and 1 and hides row 2.
     */
    private void updateRankList(ArrayList<CharadesRank> list, boolean end) {
        if (list == null) {
            L.error(TAG, "updateRankList, list is null.");
            return;
        }
        for (int i = 0; i < MAX_SIZE; i++) {
            if (i < list.size()) {
                SafeArrays.get(mTvRankViews, i, null).setVisibility(View.VISIBLE);
                CharadesRank item = CrashSafeListUtil.get(list, i, null);
                // A null entry leaves its row visible with its previous contents.
                if (item != null) {
                    if(!TextUtils.isEmpty(item.sAvatarUrl)){
                        ImageLoader2.displayImage(SafeArrays.get(mImageAvaters, i, null).getAvatarImageView(), item.sAvatarUrl, R.drawable.default_user);
                    }else {
                        SafeArrays.get(mImageAvaters, i, null).getAvatarImageView().setImageResource(R.drawable.icon_game_preview_player);
                    }
                    // Only the first avatar, and only at round end, gets a border of width 5 and a
                    // highlight color.
                    SafeArrays.get(mImageAvaters, i, null).getAvatarImageView().setBorderWidth((end && i == 0) ? 5 : 0);
                    SafeArrays.get(mImageAvaters, i, null).getAvatarImageView().setBorderColor((end && i == 0) ? Color.parseColor("#ffd562") : 0);
                    SafeArrays.get(mTvNicks, i, null).setText(item.sNickName);
                    String scoreText = getResources().getString(R.string.guess_rank_score, item.iScore, item.iBonus);
                    String scoreSimple = getResources().getString(R.string.guess_rank_score_simple, item.iScore);
                    // The bonus is part of the text only when iBonus is above zero.
                    SafeArrays.get(mTvScores, i, null).setText(item.iBonus > 0 ? scoreText : scoreSimple);
                }
            } else {
                SafeArrays.get(mTvRankViews, i, null).setVisibility(INVISIBLE);
            }
        }
    }
}
