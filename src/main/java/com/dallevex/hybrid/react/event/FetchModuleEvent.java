/*
 * Mutable event reporting whether a module, identified by its module and entry name, was fetched.
 */
package com.dallevex.hybrid.react.event;

public class FetchModuleEvent {

    /**
     * 主体是否全部下载下来
     */
    public boolean success = false;

    public String moduleName = null;

    public String entryName = null;

    public FetchModuleEvent(boolean success, String moduleName, String entryName) {
    	this.success = success;
    	this.moduleName = moduleName;
        this.entryName = entryName;
    }

    @Override
    public String toString() {
        // The text form lists all three fields.
        return "success=" +success+",moduleName="+moduleName+",entryName="+entryName;
    }
}
