/*
 * Debug screen for React Native bundles. It has three parts. The first opens a typed url and
 * remembers it. The second saves an extra url under its own Config key. The third is a panel of
 * ip, port, module and extra parameters, where every edit is written straight to DebugConfig2. The
 * panel's open button rebuilds its uri from the stored values, not from the text fields. The
 * version button opens another instance of this host activity, showing the version picker screen.
 */
package com.dallevex.pitaya.debug;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.mtp.utils.Config;
import com.dallevex.pitaya.app.R;
import com.dallevex.pitaya.debug.sub.ReactVersionDefineFragment;

import java.util.Locale;

import app.core.SimpleTextWatcher;
import app.core.DebugConfig2;

public class ReactDebugFragment extends BaseDebugFragment

{

    /**
     * Config key shared by saveExtReactUrl and readExtReactUrl.
     */
    public static final String TEST_CFG_EXT_REACT_URL = "test_ext_react_url";

    public ArkView<EditText> mInputNewRnUrl;

    public ArkView<Button> mBtnNewRn;

    public ArkView<Button> mBtnRnExtMockTest;

    public ArkView<Button> mBtnDefineVersion;


    public ArkView<EditText> mInputRnExtUrl;
    public ArkView<Button> mBtnSetRnExt;

    public Button btnOpenReactDebug;
    public Button btnTestReactCrash;

    public EditText etDebugIp;
    public EditText etDebugPort;
    public EditText etDebugModuleName;
    public EditText etDebugExtParams;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_debug_react;
    }

    @Override
    public void init(View view) {
        setNewReact();
        setReactExt();


        // Starts DebugModeActivity with ReactVersionDefineFragment and a title string, which
        // stacks a second debug screen on top of this one.
        mBtnDefineVersion.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugModeActivity.start(ReactDebugFragment.this.getActivity(), ReactVersionDefineFragment.class, getString(R.string.setting_debug_rn_version));
            }
        });
        initDebugPanel(view);
    }

    private void initDebugPanel(View view) {
        etDebugIp = view.findViewById(R.id.et_debug_ip);
        etDebugPort = view.findViewById(R.id.et_debug_port);
        etDebugModuleName = view.findViewById(R.id.et_debug_module);
        etDebugExtParams = view.findViewById(R.id.et_debug_ext_params);
        btnOpenReactDebug = view.findViewById(R.id.btn_open_react_debug);
        btnTestReactCrash = view.findViewById(R.id.btn_open_react_crash);

        // Each field is filled from DebugConfig2 before its watcher is attached, so the initial
        // setText does not write the same value back.
        String ip = DebugConfig2.getDebugIp(BaseApp.gContext);
        etDebugIp.setText(ip);
        etDebugIp.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugConfig2.setDebugIp(BaseApp.gContext, s.toString());
            }
        });


        int port = DebugConfig2.getDebugPort(BaseApp.gContext);
        etDebugPort.setText(String.format(Locale.US, "%d", port));
        etDebugPort.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                // Clearing the field saves nothing, so the last saved port is kept until valid
                // digits are entered.
                if (!TextUtils.isDigitsOnly(value)) {
                    etDebugPort.setError("参数类型错误");
                } else if (!TextUtils.isEmpty(value)) {
                    // Digits-only text can still overflow int, for example "99999999999"; that
                    // shows the same error and keeps the last saved port.
                    try {
                        int port = Integer.parseInt(value);
                        DebugConfig2.setDebugPort(BaseApp.gContext, port);
                    } catch (NumberFormatException e) {
                        etDebugPort.setError("参数类型错误");
                    }
                }
            }
        });


        String moduleName = DebugConfig2.getDebugModuleName(BaseApp.gContext);
        etDebugModuleName.setText(moduleName);
        etDebugModuleName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugConfig2.setDebugModuleName(BaseApp.gContext, s.toString());
            }
        });


        String extParams = DebugConfig2.getExtParams(BaseApp.gContext);
        etDebugExtParams.setText(extParams);
        etDebugExtParams.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugConfig2.setExtParams(BaseApp.gContext, s.toString());
            }
        });


        btnOpenReactDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are read back from DebugConfig2 on each click, and they equal
                // the last accepted edits.
                String ip = DebugConfig2.getDebugIp(BaseApp.gContext);
                int port = DebugConfig2.getDebugPort(BaseApp.gContext);
                String moduleName = DebugConfig2.getDebugModuleName(BaseApp.gContext);
                String extParams = DebugConfig2.getExtParams(BaseApp.gContext);

                Uri uri = createDebugUri(ip, port, moduleName, extParams);
                HYReactRouter.openUri(ReactDebugFragment.this.getActivity(), uri);
            }
        });


        btnTestReactCrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed uri with preset module, version and bundle parameters, independent
                // of the fields above.
                Uri uri = Uri.parse("?hyaction=newrn&rnmodule=kiwi-RNExample&rnversion=17&rnurl=https%3A%2F%2Fstatic.example%2Fkiwi_rn%2FRNExample%2F17%2FRNExample.android.jsbundle&rnmd5=f6881906af7107376efc8a2c6188fee2&sdkversion=1.9.0&rnbaseurl=https%3A%2F%2Fstatic.example%2Fhy_rn%2Fbase%2F1.7.3-beta.14%2Fbase.android.jsbundle&rnbasemd5=a2c172f5b81b3da1ed91382b61d7ca5a");
                HYReactRouter.openUri(ReactDebugFragment.this.getActivity(), uri);

            }
        });
    }

    public static Uri createDebugUri(String ip, int port, String moduleName, String extParams) {
        String uri = String.format(Locale.US, "http://%s:%d/index.bundle?rnmodule=%s", ip, port, moduleName);
        if (!TextUtils.isEmpty(extParams)) {
            uri = uri + "&" + extParams;
        }
        return Uri.parse(uri);
    }

    private void setNewReact() {
        // Prefills the input with the last url that was opened successfully, if there is one.
        String newReactUrl = DebugConfig2.getNewReactUrl(getActivity());
        if (!TextUtils.isEmpty(newReactUrl)) {
            mInputNewRnUrl.get().setText(newReactUrl);
        }
        mBtnNewRn.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputNewRnUrl.get().getText() != null) {
                    String url = mInputNewRnUrl.get().getText().toString();
                    // An empty input opens Uri.EMPTY, and only a non-empty url is saved. Opening
                    // happens before saving, so the saved value is always a url that was
                    // attempted.
                    Uri uri = processUrl(url);
                    HYReactRouter.openUri(ReactDebugFragment.this.getActivity(), uri);
                    if (!TextUtils.isEmpty(url))
                        DebugConfig2.setNewReactUrl(getActivity(), url);
                }
            }
        });
    }

    private void setReactExt() {
        // The stored extra url only prefills the input. The click handler writes it back and does
        // not open anything.
        String reactExtUrl = readExtReactUrl(getActivity());
        if (!TextUtils.isEmpty(reactExtUrl)) {
            mInputRnExtUrl.get().setText(reactExtUrl);
        }
        mBtnSetRnExt.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInputRnExtUrl.get().getText() != null) {
                    String url = mInputRnExtUrl.get().getText().toString();
                    if (!TextUtils.isEmpty(url))
                        saveExtReactUrl(getActivity(), url);
                }
            }
        });
    }

    /**
     * Maps empty or null text to Uri.EMPTY so that the router always receives a non-null uri.
     */
    private Uri processUrl(String url) {
        if (TextUtils.isEmpty(url)) return Uri.EMPTY;
        return Uri.parse(url);
    }

    private void saveExtReactUrl(Context ctx, String url) {
        Config.getInstance(ctx).setString(TEST_CFG_EXT_REACT_URL, url);
    }

    private String readExtReactUrl(Context ctx) {
        return Config.getInstance(ctx).getString(TEST_CFG_EXT_REACT_URL, null);
    }

}
