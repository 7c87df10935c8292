/*
 * Holds one beauty style preset mapped from JSON by Gson: int values for each face and body
 * adjustment, exposure compensation, a filter name with its value, the style's id, icon and name,
 * and flags for selection and for custom styles. Each field's JSON key comes from its
 * SerializedName, so renaming a Java field keeps mapping intact while changing a key stops
 * existing data from mapping. Keys absent from the JSON leave their fields at the Java defaults of
 * 0, null or false, since the class declares no initializers. Accessors only read or write the
 * public fields, and toString lists every field on one line.
 */
package com.duowan.live.beauty.data;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

public class BeautyStyleBean implements NoProguard {

    /**
     * 曝光补偿
     */
    @SerializedName(value = "exposure_compensation")
    public int exposureCompensation;

    /**
     * 美白
     */
    @SerializedName(value = "white")
    public int white;

    /**
     * 磨皮
     */
    @SerializedName(value = "dermabrasion")
    public int dermabrasion;

    /**
     * 大眼
     */
    @SerializedName(value = "big_eye")
    public int bigEye;

    /**
     * 瘦脸
     */
    @SerializedName(value = "thin_face")
    public int thinFace;

    /**
     * 削脸
     */
    @SerializedName(value = "shaved_face")
    public int shavedFace;

    /**
     * 小脸
     */
    @SerializedName(value = "small_face")
    public int smallFace;

    /**
     * 下巴
     */
    @SerializedName(value = "face_chin")
    public int faceChin;

    /**
     * 瘦鼻
     */
    @SerializedName(value = "thin_nose")
    public int thinNose;

    /**
     * 亮眼
     */
    @SerializedName(value = "bright_eye")
    public int brightEye;

    /**
     * 眼距
     */
    @SerializedName(value = "eye_distance")
    public int eyeDistance;

    /**
     * 眼角
     */
    @SerializedName(value = "eye_angle")
    public int eyeAngle;

    /**
     * 嘴型
     */
    @SerializedName(value = "month_frame")
    public int monthFrame;

    /**
     * 长鼻
     */
    @SerializedName(value = "long_nose")
    public int longNose;

    /**
     * Maps the JSON key hair_line; like the adjustment fields around it, it is an int that stays 0
     * when the key is absent.
     */
    @SerializedName(value = "hair_line")
    public int hairLine;

    /**
     * 颧骨
     */
    @SerializedName(value = "cheekbone")
    public int cheekbone;

    /**
     * 黑眼圈
     */
    @SerializedName(value = "black_eye")
    public int blackEye;

    /**
     * Maps the JSON key decree, stored as an int like the face adjustments beside it.
     */
    @SerializedName(value = "decree")
    public int decree;

    /**
     * 收缩
     */
    @SerializedName(value = "shrinking")
    public int shrinking;

    /**
     * 长鼻v2版本
     */
    @SerializedName(value = "long_nose_v2")
    public int longNoseV2;

    /**
     * 瘦身
     */
    @SerializedName(value = "thin_body")
    public int thinBody;

    /**
     * 下颚骨
     */
    @SerializedName(value = "lower_jaw_bone")
    public int lowerJawBone;

    /**
     * String id of the style under key style_id; null when the JSON omits it.
     */
    @SerializedName("style_id")
    public String styleId;

    /**
     * Filter name read from key filter and paired with filterValue below; a style without a filter
     * key leaves it null.
     */
    @SerializedName("filter")
    public String filter;

    /**
     * Value for the filter above, under key filter_value; 0 when absent.
     */
    @SerializedName("filter_value")
    public int filterValue;

    /**
     * Icon string of the style, taken from key style_icon.
     */
    @SerializedName(value = "style_icon")
    public String styleIcon;

    /**
     * Name of the style, taken from key style_name.
     */
    @SerializedName(value = "style_name")
    public String styleName;

    /**
     * The JSON key equals the Java field name, so the selection flag is written and read along
     * with the data; isSelected and setSelected wrap it.
     */
    @SerializedName("mIsSelected")
    public boolean mIsSelected;

    /**
     * Marks a style as custom under a key that matches the field name, so the mark survives a JSON
     * round trip; isCustomStyle and setCustomStyle wrap it.
     */
    @SerializedName("mIsCustomStyle")
    public boolean mIsCustomStyle;

    /**
     * The JSON key is strength while the field carries the m prefix; getStrength and setStrength
     * wrap it.
     */
    @SerializedName(value = "strength")
    public int mStrength;

    /**
     * Unlike the adjustment fields this holds text rather than an int, read from key
     * thin_face_algorith.
     */
    @SerializedName(value = "thin_face_algorith")
    public String thinFaceAlgorith;

    /**
     * Int under key sharpness_intensity_v2, one of two keys here carrying a v2 suffix.
     */
    @SerializedName(value = "sharpness_intensity_v2")
    public int sharpnessIntensityV2;

    /**
     * The accessors below neither check nor clamp, so any value a caller or the JSON supplies
     * passes through unchanged.
     */
    public int getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(int exposureCompensation) {
        this.exposureCompensation = exposureCompensation;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getDermabrasion() {
        return dermabrasion;
    }

    public void setDermabrasion(int dermabrasion) {
        this.dermabrasion = dermabrasion;
    }

    public int getBigEye() {
        return bigEye;
    }

    public void setBigEye(int bigEye) {
        this.bigEye = bigEye;
    }

    public int getThinFace() {
        return thinFace;
    }

    public void setThinFace(int thinFace) {
        this.thinFace = thinFace;
    }

    public int getShavedFace() {
        return shavedFace;
    }

    public void setShavedFace(int shavedFace) {
        this.shavedFace = shavedFace;
    }

    public int getSmallFace() {
        return smallFace;
    }

    public void setSmallFace(int smallFace) {
        this.smallFace = smallFace;
    }

    public int getFaceChin() {
        return faceChin;
    }

    public void setFaceChin(int faceChin) {
        this.faceChin = faceChin;
    }

    public int getThinNose() {
        return thinNose;
    }

    public void setThinNose(int thinNose) {
        this.thinNose = thinNose;
    }

    public int getBrightEye() {
        return brightEye;
    }

    public void setBrightEye(int brightEye) {
        this.brightEye = brightEye;
    }

    public int getEyeDistance() {
        return eyeDistance;
    }

    public void setEyeDistance(int eyeDistance) {
        this.eyeDistance = eyeDistance;
    }

    public int getEyeAngle() {
        return eyeAngle;
    }

    public void setEyeAngle(int eyeAngle) {
        this.eyeAngle = eyeAngle;
    }

    /**
     * The accessor pair keeps the monthFrame spelling of its field and of the month_frame key.
     */
    public int getMonthFrame() {
        return monthFrame;
    }

    public void setMonthFrame(int monthFrame) {
        this.monthFrame = monthFrame;
    }

    public int getLongNose() {
        return longNose;
    }

    public void setLongNose(int longNose) {
        this.longNose = longNose;
    }

    public int getHairLine() {
        return hairLine;
    }

    public void setHairLine(int hairLine) {
        this.hairLine = hairLine;
    }

    public int getCheekbone() {
        return cheekbone;
    }

    public void setCheekbone(int cheekbone) {
        this.cheekbone = cheekbone;
    }

    public int getBlackEye() {
        return blackEye;
    }

    public void setBlackEye(int blackEye) {
        this.blackEye = blackEye;
    }

    public int getDecree() {
        return decree;
    }

    public void setDecree(int decree) {
        this.decree = decree;
    }

    public int getShrinking() {
        return shrinking;
    }

    public void setShrinking(int shrinking) {
        this.shrinking = shrinking;
    }

    /**
     * longNoseV2 is stored apart from longNose, so setting one leaves the other unchanged.
     */
    public int getLongNoseV2() {
        return longNoseV2;
    }

    public void setLongNoseV2(int longNoseV2) {
        this.longNoseV2 = longNoseV2;
    }

    public int getThinBody() {
        return thinBody;
    }

    public void setThinBody(int thinBody) {
        this.thinBody = thinBody;
    }

    public int getLowerJawBone() {
        return lowerJawBone;
    }

    public void setLowerJawBone(int lowerJawBone) {
        this.lowerJawBone = lowerJawBone;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Writes the flag that the mIsSelected JSON key carries, so a style saved while selected comes
     * back selected.
     */
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public String getStyleIcon() {
        return styleIcon;
    }

    public void setStyleIcon(String styleIcon) {
        this.styleIcon = styleIcon;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    /**
     * Reads mStrength, the value behind JSON key strength.
     */
    public int getStrength() {
        return mStrength;
    }

    public void setStrength(int strength) {
        mStrength = strength;
    }

    public String getThinFaceAlgorith() {
        return thinFaceAlgorith;
    }

    public void setThinFaceAlgorith(String thinFaceAlgorith) {
        this.thinFaceAlgorith = thinFaceAlgorith;
    }

    public int getSharpnessIntensityV2() {
        return sharpnessIntensityV2;
    }

    /**
     * Sets the flag mapped to the mIsCustomStyle key.
     */
    public void setCustomStyle(boolean isCustomStyle) {
        mIsCustomStyle = isCustomStyle;
    }

    public boolean isCustomStyle() {
        return mIsCustomStyle;
    }

    public void setSharpnessIntensityV2(int sharpnessIntensityV2) {
        this.sharpnessIntensityV2 = sharpnessIntensityV2;
    }

    /**
     * String fields are wrapped in single quotes and print null as text, so an absent styleId
     * shows as styleId='null'.
     */
    @Override
    public String toString() {
        return "BeautyStyleBean{" +
                "exposureCompensation=" + exposureCompensation +
                ", white=" + white +
                ", dermabrasion=" + dermabrasion +
                ", bigEye=" + bigEye +
                ", thinFace=" + thinFace +
                ", shavedFace=" + shavedFace +
                ", smallFace=" + smallFace +
                ", faceChin=" + faceChin +
                ", thinNose=" + thinNose +
                ", brightEye=" + brightEye +
                ", eyeDistance=" + eyeDistance +
                ", eyeAngle=" + eyeAngle +
                ", monthFrame=" + monthFrame +
                ", longNose=" + longNose +
                ", hairLine=" + hairLine +
                ", cheekbone=" + cheekbone +
                ", blackEye=" + blackEye +
                ", decree=" + decree +
                ", shrinking=" + shrinking +
                ", longNoseV2=" + longNoseV2 +
                ", thinBody=" + thinBody +
                ", lowerJawBone=" + lowerJawBone +
                ", styleId='" + styleId + '\'' +
                ", filter='" + filter + '\'' +
                ", filterValue=" + filterValue +
                ", styleIcon='" + styleIcon + '\'' +
                ", styleName='" + styleName + '\'' +
                ", mIsSelected=" + mIsSelected +
                ", mIsCustomStyle=" + mIsCustomStyle +
                ", mStrength=" + mStrength +
                ", thinFaceAlgorith='" + thinFaceAlgorith + '\'' +
                ", sharpnessIntensityV2='" + sharpnessIntensityV2 + '\'' +
                '}';
    }
}
