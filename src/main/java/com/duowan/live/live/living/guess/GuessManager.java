/*
 * Drives the draw-and-guess flow in the live room by reacting to events delivered to its @IASlot
 * methods once onCreate has registered it. A start request (a component click, a
 * GuessComponentClickEvent or an entrance click) goes through tryStartGuess and checkAndStartGuess
 * to either a start dialog or a confirm-to-stop alert. StartGuess and NextQuestion events go to
 * initGuess, which sets the global guessing flag, shows the title dialog and adds or updates the
 * on-screen guess view. A successful StopGuess and the next-guess dialog's dismissal tear the view
 * down, and a round-end event shows the next-guess dialog.
 */
package com.duowan.live.live.living.guess;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.CharadesQuestionInfo;
import com.duowan.HUYA.CharadesRankNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.live.living.component.LiveComponentEvent;
import com.duowan.live.live.living.component.LocalComponentInfo;
import com.dallevex.live.interact.IInteractFastEntrance;
import com.dallevex.live.interact.InteractReportHelper;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

import app.core.TvIconStateHolder;
import app.core.GuessComponentClickEvent;
import app.core.GuessRoundEndEvent;
import app.core.NextGuessClickEvent;
import app.core.DensityUtil;
import app.core.LiveConfigManager;
import app.core.StatReporter2;

public class GuessManager extends IManager implements IGuess {
    public static final String TAG = GuessManager.class.getName();

    /**
     * Fast entrance fetched in showGuessView and released in stopGuessView; the entrance click
     * listener reads it.
     */
    public IInteractFastEntrance mEntrance;
    public IGuessCallback mGuessCallback;
    /**
     * Id passed to both getFastEntrance and hideFastEntrance, so showing and hiding act on the
     * same entrance.
     */
    public int mEntranceId = 0;

    /**
     * Told when a guess is started or stopped; it is nulled in onDestroy, so later events skip
     * these notifications.
     */
    public Callback mCallback;
    /**
     * Created lazily and attached to the group in showGuessView; stopGuessView removes and nulls
     * it, so the next question builds a fresh one.
     */
    public GuessViewContainer mViewContainer;
    /**
     * Cached after the first lookup so later round ends reuse the same dialog and only refresh its
     * data.
     */
    public NextGuessDialogFragment mNextGuessDialog;
    /**
     * The activity and container are held weakly so the manager does not keep them alive; methods
     * that check get() do nothing once a reference is cleared.
     */
    public WeakReference<FragmentActivity> mActivityRef;
    public WeakReference<ViewGroup> mGroupRef;


    /**
     * Only stores references; event registration happens later in onCreate.
     */
    public GuessManager(Callback callback, ViewGroup viewGroup, FragmentActivity context) {
        mCallback = callback;
        mActivityRef = new WeakReference<>(context);
        mGroupRef = new WeakReference<>(viewGroup);
    }

    public void clearView() {
        if (mViewContainer != null) {
            mViewContainer.clearUI();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration pairs with the unregister in onDestroy, and the @IASlot handlers below
        // depend on it.
        ArkUtils.register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mCallback = null;
        ArkUtils.unregister(this);
    }

    /**
     * A null info or a cleared activity returns before the guessing flag changes. Otherwise the
     * flag is set, then the title dialog and the guess view are shown in that order.
     */
    public final void initGuess(CharadesQuestionInfo info) {
        boolean isGuessing = true;

        if (info == null) {
            L.error(TAG, " initGuess, info == null");
            return;
        }

        if (mActivityRef.get() == null) {
            return;
        }

        // iStatus 0 stores guessing as false, while any other value, such as 1, stores true. The
        // dialog and the view are shown in both cases.
        if (info.iStatus == 0) {
            isGuessing = false;
        }
        LiveConfigManager.getInstance().setGuessing(isGuessing);

        FragmentManager fm = mActivityRef.get().getSupportFragmentManager();
        showGuessTitleDialog(info, fm);
        showGuessView(info);
    }

    /**
     * Needs tCharadesQuestion for the word. The dialog is looked up by tag, so a fragment that is
     * already added is reused. For example, iPart 2 and iPartsPerRound 5 are passed through for
     * the title dialog to format.
     */
    public void showGuessTitleDialog(CharadesQuestionInfo info, FragmentManager fm) {
        if (info == null || info.tCharadesQuestion == null) {
            L.error("showGuessTitleDialog, info == null");
            return;
        }
        GuessTitleDialogFragment guessTitleDialog = GuessTitleDialogFragment.getInstance(fm);
        guessTitleDialog.setGuessData(info.iPart, info.iPartsPerRound, info.tCharadesQuestion.sWord);
        guessTitleDialog.show(fm, GuessTitleDialogFragment.TAG);
    }

    /**
     * The dialog is created once and reused, and it gets the new notice before each show.
     */
    public void showNextGuessDialog(CharadesRankNotice notice, FragmentManager fm) {
        if (notice == null) {
            L.error("showGuessTitleDialog, notice == null");
            return;
        }
        L.info(TAG, "showNextGuessDialog, iPart=%d", notice.iPart);
        if (mNextGuessDialog == null) {
            mNextGuessDialog = NextGuessDialogFragment.getInstance(fm);
        }
        mNextGuessDialog.setGuessData(notice);
        mNextGuessDialog.show(fm);
    }

    @IASlot(executorID = 1)
    public void onComponentClick(LiveComponentEvent.ComponentInfoEvent event) {
        BaseComponentInfo info = event.info;
        if (info == null) {
            return;
        }
        // Local component whose command is the draw-and-guess entry
        if (info.getType() == 1) {
            LocalComponentInfo localInfo = (LocalComponentInfo) event.info;
            if (localInfo.cmdId == 7) {
                tryStartGuess();
            }
        }
    }

    @IASlot(executorID = 1)
    public void onGetNextQuestion(GuessCallback.NextQuestion getNextQuestion) {
        if (getNextQuestion == null) {
            L.error(TAG, " onGetNextQuestion, getNextQuestion == null");
            return;
        }

        initGuess(getNextQuestion.question);
    }

    @IASlot(executorID = 1)
    public void onStartGuess(GuessCallback.StartGuess startGuess) {
        if (startGuess == null) {
            L.error(TAG, " onGetNextQuestion, getNextQuestion == null");
            return;
        }

        initGuess(startGuess.question);
    }

    @IASlot(executorID = 1)
    public void onStopGuess(GuessCallback.StopGuess stopGuess) {
        int toastResId;
        if (stopGuess == null || !stopGuess.success) {
            L.error(TAG, "onStopGuess, stopGuess == null || !stopGuess.isSuccess || mView == null");
            return;
        }

        LiveConfigManager.getInstance().setGuessing(false);
        if (mCallback != null) {
            mCallback.onGuessStopped(false);
        }
        stopGuessView();
        toastResId = stopGuess.success ? 2131823724 : 2131823723;
        ToastUtil3.show(toastResId);
    }


    @IASlot(executorID = 1)
    public void onGuessRoundStop(GuessRoundEndEvent event) {
        if (event != null && event.notice != null && mActivityRef.get() != null) {
            FragmentManager fm = mActivityRef.get().getSupportFragmentManager();
            showNextGuessDialog(event.notice, fm);
        }
    }

    @IASlot(executorID = 1)
    public void onNextGuessDialogFragmentDismissed(NextGuessClickEvent onEvent) {
        if (onEvent == null) {
            return;
        }
        handleDialogState(false);
        clearView();
    }

    @IASlot(executorID = 1)
    public void onComponentClick(GuessComponentClickEvent onEvent) {
        tryStartGuess();
    }

    /**
     * Needs the guess callback, a live activity and the manager callback. canStartGuess gates only
     * checkAndStartGuess, so onGuessStarted(false) is still sent when starting is refused.
     */
    public final void tryStartGuess() {
        if (null != mGuessCallback && mActivityRef.get() != null && mCallback != null) {
            if (mGuessCallback.canStartGuess()) {
                checkAndStartGuess(mActivityRef.get().getSupportFragmentManager(), mActivityRef.get(), mGuessCallback.isLiving());
            }
            mCallback.onGuessStarted(false);
        }
    }


    /**
     * No-op in this class; it is called with false when the next-guess dialog is dismissed.
     */
    public void handleDialogState(boolean isShown) {
    }


    /**
     * The click is reported before any check, so refused attempts are counted too. The checks run
     * in order (anchor link, TV icon state, config present, live state), and each failure returns
     * early, all but the config check with a toast.
     */
    public void checkAndStartGuess(FragmentManager fm, Context context, boolean isLiving) {
        StatReporter2.event("Click/Live2/Interaction/DrawAndGuess", "点击/直播间/互动/你画我猜");
        if (FunSwitch.getInstance().anchorLink.get()) {
            ToastUtil3.show(2131823353);
            return;
        }

        if (TvIconStateHolder.onTvIconState.get()) {
            ToastUtil3.show(2131822506);
            return;
        }

        if (!LiveConfigManager.getInstance().isConfigured()) {
            L.error(TAG, "onStartGuess, mView == null || mLiveConfig == null");
            return;
        }

        if (!isLiving) {
            ToastUtil3.show(2131823354);
            return;
        }

        // The isLiving argument only gates entry, while the config's isLiving picks the dialog.
        // When it is false the start dialog opens; when it is true a guess is treated as running
        // and the stop confirmation is offered.
        boolean isStartGuess = !LiveConfigManager.getInstance().isLiving();
        showStartOrConfirm(isStartGuess, fm, context);
    }


    /**
     * The alert cannot be cancelled, so the user must pick a button. Positive sends the stop
     * request and reports; negative only reports the same event.
     */
    public void showStartOrConfirm(boolean isStartGuess, FragmentManager fm, Context context) {
        if (isStartGuess) {
            showStartGuessDialog(fm);
        } else {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
            builder.setTitle(2131823779);
            builder.setMessage(2131822910);
            builder.setCancelable(false);
            builder.setNegativeButton(2131822713);
            builder.setPositiveButton(2131822909);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        GuessWupHelper.stopCharades2();
                        StatReporter2.event("Click/Shangjing/Draw/Breakoff");
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        StatReporter2.event("Click/Shangjing/Draw/Breakoff");
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Reuses an added fragment by tag through getInstance before showing it.
     */
    public final void showStartGuessDialog(FragmentManager fm) {
        StartGuessDialogFragment startGuessDialog = StartGuessDialogFragment.getInstance(fm);
        startGuessDialog.show(fm, "StartGuessDialogFragment");
    }

    /**
     * The container is built only once and placed bottom-end with wrap-content size (-2) and a
     * 280dp bottom margin. startGuess runs on every call so each new question updates the same
     * view. The entrance is updated only when a guess callback is set.
     */
    public void showGuessView(CharadesQuestionInfo info) {
        if (mGroupRef.get() != null) {
            if (mViewContainer == null) {
                mViewContainer = new GuessViewContainer(mActivityRef.get());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                params.gravity = Gravity.BOTTOM | Gravity.END;
                params.bottomMargin = DensityUtil.dp2px(280.0f);
                mGroupRef.get().addView(mViewContainer, params);
            }

            mViewContainer.startGuess(info);
        }

        if (mGuessCallback != null) {
            mEntrance = mGuessCallback.getFastEntrance(mEntranceId);
            mEntrance.showState(ArkValue.gContext.getString(2131823010));
            // Clicking the entrance consumes its red dot, re-enters tryStartGuess and reports the
            // click.
            mEntrance.setEntranceClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mEntrance) {
                        mEntrance.consumeRedDot();
                    }
                    tryStartGuess();
                    InteractReportHelper.INSTANCE.reportClickActiveChannel(ArkValue.gContext.getString(2131823984));
                }
            });
        }
    }

    /**
     * Does nothing when no view exists; the entrance is hidden and released only inside that
     * branch, together with the view.
     */
    public void stopGuessView() {
        if (mViewContainer != null) {
            mViewContainer.stopGuess();
            if (mGroupRef.get() != null) {
                mGroupRef.get().removeView(mViewContainer);
            }
            mViewContainer = null;

            if (mGuessCallback != null && mEntrance != null) {
                mGuessCallback.hideFastEntrance(mEntranceId);
                mEntrance.hideState();
                mEntrance = null;
            }
        }
    }
}
