/*
 * Debug screen for React pages. It opens bundles from a typed url, from a development server built
 * from saved host, port, module and extra parameters, or from a fixed crash-test url. It also
 * stores an external React url and opens the mini-app debug and version override screens. Panel
 * fields are written to TestDebugConfig on every keystroke, and the open button reads them back
 * from there, so the saved values, not the view text, build the url.
 */
package com.duowan.kiwi.hybrid.common.biz.react.debug;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.biz.ui.DebugModeActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.dallevex.mtp.utils.Config;

import java.util.Locale;

import app.core.ServiceCenter2;
import app.core.ParseUtil2;
import app.core.SimpleTextWatcher;
import app.core.TestDebugConfig;

public class ReactDebugFragment extends BaseDebugFragment {

    /**
     * Wrapped views read through get(); init reaches them through setNewReact, setReactExt and the
     * version button before initDebugPanel runs.
     */
    public ArkView<Button> mBtnSetRnExt;
    public ArkView<EditText> mInputRnExtUrl;
    public ArkView<Button> mBtnRnExtMockTest;
    public ArkView<Button> mBtnNewRn;
    public ArkView<EditText> mInputNewRnUrl;
    public ArkView<Button> mBtnDefineVersion;

//    !!!! 不要修改或者删除 key
    public static final String TEST_CFG_EXT_REACT_URL = "test_ext_react_url";


    @Override
    public int getContentViewId() {
        return R.layout.fragment_react_debug;
    }

    /**
     * Maps an empty or null url to Uri.EMPTY instead of parsing it, so a blank input still yields
     * a Uri object.
     */
    private Uri processUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return Uri.EMPTY;
        } else {
            return Uri.parse(url);
        }
    }

    /**
     * Plain views found in initDebugPanel, unlike the ArkView handles above.
     */
    public EditText etDebugIp;
    public EditText etDebugPort;
    public EditText etDebugModuleName;
    public EditText etDebugExtParams;
    public EditText etMiniAppUrl;
    public Button btnOpenReactDebug;
    public Button btnTestReactCrash;

    private void initDebugPanel(View view) {
        etDebugIp = view.findViewById(R.id.et_debug_ip);
        etDebugPort = view.findViewById(R.id.et_debug_port);
        etDebugModuleName = view.findViewById(R.id.et_debug_module_name);
        etDebugExtParams = view.findViewById(R.id.et_debug_ext_params);
        btnOpenReactDebug = view.findViewById(R.id.btnOpenReactDebug);
        btnTestReactCrash = view.findViewById(R.id.btnTestReactCrash);
        etMiniAppUrl = view.findViewById(R.id.et_mini_app_url);

        // Each field is filled from TestDebugConfig before its watcher is added, so loading the
        // saved value does not write it straight back.
        String debugIp = TestDebugConfig.getDebugIp(BaseApp.gContext);
        etDebugIp.setText(debugIp);
        etDebugIp.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TestDebugConfig.setDebugIp(BaseApp.gContext, s.toString());
            }
        });

        int debugPort = TestDebugConfig.getDebugPort(BaseApp.gContext);
        // Locale.US keeps the port in ASCII digits whatever the device locale, so the digit check
        // below accepts it.
        etDebugPort.setText(String.format(Locale.US, "%d", debugPort));
        etDebugPort.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();

                // Non-digit text only flags the field with an error and leaves the saved port
                // unchanged; digit-only text is saved after ParseUtil2.parseInt with fallback 0.
                if (!TextUtils.isDigitsOnly(str)) {
                    etDebugPort.setError("参数类型错误");
                } else {
                    TestDebugConfig.setDebugPort(BaseApp.gContext, ParseUtil2.parseInt(str, 0));
                }
            }
        });

        String moduleName = TestDebugConfig.getDebugModuleName(BaseApp.gContext);
        etDebugModuleName.setText(moduleName);
        etDebugModuleName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TestDebugConfig.setDebugModuleName(BaseApp.gContext, s.toString());
            }
        });

        String extParams = TestDebugConfig.getDebugExtParams(BaseApp.gContext);
        etDebugExtParams.setText(extParams);
        etDebugExtParams.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TestDebugConfig.setDebugExtParams(BaseApp.gContext, s.toString());
            }
        });

        btnOpenReactDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the saved values rather than the field text, so a port rejected by the
                // digit check is not used.
                String debugIp = TestDebugConfig.getDebugIp(BaseApp.gContext);
                int debugPort = TestDebugConfig.getDebugPort(BaseApp.gContext);
                String debugModule = TestDebugConfig.getDebugModuleName(BaseApp.gContext);
                String extParams = TestDebugConfig.getDebugExtParams(BaseApp.gContext);

                Uri uri = createDebugUri(debugIp, debugPort, debugModule, extParams);

                // Passes no extras and no callback, so unlike ReactModule there is no web-page
                // fallback here.
                ServiceCenter2.getService(IDynamicResInterceptor.class).
                        openHYReactUriAsync(getActivity(), uri, null, null, null);
            }
        });

        btnTestReactCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed test url whose rnentry is TestCrash, opened the same way as the debug
                // server url.
                String url = "?hyaction=newrn&rnmodule=kiwi-RNExample&rnentry=TestCrash&rntitle=RNExample&rnversion=56&rnurl=https%3A%2F%2Fcdn.example%2Fkiwi_rn%2FRNExample%2F56%2FRNExample.android.jsbundle&rnmd5=25169baaf857388819e08bb7ce6e10e1&sdkversion=2.0.2&rnbaseurl=https%3A%2F%2Fcdn.example%2Fhy_rn%2Fbase%2F2.0.0%2Fbase.android.jsbundle&rnbasemd5=7456e57ebad5d3db30d6b0285d486929";
                Uri uri = Uri.parse(url);

                ServiceCenter2.getService(IDynamicResInterceptor.class).
                        openHYReactUriAsync(getActivity(), uri, null, null, null);
            }
        });

        // Opens the mini-app debug screen with the typed url in its arguments under the key uri,
        // which GlobalMiniAppDebugFragment reads back.
        View btnOpenMiniApp = view.findViewById(R.id.btnOpenMiniApp);
        btnOpenMiniApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = null;

                if (etMiniAppUrl != null) {
                    url = etMiniAppUrl.getText().toString();
                }

                if (url != null && !TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);

                    // Only hierarchical uris are passed on; an opaque one, such as scheme:text
                    // with no slash after the colon, gets a toast instead.
                    if (uri != null && !uri.isOpaque()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("uri", uri);

                        DebugModeActivity.startWithBundle(getActivity(),
                                GlobalMiniAppDebugFragment.class, "全局小程序测试", bundle);
                    } else {
                        ToastUtil.showToast("链接参数不合法");
                    }
                }
            }
        });
    }

    /**
     * Builds the development-server bundle url. Example: host h, port 8081, module M and extParams
     * a=1 give path index.bundle with query rnmodule=M&a=1; empty extParams leave the query as
     * rnmodule=M.
     */
    public static Uri createDebugUri(String debugIp, int debugPort, String debugModule, String extParams) {
        String format = "http://%s:%d/index.bundle?rnmodule=%s";
        String URL = String.format(Locale.US, format, debugIp, debugPort, debugModule);

        // The url is formatted a second time, with the extra placeholder, only when extParams is
        // non-empty; otherwise the first result is kept.
        if (!TextUtils.isEmpty(extParams)) {
            format += "&%s";
            URL = String.format(Locale.US, format, debugIp, debugPort, debugModule, extParams);
        }

        return Uri.parse(URL);
    }

    /**
     * null is passed as the default for a missing key.
     */
    private String readExtReactUrl(Context context) {
        return Config.getInstance(context).getString(TEST_CFG_EXT_REACT_URL, null);
    }

    private void saveExtReactUrl(Context context, String url) {
        Config.getInstance(context).setString(TEST_CFG_EXT_REACT_URL, url);
    }

    /**
     * Prefills the input with the last url saved here, and on click opens whatever is typed. An
     * empty input still opens Uri.EMPTY but is not saved, so the previously saved url stays
     * remembered.
     */
    private void setNewReact() {
        String reactUrl = TestDebugConfig.getNewReactUrl(getActivity());
        if (!TextUtils.isEmpty(reactUrl)) {
            mInputNewRnUrl.get().setText(reactUrl);
        }
        mBtnNewRn.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputNewRnUrl.get().getText() != null) {
                    String url = mInputNewRnUrl.get().getText().toString();
                    Uri uri = processUrl(url);
                    ServiceCenter2.getService(IDynamicResInterceptor.class).
                            openHYReactUriAsync(getActivity(), uri, null, null, null);
                    if (!TextUtils.isEmpty(url)) {
                        TestDebugConfig.setNewReactUrl(getActivity(), url);
                    }
                }
            }
        });
    }

    /**
     * Prefills the external React url input from Config and saves a non-empty typed value on
     * click; nothing is opened here.
     */
    private void setReactExt() {
        String reactUrl = readExtReactUrl(getActivity());
        if (!TextUtils.isEmpty(reactUrl)) {
            mInputRnExtUrl.get().setText(reactUrl);
        }
        mBtnSetRnExt.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputRnExtUrl.get().getText() != null) {
                    String url = mInputRnExtUrl.get().getText().toString();
                    if (!TextUtils.isEmpty(url)) {
                        saveExtReactUrl(getActivity(), url);
                    }
                }
            }
        });
    }

    @Override
    public void init(View view) {
        setNewReact();
        setReactExt();
        // Opens ReactVersionDefineFragment in the debug activity to set or clear a version
        // override.
        mBtnDefineVersion.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugModeActivity.start(getActivity(), ReactVersionDefineFragment.class, getString(R.string.string_react_define_ver));
            }
        });

        initDebugPanel(view);
    }
}
