/*
 * Gson model that maps the JSON key "tab_content" to a list of GestureGroup entries.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabContent {
    @SerializedName("tab_content")
    public List<GestureGroup> tabContent;

    public List<GestureGroup> getTabContent() {
        return tabContent;
    }

    public void setTabContent(List<GestureGroup> tabContent) {
        this.tabContent = tabContent;
    }
}
