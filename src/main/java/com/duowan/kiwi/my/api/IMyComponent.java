/*
 * Gives access to the my section's data module and its UI interface.
 */
package com.duowan.kiwi.my.api;

public interface  IMyComponent {

    IMyModule getMyModule();

    IMyUI getMyUI();
}
