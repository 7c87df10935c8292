/*
 * Debug screen for opening a React Native bundle from a dev server the user types in. The four
 * field values are kept in static RnDebugConfig fields, so the next time the screen opens they are
 * filled in again. On the open button, the fields are saved, then host, port and module are joined
 * into a bundle URL that goes to RnPageLauncher.open.
 */
package com.dallevex.live.hyext.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dallevex.live.ui.BaseFragmentActivity;

import app.core.RnPageLauncher;

public class HyRnTestActivity extends BaseFragmentActivity {

    /**
     * Static fields last as long as the process, not the activity, so the values entered survive
     * closing and reopening this screen. They stay null until the open button is first pressed.
     */
    public static final class RnDebugConfig {
        public static String host;
        public static String port;
        public static String module;
        public static String ext;
    }


    public EditText mEdtHost;
    public EditText mEdtPort;
    public EditText mEdtModule;
    public EditText mEdtExt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hyext_rn_test);

        mEdtHost = (EditText) findViewById(R.id.edt_host);
        mEdtPort = (EditText) findViewById(R.id.edt_port);
        mEdtModule = (EditText) findViewById(R.id.edt_module);
        mEdtExt = (EditText) findViewById(R.id.edt_ext);

        // 设置初始值
        if(RnDebugConfig.host != null){
            // Each field is filled only when a value was saved earlier, so a first visit keeps the
            // layout's own defaults.
            mEdtHost.setText(RnDebugConfig.host);
        }
        if(RnDebugConfig.port != null){
            mEdtPort.setText(RnDebugConfig.port);
        }
        if(RnDebugConfig.module != null){
            mEdtModule.setText(RnDebugConfig.module);
        }
        if(RnDebugConfig.ext != null){
            mEdtExt.setText(RnDebugConfig.ext);
        }

        // 打开
        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存
                RnDebugConfig.host = mEdtHost.getText().toString();
                // Saved before the URL is built, so the values are kept even if launching the page
                // fails.
                RnDebugConfig.port = mEdtPort.getText().toString();
                RnDebugConfig.module = mEdtModule.getText().toString();
                RnDebugConfig.ext = mEdtExt.getText().toString();

                // 打开RN
                String host = mEdtHost.getText().toString();
                String port = mEdtPort.getText().toString();
                String rnModule = mEdtModule.getText().toString();
                String ext = mEdtExt.getText().toString();
                String url = "http://"+host+":"+port+"/index.bundle?platform=android&rnmodule="+rnModule;
                RnPageLauncher.open(HyRnTestActivity.this, url);
            }
        });
    }
}
