/*
 * Mock panel for barrage events. It fills an editor with a sample JSON barrage, and each of its
 * two buttons parses the current text with Gson into ExtBarrageData and emits it to the
 * extension's JavaScript through the React device event emitter. The send button emits
 * "barrageSubmit" and the receive button emits "barrageChange"; otherwise the two paths are the
 * same. Emitting needs the bridge that the host activity injects, and until it arrives a tap does
 * nothing.
 */
package com.dallevex.live.hyext.mock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dallevex.live.hyext.data.ExtBarrageData;

import app.core.ReactConvertHelper2;

public class HyExtDebugBarrageDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public EditText mEdtRnExtBarrageMockJsonContent;
    public Button mEdtRnExtBarrageMockSend;
    public Button mEdtRnExtBarrageMockRece;

    /**
     * Runs from onViewCreated, where getView() already returns the inflated layout, so the
     * findViewById calls resolve against this panel's own views.
     */
    private void init() {
        mEdtRnExtBarrageMockJsonContent = getView().findViewById(R.id.edt_rn_ext_common_json_content);
        mEdtRnExtBarrageMockSend = getView().findViewById(R.id.btn_send);
        mEdtRnExtBarrageMockRece = getView().findViewById(R.id.btn_receive);
        // Sample built from the keys that ExtBarrageData is read with; the user edits it before
        // tapping a button.
        String contentSample = "{\n" +
                "\t\"roomId\": 111,\n" +
                "\t\"nobleLevel\": 1,\n" +
                "\t\"sendNick\": \"Name\",\n" +
                "\t\"senderAvatarUrl\": \"senderAvatarUrl\",\n" +
                "\t\"content\": \"Content\"" +
                "\n}";
        mEdtRnExtBarrageMockJsonContent.setText(contentSample);
        mEdtRnExtBarrageMockSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = mEdtRnExtBarrageMockJsonContent.getText().toString();
                Gson gson = new Gson();
                ExtBarrageData txtMsg;
                // Malformed JSON makes Gson throw JsonParseException, and the tap is then dropped
                // silently instead of crashing the click handler.
                try {
                    txtMsg = gson.fromJson(msg, ExtBarrageData.class);
                } catch (JsonParseException e) {
                    return;
                }
                // The bridge, its manager and the current React context are each checked, because
                // mBridge stays null until the host activity injects it after the RN fragment
                // loads.
                if (mBridge == null || mBridge.manager == null || mBridge.manager.getCurrentReactContext() == null) {
                    return;
                }
                DeviceEventManagerModule.RCTDeviceEventEmitter mJsModule = mBridge.manager.getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                // toWritableMap converts the parsed object into a map React Native can deliver to
                // JS listeners of this event name.
                mJsModule.emit("barrageSubmit", ReactConvertHelper2.toWritableMap(txtMsg));
            }
        });
        mEdtRnExtBarrageMockRece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the send button; only the emitted event name differs.
                String msg = mEdtRnExtBarrageMockJsonContent.getText().toString();
                Gson gson = new Gson();
                ExtBarrageData txtMsg;
                try {
                    txtMsg = gson.fromJson(msg, ExtBarrageData.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (mBridge == null || mBridge.manager == null || mBridge.manager.getCurrentReactContext() == null) {
                    return;
                }
                DeviceEventManagerModule.RCTDeviceEventEmitter mJsModule = mBridge.manager.getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                mJsModule.emit("barrageChange", ReactConvertHelper2.toWritableMap(txtMsg));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hy_ext_debug_fragment_rn_barrage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
