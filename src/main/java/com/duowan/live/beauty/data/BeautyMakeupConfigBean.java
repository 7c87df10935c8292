/*
 * Describes one makeup preset as a Gson-mapped bean: a string id, ints for its name and icon, the
 * path of its asset file, and a selection flag. The makeup_name and icon keys map to ints, and the
 * isSelected key lets the selection state travel with the data.
 */
package com.duowan.live.beauty.data;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

public class BeautyMakeupConfigBean implements NoProguard {

    @SerializedName("isSelected")
    public boolean isSelected;
    @SerializedName("id")
    public String id;
    @SerializedName("makeup_name")
    public int makeupName;
    @SerializedName("icon")
    public int icon;
    @SerializedName("file_path")
    public String filePath;

    /**
     * Leaves isSelected false until setSelected, a direct assignment or JSON mapping changes it.
     */
    public BeautyMakeupConfigBean(String id, int makeupName, int icon, String filePath) {
        this.id = id;
        this.makeupName = makeupName;
        this.icon = icon;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getMakeupName() {
        return makeupName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMakeupName(int makeupName) {
        this.makeupName = makeupName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
