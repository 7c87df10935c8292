package app.core;

/**
 * 社区操作菜单的参数: what a community page hands the action sheet dialog it opens.
 */
public class ActionSheetParams {
}
