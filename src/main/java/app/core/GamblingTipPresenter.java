/*
 * Turns gambling events from the app's event bus into on-screen feedback: toasts for bet and open
 * results, and alert or helper dialogs for settlements, pool shortfalls and rejected opens or
 * bets. A view is passed in at construction, and bindValue registers the inner subscriber so its
 * handlers start receiving events on the main thread. Handlers that need a window ask the view for
 * an Activity and return early when there is none. Callers should pair bindValue with unbindValue,
 * and detachIGamblingTipView clears the view so later events skip their dialogs.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.api.presenter.IGamblingTipPresenter;
import com.duowan.kiwi.gambling.api.view.IGamblingTipView;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.yyprotocol.game.GameEnumConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.jetbrains.annotations.Nullable;

public class GamblingTipPresenter implements IGamblingTipPresenter {
    /**
     * Nulled by detachIGamblingTipView; every handler that shows a dialog reads it through
     * getValidActivity, so after detach those handlers do nothing.
     */
    public IGamblingTipView view;

    public GamblingTipPresenter(IGamblingTipView iGamblingTipView) {
        this.view = iGamblingTipView;
    }

    @Override // com.duowan.kiwi.gambling.api.presenter.IGamblingTipPresenter
    public void detachIGamblingTipView() {
        this.view = null;
    }

    @Override // com.duowan.kiwi.gambling.api.presenter.IGamblingTipPresenter
    public void bindValue() {
        // Registers the subscriber object, not the presenter, so only the annotated handlers below
        // receive events; without the matching unbindValue the subscriber, which holds a reference
        // to this presenter, keeps getting them.
        ArkUtils.register(this.subscriber);
    }

    @Override // com.duowan.kiwi.gambling.api.presenter.IGamblingTipPresenter
    public void unbindValue() {
        ArkUtils.unregister(this.subscriber);
    }

    @Nullable
    private Activity getValidActivity() {
        // The field is read once into a local so the null check and the call use the same
        // reference.
        IGamblingTipView iGamblingTipView = this.view;
        if (iGamblingTipView != null) {
            return iGamblingTipView.getValidActivity();
        }
        return null;
    }

    /**
     * Each handler is marked for the main thread, so it may build dialogs and toasts directly.
     */
    public Object subscriber = new Object() {
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGamblingSettlement(GamblingCallback.GamblingSettlement gamblingSettlement) {
            Activity validActivity = GamblingTipPresenter.this.getValidActivity();
            // A settlement needs both a window and a payload; if either is missing the event is
            // dropped without a dialog.
            if (validActivity != null && gamblingSettlement.mData != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(GamblingTipPresenter.TAG, "onGamblingSettlement (%s)", gamblingSettlement.mData.getGameName());
                }
                GamblingDialogHelper.showSettlementDialog(validActivity, gamblingSettlement.mData.isUnFinished(), gamblingSettlement.mData.getGameName(), gamblingSettlement.mData.getTotalIncome());
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onGamblingAllEnd(GamblingCallback.GamblingAllEnd gamblingAllEnd) {
            if (ArkValue.debuggable()) {
                KLog.debug(GamblingTipPresenter.TAG, "onGamblingAllEnd");
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onBetSuccess(GamblingCallback.BetSuccess betSuccess) {
            if (ArkValue.debuggable()) {
                KLog.debug(GamblingTipPresenter.TAG, "onBetSuccess");
            }
            // iBetOdds is stored in tenths, so a value of 15 is shown as 1.5 in the success toast.
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.bet_success, Float.valueOf((betSuccess.iBetOdds * 1.0f) / 10.0f)));
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onBetPondNotEnough(GamblingCallback.BetPondNotEnough betPondNotEnough) {
            if (ArkValue.debuggable()) {
                KLog.debug(GamblingTipPresenter.TAG, "onBetPondNotEnough");
            }
            Activity validActivity = GamblingTipPresenter.this.getValidActivity();
            if (validActivity == null) {
                return;
            }
            // Only the green-bean bet type selects the bean label; every other type falls back to
            // the gold label.
            String betTypeName = BaseApp.gContext.getString(GameEnumConstant.BetType.BetTypeGreenBeen == betPondNotEnough.type ? R.string.gambling_been : R.string.gambling_gold);
            // A failed odds of exactly zero means nothing is left to retry, so the split is
            // reported in a toast; any other value opens a dialog offering to continue at the
            // failed odds.
            if (0.0f == betPondNotEnough.failedOdds) {
                ToastUtil.showToastWithFlag(BaseApp.gContext.getString(R.string.hall_bet_odd_nomal_not_enough, Long.valueOf(betPondNotEnough.successAmount), betTypeName, Float.valueOf(betPondNotEnough.successOdds), Long.valueOf(betPondNotEnough.failedAmount)), true);
                return;
            }
            GamblingDialogHelper.showContinueBetDialog(validActivity, betTypeName, betPondNotEnough.successAmount, betPondNotEnough.successOdds, betPondNotEnough.failedAmount, betPondNotEnough.failedOdds);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onOpenSuccess(GamblingCallback.BetOpenSuccess betOpenSuccess) {
            if (ArkValue.debuggable()) {
                KLog.debug(GamblingTipPresenter.TAG, "onOpenSuccess");
            }
            // Unlike the failure handlers, this toast is not gated on getValidActivity, so it
            // shows even when no view is attached.
            ToastUtil.showToastResIdWithFlag(R.string.open_success, true);
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onOpenFailed(GamblingCallback.BetOpenFailed betOpenFailed) {
            String message;
            Activity validActivity = GamblingTipPresenter.this.getValidActivity();
            if (validActivity == null) {
                return;
            }
            int code = betOpenFailed.mCode;
            // The noble level is read on every failure so the message matches the user's current
            // level.
            int nobleLevel = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleLevel();
            if (ArkValue.debuggable()) {
                KLog.debug(GamblingTipPresenter.TAG, "onOpenFailed code=%d, nobleLevel=%d", Integer.valueOf(code), Integer.valueOf(nobleLevel));
            }
            // Codes 10011, 10012 and 10013 build the same alert and differ only in the message
            // strings and the reported event key.
            if (code == 10011) {
                // Level 6 gets a message without a placeholder; otherwise a label is inserted, the
                // noble label for any positive level (for example 3) and the normal-user label for
                // 0 or below.
                if (nobleLevel == 6) {
                    message = BaseApp.gContext.getString(R.string.gambling_grand_noble_open_amount_desc);
                } else {
                    Application application = BaseApp.gContext;
                    message = application.getString(R.string.gambling_open_amount_desc, application.getString(nobleLevel > 0 ? R.string.gambling_noble_1_5 : R.string.normal_user));
                }
                KiwiAlert.Builder builder = new KiwiAlert.Builder(validActivity);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.known);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // -1 is DialogInterface.BUTTON_POSITIVE, the "known" button, which asks
                        // for the help screen and reports the failure code.
                        if (which == -1) {
                            ArkUtils.send(new GamblingCallback.GamblingHelp());
                            ServiceCenter2.getService(IReportModule.class).value("Click/Zhongdouwith/Details", code);
                        }
                    }
                });
                builder.show();
                // This event is reported when the alert is shown, separately from the click report
                // above.
                ServiceCenter2.getService(IReportModule.class).event("Windowview/Guess/Kpamount");
            } else if (code == 10012) {
                if (nobleLevel == 6) {
                    message = BaseApp.gContext.getString(R.string.gambling_grand_noble_open_times_desc);
                } else {
                    Application application = BaseApp.gContext;
                    message = application.getString(R.string.gambling_open_times_desc, application.getString(nobleLevel > 0 ? R.string.gambling_noble_1_5 : R.string.normal_user));
                }
                KiwiAlert.Builder builder = new KiwiAlert.Builder(validActivity);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.known);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == -1) {
                            ArkUtils.send(new GamblingCallback.GamblingHelp());
                            ServiceCenter2.getService(IReportModule.class).value("Click/Zhongdouwith/Details", code);
                        }
                    }
                });
                builder.show();
                ServiceCenter2.getService(IReportModule.class).event("Windowview/Guess/Kptimes");
            } else if (code == 10013) {
                if (nobleLevel == 6) {
                    message = BaseApp.gContext.getString(R.string.gambling_grand_noble_open_amount_day_desc);
                } else {
                    Application application = BaseApp.gContext;
                    message = application.getString(R.string.gambling_open_amount_day_desc, application.getString(nobleLevel > 0 ? R.string.gambling_noble_1_5 : R.string.normal_user));
                }
                KiwiAlert.Builder builder = new KiwiAlert.Builder(validActivity);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.known);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == -1) {
                            ArkUtils.send(new GamblingCallback.GamblingHelp());
                            ServiceCenter2.getService(IReportModule.class).value("Click/Zhongdouwith/Details", code);
                        }
                    }
                });
                builder.show();
                ServiceCenter2.getService(IReportModule.class).event("Windowview/Guess/Kpamountday");
            } else {
                // Any code outside the three handled ones gets a generic open-error toast instead
                // of an alert.
                ToastUtil.showToastResIdWithFlag(R.string.gambling_open_error, true);
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onBetFailed(GamblingCallback.BetFailed betFailed) {
            String message;
            Activity validActivity = GamblingTipPresenter.this.getValidActivity();
            if (validActivity == null) {
                return;
            }
            int code = betFailed.mCode;
            int nobleLevel = ServiceCenter2.getService(INobleComponent.class).getModule().getNobleLevel();
            if (ArkValue.debuggable()) {
                KLog.debug(GamblingTipPresenter.TAG, "onBetFailed code=%d, nobleLevel=%d", Integer.valueOf(code), Integer.valueOf(nobleLevel));
            }
            // Codes 10009 and 10010 follow the same alert pattern as the open failures, with
            // bet-specific strings and event keys.
            if (code == 10009) {
                if (nobleLevel == 6) {
                    message = BaseApp.gContext.getString(R.string.gambling_grand_noble_bet_amount_desc);
                } else {
                    Application application = BaseApp.gContext;
                    message = application.getString(R.string.gambling_bet_amount_desc, application.getString(nobleLevel > 0 ? R.string.gambling_noble_1_5 : R.string.normal_user));
                }
                KiwiAlert.Builder builder = new KiwiAlert.Builder(validActivity);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.known);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == -1) {
                            ArkUtils.send(new GamblingCallback.GamblingHelp());
                            ServiceCenter2.getService(IReportModule.class).value("Click/Zhongdouwith/Details", code);
                        }
                    }
                });
                builder.show();
                ServiceCenter2.getService(IReportModule.class).event("Windowview/Guess/Zdamount");
            } else if (code == 10010) {
                if (nobleLevel == 6) {
                    message = BaseApp.gContext.getString(R.string.gambling_grand_noble_bet_times_desc);
                } else {
                    Application application = BaseApp.gContext;
                    message = application.getString(R.string.gambling_bet_times_desc, application.getString(nobleLevel > 0 ? R.string.gambling_noble_1_5 : R.string.normal_user));
                }
                KiwiAlert.Builder builder = new KiwiAlert.Builder(validActivity);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.known);
                builder.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (which == -1) {
                            ArkUtils.send(new GamblingCallback.GamblingHelp());
                            ServiceCenter2.getService(IReportModule.class).value("Click/Zhongdouwith/Details", code);
                        }
                    }
                });
                builder.show();
                ServiceCenter2.getService(IReportModule.class).event("Windowview/Guess/Zdtimes");
            } else if (code == GameEnumConstant.GameResponseCode.NotEnoughMoney.getValue()) {
                GamblingDialogHelper.showPayConfirmDialog(validActivity, true);
            } else if (code == GameEnumConstant.GameResponseCode.BetClose.getValue()) {
                ToastUtil.showToastResIdWithFlag(R.string.gambling_betFail_GameEnd, true);
            } else if (code == GameEnumConstant.GameResponseCode.BetAmountNoEnough.getValue()) {
                ToastUtil.showToastResIdWithFlag(R.string.gambling_betFail_AmountLack, true);
            } else if (code == GameEnumConstant.GameResponseCode.BetBought.getValue()) {
                ToastUtil.showToastResIdWithFlag(R.string.gambling_betFail_AlreadyBetted, true);
            } else {
                // Unrecognised bet failure codes fall through to a generic error toast.
                ToastUtil.showToastResIdWithFlag(R.string.gambling_bet_error, true);
            }
        }
    };
    private static final String TAG = "GamblingTipPresenter";
}
