/*
 * Marker interface with no methods, for observers of a web page's DOM-ready signal.
 */
package com.duowan.kiwi.livead.api.adh5activity;

public interface IWebDomReadyObserver {
}
