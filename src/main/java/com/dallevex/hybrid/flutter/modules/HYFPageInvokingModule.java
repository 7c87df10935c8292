/*
 * Routes a Dart call to the native page controller registered under the given page id. It bundles
 * the module name, method, arguments and FlutterResult, so the controller completes the call
 * itself. An unknown page id ends the call with error -1.
 */
package com.dallevex.hybrid.flutter.modules;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.page.invoke.FlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.IFlutterPageController;
import com.dallevex.hybrid.flutter.page.invoke.PageInvokeArgument;

import java.util.Map;

public class HYFPageInvokingModule extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "HFLPageInvokingModule";
    }

    @FlutterMethod
    public void invokeNativePageModule(String pageId, String module, String method, Map<String, Object> args, FlutterResult result) {
        IFlutterPageController controller = FlutterPageController.getController(pageId);
        if (controller != null) {
            // The controller receives the result inside PageInvokeArgument, so success or failure
            // is up to it.
            controller.invoke(new PageInvokeArgument(module, method, args, result));
        } else {
            if (result != null) {
                // For pageId "p1" the message reads "page[id=p1] is not exists".
                result.error(-1, String.format("page[id=%s] is not exists", pageId));
            }
        }
    }

}
