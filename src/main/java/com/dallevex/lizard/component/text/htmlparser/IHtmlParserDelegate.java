/*
 * Callbacks for tag handlers; LZClickableSpan passes a tapped link's href to handleHref.
 */
package com.dallevex.lizard.component.text.htmlparser;

public interface IHtmlParserDelegate {

    void onImageRenderCompleted();

    void handleHref(String href);
}
