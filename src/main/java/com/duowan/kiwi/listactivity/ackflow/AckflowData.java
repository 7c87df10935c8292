/*
 * Plain holder for the channel id and share id parsed from a command's JSON segment.
 */
package com.duowan.kiwi.listactivity.ackflow;

import com.duowan.auk.NoProguard;

public class AckflowData implements NoProguard {
    public String channelId;
    public long shareId;
}
