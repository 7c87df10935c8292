/*
 * A web activity that implements IVerificationActivity, so it can be treated as a verification
 * screen. It reports the inherited web page name through the method that its RefTag annotation
 * names.
 */
package com.duowan.kiwi.hybrid.activity.webview.verification;

import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.base.login.ui.IVerificationActivity;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;

@RefTag(dynamicMethod = "getWebSubClassPageName", isDynamicName = true, type = 0)
public class OakVerifyActivity extends KiwiOakWebActivity implements IVerificationActivity {

    @RefDynamicName
    public String getWebSubClassPageName() {
        return mWebPageName;
    }
}
