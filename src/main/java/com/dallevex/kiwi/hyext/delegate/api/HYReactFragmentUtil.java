/*
 * Builds a hosted fragment for an extension and reports it through the callback in two steps.
 * First onCreatedHybridFragment gets a width, height and fragment once creation finishes, then
 * onContentShow fires when content has loaded. Type 0 builds a React Native fragment from rnUrl
 * and takes its size from that URL. Any other type looks up mini-app info by extUuid and takes its
 * size from the info's ExtTypeAuthority through getSize. Creation runs asynchronously through
 * IDynamicResInterceptor, and each callback call is skipped when callback is null.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import android.net.Uri;
import android.util.Size;

import androidx.fragment.app.Fragment;

import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.MiniAppGlobalContainer;
import com.dallevex.oak.miniapp.container.internal.ILoadCallback;

import app.core.MiniAppProvider;
import app.core.ServiceCenter2;

public class HYReactFragmentUtil {

    public static final String TAG = "HYReactFragmentUtil";

    /**
     * rnUrl is used only when extType is 0, and extUuid only otherwise.
     */
    public static void createHybridFragment(int extType, String extUuid, String rnUrl, final ICreateHybridFragmentCallback callback) {
        // 0 表示 RN 类型，其余走小程序容器
        if (extType == 0) {
            // Width and height are the integer values under the width and height keys of rnUrl,
            // with 0 passed as the default.
            final int width = ReactUriHelper.readInt(Uri.parse(rnUrl), "width", 0);
            final int height = ReactUriHelper.readInt(Uri.parse(rnUrl), "height", 0);

            ServiceCenter2.getService(IDynamicResInterceptor.class).
                    createRNFragmentWithUriAsync(Uri.parse(rnUrl), null, null, null, null, new OldInterceptorCallback<Fragment>() {
                        @Override
                        public void onCallback(Fragment fragment) {
                            // Size is reported before any load listener is attached, and for
                            // whatever fragment the service delivers.
                            if (callback != null) {
                                callback.onCreatedHybridFragment(width, height, fragment);
                            }
                            KLog.info(TAG, "rnUrl: %s, rn fragment is created", rnUrl);
                            // Only a HYReactFragment gets a load listener, so onContentShow can
                            // fire only for that type and only from onLoadFinished; start and
                            // error events are not passed on.
                            if (fragment instanceof HYReactFragment) {
                                ((HYReactFragment) fragment).setOnReactLoadListener(new OnReactLoadListener() {
                                    @Override
                                    public void onLoadStart() {

                                    }

                                    @Override
                                    public void onLoadError(String error) {

                                    }

                                    @Override
                                    public void onLoadFinished() {
                                        if (callback != null) {
                                            callback.onContentShow();
                                        }

                                        KLog.info(TAG, "rnUrl: %s, rn showContent", rnUrl);
                                    }
                                });
                            }
                        }
                    });
        } else {
            MiniAppInfo miniAppInfo = MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().getMiniAppInfo("huyaext", extUuid);
            // Missing info ends the flow with onCreatedHybridFragment(0, 0, null) and no
            // onContentShow.
            if (miniAppInfo == null) {
                KLog.info(TAG, "extuuid: %s, miniAppInfo is null", extUuid);
                if (callback != null) {
                    callback.onCreatedHybridFragment(0, 0, null);
                }
                return;
            }
            // Size is fixed here, before the async call, and reused in both the creation callback
            // and showContent.
            final Size size = getSize(miniAppInfo);
            Uri uri = Uri.parse(miniAppInfo.getExtUrl());

            ServiceCenter2.getService(IDynamicResInterceptor.class).createMiniAppGlobal(uri, extUuid, miniAppInfo, new OldInterceptorCallback<Fragment>() {
                @Override
                public void onCallback(final Fragment fragment) {
                    KLog.info(TAG, "extuuid: %s, width: %d, height:%d, globalMiniApp fragment is created", extUuid, size.getWidth(), size.getHeight());

                    if (callback != null) {
                        callback.onCreatedHybridFragment(size.getWidth(), size.getHeight(), fragment);
                    }

                    // As in the React Native branch, content-shown is reported only when the
                    // fragment is a MiniAppGlobalContainer, and only from showContent.
                    if (fragment instanceof MiniAppGlobalContainer) {
                        ((MiniAppGlobalContainer) fragment).setLoadCallback(new ILoadCallback() {
                            @Override
                            public void showLoading() {

                            }

                            @Override
                            public void showError(String s) {

                            }

                            @Override
                            public void showContent() {
                                KLog.info(TAG, "extuuid: %s,width: %d, height:%d, globalMiniApp showContent", extUuid, size.getWidth(), size.getHeight());

                                if (callback != null) {
                                    callback.onContentShow();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns the authority's width and height; for example, 375 and 200 give Size(375, 200),
     * while a null info or null authority gives Size(0, 0).
     */
    public static Size getSize(MiniAppInfo miniAppInfo) {
        if (miniAppInfo != null) {
            ExtTypeAuthority extTypeAuthority = miniAppInfo.getExtTypeAuthority();
            if (extTypeAuthority != null) {
                return new Size(extTypeAuthority.width, extTypeAuthority.height);
            }
        }
        return new Size(0, 0);
    }
}
