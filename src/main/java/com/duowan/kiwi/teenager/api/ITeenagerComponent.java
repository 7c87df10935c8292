/*
 * Gives access to the teenager-mode module and its UI as two separate interfaces.
 */
package com.duowan.kiwi.teenager.api;

public interface ITeenagerComponent {
    ITeenagerModule getModule();

    ITeenagerUI getUI();
}
