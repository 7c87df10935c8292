package app.core;

import com.duowan.HUYA.RMessage;

import java.util.ArrayList;

/**
 * 被举报消息列表的查询结果：失败时 list 为 null
 */
public class ReportedListResult {
    public final boolean success;
    public final ArrayList<RMessage> list;

    public ReportedListResult(boolean success, ArrayList<RMessage> list) {
        this.success = success;
        this.list = list;
    }
}
