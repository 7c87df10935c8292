/*
 * Lets a view set up an advertisement from a source resource URL.
 */
package com.duowan.kiwi.live.panel;

public interface IAdversable {
    void initAD(String srcResourceUrl);
}
