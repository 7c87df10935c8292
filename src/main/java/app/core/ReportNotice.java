package app.core;

/**
 * 收到新的举报推送（1025000），管理员的举报列表需要刷新
 */
public class ReportNotice {
}
