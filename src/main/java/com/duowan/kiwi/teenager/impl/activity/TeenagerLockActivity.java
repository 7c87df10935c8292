package com.duowan.kiwi.teenager.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.teenager.api.ITeenagerModule;
import com.duowan.kiwi.teenager.api.event.CloseTeenagerLockActivity;
import com.duowan.kiwi.teenager.impl.view.PasswordView;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;
import app.core.TeenagerModeConfig;
import app.core.ViewInflater;

@RouterPath(path = "teenager/teenagerLock", desc = "青少年模式的锁定页")
public class TeenagerLockActivity extends BaseActivity {

    public static final String TAG = "TeenagerLockActivity";

    public View mTvExit;
    public TextView mTvTimeOutLock;
    public TextView mTvForbiddenTimeLock;
    public PasswordView mPsdView;
    public TextView mTvForgetPsd;
    public View mIvQuestionMark;

    /**
     * Only 1 and 2 have behaviour. Any other value leaves both lock texts in their layout state
     * and sends no reports.
     */
    public int mLockType = 1;

    /**
     * Shows exactly one of the two lock texts and fills it from TeenagerModeConfig. Type 2, for
     * example, hides tv_time_out_lock and shows the forbidden text.
     */
    private void updateLockText() {
        if (mLockType == 1) {
            mTvTimeOutLock.setVisibility(View.VISIBLE);
            mTvForbiddenTimeLock.setVisibility(View.GONE);
            mTvTimeOutLock.setText(TeenagerModeConfig.getInstance().getTimeoutLockText());
        } else if (mLockType == 2) {
            mTvTimeOutLock.setVisibility(View.GONE);
            mTvForbiddenTimeLock.setVisibility(View.VISIBLE);
            mTvForbiddenTimeLock.setText(TeenagerModeConfig.getInstance().getForbiddenLockText());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_teenage_lock_page);
        // Views must be found before initListener and updateLockText use them.
        findView();
        initListener();
        //获取锁定模式的类型
        Intent intent = getIntent();
        // A missing extra gives 1, the timeout lock.
        mLockType = intent.getIntExtra("lockType", 1);
        updateLockText();
        // Registered here and unregistered in onDestroy, so the close event reaches this activity
        // only while it exists.
        ArkUtils.register(RECEIVER);
        //保存进入时间戳
        saveTimeStampToLocal(System.currentTimeMillis());
        reportDisplay();
    }

    private void findView() {
        mTvExit = findViewById(R.id.tv_exit);
        mTvTimeOutLock = (TextView) findViewById(R.id.tv_time_out_lock);
        mPsdView = (PasswordView) findViewById(R.id.psd_view);
        mTvForgetPsd = (TextView) findViewById(R.id.tv_forget_psd);
        mTvForbiddenTimeLock = (TextView) findViewById(R.id.tv_forbidden_time_lock);
        mIvQuestionMark = findViewById(R.id.iv_question_mark);
    }

    private void initListener() {
        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three links open other teenager pages through the component UI and keep this
                // activity in place.
                ServiceCenter2.getService(ITeenagerComponent.class).getUI().goQuitTeenagerPage(TeenagerLockActivity.this);
            }
        });
        mPsdView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void onPasswordComplete(String psd) {
                KLog.info(TAG, "passwordComplete");
                // Verification starts only once the password view reports a complete entry.
                // Changes to the input are only logged.
                tryVerifyView(psd);
            }

            @Override
            public void onPasswordChange(String rawPsd) {
                KLog.info(TAG, "passwordChange");
            }
        });
        mTvForgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportForgetPsd();
                ServiceCenter2.getService(ITeenagerComponent.class).getUI().goForgetPasswordPage(TeenagerLockActivity.this);
            }
        });

        mIvQuestionMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ITeenagerComponent.class).getUI().goQuitGuidePage(TeenagerLockActivity.this);
            }
        });
    }

    private void tryVerifyView(String psd) {
        final ITeenagerModule module = ServiceCenter2.getService(ITeenagerComponent.class).getModule();
        // The callback decides the outcome. On success it restarts the timeout lock task before
        // unlocking, so the usage countdown starts again.
        module.verifyPsd(psd, new ITeenagerModule.TeenagerPsdCallback() {
            @Override
            public void onResult(boolean isSuccessful, String msg) {
                if (isSuccessful) {
                    //成功了
                    ToastUtil.showToastResId(2131826505);
                    module.restartTimeoutLockTask();
                    reportOperationResult(true);
                    unlock();
                } else {
                    reportOperationResult(false);
                    // A failure message is shown only if it is non-empty, while the input is
                    // always cleared for another try.
                    if (!StringUtils.isNullOrEmpty(msg)) {
                        ToastUtil.showText(msg);
                    }
                    mPsdView.clear();
                }
            }
        });
    }


    /**
     * Sends the forgot-password click event that matches the current lock type.
     */
    private void reportForgetPsd() {
        if (mLockType == 2) {
            ServiceCenter2.getService(IReportModule.class).event("usr/click/ForgetPassword/young_OnedayBantime");
        } else if (mLockType == 1) {
            ServiceCenter2.getService(IReportModule.class).event("usr/click/ForgetPassword/young_OnedayOvertime");
        }
    }

    /**
     * Sends the verify result as the "result" property under the type's status event.
     */
    private void reportOperationResult(boolean result) {
        JsonObject object = new JsonObject();
        object.addProperty("result", result ? "成功" : "失败");
        if (mLockType == 2) {
            ServiceCenter2.getService(IReportModule.class).event("sys/status/OnedayBantime/app_young", object);
        } else if (mLockType == 1) {
            ServiceCenter2.getService(IReportModule.class).event("sys/status/OnedayOvertime/app_young", object);
        }
    }

    private void reportDisplay() {
        if (mLockType == 2) {
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/OnedayBantime/app_young");
        } else if (mLockType == 1) {
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/OnedayOvertime/app_young");
        }
    }

    /**
     * 只有超时才需要保存
     */
    private void saveTimeStampToLocal(long timeStamp) {
        // A type 2 lock stores nothing. After a type 1 lock, unlock stores 0 in place of the entry
        // time.
        if (mLockType == 1) {
            ITeenagerComponent component = ServiceCenter2.getService(ITeenagerComponent.class);
            component.getModule().saveLockTimeStamp(timeStamp);
        }
    }

    private void tryResumePlayer() {
        // Restarts the live player once the lock is lifted.
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
    }

    /**
     * Shared by a successful verification and the close event. The keyboard is hidden before
     * finish() so it does not linger.
     */
    private void unlock() {
        //隐藏键盘
        hideKeyBoard();
        saveTimeStampToLocal(0);
        tryResumePlayer();
        finish();
    }


    @Override
    public void onBackPressed() {
        // back is ignored while the lock page is shown
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KLog.info(TAG, "onDestroy, unregister");
        ArkUtils.unregister(RECEIVER);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets the new type, and with it new text, a new display report and, for
        // type 1, a fresh entry timestamp.
        mLockType = intent.getIntExtra("lockType", 1);
        KLog.info(TAG, "onNewIntent type = %s",mLockType);
        updateLockText();
        reportDisplay();
        saveTimeStampToLocal(System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        // show the keyboard after a short delay
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mPsdView.showKeyBoard();
            }
        }, 500L);
    }

    private void hideKeyBoard() {
        ViewInflater.hideKeyboard(mPsdView);
    }

    public final Object RECEIVER = new Object() {
        // Delivered on the main thread, because unlock touches views and finishes the activity.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void closeTeenagerLockActivity(CloseTeenagerLockActivity event) {
            KLog.info(TAG, "closeTeenagerLockActivity");
            unlock();
        }
    };

}
