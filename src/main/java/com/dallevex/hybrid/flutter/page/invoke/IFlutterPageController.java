/*
 * A page that receives invocations and is registered by its identifier.
 */
package com.dallevex.hybrid.flutter.page.invoke;

public interface IFlutterPageController {

    void invoke(PageInvokeArgument argument);

    String getIdentifier();
}
