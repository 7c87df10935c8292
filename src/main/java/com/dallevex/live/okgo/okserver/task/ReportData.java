package com.dallevex.live.okgo.okserver.task;

import java.io.Serializable;

/**
 * What one download reports besides its url and size: the business function that asked for it,
 * when it was queued, started and finished (ms), and the thread that ran it. Kept serializable so
 * it can ride along with a download's Progress.
 */
public class ReportData implements Serializable {

    public String function;
    public long queueTime;
    public long startTime;
    public long endTime;
    /** Name of the download thread (a guess: it is only ever put into the report params). */
    public String thread;
}
