/*
 * Supplies the bridge with a list of function classes and a map from string keys to listener
 * classes.
 */
package com.duowan.hybrid.webview.jssdk;

import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;

import java.util.List;
import java.util.Map;

import common.BaseJsFunction;

public interface JsApiRegisterInterface {

    List<Class<? extends BaseJsFunction>> getJsFunctions();


    Map<String, Class<? extends BaseJsListener>> getListeners();

}
