package app.core;

/**
 * 主进程模块启动完成后由 BaseApp.onCreate 发出
 */
public class ModulesStartedEvent {
}
