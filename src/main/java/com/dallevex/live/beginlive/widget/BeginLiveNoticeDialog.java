/*
 * Shows a fixed-size dialog for sending a go-live notice, swapping between a send button and a
 * non-clickable countdown button. The presenter is built in onCreate with this dialog as its view
 * and queried in onActivityCreated. updateTime then picks which button shows, and for a positive
 * cooldown it starts a one-second Timer whose ticks are posted to the main handler. A zero
 * countdown, a successful send or a failed send each request the notice info again. onCreateView
 * must create the timer before updateTime runs, and onDetach clears mTimer, which the posted
 * callbacks check.
 */
package com.dallevex.live.beginlive.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.dallevex.live.beginlive.api.IBeginLiveInterface;
import com.dallevex.live.beginlive.presenter.BeginLiveNoticePresenter;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

import app.core.StatReporter2;

public class BeginLiveNoticeDialog extends BaseSupportDialogFragment implements IBeginLiveInterface.IView, View.OnClickListener {
    public static final String TAG = "BeginLiveNoticeDialog";
    /**
     * Remaining cooldown in seconds, shown and then decremented once per timer tick.
     */
    public long mCoolTime = 0;
    public Button mBtnTime;
    public Button mBtnSendBeginLiveNotice;
    public ImageView mIvClose;
    public BeginLiveNoticePresenter mPresenter;
    public Timer mTimer;
    public TimerTask mTimerTask;

    /**
     * Reuses the fragment already registered under TAG if there is one, otherwise returns a new
     * one; the result is not added to the manager here.
     */
    public static BeginLiveNoticeDialog getInstance(FragmentManager fm) {
        BeginLiveNoticeDialog fragment = (BeginLiveNoticeDialog) fm.findFragmentByTag(TAG);
        if (null == fragment) {
            return new BeginLiveNoticeDialog();
        }
        return fragment;
    }

    public static void checkAndDismiss(FragmentManager fm) {
        BeginLiveNoticeDialog fragment = (BeginLiveNoticeDialog) fm.findFragmentByTag(TAG);
        if (fragment == null){
            L.info(TAG, "checkAndDismiss: fragment == null");
            return;
        }
        // Only a visible instance is dismissed, and state loss is allowed so the call works even
        // after the host has saved its state.
        if (fragment.isVisible()) {
            fragment.dismissAllowingStateLoss();
            L.info(TAG, "checkAndDismiss: fragment.dismiss()");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, 2131886476);
        setCancelable(true);
        // The presenter gets this dialog as its view before anything queries it.
        mPresenter = new BeginLiveNoticePresenter(this);
        mPresenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View viewV = inflater.inflate(R.layout.begin_live_notice_dialog_fragment, container);
        mBtnSendBeginLiveNotice = viewV.findViewById(R.id.btn_send);
        mBtnSendBeginLiveNotice.setOnClickListener(this);
        mBtnTime = viewV.findViewById(R.id.btn_time);
        // The time button only displays the countdown or status text, so it must not react to
        // taps.
        mBtnTime.setClickable(false);
        mIvClose = viewV.findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        // Creates the first Timer/TimerTask pair; without it updateTime would find mTimer null and
        // return before setting any button state.
        initTimerTask();
        if (null != getDialog()) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            Window dialogWindow = this.getDialog().getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Sizes the dialog window to 280 by 300 dp, converted to pixels for the host activity.
            params.width = DensityUtil.dip2px(getActivity(), 280.0F);
            params.height = DensityUtil.dip2px(getActivity(), 300.0F);
            Window window = getDialog().getWindow();
            window.setAttributes(params);
            window.setBackgroundDrawableResource(2131100818);

        }
        return viewV;
    }

    @Override
    public void onSendSuccess() {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                //发送成功
                ToastUtil3.showToast(R.string.send_begin_live_notice_success, true);
                // mTimer is null once onDetach has run, so a result that arrives after detach
                // skips the refresh.
                if (null == mPresenter || null == mTimer) {
                    return;
                }
                mPresenter.getBeginLiveNoticeInfo();
            }
        });
    }

    @Override
    public void onSendFailed() {
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                //发送失败
                if (null == mPresenter || null == mTimer) {
                    return;
                }
                ToastUtil3.showToast(R.string.send_begin_live_notice_fail, true);
                mPresenter.getBeginLiveNoticeInfo();
            }
        });
    }

    @Override
    public void onSendError(int code) {

    }

    @Override
    public void updateTime(long time) {

        if (null == mBtnTime || null == mBtnSendBeginLiveNotice) {
            return;
        }

        if (null == mTimer || null == mTimerTask) {
            return;
        }

        // A cancelled java.util.Timer cannot schedule again, so any running countdown is stopped
        // here and a fresh pair is built below when needed.
        mTimer.cancel();
        mTimerTask.cancel();

        // Zero means a notice can be sent now, a positive value is a cooldown in seconds, and a
        // negative value means sending is unavailable.
        if (time == 0) {
            //可发送
            mBtnTime.setVisibility(View.GONE);
            mBtnSendBeginLiveNotice.setVisibility(View.VISIBLE);
        } else if (time > 0) {
            mCoolTime = time;
            mBtnTime.setVisibility(View.VISIBLE);
            mBtnSendBeginLiveNotice.setVisibility(View.GONE);

            initTimerTask();
            // Runs the first tick at once, then every 1000 ms. For example, time 3 shows 00:03,
            // 00:02 and 00:01, and after the third tick mCoolTime is 0, so the task cancels itself
            // and refreshes.
            mTimer.schedule(mTimerTask, 0, 1000);

        } else {
            //不可发送
            mBtnTime.setVisibility(View.VISIBLE);
            mBtnSendBeginLiveNotice.setVisibility(View.GONE);
            mBtnTime.setText(R.string.send_time);
        }
    }

    private void initTimerTask() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {

                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks that fire after the fragment has left its activity do nothing,
                        // since getString needs a host.
                        if (null != getActivity()) {
                            String time = DateUtils.formatElapsedTime(mCoolTime);
                            //设置时间
                            if (mBtnTime != null) {
                                mBtnTime.setText(getString(R.string.send_begin_live_notice, time));
                            }

                            mCoolTime--;

                            //时间到0后重新请求接口
                            if (mCoolTime <= 0) {
                                // Resolves to the enclosing TimerTask's cancel, which stops
                                // further ticks while leaving the Timer object in place.
                                cancel();
                                if (mPresenter != null) {
                                    mPresenter.getBeginLiveNoticeInfo();
                                }
                            }
                        }
                    }
                });

            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists, so the first response can update the buttons.
        if (mPresenter != null) {
            mPresenter.getBeginLiveNoticeInfo();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }

        if (null != mTimerTask) {
            mTimerTask.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // Stops the countdown before dismissing so no further ticks are scheduled.
            if (null != mTimer) {
                mTimer.cancel();
            }
            dismiss();
        } else if (id == R.id.btn_send) {
            StatReporter2.event("Usr/Click/Sendnotice/Live", "用户/点击/发送开播提醒/开播中");
            if (null != mPresenter) {
                mPresenter.sendBeginLiveNotice();
            }
            // Swaps in the time button with a sending status text until a later result changes it.
            mBtnSendBeginLiveNotice.setVisibility(View.GONE);
            mBtnTime.setVisibility(View.VISIBLE);
            mBtnTime.setText(R.string.send_live);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
