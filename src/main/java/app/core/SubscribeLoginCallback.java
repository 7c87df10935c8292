/*
 * Handles the login started for a subscribe action. Success resumes the subscribe through
 * SubscribeNewGuideManager.doSubscribe with the stored manager and start time, cancel only logs,
 * and failure logs the reason and shows a login-failed toast.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginResultCallback;

public class SubscribeLoginCallback implements ILoginResultCallback {

    public final SubscribeNewGuideManager parentManager;
    public final long startTime;

    public SubscribeLoginCallback(SubscribeNewGuideManager manager, long time) {
        parentManager = manager;
        startTime = time;
    }

    @Override
    public void onCancel() {
        KLog.info("SubscribeNewGuideMgr", "subscribe login cancel");
    }

    @Override
    public void onFail(String antoLoginTips) {
        KLog.info("SubscribeNewGuideMgr", "subscribe login fail for %s", antoLoginTips);
        ToastUtil.showToast("登录失败");
    }

    @Override
    public void onSuccess() {
        SubscribeNewGuideManager.doSubscribe(parentManager, startTime);
    }

}
