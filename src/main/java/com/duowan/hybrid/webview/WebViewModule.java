/*
 * Sets up the X5 web engine and holds a few shared web view settings. The constructor registers on
 * the event bus and applies the current dynamic config. onStart then runs X5 initialization on a
 * background thread, which sets the init flag and broadcasts X5InitEvent when done, and release
 * unregisters from the bus. Later config events through onDynamicConfig can force the system web
 * view. The module also keeps a prefix blacklist of URLs for 304 handling and an open-URL property
 * that targets bind to through a ViewBinder.
 */
package com.duowan.hybrid.webview;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import app.core.BindingHelper;
import app.core.JsBridgeWhitelist;
import app.core.ListUtils;
import app.core.OpenUrlProperty;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;

public class WebViewModule extends AbsXService implements IWebViewModule {

    public static final String TAG = "WebViewModule";

    private DependencyProperty<OpenUrlProperty> mUrlProperty = new DependencyProperty<>(null);

    /**
     * Atomic because it is written on the background init thread and read through hasQbSDKInit
     * from any thread.
     */
    private AtomicBoolean hasQbSDKInit = new AtomicBoolean(false);

    /**
     * Entries are added and scanned only inside synchronized methods of this module, so a scan
     * never overlaps an add.
     */
    private List<String> m304BlackList = Collections.synchronizedList(new ArrayList<String>());

    //是否自动下载tbs服务的开关（默认开启）
    private boolean mOpenX5Download = false;

    public WebViewModule() {
        // Registering before onDynamicConfig is called lets later config events reach the
        // @Subscribe handler; release undoes this.
        ArkUtils.register(this);

        // Reads the switch with a default of true when the key is absent; here it only decides
        // whether the log line below is written.
        mOpenX5Download = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("switch/openX5Download", true);
        if (mOpenX5Download){
            KLog.info(TAG,"QbSdk.initX5Environment");
        }
        // Applies the config that is already loaded instead of waiting for the next config event.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());

        KLog.info(TAG,"X5 Web initX5 , TbsCoreVersion = %d , TbsSDKVersion = %d",WebView.getTbsCoreVersion(BaseApp.gContext),WebView.getTbsSDKVersion(BaseApp.gContext));


    }

    @Override
    public void onStart() {
        super.onStart();
        CookieMgr.getInstance().warmUp();

        // Initialization runs off the calling thread, and hasQbSDKInit stays false until it
        // finishes.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                initX5Environment();
            }
        });
     }


    @Override
    public void release() {
        ArkUtils.unregister(this);
        super.release();
    }

    private void initX5Environment() {
        // When this local preference is set, initialization is skipped entirely: hasQbSDKInit
        // stays false and no X5InitEvent is sent.
        boolean disable_x5 = Config.getInstance(BaseApp.gContext).getBoolean("key_disable_x5", false);
        if (disable_x5) {
            KLog.error(TAG,"release version can not use this sp,only for test");
            return;
        }

        QbSdk.initX5Environment(BaseApp.gContext, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                KLog.info(TAG, "X5 onViewInitFinished: " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
                KLog.info(TAG, "X5 onCoreInitFinished");
            }
        });

        KLog.info(TAG,"initX5 call end");

        // Set once initX5Environment returns, not inside the callbacks above, so it does not wait
        // for them to fire.
        hasQbSDKInit.set(true);
        ArkUtils.send(new X5InitEvent());
    }


    public void setForceSystemWeb(boolean isForce){
        if (isForce){
            QbSdk.forceSysWebView();
        }else{
            QbSdk.unForceSysWebView();
        }
    }

    @Override
    public Set<String> getInternalHost() {
        return JsBridgeWhitelist.getInternalHost();
    }

    @Override
    public boolean hasQbSDKInit() {
        return hasQbSDKInit.get();
    }


    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult event) {
        // A null event, or an empty config_x5 value, leaves the engine choice unchanged.
        if (null == event) {
            KLog.info(TAG,"null == result");
            return;
        }
        String configX5 = event.get("config_x5");
        if (FP.empty(configX5)) {
            KLog.info(TAG,"empty config");
            return;
        }
        // Only the exact string true keeps X5. Any other non-empty value, such as false or TRUE,
        // forces the system web view, and only setForceSystemWeb(false) reverses that.
        if (configX5.equals("true")) {
            //开启x5
        } else {
            //强制不使用x5
            QbSdk.forceSysWebView();
            KLog.info(TAG,"QbSdk.forceSysWebView");
        }
    }


    public synchronized void setOn304BlackList(String url) {
        // Null or empty URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            ListUtils.add(m304BlackList, url);
        }
    }


    /**
     * 用前缀匹配
     */
    public synchronized boolean isOn304BlackList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        for (String u : m304BlackList) {
            if (url.startsWith(u)) {
                KLog.info(TAG,"%s on 304 black list", url);
                return true;
            }
        }

        return false;
    }


    @Override
    public void bindOpenUrlProperty(Object target, ViewBinder viewBinder) {
        // A null target or binder makes the call a silent no-op.
        if (target == null || viewBinder == null) {
            return;
        }
        // All targets bind to the same mUrlProperty instance that updateOpenrulProperty writes to.
        BindingHelper.bindingView(target, mUrlProperty, viewBinder);
    }

    @Override
    public void unBindOpenUrlProperty(Object target) {
        // A null target is ignored, matching bindOpenUrlProperty.
        if (target == null) {
            return;
        }
        BindingHelper.unbinding(target, mUrlProperty);
    }

    @Override
    public void updateOpenrulProperty(OpenUrlProperty property) {
        mUrlProperty.set(property);
    }

}
