/*
 * Shows the page's "message" field as a native toast; a param that is not a map is ignored, and
 * getName exposes the module as HYToast.
 */
package com.duowan.live.webview.jsmodule;

import app.core.ToastUtil3;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.ParamUtils;

public class HYWebToast extends BaseJsModule {

    @JsApi(compatible = true)
    public void showToast(Object param) {
      if (!(param instanceof Map)) {
          return;
      }
      String toast = ParamUtils.getString(param, "message");
      ToastUtil3.show(toast);
    }

    @Override
    public String getName() {
        return "HYToast";
    }
}
