/*
 * Combines the first-render callback with ViewController into one type.
 */
package com.dallevex.hybrid.react.ui;

import com.dallevex.hybrid.react.controller.ViewController;

public interface ReactRootComponentCallback extends ReactRenderCallback, ViewController{
}
