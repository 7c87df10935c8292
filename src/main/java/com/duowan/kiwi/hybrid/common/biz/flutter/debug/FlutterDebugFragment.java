/*
 * Builds a debug panel that opens Flutter pages by module name. The name in the text field starts
 * from FlutterDebugConfig and is written back on every edit, so each button reads the latest typed
 * value from config rather than from the field. One button opens the page as its own screen, and
 * one creates it as a fragment inside this panel's fl_flutter container. A third opens the fixed
 * DartCrash module, and a toggle persists an FPS-checker flag. All listeners are attached once,
 * from init.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.debug;

import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.hybrid.common.biz.R;
import com.duowan.kiwi.hybrid.common.biz.flutter.utils.FlutterEasyUserDefaultWrapper;
import com.dallevex.hybrid.flutter.dev.DebugOverlayController;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;

import java.util.Locale;

import app.core.FlutterDebugConfig;
import app.core.ServiceCenter2;
import app.core.SimpleTextWatcher;

public class FlutterDebugFragment extends BaseDebugFragment {

    public EditText etDebugModuleName;
    public Button btnOpenFlutterDebug;
    public Button btnCreateFlutterDebug;
    /**
     * Key in FlutterEasyUserDefaultWrapper for the FPS-checker flag; it reads as false when unset,
     * and Flutter can read the same store through the Default module's defaultForKey.
     */
    public static final String KSettingKeyTestEnableFlutterFPS = "KSettingKeyTestEnableFlutterFPS";

    /**
     * Unlike the plain buttons, this is not looked up in initDebugPanel, yet it is dereferenced
     * there through get(), so it must already be bound when init runs.
     */
    public ArkView<Button> mOpenFlutterFpsChecker;

    public Button btnTestFlutterCrash;

    @Override
    public int getContentViewId() {
        return R.layout.layout_flutter_debug_panel;
    }

    /**
     * The name goes in as-is, so "DartCrash" yields ?hyaction=flutter&fl_pagename=DartCrash, a Uri
     * that carries only a query.
     */
    public static Uri createDebugUri(String moduleName) {
        return Uri.parse(String.format(Locale.US, "?hyaction=flutter&fl_pagename=%s", moduleName));
    }

    private void initDebugPanel(View mContentView) {
        etDebugModuleName = mContentView.findViewById(R.id.et_flutter_debug);
        btnOpenFlutterDebug = mContentView.findViewById(R.id.btn_open_flutter_debug);
        btnCreateFlutterDebug = mContentView.findViewById(R.id.btn_create_flutter_debug);
        btnTestFlutterCrash = mContentView.findViewById(R.id.btn_test_flutter_crash);
        // 默认debug module name
        String debugModuleName = FlutterDebugConfig.getModuleName(BaseApp.gContext);
        etDebugModuleName.setText(debugModuleName);
        // Every keystroke overwrites the saved name, including an empty one when the field is
        // cleared.
        etDebugModuleName.addTextChangedListener(
                new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        FlutterDebugConfig.setModuleName(BaseApp.gContext, s.toString());
                    }
                });

        btnOpenFlutterDebug.setOnClickListener(
                v -> {
                    String moduleName = FlutterDebugConfig.getModuleName(BaseApp.gContext);
                    Uri debugUri = createDebugUri(moduleName);
                    // Passing a null callback means the outcome of the open is ignored.
                    ServiceCenter2.getService(IDynamicResInterceptor.class)
                            .openHYFlutterUriAsync(getActivity(), debugUri, null, null, null);
                });
        btnCreateFlutterDebug.setOnClickListener(
                v -> {
                    final String moduleName = FlutterDebugConfig.getModuleName(BaseApp.gContext);
                    final Uri debugUri = createDebugUri(moduleName);
                    // Creation is asynchronous, so the callback may run after the panel's activity
                    // is gone; the checks below guard that.
                    ServiceCenter2.getService(IDynamicResInterceptor.class)
                            .createFlutterFragmentWithUriAsync(
                                    debugUri,
                                    null,
                                    null,
                                    true,
                                    new OldInterceptorCallback<HYFlutterFragment>() {
                                        @Override
                                        public void onCallback(HYFlutterFragment result) {
                                            // A null fragment means nothing was created, and
                                            // nothing is shown.
                                            if (result == null) {
                                                return;
                                            }
                                            if (getActivity() == null
                                                    || getActivity().isFinishing()
                                                    || getActivity().isDestroyed()) {
                                                return;
                                            }
                                            // Added as a child of this fragment;
                                            // commitAllowingStateLoss lets the add proceed instead
                                            // of throwing if the activity has already saved its
                                            // state.
                                            getChildFragmentManager()
                                                    .beginTransaction()
                                                    .add(R.id.fl_flutter, result)
                                                    .commitAllowingStateLoss();
                                        }
                                    });
                });
        // init fps checker controller button
        mOpenFlutterFpsChecker
                .get()
                .setSelected(
                        FlutterEasyUserDefaultWrapper.getInstance()
                                .getBoolean(KSettingKeyTestEnableFlutterFPS, false));
        // The selected state mirrors the stored flag: each click flips both together, e.g.
        // selected true becomes false and false is stored.
        mOpenFlutterFpsChecker
                .get()
                .setOnClickListener(
                        v -> {
                            if (v.isSelected()) {
                                v.setSelected(false);
                                FlutterEasyUserDefaultWrapper.getInstance()
                                        .setValueForKey(KSettingKeyTestEnableFlutterFPS, false);
                            } else {
                                v.setSelected(true);
                                FlutterEasyUserDefaultWrapper.getInstance()
                                        .setValueForKey(KSettingKeyTestEnableFlutterFPS, true);
                                // Permission is requested only on the switch to on; the off path
                                // just stores false.
                                DebugOverlayController.requestPermission(getActivity());
                            }
                        });
        // Ignores the typed name and always opens the DartCrash module, with the outcome ignored.
        btnTestFlutterCrash.setOnClickListener(
                v -> {
                    ServiceCenter2.getService(IDynamicResInterceptor.class)
                            .openHYFlutterUriAsync(
                                    getActivity(),
                                    createDebugUri("DartCrash"),
                                    null,
                                    null,
                                    null);
                });
    }

    @Override
    public void init(View mContentView) {
        initDebugPanel(mContentView);
    }
}
