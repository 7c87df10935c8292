package com.dallevex.mobile.hybrid.lizard.functions;

import com.dallevex.lizard.type.operation.function.BaseLZFunction;

/**
 * The app's global template functions, registered by LZDefaultContextDelegate.
 */
public class LZUtilFunction extends BaseLZFunction {
}
