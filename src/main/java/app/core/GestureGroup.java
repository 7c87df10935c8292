package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One gesture of the gesture magic panel (its name, such as "HBK_HAND_OK", keys the stored magic
 * path) with the magic items offered for it, and the tab it is listed under.
 */
public class GestureGroup {

    public String name = "";

    public String groupName = "";

    public List<LiveEmoticon> magicBeans = new ArrayList<>();

    public int weight;

    public int tagId;

    public String tabName = "";

    public String tabIcon = "";

    public String tabDesc = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<LiveEmoticon> getMagicBeans() {
        return magicBeans;
    }

    public int getWeight() {
        return weight;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public void setTabDesc(String tabDesc) {
        this.tabDesc = tabDesc;
    }
}
