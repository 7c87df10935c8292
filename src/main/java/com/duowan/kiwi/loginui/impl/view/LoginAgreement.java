/*
 * Builds the login screen's agreement strip: policy links, an operator-specific privacy link and a
 * privacy-consent toggle. Every link goes through openLicense, which starts a license activity
 * with the page URL and title as extras. The toggle's first state comes from a dynamic-config
 * flag. It flips on tap, is reported as an event, and is pushed to the UserPrivacyStatus callback.
 * That callback only hears changes once setUserPrivacyStatus has set it. getOperatorType fills the
 * operator privacy link, and setMobilePrivacyVisibility can fill it again.
 */
package com.duowan.kiwi.loginui.impl.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.loginui.impl.R;
import com.duowan.kiwi.loginui.impl.activity.UserPrivacyStatus;
import com.duowan.system.AppConstant;

import app.core.ServiceCenter2;

public class LoginAgreement extends LinearLayout {

    /**
     * Policy pages for the operator privacy link; the click handler in getOperatorType picks one
     * of them by operatorType 1, 2 or 3.
     */
    public static final String CUCC_POLICY_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String MOBILE_POLICY_URL = "https://wap.cmpassport.com/resources/html/contract.html ";
    public static final String UNICOM_POLICY_URL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";

    public OnAgreementListener mListener;
    public UserPrivacyStatus mUserPrivacyStatus;
    /**
     * Stays -1 until getOperatorType asks the quick-login module; a value of -1 or 0 makes
     * setMobilePrivacyVisibility ask again.
     */
    public int operatorType = -1;
    public LinearLayout mMobilePrivacyContainer;
    public TextView mTvUserSecret;

    public LoginAgreement(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2131494949, this, true);

        // The license icon notifies the listener before opening the page, which the text link
        // below does not do.
        findViewById(R.id.iv_user_license).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAgreementClick();
                }
                String url = getContext().getString(2131820578);
                openLicense(url, "用户服务协议");
            }
        });
        final TextView tvLicense = (TextView) findViewById(R.id.tv_user_license);
        tvLicense.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkTitle = tvLicense.getText().toString();
                // drop the enclosing first and last characters
                linkTitle = linkTitle.substring(1, linkTitle.length() - 1);
                String url = getContext().getString(2131820571);
                openLicense(url, linkTitle);
            }
        });

        mMobilePrivacyContainer = findViewById(R.id.mobile_privacy_container);
        // Fills the operator privacy text and wires its click before the consent toggle is set up.
        getOperatorType();

        mTvUserSecret = (TextView) findViewById(R.id.tv_user_secret);

        // Under getPitaya the toggle shows a checkbox drawable on its left; setBounds is needed
        // because setCompoundDrawables uses the drawable's bounds as given rather than its
        // intrinsic size.
        if (AppConstant.getPitaya()) {
            Drawable drawable = getContext().getDrawable(R.drawable.bal_my_checkbox);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvUserSecret.setCompoundDrawables(drawable, null, null, null);
        }
        // Initial consent comes from the remote flag key_user_secret_check and is unchecked when
        // the flag is absent.
        mTvUserSecret.setSelected(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", false));
        mTvUserSecret.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // selected holds the state before the tap, so the callback gets its negation and
                // the report names the new state: going from unchecked to checked sends
                // SelectedStatus=Selected.
                boolean selected = mTvUserSecret.isSelected();
                mTvUserSecret.setSelected(!selected);
                if (null != mUserPrivacyStatus) {
                    mUserPrivacyStatus.onPrivacyStatusChange(!selected);
                }
                ServiceCenter2.getService(IReportModule.class)
                        .eventDelegate("Click/Login/Privacy/BtnStatus")
                        .put("SelectedStatus", selected ? "NoSelected" : "Selected")
                        .send();

            }
        });
        if (null != mUserPrivacyStatus) {
            mUserPrivacyStatus.onPrivacyStatusChange(mTvUserSecret.isSelected());
        }
    }

    private void getOperatorType() {
        TextView mMobilePrivacy = (TextView) findViewById(R.id.tv_mobile_privacy);
        // Codes 1 to 3 each select a statement string; any other code leaves the text empty, and a
        // tap then opens an empty URL with an empty title.
        operatorType = ServiceCenter2.getService(IQuickLoginModule.class).getOperatorType();
        String mPrivacyStatement = "";
        switch (operatorType) {
            case 1:
                mPrivacyStatement = getResources().getString(2131824291);
                break;
            case 2:
                mPrivacyStatement = getResources().getString(2131824314);
                break;
            case 3:
                mPrivacyStatement = getResources().getString(2131824300);
                break;
            default:
                break;
        }
        mMobilePrivacy.setText(mPrivacyStatement);
        // Each call sets a fresh listener that replaces the previous one; operatorType is read at
        // click time, so a later query changes the URL that opens.
        mMobilePrivacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text shorter than two characters, such as the empty default statement, is kept
                // whole as the title.
                String linkTitle = mMobilePrivacy.getText().toString();
                // drop the enclosing first and last characters
                if (linkTitle.length() >= 2) {
                    linkTitle = linkTitle.substring(1, linkTitle.length() - 1);
                }
                String url = "";
                switch (operatorType) {
                    case 1:
                        url = MOBILE_POLICY_URL;
                        break;
                    case 2:
                        url = UNICOM_POLICY_URL;
                        break;
                    case 3:
                        url = CUCC_POLICY_URL;
                        break;
                    default:
                        break;
                }
                openLicense(url, linkTitle);
            }
        });
    }

    public void setMobilePrivacyVisibility(boolean visibility) {
        if (visibility) {
            // Queries again only while the operator is still unknown (-1 or 0), so a type that
            // becomes known later shows up when the container is revealed.
            if (this.operatorType == -1 || this.operatorType == 0) {
                this.getOperatorType();
            }
            mMobilePrivacyContainer.setVisibility(VISIBLE);
        } else {
            mMobilePrivacyContainer.setVisibility(GONE);
        }
    }

    /**
     * 根据云上的开关，设置tvUserSecret的选中状态
     */
    public void setAcceptUserSecret(boolean b, boolean fromSignSdk) {
        // Only calls with fromSignSdk true change anything; then the remote flag gates the value:
        // with key_user_secret_check true the given b is applied, otherwise the toggle is forced
        // off.
        if (fromSignSdk) {
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_user_secret_check", false)) {
                setAcceptUserSecret(b);
            } else {
                setAcceptUserSecret(false);
            }

        }
    }


    public void setListener(OnAgreementListener listener) {
        mListener = listener;
    }

    /**
     * Starts the activity by class name through the application context, so FLAG_ACTIVITY_NEW_TASK
     * is required; the target reads user_license_web_url and user_license_title.
     */
    public final void openLicense(String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("user_license_web_url", url);
        intent.putExtra("user_license_title", title);
        if (AppConstant.getPitaya()) {
            intent.setClassName(BaseApp.gContext, "com.dallevex.pitaya.my.LicenseActivity");
        } else {
            intent.setClassName(BaseApp.gContext, "com.duowan.kiwi.settings.License");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.gContext.startActivity(intent);
    }

    public void setUserPrivacyStatus(UserPrivacyStatus status) {
        mUserPrivacyStatus = status;
    }

    /**
     * Sets the toggle and notifies the callback even when the state is unchanged, and unlike a tap
     * it sends no report event.
     */
    public void setAcceptUserSecret(boolean checked) {
        findViewById(R.id.tv_user_secret).setSelected(checked);
        if (null != mUserPrivacyStatus) {
            mUserPrivacyStatus.onPrivacyStatusChange(checked);
        }
    }


    /**
     * Fired only by the license icon click, just before its page opens.
     */
    public interface OnAgreementListener {
        void onAgreementClick();
    }

}
