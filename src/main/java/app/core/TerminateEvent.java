package app.core;

/**
 * 应用终止时由 BaseApp.onTerminate 发出
 */
public class TerminateEvent {
}
