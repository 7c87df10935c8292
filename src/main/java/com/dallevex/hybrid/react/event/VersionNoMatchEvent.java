/*
 * Event naming the module and entry that hit a version mismatch; the constructor replaces the
 * empty-string defaults.
 */
package com.dallevex.hybrid.react.event;

/**
 * 版本不匹配
 */
public class VersionNoMatchEvent {
    public String moduleName = "";
    public String entryName = "";

    public VersionNoMatchEvent(String moduleName, String entryName) {
        this.moduleName = moduleName;
        this.entryName = entryName;
    }
}
