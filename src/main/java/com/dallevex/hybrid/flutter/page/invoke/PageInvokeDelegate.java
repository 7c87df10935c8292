/*
 * Abstract handler for a page call that reports a boolean outcome.
 */
package com.dallevex.hybrid.flutter.page.invoke;

public abstract class PageInvokeDelegate {

    public abstract boolean invoke(PageInvokeArgument invokeArgument);
}
