/*
 * Mock panel that writes a single key/value pair into ExtLocalStorage. The user edits a JSON
 * object with key and value, and the save button parses it with Gson and stores the pair. Nothing
 * is emitted to JavaScript, so this panel works without the bridge.
 */
package com.dallevex.live.hyext.mock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.duowan.auk.NoProguard;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.core.ExtLocalStorage;

public class HyExtDebugStorageDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public EditText mEdtMessage;
    public Button mBtnSaved;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hy_ext_debug_fragment_rn_storage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is valid here because onViewCreated runs after onCreateView has returned the
        // layout.
        mEdtMessage = getView().findViewById(R.id.edt_rn_ext_observer_json_content);
        mBtnSaved = getView().findViewById(R.id.btn_save);

        mEdtMessage.setText("{\n" +
                "    \"key\": \"key\",\n" +
                "    \"value\": \"value\"\n" +
                "}");
        mBtnSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = mEdtMessage.getText().toString();
                // Gson returns null for empty input, which the check below skips; malformed JSON
                // is ignored as well.
                KVMockClass kvmc;
                try {
                    kvmc = new Gson().fromJson(txt, KVMockClass.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (kvmc != null) {
                    // A key or value missing from the JSON reaches setStorageValue as null.
                    ExtLocalStorage.getInstance().setStorageValue(kvmc.key, kvmc.value);
                }
            }
        });
    }

    /**
     * Gson target whose fields are matched to the JSON keys by name.
     */
    public static class KVMockClass implements NoProguard {
        public String key;
        public String value;
    }
}
