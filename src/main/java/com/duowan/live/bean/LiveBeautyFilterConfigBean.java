/*
 * Gson-mapped configuration record for one beauty filter: its name, description, local file path,
 * download URL with checksum, icon source, selection flag and several authorization and category
 * strings. Every field is public and also has a matching getter and setter, so callers may use
 * either. The @Keep annotation stops shrinking from stripping or renaming the class, which
 * reflective Gson binding depends on.
 */
package com.duowan.live.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 滤镜的配置
 */
@Keep
public class LiveBeautyFilterConfigBean {
    @SerializedName("filter_name")
    public String filterName;
    @SerializedName("filter_description")
    public String filterDescription;
    /**
     * The JSON keys mix styles: most are snake_case, but filePath, iconResId and isSelected use
     * camelCase, so payloads must match these exact spellings.
     */
    @SerializedName("filePath")
    public String filePath;
    @SerializedName("file_url")
    public String fileUrl;
    @SerializedName("file_md5")
    public String fileMd5;
    @SerializedName("icon_url")
    public String iconUrl;
    /**
     * An int with no null state, so an absent JSON key leaves it at 0.
     */
    @SerializedName("iconResId")
    public int iconResId;
    @SerializedName("isSelected")
    public boolean isSelected;
    @SerializedName("id")
    public String id;
    @SerializedName("anchor_auth_type")
    public String anchorAuthType;
    @SerializedName("category_auth_type")
    public String categoryAuthType;
    @SerializedName("white_list")
    public String whiteList;
    @SerializedName("category_list")
    public String categoryList;
    /**
     * Kept as raw strings like the other authorization and list fields; any parsing into numbers
     * or lists happens in the caller.
     */
    @SerializedName("default_param")
    public String defaultParam;
    /**
     * Held as a string even though it is named weight, so callers must convert it before comparing
     * values numerically.
     */
    @SerializedName("weight")
    public String weight;

    /**
     * Gson needs a no-argument constructor to build an instance before it fills the fields.
     */
    public LiveBeautyFilterConfigBean() {
    }

    /**
     * Sets only name and id; strings stay null, iconResId stays 0 and isSelected stays false.
     */
    public LiveBeautyFilterConfigBean(String filterName, String id) {
        this.filterName = filterName;
        this.id = id;
    }

    public String getAnchorAuthType() {
        return anchorAuthType;
    }

    public void setAnchorAuthType(String anchorAuthType) {
        this.anchorAuthType = anchorAuthType;
    }

    public String getCategoryAuthType() {
        return categoryAuthType;
    }

    public void setCategoryAuthType(String categoryAuthType) {
        this.categoryAuthType = categoryAuthType;
    }

    public String getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(String categoryList) {
        this.categoryList = categoryList;
    }

    public String getDefaultParam() {
        return defaultParam;
    }

    public void setDefaultParam(String defaultParam) {
        this.defaultParam = defaultParam;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilterDescription() {
        return filterDescription;
    }

    public void setFilterDescription(String filterDescription) {
        this.filterDescription = filterDescription;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(String whiteList) {
        this.whiteList = whiteList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter is named setSelected, without the is prefix, while the field and getter keep it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
