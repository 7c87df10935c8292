package com.duowan.live.apm;

import com.duowan.auk.asignal.IntegerProperty;

/**
 * The live SDK's APM settings from the dynamic config: how often the collectors report (seconds)
 * and how many records the monitor keeps before it uploads (the defaults are a guess).
 */
public class ApmConfig {
    public static final IntegerProperty monitorInterval = new IntegerProperty(60, "monitorInterval");
    public static final IntegerProperty monitorDbMaxCount = new IntegerProperty(100, "monitorDbMaxCount");
}
