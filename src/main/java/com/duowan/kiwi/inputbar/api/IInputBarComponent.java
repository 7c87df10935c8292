/*
 * Acts as one entry point whose getters each return a separate input-bar service object.
 */
package com.duowan.kiwi.inputbar.api;

public interface IInputBarComponent {
    IInputBarModule getModule();

    IGiftDirectModule getGiftDirectModule();

    IMessageStyleNewInfoMgr getMessageStyleNewInfoHelper();

    IInputBarUI getUI();

    IInputBarUIExtender getUIExtender();
}
