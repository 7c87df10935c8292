/*
 * Implements IFloatingVideoComponent by handing out a new, empty FrameLayout built on the given
 * context and logging the call.
 */
package com.duowan.kiwi.floatingvideo.mock;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.api.IFloatingVideoComponent;
import com.dallevex.oak.componentkit.service.AbsMockXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class FloatingVideoMockComponent extends AbsMockXService implements IFloatingVideoComponent {

    public static final String TAG = "FloatingVideoMockComponent";

    @Override
    public ViewGroup initGangUpFloatLayout(Context context) {
        // The logged text reads initFloatLayout rather than the method name, so search the logs
        // for that string.
        KLog.error(TAG, "initFloatLayout com.duowan.kiwi.floatingvideo.mock");
        return new FrameLayout(context);
    }
}
