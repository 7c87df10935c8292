/*
 * Installs an exit shared-element callback on an activity. When a shared-element transition ends,
 * it makes the drawable of each SimpleDraweeView among the shared elements visible again.
 */
package com.dallevex.hybrid.react.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class FixBugUtils {

    public static void fixBugTransition(Activity activity) {
        ActivityCompat.setExitSharedElementCallback(activity, new SharedElementCallback() {
            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                // There is nothing to restore when the transition carried no elements or no names.
                if (sharedElements == null || sharedElementNames.isEmpty()) {
                    return;
                }
                for (View view : sharedElements) {
                    if (view instanceof SimpleDraweeView) {
                        SimpleDraweeView imageView = (SimpleDraweeView) view;
                        // setVisible(true, true) shows the drawable and restarts any animation it
                        // runs, so an image hidden during the transition appears again.
                        imageView.getDrawable().setVisible(true, true);
                    }
                }
            }
        });
    }

}
