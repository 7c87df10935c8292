/*
 * Exposes the gang-up module and its UI objects through one interface.
 */
package com.duowan.kiwi.gangup;

public interface IGangUpComponent {
    IGangUpModule getGangUpModule();

    IGangUpUI getGangUpUI();
}
