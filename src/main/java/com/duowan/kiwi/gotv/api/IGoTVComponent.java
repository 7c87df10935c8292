/*
 * Entry point that hands out the show's data module and UI.
 */
package com.duowan.kiwi.gotv.api;

public interface IGoTVComponent {

    IGoTVShowModule getModule();

    IGoTVUI getUI();

}
