/*
 * Declares callbacks that build the loading and error placeholder views inside a given parent
 * container.
 */
package com.dallevex.hybrid.react.core;

import android.view.ViewGroup;

public interface IReactStateViewCreator {

    void createLoadingView(ViewGroup parent);

    void createErrorView(ViewGroup parent);

}
