/*
 * Component entry point that hands out the link-mic UI factory.
 */
package com.duowan.kiwi.linkmic.api;

public interface ILinkMicComponent {

    ILinkMicUI getUI();

}
