/*
 * Holds weak references to a button and its red dot view, plus whether the dot is shown. Both
 * references start empty, so get() returns null until they are replaced.
 */
package app.core;

import android.widget.Button;

import com.dallevex.ciku.reddot.RedDotView;

import java.lang.ref.WeakReference;

public class RedDotButtonHolder
{
    /** 按钮View*/
    public WeakReference<Button> buttonRef = new WeakReference<Button>(null);

    /** 小点View*/
    public WeakReference<RedDotView> redDotRef = new WeakReference<RedDotView>(null);

    /** 小点是否显示*/
    public boolean dotVisible;
}
