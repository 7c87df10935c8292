/*
 * Contract for a mic-apply button showing pending state and a hint.
 */
package com.duowan.kiwi.gangup.interfaces.view;

public interface IGangUpApplyMicBtn {

    public void updateStatus(boolean isApplying, String hintTips);
}
