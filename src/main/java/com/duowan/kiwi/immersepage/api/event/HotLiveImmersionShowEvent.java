/*
 * Carries one public boolean flag set in the constructor, and toString prints it, e.g.
 * ShowHotLiveImmersion{mIsShow=true}.
 */
package com.duowan.kiwi.immersepage.api.event;

public class HotLiveImmersionShowEvent {
    public boolean mIsShow;

    public HotLiveImmersionShowEvent(boolean isShow){
        this.mIsShow = isShow;
    }

    @Override
    public String toString() {
        return "ShowHotLiveImmersion{" +
                "mIsShow=" + mIsShow +
                '}';
    }
}
