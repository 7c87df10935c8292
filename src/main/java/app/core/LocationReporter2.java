/*
 * A lazily created singleton that looks up RefInfo for views through RefManagerEx, keyed by
 * resource-id view tags. Native views are passed in directly. For React Native, the view for a
 * numeric React tag is found through a NativeViewHierarchyManager that is read from private fields
 * by reflection and then asked to resolveView. Every lookup returns null when the view is null or
 * cannot be resolved.
 */
package app.core;

import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.ref.utils.RefLocationUtils;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.dallevex.lizard.nodemanager.LZNodeContext;

import java.lang.reflect.Field;

public class LocationReporter2 {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    public static volatile LocationReporter2 instance;

    public static LocationReporter2 getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (LocationReporter2.class) {
                if (instance == null) {
                    instance = new LocationReporter2();
                }
            }
        }
        return instance;
    }

    @Nullable
    private NativeViewHierarchyManager getNativeViewHierarchyManager(ReactContext reactContext) {
        // Any failure, such as a null module, a missing field or a wrong cast, is printed and
        // turned into null.
        try {
            UIImplementation uIImplementation = reactContext.getNativeModule(UIManagerModule.class).getUIImplementation();
            // getDeclaredField on the runtime class finds only fields declared by that exact
            // class, so a subclass of UIImplementation would make this throw and return null. The
            // second lookup uses UIViewOperationQueue.class directly.
            Field declaredField = uIImplementation.getClass().getDeclaredField("mOperationsQueue");
            declaredField.setAccessible(true);
            UIViewOperationQueue uIViewOperationQueue = (UIViewOperationQueue) declaredField.get(uIImplementation);
            Field declaredField2 = UIViewOperationQueue.class.getDeclaredField("mNativeViewHierarchyManager");
            declaredField2.setAccessible(true);
            return (NativeViewHierarchyManager) declaredField2.get(uIViewOperationQueue);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setupLizardId() {
        // Registers the location tag id used by the Lizard lookups below.
        RefLocationUtils.setCommonLizardId(R.id.liz_ref_location_id);
    }

    public RefInfo getLizardRefInfo(View view) {
        if (view != null) {
            // Reads the Lizard location tag plus the shared extra-string tag; React views use
            // react_location_id with the same extra-string tag.
            RefInfo viewRefByTag = RefManagerEx.getInstance().getViewRefByTag(view, R.id.liz_ref_location_id, R.id.liz_ref_ext_string_id);
            // Logged only in debuggable builds, while the React variants log at info level on
            // every call.
            if (ArkValue.debuggable()) {
                KLog.debug("HybridStatisticMgr", "lzUpdateLodation: " + viewRefByTag);
            }
            return viewRefByTag;
        }
        return null;
    }

    public RefInfo getReactRefInfo(View view) {
        if (view != null) {
            RefInfo viewRefByTag = RefManagerEx.getInstance().getViewRefByTag(view, R.id.react_location_id, R.id.liz_ref_ext_string_id);
            KLog.info("HybridStatisticMgr", "reactUpdateLocation: " + viewRefByTag);
            return viewRefByTag;
        }
        return null;
    }

    public RefInfo getReactRefInfoByTag(ReactContext reactContext, int tag) {
        View reactGetViewByTag = reactGetViewByTag(reactContext, tag);
        if (reactGetViewByTag != null) {
            RefInfo viewRefByTag = RefManagerEx.getInstance().getViewRefByTag(reactGetViewByTag, R.id.react_location_id, R.id.liz_ref_ext_string_id);
            KLog.info("HybridStatisticMgr", "reactUpdateLocation: " + viewRefByTag);
            return viewRefByTag;
        }
        return null;
    }

    public RefInfo getReactRefInfoWithOpenPage(ReactContext reactContext, int tag) {
        View reactGetViewByTag = reactGetViewByTag(reactContext, tag);
        if (reactGetViewByTag != null) {
            // Same tags as getReactRefInfoByTag, but resolved through the open-page variant of the
            // RefManagerEx lookup.
            RefInfo viewRefByTagWithOpenPage = RefManagerEx.getInstance().getViewRefByTagWithOpenPage(reactGetViewByTag, R.id.react_location_id, R.id.liz_ref_ext_string_id);
            KLog.info("HybridStatisticMgr", "reactUpdateLocationWithOpenPage: " + viewRefByTagWithOpenPage);
            return viewRefByTagWithOpenPage;
        }
        return null;
    }

    @Nullable
    public View reactGetViewByTag(ReactContext reactContext, int tag) {
        // Runs the reflection again on every call, since no result is cached.
        NativeViewHierarchyManager nativeViewHierarchyManager = getNativeViewHierarchyManager(reactContext);
        if (nativeViewHierarchyManager == null) {
            return null;
        }
        try {
            // An exception from resolveView, for example for a tag with no view, is logged and
            // turned into null.
            return nativeViewHierarchyManager.resolveView(tag);
        } catch (Exception e) {
            KLog.error("HybridStatisticMgr", e);
            return null;
        }
    }

    @Nullable
    private View lzGetViewByTag(LZNodeContext lZNodeContext, int tag) {
        return null;
    }
}
