/*
 * Login-screen footer that inflates the agreement layout and wires its links. The user agreement
 * and privacy policy open either the mypitaya/license route or a web page, depending on
 * AppConstant.getPitaya(). The carrier policy link takes its label and URL from the quick-login
 * operator type. The view also holds the privacy-consent toggle. The toggle starts from the
 * dynamic config key key_user_secret_check, flips on each tap, and each change goes to the
 * UserPrivacyStatus listener and is reported. Callers set the listeners and the mobile-policy
 * visibility after construction.
 */
package com.duowan.kiwi.base.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.ui.UserPrivacyStatus;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.base.report.generalinterface.IReportModule;

import app.core.KRouterCore;
import com.duowan.system.AppConstant;
import app.core.ServiceCenter2;

public class LoginAgreement extends LinearLayout {
    /**
     * UserPrivacyHelper reads these URLs too, so changing them also changes the links in the
     * privacy dialog.
     */
    public static final String USER_LICENSE_URL = "https://agreement.example/content/detail/2572";//用户服务协议
    public static final String COPYRIGHT_LICENSE_URL = "https://agreement.example/content/detail/2574";//版权安全保护指引
    public static final String PRIVACY_POLICY_URL = "https://agreement.example/content/detail/3553";//隐私政策

    public static final String USER_LICENSE_PITAYA_URL = "https://agreement.example/content/detail/3587";//用户服务协议
    public static final String PRIVACY_POLICY_PITAYA_URL = "https://agreement.example/content/detail/3589";//隐私政策

    public static final String MOBILE_POLICY_URL = "https://wap.cmpassport.com/resources/html/contract.html"; //移动用户协议
    public static final String CUCC_POLICY_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"; //电信用户协议

    private OnAgreementListener mListener;
    private LinearLayout mMobilePrivacyContainer;
    private UserPrivacyStatus mUserPrivacyStatus;
    private TextView mTvUserSecret;

    public LoginAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.login_user_agreement, this, true);
        // mListener is notified before navigation starts, and only if a listener was set by the
        // time of the tap.
        findViewById(R.id.tv_login_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAgreementClick();
                }
                if (AppConstant.getPitaya()) {
                    KRouterCore
                            .builderFromString("mypitaya/license")
                            .withString("user_license_web_url", USER_LICENSE_PITAYA_URL)
                            .withString("user_license_title", "用户服务协议")
                            .start(BaseApp.gContext);
                } else {
                    RouterHelper.web(getContext(), "用户服务协议", AppConstant.getPitaya() ? USER_LICENSE_PITAYA_URL : USER_LICENSE_URL);
                }
            }
        });
        final TextView privacyPolicyView = (TextView) findViewById(R.id.tv_login_privacy_policy);
        privacyPolicyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String funcText = privacyPolicyView.getText().toString();
                // The title drops the first and last character of the label. For example, a label
                // wrapped in 《 and 》 yields just the inner name. Text shorter than two characters
                // makes substring throw.
                String title = funcText.substring(1, funcText.length() - 1);
                if (AppConstant.getPitaya()) {
                    KRouterCore
                            .builderFromString("mypitaya/license")
                            .withString("user_license_web_url", PRIVACY_POLICY_PITAYA_URL)
                            .withString("user_license_title", title)
                            .start(BaseApp.gContext);
                } else {
                    RouterHelper.web(getContext(), title, PRIVACY_POLICY_URL);
                }

            }
        });

        mMobilePrivacyContainer = (LinearLayout) findViewById(R.id.ll_login_mobile_policy);

        final TextView view = (TextView) findViewById(R.id.tv_login_mobile_policy);
        // 运营商类型 3 显示电信协议，其余显示移动协议
        int operatorType = ServiceCenter2.getService(IQuickLoginModule.class).getOperatorType();
        view.setText(getResources().getString(operatorType == 3 ? R.string.login_telecom_policy : R.string.login_mobile_policy));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String funcText = view.getText().toString();
                // Trimmed the same way as the privacy link, with the surrounding bracket
                // characters cut off for the page title.
                String title = funcText.substring(1, funcText.length() - 1);
                // operatorType is read once in the constructor, so the URL always matches the
                // label chosen above, even if the operator type changes later.
                RouterHelper.web(getContext(), title, operatorType == 3 ? CUCC_POLICY_URL : MOBILE_POLICY_URL);
            }
        });

        mTvUserSecret = (TextView) findViewById(R.id.tv_user_secret);
        // Consent starts from remote config, with true passed as the default value.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", true)) {
            mTvUserSecret.setSelected(true);
        } else {
            mTvUserSecret.setSelected(false);
        }
        mTvUserSecret.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report records the new state: a tap while selected turns the toggle off and
                // sends NoSelected.
                final boolean isSelected = mTvUserSecret.isSelected();
                mTvUserSecret.setSelected(!isSelected);
                if (mUserPrivacyStatus != null) {
                    mUserPrivacyStatus.onPrivacyStatusChange(!isSelected);
                }
                ServiceCenter2.getService(IReportModule.class).eventDelegate("Click/Login/Privacy/BtnStatus")
                        .put("SelectedStatus", isSelected ? "NoSelected" : "Selected")
                        .send();

            }
        });
        if (mUserPrivacyStatus != null) {
            mUserPrivacyStatus.onPrivacyStatusChange(mTvUserSecret.isSelected());
        }
    }

    public void setListener(OnAgreementListener listener) {
        mListener = listener;
    }

    public void setMobilePrivacyVisibility(boolean visible) {
        if (visible) {
            mMobilePrivacyContainer.setVisibility(View.VISIBLE);
        } else {
            mMobilePrivacyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否接受隐私
     */
    public void setAcceptUserSecret(boolean acceptUserSecret) {
        // This is the same view as mTvUserSecret, so the next tap toggles from this value. Unlike
        // a tap, this change sends no report event.
        findViewById(R.id.tv_user_secret).setSelected(acceptUserSecret);
        if (mUserPrivacyStatus != null) {
            mUserPrivacyStatus.onPrivacyStatusChange(acceptUserSecret);
        }

    }

    /**
     * Changes made before this is set are not forwarded to any listener.
     */
    public void setUserPrivacyStatus(UserPrivacyStatus userPrivacyStatus) {
        this.mUserPrivacyStatus = userPrivacyStatus;
    }

    public static interface OnAgreementListener {
        void onAgreementClick();
    }
}
