package common;

import com.duowan.auk.NoProguard;
import com.duowan.hybrid.webview.jssdk.IWebView;

/**
 * A function the web page can call by name through the JS SDK: getMethodName is the name the page
 * uses, process handles the call data and returns the answer handed back to the page.
 */
public abstract class BaseJsFunction implements NoProguard {

    public abstract Object process(Object data, IWebView webView);

    public abstract String getMethodName();
}
