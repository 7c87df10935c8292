/*
 * Supplies the list of entries selected for adaptive preloading.
 */
package com.dallevex.hybrid.react.core;

import java.util.List;

public interface IReactAdaptivePreloadHandler {

    List<String> getAdaptivePreloadList();
}
