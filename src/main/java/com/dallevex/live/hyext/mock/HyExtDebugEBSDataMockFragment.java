/*
 * Debug panel that sets how extension EBS requests behave while debugging, by writing into the
 * ExtLocalStorage singleton. The editor's text becomes the mock response and the token field
 * becomes the token. The checkboxes choose between a real server request and the mock, and whether
 * to use a proxy. Values are pushed on each edit or toggle rather than through a save button.
 */
package com.dallevex.live.hyext.mock;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.core.ExtLocalStorage;

public class HyExtDebugEBSDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public EditText mEdtRnExtEbsMockJsonContent;
    public CheckBox mCheckHttps;
    public CheckBox mCheckRequestServer;
    public CheckBox mCheckUseProxy;
    public EditText mEditToken;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hy_ext_debug_fragment_rn_ebs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEdtRnExtEbsMockJsonContent = view.findViewById(R.id.edt_rn_ext_ebs_json_content);
        mCheckHttps = view.findViewById(R.id.check_https);
        mCheckRequestServer = view.findViewById(R.id.check_request_server);
        mCheckUseProxy = view.findViewById(R.id.check_use_proxy);
        mEditToken = view.findViewById(R.id.edit_token);

        // Listeners are attached before the sample text is set below, so setText fires
        // afterTextChanged and the sample is stored as the mock response without any user edit.
        mEdtRnExtEbsMockJsonContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ExtLocalStorage.getInstance().setEbsMockResponse(s.toString());
            }
        });

        // Each keystroke overwrites the stored token with the field's full text, including an
        // empty string when the field is cleared.
        mEditToken.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ExtLocalStorage.getInstance().setToken(s.toString());
            }
        });

        // Default mock response body: a status code, a data array holding one template object, and
        // a message string.
        String contentSample = "{\n" +
                "    \"status\": 0,\n" +
                "    \"data\": [{\"templateId\":-1,\"templateName\":\"比手速\"}],\n" +
                "    \"msg\": \"成功\"" +
                "\n}";
        mEdtRnExtEbsMockJsonContent.setText(contentSample);

        mCheckHttps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        // unchecking "request server" switches EBS requests to the mock response
        mCheckRequestServer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ExtLocalStorage.getInstance().setUseMockResponse(!isChecked);
            }
        });

        // The proxy flag is written only when the user toggles this box; nothing in this panel
        // sets its initial stored value.
        mCheckUseProxy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ExtLocalStorage.getInstance().setUseProxy(isChecked);
            }
        });

        // Runs after the listeners exist: setChecked notifies only on an actual state change, so
        // if the box starts unchecked this call stores useMockResponse as false, making real
        // server requests the starting mode.
        mCheckRequestServer.setChecked(true);
        mCheckHttps.setChecked(true);
    }
}
