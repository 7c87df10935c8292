/*
 * Holds a static default for the input-color-changed callback; it does nothing for any listener
 * and color.
 */
package app.core;

import com.duowan.kiwi.inputbar.api.view.IPubTextContainer;

/**
 * 发言栏相关
 *
 */
public final class InputColorDefaults  {

    public static void $default$onInputColorChanged(IPubTextContainer.OnInputListener listener, int color) {

    }
}
