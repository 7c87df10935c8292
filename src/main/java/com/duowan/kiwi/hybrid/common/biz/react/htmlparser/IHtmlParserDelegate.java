/*
 * A callback contract with two notifications: image rendering has finished, and an href URL needs
 * handling.
 */
package com.duowan.kiwi.hybrid.common.biz.react.htmlparser;

public interface IHtmlParserDelegate {

    void onImageRenderCompleted();

    void handleHref(String url);
}
