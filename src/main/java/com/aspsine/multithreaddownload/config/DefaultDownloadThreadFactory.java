/*
 * Thread factory for download work: every thread it makes asks for priority 10 and is named
 * MultiThreadDownload-download#1, #2 and so on.
 */
package com.aspsine.multithreaddownload.config;

import com.aspsine.multithreaddownload.util.PriorityThreadFactory;

public class DefaultDownloadThreadFactory extends PriorityThreadFactory {
    public DefaultDownloadThreadFactory() {
        super(10, "MultiThreadDownload-download");
    }
}
