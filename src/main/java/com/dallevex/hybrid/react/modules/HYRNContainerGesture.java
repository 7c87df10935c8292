/*
 * Native module "ContainerGesture" that lets JavaScript turn the hosting container's gestures off
 * or on. It does this by posting a ContainerGestureEvent on the default EventBus with the
 * manager's text form, the flag and a module name.
 */
package com.dallevex.hybrid.react.modules;

import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.core.ReactBridgeBaseJavaModule;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;
import com.dallevex.hybrid.react.utils.ReactHelper;

import de.greenrobot.event.EventBus;

public class HYRNContainerGesture extends ReactBridgeBaseJavaModule {


    public HYRNContainerGesture(ReactApplicationContext reactApplicationContext,
                                ReactInstanceManager reactInstanceManager) {
        super(reactApplicationContext, reactInstanceManager);
    }

    @ReactMethod
    public void disableContainerGesture(boolean enable) {
        disableContainerGesture_withId(enable, null);
    }

    @ReactMethod
    public void disableContainerGesture_withId(boolean enable, String identifier) {
        String moduleName;
        // Without an identifier, this module's own module name is used; otherwise the identifier
        // is converted to a module name through ReactHelper.
        if (TextUtils.isEmpty(identifier)) {
            moduleName = getModuleName();
        } else {
            moduleName = ReactHelper.getModuleNameWithModuleId(identifier);
        }
        String finalModuleName = moduleName;
        ReactInstanceManager instanceManager = getReactInstanceManager();
        // The manager travels as its toString text, and a collected or absent manager gives null
        // in its place.
        String managerString = instanceManager == null ? null : instanceManager.toString();
        // Posting is fire-and-forget: nothing is returned to JavaScript, and delivery depends on
        // whoever is subscribed to ContainerGestureEvent.
        EventBus.getDefault().post(new ContainerGestureEvent(managerString, enable, finalModuleName));
    }


    @Override
    public String getName() {
        return "ContainerGesture";
    }
}
