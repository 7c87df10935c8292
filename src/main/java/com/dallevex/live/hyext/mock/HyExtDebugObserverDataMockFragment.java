/*
 * Mock panel that fires an arbitrary event into the extension's JavaScript. The user edits a JSON
 * object holding a topic and a content string. The send button parses it with Gson into ExtObsData
 * and emits the content under the topic as the event name. Emitting goes through the bridge the
 * host activity injects.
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
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class HyExtDebugObserverDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public EditText mEdtRnExtObserverMockJsonContent;
    public Button mEdtRnExtObserverMockSend;
    public View mLayout;

    /**
     * Called from onCreateView before the layout is returned, when getView() is not yet available,
     * so views are looked up on mLayout, which must be assigned first.
     */
    private void init() {
        mEdtRnExtObserverMockJsonContent = mLayout.findViewById(R.id.edt_rn_ext_observer_json_content);
        mEdtRnExtObserverMockSend = mLayout.findViewById(R.id.btn_send);
        String contentSample = "{\n" +
                "\t\"topic\": \"event_name\",\n" +
                "\t\"content\": \"event_content\"" +
                "\n}";
        mEdtRnExtObserverMockJsonContent.setText(contentSample);
        mEdtRnExtObserverMockSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = mEdtRnExtObserverMockJsonContent.getText().toString();
                Gson gson = new Gson();
                ExtObsData txtMsg;
                try {
                    txtMsg = gson.fromJson(msg, ExtObsData.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Gson returns null for empty input; stopping here avoids dereferencing topic and
                // content below.
                if (txtMsg == null) {
                    return;
                }
                if (mBridge == null || mBridge.manager == null || mBridge.manager.getCurrentReactContext() == null) {
                    return;
                }
                DeviceEventManagerModule.RCTDeviceEventEmitter mJsModule = mBridge.manager.getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                // The topic string becomes the JS event name, so the unedited sample emits
                // "event_content" as the payload of an event named "event_name".
                mJsModule.emit(txtMsg.topic, txtMsg.content);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.hy_ext_debug_fragment_rn_observer, container, false);
        init();
        return mLayout;
    }

    /**
     * Gson target for the panel's JSON; fields are matched to keys by name, so a missing key
     * leaves its field null.
     */
    public static class ExtObsData implements NoProguard {

        public String topic;
        public String content;

    }
}
