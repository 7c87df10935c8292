package app.core;

/**
 * 贵族支付结果查询：未支付，result 为提示给用户的文字
 */
public class QueryNoblePayResultFailEvent {
    public final String result;

    public QueryNoblePayResultFailEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
