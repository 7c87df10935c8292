/*
 * Describes one extension file of an AI widget. Gson fills four fields from snake_case JSON keys,
 * while filePath, id, isSelected and progress keep their Java names and can also be set locally.
 */
package com.dallevex.live.beauty.aiwidget.bean;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

public class AiWidgetExtensionBean implements NoProguard {

    @SerializedName("ext_file_name")
    public String extFileName;


    @SerializedName("ext_file_url")
    public String extFileUrl;


    /**
     * Kept as a String, so any numeric use must parse it first and deal with null or malformed
     * text.
     */
    @SerializedName("ext_file_weight")
    public String extFileWeight;


    @SerializedName("ext_icon_url")
    public String extIconUrl;

    public String filePath;

    public String id;

    public boolean isSelected;

    /**
     * Starts at 0 until a caller sets it through setProgress.
     */
    public int progress = 0;

    public String getExtFileName() {
        return extFileName;
    }

    public String getExtFileUrl() {
        return extFileUrl;
    }

    public String getExtFileWeight() {
        return extFileWeight;
    }

    public String getExtIconUrl() {
        return extIconUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setExtFileName(String extFileName) {
        this.extFileName = extFileName;
    }

    public void setExtFileUrl(String extFileUrl) {
        this.extFileUrl = extFileUrl;
    }

    public void setExtFileWeight(String extFileWeight) {
        this.extFileWeight = extFileWeight;
    }

    public void setExtIconUrl(String extIconUrl) {
        this.extIconUrl = extIconUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Writes the isSelected field, which isSelected() returns.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
