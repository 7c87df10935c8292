package app.core;

/**
 * Bus event carrying the soft input text relayed from the host to the Unity player.
 */
public class SoftInputStrHolder {
    public String text;
    public int position;
    public boolean flag;

    public SoftInputStrHolder(String text, int position, boolean flag) {
        this.text = text;
        this.position = position;
        this.flag = flag;
    }
}
