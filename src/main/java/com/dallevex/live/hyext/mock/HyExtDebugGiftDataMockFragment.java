/*
 * Mock panel for gift events. It fills an editor with a sample JSON gift, and each of its two
 * buttons parses the current text with Gson into ExtGiftInfoData and emits it to the extension's
 * JavaScript through the React device event emitter. The send button emits "giftSubmit" and the
 * receive button emits "giftChange"; otherwise the two paths are the same. Emitting needs the
 * bridge that the host activity injects, and until it arrives a tap does nothing.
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
import com.dallevex.live.hyext.data.ExtGiftInfoData;

import app.core.ReactConvertHelper2;

public class HyExtDebugGiftDataMockFragment extends HyExtDebugBaseDataMockFragment {

    public EditText mEdtRnExtGiftMockJsonContent;
    public Button mEdtRnExtGiftMockSend;
    public Button mEdtRnExtGiftMockRece;

    /**
     * Runs from onViewCreated, where getView() already returns the inflated layout, so the
     * findViewById calls resolve against this panel's own views.
     */
    private void init() {
        mEdtRnExtGiftMockJsonContent = getView().findViewById(R.id.edt_rn_ext_common_json_content);
        mEdtRnExtGiftMockSend = getView().findViewById(R.id.btn_send);
        mEdtRnExtGiftMockRece = getView().findViewById(R.id.btn_receive);
        // Sample built from the keys that ExtGiftInfoData is read with; the user edits it before
        // tapping a button.
        String contentSample = "{\n" +
                "    \"sendNick\": \"Content\",\n" +
                "    \"itemName\": \"senderAvatarUrl\",\n" +
                "    \"senderAvatarUrl\": \"Name\",\n" +
                "    \"sendItemComboHits\": 0,\n" +
                "    \"sendItemCount\": 0" +
                "\n}";
        mEdtRnExtGiftMockJsonContent.setText(contentSample);
        mEdtRnExtGiftMockSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = mEdtRnExtGiftMockJsonContent.getText().toString();
                Gson gson = new Gson();
                ExtGiftInfoData txtMsg;
                // Malformed JSON makes Gson throw JsonParseException, and the tap is then dropped
                // silently instead of crashing the click handler.
                try {
                    txtMsg = gson.fromJson(msg, ExtGiftInfoData.class);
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
                mJsModule.emit("giftSubmit", ReactConvertHelper2.toWritableMap(txtMsg));
            }
        });
        mEdtRnExtGiftMockRece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the send button; only the emitted event name differs.
                String msg = mEdtRnExtGiftMockJsonContent.getText().toString();
                Gson gson = new Gson();
                ExtGiftInfoData txtMsg;
                try {
                    txtMsg = gson.fromJson(msg, ExtGiftInfoData.class);
                } catch (JsonParseException e) {
                    return;
                }
                if (mBridge == null || mBridge.manager == null || mBridge.manager.getCurrentReactContext() == null) {
                    return;
                }
                DeviceEventManagerModule.RCTDeviceEventEmitter mJsModule = mBridge.manager.getCurrentReactContext()
                        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
                mJsModule.emit("giftChange", ReactConvertHelper2.toWritableMap(txtMsg));
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hy_ext_debug_fragment_rn_gift, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
