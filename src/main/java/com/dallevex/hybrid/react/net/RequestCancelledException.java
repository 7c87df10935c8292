/*
 * Passed to RequestCallback.onError when the network call reports cancellation.
 */
package com.dallevex.hybrid.react.net;

public class RequestCancelledException extends Exception {
}
