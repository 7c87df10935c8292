/*
 * Gives each named scenario, Launch and ImageLoader, its own PLogger so their timings stay
 * separate. finish labels the output with the constant's name, for example "performance for
 * Launch:...".
 */
package com.duowan.ark.util;

public enum PLoggerPool {
    Launch,ImageLoader;

    public PLogger mLogger = new PLogger();

    public void setEnabled(boolean enabled) {
        mLogger.setEnabled(enabled);
    }

    public void enter(String method) {
        mLogger.enter(method);
    }

    public void enterByLinear(String method) {
        mLogger.enterByLinear(method);
    }

    public void finish() {
        mLogger.finish(name());
    }

    public void leave() {
        mLogger.leave();
    }

    public void leaveByLinear(String method) {
        mLogger.leaveByLinear(method);
    }
}
