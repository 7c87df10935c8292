/*
 * Subclass of UnityPlayer that makes its soft-keyboard selection and text reports callable from
 * outside; both constructors pass straight to the superclass.
 */
package app.core;

import android.content.Context;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;

/**
 * 通过 public 方法转发 {@link UnityPlayer} 的软键盘输入上报。
 */
public class UnityPlayerHost extends UnityPlayer {
    public UnityPlayerHost(Context context) {
        super(context);
    }

    /**
     * Start and length are forwarded unchanged, and the superclass decides what they mean.
     */
    public void softInputSelectionChanged(int start, int length) {
        super.reportSoftInputSelection(start, length);
    }

    public void softInputStrChanged(String text, int length, boolean complete) {
        super.reportSoftInputStr(text, length, complete);
    }

    public UnityPlayerHost(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context, lifecycleEvents);
    }
}
