/*
 * Holds an item's text, empty by default, and its ItemOwner target, which is null until assigned.
 */
package app.core;

public class TextItem extends CallbackHolder {
    public ItemOwner getTarget() {
        return this.target;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String t) {
        this.text = t;
    }

    public ItemOwner target = null;
    public String text = "";
}
