/*
 * Event naming the module and entry whose content appeared on screen, plus an isExt flag.
 */
package com.dallevex.hybrid.react.event;

/**
 * RN业务下载完成，并出现在屏幕事件
 */
public class RNContentAppearEvent {
    public boolean isExt;
    public String module;
    public String entry;
    public RNContentAppearEvent(boolean is_ext, String module, String entry_name) {
        this.isExt = is_ext;
        this.module = module;
        this.entry = entry_name;
    }
}
