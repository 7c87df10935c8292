/*
 * Supplies a fixed one-entry list of brand_model keys for fold-screen detection; Arrays.asList
 * makes it fixed-size, so callers cannot add to it.
 */
package com.dallevex.hybrid.react.utils.version;

import com.dallevex.hybrid.react.core.IFoldScreenHandler;

import java.util.Arrays;
import java.util.List;

public class DefaultFoldScreenHandler implements IFoldScreenHandler {

    @Override
    public List<String> getFoldScreenDeviceList() {
        //默认开启oppo的兼容
        return Arrays.asList("OPPO_PEUM00");
    }
}
