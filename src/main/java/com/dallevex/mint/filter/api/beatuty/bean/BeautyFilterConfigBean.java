/*
 * Gson-mapped record of one filter entry. Each public field carries a SerializedName, mostly with
 * snake_case JSON keys, and filePath, iconResId and isSelected keep camelCase keys. Keep stops
 * code shrinking from removing or renaming the class. Every field is a String except the int icon
 * resource id and the boolean selection flag, so numeric-looking entries such as weight stay as
 * text. The fields are public and also reachable through plain getters and setters.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes the fields directly, not the accessors, so renaming a getter never changes
 * the JSON; only the SerializedName value does.
 */
@Keep
public class BeautyFilterConfigBean {
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("anchor_auth_type")
    public String anchorAuthType;
    @SerializedName("category_auth_type")
    public String categoryAuthType;
    @SerializedName("category_list")
    public String categoryList;
    @SerializedName("default_param")
    public String defaultParam;
    /**
     * Stored only as text; nothing in this class compares it with a file.
     */
    @SerializedName("file_md5")
    public String fileMd5;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("filter_description")
    public String filterDescription;
    @SerializedName("filter_name")
    public String filterName;

    /**
     * The only int field; when the JSON lacks it, it stays 0.
     */
    @SerializedName("iconResId")
    public int iconResId;

    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("id")
    public String id;
    /**
     * The JSON key is "isSelected" because Gson uses the field; the accessors are isSelected() and
     * setSelected().
     */
    @SerializedName("isSelected")
    public boolean isSelected;
    /**
     * Kept as a String, so any numeric ordering must parse it first.
     */
    @SerializedName("weight")
    public String weight;
    @SerializedName("white_list")
    public String whiteList;

    /**
     * Gson uses this no-argument constructor when present, so keys absent from the JSON leave
     * their fields at Java defaults: null, 0 or false.
     */
    public BeautyFilterConfigBean() {

    }

    /**
     * Sets only the display name and id; every other field stays null, 0 or false, for example
     * isSelected is false.
     */
    public BeautyFilterConfigBean(String name, String id) {
        this.filterName = name;
        this.id = id;
    }

    public String getAnchorAuthType() {
        return this.anchorAuthType;
    }

    public String getCategoryAuthType() {
        return this.categoryAuthType;
    }

    public String getCategoryList() {
        return this.categoryList;
    }

    public String getDefaultParam() {
        return this.defaultParam;
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getFilterDescription() {
        return this.filterDescription;
    }

    public String getFilterName() {
        return this.filterName;
    }

    public int getIconResId() {
        return this.iconResId;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getId() {
        return this.id;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public String getWeight() {
        return weight;
    }

    public String getWhiteList() {
        return whiteList;
    }

    public void setAnchorAuthType(String anchorAuthType) {
        this.anchorAuthType = anchorAuthType;
    }

    public void setCategoryAuthType(String categoryAuthType) {
        this.categoryAuthType = categoryAuthType;
    }

    public void setCategoryList(String categoryList) {
        this.categoryList = categoryList;
    }

    public void setDefaultParam(String defaultParam) {
        this.defaultParam = defaultParam;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFilterDescription(String filterDescription) {
        this.filterDescription = filterDescription;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }
}
