/*
 * Phone-binding web page that logs a report event when created and listens on the ArkUtils event
 * bus while alive. It closes itself when the bind it started succeeds. When destroyed, it asks the
 * login module to notify the server and then unsubscribes. getWebSubClassPageName, named in the
 * RefTag annotation, supplies the page name.
 */
package com.duowan.kiwi.hybrid.activity.webview.bindphone;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;

import app.core.PhoneBindSuccessEvent;
import app.core.ServiceCenter2;

/**
 * @see OakBindPhoneConst
 */
@RefTag(type = 0, isDynamicName = true, dynamicMethod = "getWebSubClassPageName")
@Deprecated
public class OakBindPhoneActivity extends KiwiOakWebActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/BindingPhone");
        // Pairs with the unregister in onDestroy, so onBindPhoneSuccess is delivered only between
        // these two calls.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ServiceCenter2.getService(ILoginModule.class).loginNotifyServer();
        ArkUtils.unregister(this);
        super.onDestroy();
    }
    /**
     * An event with an empty phone is ignored even when its source hash matches this instance's
     * hashCode.
     */
    @Subscribe
    public void onBindPhoneSuccess(PhoneBindSuccessEvent successEvent){
        // 只关闭发起绑定的那个页面
        if (!FP.empty(successEvent.getPhone()) && successEvent.getSourceHashCode()==hashCode())
            finish();
    }

    /**
     * The RefTag annotation names this as the dynamic name method, so it supplies mWebPageName as
     * this page's name.
     */
    @RefDynamicName
    public String getWebSubClassPageName() {
        return mWebPageName;
    }

}
