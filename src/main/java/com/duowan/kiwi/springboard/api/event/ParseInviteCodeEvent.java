/*
 * Event carrying an invite code and a pid in public, non-final fields.
 */
package com.duowan.kiwi.springboard.api.event;

public class ParseInviteCodeEvent {

    public String mInviteCode;
    public long pid;

    public ParseInviteCodeEvent(String inviteCode, long pid) {
        mInviteCode = inviteCode;
        this.pid = pid;
    }
}
