/*
 * Unchecked exception for web request failures; each constructor only passes its message and cause
 * to IllegalStateException.
 */
package com.duowan.hybrid.webview.cache;

public class WebRequestException extends IllegalStateException {

    public WebRequestException() {
        super();
    }

    public WebRequestException(String s) {
        super(s);
    }

    public WebRequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public WebRequestException(Throwable cause) {
        super(cause);
    }
}
