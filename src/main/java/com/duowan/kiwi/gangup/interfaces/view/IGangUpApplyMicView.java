/*
 * Receives the result of a mic application: position, status code and message.
 */
package com.duowan.kiwi.gangup.interfaces.view;

public interface IGangUpApplyMicView {

    void onApplyMicResult(int pos,int status,String msg);
}
