/*
 * Plain holder of an int type with tag and content strings; toString prints all three, quoting the
 * two strings.
 */
package app.core;

public class SeiBean2 {
    public int type;
    public String tag;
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
