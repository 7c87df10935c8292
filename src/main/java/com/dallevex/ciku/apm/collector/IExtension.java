/*
 * Contract for an extension that exposes its version, name and priority.
 */
package com.dallevex.ciku.apm.collector;

public interface IExtension {

    int getVersion();
    String getName();
    Integer getPriority();
}
