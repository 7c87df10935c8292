/*
 * Plain holder for title, name and content strings with getters and setters. handle takes a string
 * of anchor channel IDs, and its body is empty.
 */
package app.core;

public class ItemInfo {
    public String title;
    public String name;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void handle(String finalAnchorChannelIds) {
    }
}
