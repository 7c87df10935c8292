/*
 * Builds thumbnail scale-up ActivityOptions from a React Native view named in a URI, and renders
 * views into bitmaps. getActivityOptionsByUrl finds a ReactInstanceManager by hash code and
 * resolves the view by its tag. It resolves the view through the NativeViewHierarchyManager, which
 * getNativeViewHierarchyManager reads out of the UI implementation by reflection. It then
 * snapshots the view with getBitmapFromView. A failed lookup at any step yields null options.
 */
package com.dallevex.hybrid.react.utils;

import android.app.ActivityOptions;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.reflect.Field;
import java.util.Iterator;

public class CommonUtils {

    public static final String TAG = "CommonUtils";

    public static ActivityOptions getActivityOptionsByUrl(Uri uri) {
        ActivityOptions activityOptions = null;

        // 0 is the default for a missing parameter and turns the animation off, so both values
        // must be present and non-zero.
        int animateViewTag = ReactUriHelper.readInt(uri, "animateviewtag", 0);
        int reactInstanceManagerHashCode = ReactUriHelper.readInt(uri, "reactinstancemanager", 0);
        if (animateViewTag != 0 && reactInstanceManagerHashCode != 0) {
            // The manager is matched by hashCode alone, and the first match in the set's iteration
            // order wins.
            Iterator iterator = ReactMapManager.get().getReactInstanceManagerSet().iterator();
            ReactInstanceManager reactInstanceManager = null;
            while (iterator.hasNext()) {
                ReactInstanceManager tempManager = (ReactInstanceManager) iterator.next();
                if (tempManager != null && tempManager.hashCode() == reactInstanceManagerHashCode) {
                    reactInstanceManager = tempManager;
                    break;
                }
            }

            if (reactInstanceManager != null && reactInstanceManager.getCurrentReactContext() != null) {
                View v = reactGetViewByTag(reactInstanceManager.getCurrentReactContext(), animateViewTag);
                if (v != null) {
                    // The thumbnail scales up from the view's own top-left corner, offset 0,0.
                    activityOptions = ActivityOptions.makeThumbnailScaleUpAnimation(v,
                            getBitmapFromView(v), 0, 0);
                }
            }
        }
        return activityOptions;
    }

    public static Bitmap getBitmapFromView(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            e.printStackTrace();
            ReactLog.error(TAG, "getBitmapFromView error:%s", e.getMessage());
        }
        // After any failure, such as a zero-size view making createBitmap throw, a 1x1 bitmap is
        // returned so this method never returns null.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }


    @Nullable
    public static NativeViewHierarchyManager getNativeViewHierarchyManager(ReactContext reactContext) {
        try {
            UIImplementation uiImplementation =
                    reactContext.getNativeModule(UIManagerModule.class).getUIImplementation();
            // mOperationsQueue and mNativeViewHierarchyManager are private React Native fields
            // read by reflection. If either field is absent or cannot be read, the exception is
            // printed and null is returned.
            Field mOperationsQueueField = uiImplementation.getClass().getDeclaredField("mOperationsQueue");
            mOperationsQueueField.setAccessible(true);
            UIViewOperationQueue uiViewOperationQueue = (UIViewOperationQueue) mOperationsQueueField.get(uiImplementation);
            Field mNativeViewHierarchyManagerField = UIViewOperationQueue.class.getDeclaredField("mNativeViewHierarchyManager");
            mNativeViewHierarchyManagerField.setAccessible(true);
            return (NativeViewHierarchyManager) mNativeViewHierarchyManagerField.get(uiViewOperationQueue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static View reactGetViewByTag(ReactContext reactContext, int reactTag) {
        NativeViewHierarchyManager nativeViewHierarchyManager = getNativeViewHierarchyManager(reactContext);
        if (nativeViewHierarchyManager == null) {
            return null;
        }
        View view = null;
        try {
            // resolveView may throw for a tag it does not know; that is logged and null is
            // returned.
            view = nativeViewHierarchyManager.resolveView(reactTag);
        } catch (Exception e) {
            ReactLog.error(TAG, e.getMessage());
        }
        return view;
    }


    public static Bitmap getBitmapFromView(View view, float scale) {
        // Unlike the one-argument version, this returns null for a null or zero-size view instead
        // of a placeholder bitmap.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;

        // Example: a 200x100 view at scale 0.5 gives a 100x50 bitmap. The canvas is scaled by the
        // same factor so the whole view fits, and the int casts round fractional sizes down.
        final int width = (int) (view.getWidth() * scale);
        final int height = (int) (view.getHeight() * scale);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) return null;

        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
