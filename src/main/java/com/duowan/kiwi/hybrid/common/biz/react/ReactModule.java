/*
 * Opens React pages and global mini-apps for an activity by handing the uri to the
 * dynamic-resource interceptor service, which works asynchronously. Each of the three entry points
 * registers the same kind of callback. When the interceptor reports it did not enter the page, the
 * uri is opened as an ordinary web page instead.
 */
package com.duowan.kiwi.hybrid.common.biz.react;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.duowan.hybrid.react.IReactModule;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class ReactModule extends AbsXService implements IReactModule {

    public static final String TAG = "ReactModule";

    @Override
    public void startReactActivity(final Activity activity, final Uri uri) {
        ServiceCenter2.getService(IDynamicResInterceptor.class).openHYReactUriAsync(activity, uri, null, null, new OldInterceptorCallback<Boolean>(){
            @Override
            public void onCallback(Boolean hasEntered) {
                // The callback arrives later, so the activity may have finished or been destroyed
                // in the meantime; routing is skipped then, and also when hasEntered is true
                // because the page already opened.
                if (!activity.isFinishing() && !activity.isDestroyed() && !hasEntered) {
                    ReactLog.info(TAG, "onRollback url=%s", uri.toString());
                    RouterHelper.web(activity, uri.toString());
                }
            }
        });
    }

    @Override
    public void startGlobalMiniAppActivity(final Activity activity, final String type, final Uri uri) {
        ServiceCenter2.getService(IDynamicResInterceptor.class).openGlobalMiniAppUriAsync(activity, type, uri, new OldInterceptorCallback<Boolean>() {
            @Override
            public void onCallback(Boolean hasEntered) {
                // Same fallback as for React pages: a mini-app uri that was not entered opens as a
                // web page, but only while the activity is alive.
                if (!activity.isFinishing() && !activity.isDestroyed() && !hasEntered) {
                    ReactLog.info(TAG, "onRollback url=%s", uri.toString());
                    RouterHelper.web(activity, uri.toString());
                }
            }
        });
    }

    @Override
    public void startReactActivity(final Activity activity, final Uri uri, final Bundle bundle) {
        // Same as the two-argument overload, except that the bundle is forwarded to the
        // interceptor along with the uri.
        ServiceCenter2.getService(IDynamicResInterceptor.class).openHYReactUriAsync(activity, uri, bundle, null, new OldInterceptorCallback<Boolean>(){
            @Override
            public void onCallback(Boolean hasEntered) {
                if (!activity.isFinishing() && !activity.isDestroyed() && !hasEntered) {
                    ReactLog.info(TAG, "onRollback url=%s", uri.toString());
                    RouterHelper.web(activity, uri.toString());
                }
            }
        });
    }
}
