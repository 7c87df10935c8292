/*
 * Entry point handing out the view and span decoration creators, the span parser and the
 * decoration UI.
 */
package com.duowan.pubscreen.api;

public interface IPubscreenComponent {

    IDecorationCreator getDecorationCreator();

    ISpanDecorationCreator getSpanDecorationCreator();

    ISpanDecorationParser getSpanParser();

    IDecorationUI getDecorationUI();

}
