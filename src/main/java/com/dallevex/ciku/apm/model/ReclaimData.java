package com.dallevex.ciku.apm.model;

/**
 * Kinds the APM reclaim report sorts a live by: its channel and its overall live type.
 */
public class ReclaimData {

    public enum ChannelType {
        ENTERTAINMENT
    }

    public enum TotalLiveType {
        NORMAL
    }
}
