/*
 * Download thread factory that passes the fixed value 10 and the given name prefix to the
 * PriorityThreadFactory constructor.
 */
package com.dallevex.downloadmanager.config;

import com.dallevex.mtp.utils.PriorityThreadFactory;

/**
 * 自定义线程工厂
 */
public class DefaultDownloadThreadFactory extends PriorityThreadFactory {

    public DefaultDownloadThreadFactory(String namePrefix) {
        super(10,namePrefix);
    }
}
