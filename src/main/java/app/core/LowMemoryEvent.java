package app.core;

/**
 * 系统内存不足时由 BaseApp.onLowMemory 发出
 */
public class LowMemoryEvent {
}
