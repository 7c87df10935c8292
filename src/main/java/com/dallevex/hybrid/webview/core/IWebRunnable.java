/*
 * Runnable subtype that adds no members of its own.
 */
package com.dallevex.hybrid.webview.core;

public interface IWebRunnable extends Runnable {
}
