/*
 * Holds the personalized-recommendation switch in a static bindable property and keeps it in step
 * with local config and the remote wupui service. init runs once, from onStart or a direct call.
 * It publishes the locally stored value and pushes it to the server; if that push fails, it reads
 * the server's value and stores that locally instead. switchPersonalizeState sends a change only
 * when the requested value differs from the current one, and mRequesting drops calls that arrive
 * while a request is in flight. On success the property, the local setting and a one-shot change
 * flag are updated, and PersonalizeChangedEvent is posted.
 */
package com.duowan.kiwi.personalize;

import com.duowan.HUYA.GetPersonalizedRecommendSwitchRsp;
import com.duowan.HUYA.SetPersonalizedRecommendSwitchRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.personalize.api.IPersonalizeModule;
import com.duowan.kiwi.personalize.wup.WupUiWupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppConfig2;
import app.core.BindingHelper;
import app.core.PersonalizeChangedEvent;

/**
 * Description :  个性化推荐模块类
 */
@Service
public class PersonalizeModule extends AbsXService implements IPersonalizeModule {
    public static final String TAG = "PersonalizeModule";

    /**
     * Static, so every instance shares one value and its bound views. It reads true until init
     * replaces it with the local setting.
     */
    public static final DependencyProperty<Boolean> isPersonalizeOn = new DependencyProperty<>(true);
    public final AtomicBoolean mIsInited = new AtomicBoolean(false);
    /**
     * Set after a successful switch and cleared by isChangePersonalizeSwitch, so each change is
     * reported once.
     */
    public AtomicBoolean mIsChangePersonalize = new AtomicBoolean(false);
    /**
     * True while a set request is pending. It is cleared in both callbacks, or right away when no
     * request is needed.
     */
    public volatile boolean mRequesting = false;

    @Override
    public void onStart() {
        init();
    }

    @Override
    public void onStop() {

    }


    @Override
    public boolean isPersonalizeSwitchOn() {
        return isPersonalizeOn.get();
    }

    @Override
    public <V> void bindPersonalizeState(V v, ViewBinder<V, Boolean> binder) {
        BindingHelper.bindingView(v, isPersonalizeOn, binder);
    }

    @Override
    public <V> void unbindPersonalizeState(V v) {
        BindingHelper.unbinding(v, isPersonalizeOn);
    }

    @Override
    public void switchPersonalizeState(final boolean state) {
        if (mRequesting) {
            return;
        }
        mRequesting = true;
        // Example: current true, requested true means no request is sent, and mRequesting is reset
        // below so later calls are not blocked.
        if (isPersonalizeOn.get() != state) {
            new WupUiWupFunction.SetPersonalizedRecommendSwitch(state) {
                @Override
                public void onResponse(SetPersonalizedRecommendSwitchRsp response, boolean cache) {
                    super.onResponse(response, cache);
                    mRequesting = false;
                    // The property changes only after the server accepts the change, so bound
                    // views keep the old value if the request fails.
                    isPersonalizeOn.set(state);
                    KLog.info(TAG, "modify success: " + state);
                    AppConfig2.setPrivacySetting(state ? 1 : 0);
                    ArkUtils.send(new PersonalizeChangedEvent());
                    mIsChangePersonalize.set(true);
                }

                @Override
                public void onError(DataException error, Transporter<?, ?> transporter) {
                    super.onError(error, transporter);
                    // On failure the property and the local setting stay as they were; the user
                    // only sees a toast.
                    mRequesting = false;
                    KLog.info(TAG, "modify error" + error.getMessage());
                    ToastUtil.showToast("修改失败");
                }
            }.execute();
        } else {
            mRequesting = false;
        }
    }

    @Override
    public boolean isChangePersonalizeSwitch() {
        // Read then clear: after one change the first call returns true and the next returns
        // false.
        boolean b = mIsChangePersonalize.get();
        mIsChangePersonalize.set(false);
        return b;
    }

    @Override
    public void init() {
        // getAndSet returns the previous value, so only the first caller proceeds. Later calls
        // return even if the first request failed.
        if (mIsInited.getAndSet(true)) {
            return;
        }
        final boolean state = AppConfig2.isPrivacyClosed();
        KLog.info(TAG, "init local state: " + state);
        // The local value is published before the server answers, so bound views update at once.
        isPersonalizeOn.set(state);
        WupUiWupFunction.SetPersonalizedRecommendSwitch request = new WupUiWupFunction.SetPersonalizedRecommendSwitch(state) {
            @Override
            public void onResponse(SetPersonalizedRecommendSwitchRsp response, boolean cache) {
                super.onResponse(response, cache);
                KLog.info(TAG, "set success");
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                KLog.info(TAG, "set error" + error.getMessage());
                // When the server rejects the local value, the server's stored value is fetched
                // and used instead.
                onSetLocalStateError();
            }
        };
        request.execute();
    }

    private void onSetLocalStateError() {
        new WupUiWupFunction.GetPersonalizedRecommendSwitch() {
            @Override
            public void onResponse(GetPersonalizedRecommendSwitchRsp response, boolean cache) {
                super.onResponse(response, cache);
                // A flag of 1 means on; any other value means off. The result is written both
                // locally and to the property.
                boolean state = response.iFlag == 1;
                KLog.info(TAG, "get remote success: " + state);
                AppConfig2.setPrivacySetting(state ? 1 : 0);
                isPersonalizeOn.set(state);
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                // On this second failure both the property and the local setting keep the value
                // init loaded.
                KLog.info(TAG, "get remote error" + error.getMessage());
            }
        }.execute();
    }
}
