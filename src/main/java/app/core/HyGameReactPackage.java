/*
 * Supplies React Native native modules and view managers by delegating to a HyGameViewPackage.
 * That package is built with an EGL context taken from IReactGameService, or 0 when that service
 * is not registered. Recording callbacks from the game view are turned into FloatRectConfig events
 * posted with ArkUtils.send, carrying a visible flag and the rectangle.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.rngame.HyGameViewPackage;
import com.dallevex.rngame.RecordListener;

import java.util.List;

public class HyGameReactPackage extends ReactInstanceManagerPackage {

    public HyGameViewPackage gameViewPackage;

    public HyGameReactPackage() {
        long eglContext = 0;
        IReactGameService reactGameService = ServiceCenter.getInstance().getService(IReactGameService.class);
        if (reactGameService != null) {
            eglContext = reactGameService.getEglContext();
        }
        // recordListener is already assigned here because instance field initializers run before
        // the constructor body, regardless of where the field is declared.
        gameViewPackage = new HyGameViewPackage(eglContext, recordListener);
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return gameViewPackage.createNativeModules(reactContext);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return gameViewPackage.createViewManagers(reactContext);
    }

    //准备录制 回调。
    public RecordListener recordListener = new RecordListener() {
        @Override
        public void onRecordStart(int text, float x, float y, float width, float height) {
            LogUtil3.info("HYGamePackage", "onRecordStart text = " + text + " X = " + x + " y = " + y + " width = " + width + " height = " + height);
            // A true flag with the rectangle marks the recording area, while onRecordStop sends
            // false with no geometry.
            ArkUtils.send(new FloatRectConfig(true, text, x, y, width, height));
        }

        @Override
        public void onRecordStop() {
            LogUtil3.info("HYGamePackage", "onRecordStop");
            ArkUtils.send(new FloatRectConfig(false));
        }

        @Override
        public void onRecordChange(int text, float x, float y, float width, float height) {
            // A change sends the same event shape as a start, carrying the new rectangle.
            ArkUtils.send(new FloatRectConfig(true, text, x, y, width, height));
            LogUtil3.info("HYGamePackage", "onRecordChange text = " + text + " X = " + x + " y = " + y + " width = " + width + " height = " + height);
        }
    };
}
