package app.core;

/**
 * 随事件一起上报的数据对象
 */
public class ReportEventBean {
}
