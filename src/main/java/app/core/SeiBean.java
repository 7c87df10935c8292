/*
 * Holder for one parsed SEI entry: a type, a user tag and its content. toString formats all three
 * for logging.
 */
package app.core;

public class SeiBean {

    public int type;

    /**
     * 解析SEI. sei usertag uuid
     */
    public String tag;
    /**
     * 数据内容
     */
    public String content;

    @Override
    public String toString() {
        return "SeiBean{" +
                "type=" + type +
                ", tag='" + tag + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
