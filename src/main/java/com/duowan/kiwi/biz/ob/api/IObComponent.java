/*
 * Gives access to the OB business module together with its UI factory.
 */
package com.duowan.kiwi.biz.ob.api;

import com.duowan.kiwi.biz.ob.api.ui.IObBizUI;

public interface IObComponent {
    IObBizModule getModule();
    IObBizUI getUI();
}
