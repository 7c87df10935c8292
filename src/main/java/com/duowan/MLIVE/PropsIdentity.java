/*
 * Holds the display settings for one prop configuration and moves them between objects, JCE bytes
 * and Android parcels. There are four int and ten string fields, covering the prop's images,
 * banner, chat banner, scrolling text and animation style. writeTo emits the fields under tags 1
 * to 14 in ascending order, and readFrom reads them back under the same tags, so the two methods
 * must change together. Parcelling reuses that pair: writeToParcel stores the whole JCE encoding
 * as one byte array, and CREATOR decodes it into a fresh default instance. equals, hashCode and
 * display each walk all fourteen fields in the same order.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 道具配置对应的标识
 */
public class PropsIdentity extends JceStruct implements Cloneable, Parcelable {
    /**
     * 道具配置的id类型
     */
    public int iPropsIdType = 0;
    /**
     * 18*18图
     */
    public String sPropsPic18 = "";
    /**
     * 24*24图
     */
    public String sPropsPic24 = "";
    /**
     * 动画图
     */
    public String sPropsPicGif = "";
    /**
     * 道具横幅资源
     */
    public String sPropsBannerResource = "";
    /**
     * 道具横幅大小
     */
    public String sPropsBannerSize = "";
    /**
     * 道具横幅的最大时长
     */
    public String sPropsBannerMaxTime = "";
    /**
     * 消息道具弹幕的资源
     */
    public String sPropsChatBannerResource = "";
    /**
     * 消息道具弹幕的大小
     */
    public String sPropsChatBannerSize = "";
    /**
     * 消息道具弹幕的最大时长
     */
    public String sPropsChatBannerMaxTime = "";
    /**
     * 消息道具弹幕的位置
     */
    public int iPropsChatBannerPos = 0;
    /**
     * 消息道具弹幕的是否可连击
     */
    public int iPropsChatBannerIsCombo = 0;
    /**
     * 跑马灯文字
     */
    public String sPropsRollContent = "";
    /**
     * 横幅的动画样式
     */
    public int iPropsBannerAnimationstyle = 0;

    /**
     * Routes each field's initializer value back through its setter, so a new instance starts with
     * every int at 0 and every string empty. CREATOR decodes into this state, and int fields
     * absent from the bytes keep these zeros because readFrom passes the current value as the
     * default.
     */
    public PropsIdentity() {
        setIPropsIdType(this.iPropsIdType);
        setSPropsPic18(this.sPropsPic18);
        setSPropsPic24(this.sPropsPic24);
        setSPropsPicGif(this.sPropsPicGif);
        setSPropsBannerResource(this.sPropsBannerResource);
        setSPropsBannerSize(this.sPropsBannerSize);
        setSPropsBannerMaxTime(this.sPropsBannerMaxTime);
        setSPropsChatBannerResource(this.sPropsChatBannerResource);
        setSPropsChatBannerSize(this.sPropsChatBannerSize);
        setSPropsChatBannerMaxTime(this.sPropsChatBannerMaxTime);
        setIPropsChatBannerPos(this.iPropsChatBannerPos);
        setIPropsChatBannerIsCombo(this.iPropsChatBannerIsCombo);
        setSPropsRollContent(this.sPropsRollContent);
        setIPropsBannerAnimationstyle(this.iPropsBannerAnimationstyle);
    }

    /**
     * Stores the arguments through the setters in field order without checking them. A null string
     * is kept as null, and writeTo then leaves that field's tag out of the encoding.
     */
    public PropsIdentity(int iPropsIdType, String sPropsPic18, String sPropsPic24, String sPropsPicGif, String sPropsBannerResource, String sPropsBannerSize, String sPropsBannerMaxTime, String sPropsChatBannerResource, String sPropsChatBannerSize, String sPropsChatBannerMaxTime, int iPropsChatBannerPos, int iPropsChatBannerIsCombo, String sPropsRollContent, int iPropsBannerAnimationstyle) {
        setIPropsIdType(iPropsIdType);
        setSPropsPic18(sPropsPic18);
        setSPropsPic24(sPropsPic24);
        setSPropsPicGif(sPropsPicGif);
        setSPropsBannerResource(sPropsBannerResource);
        setSPropsBannerSize(sPropsBannerSize);
        setSPropsBannerMaxTime(sPropsBannerMaxTime);
        setSPropsChatBannerResource(sPropsChatBannerResource);
        setSPropsChatBannerSize(sPropsChatBannerSize);
        setSPropsChatBannerMaxTime(sPropsChatBannerMaxTime);
        setIPropsChatBannerPos(iPropsChatBannerPos);
        setIPropsChatBannerIsCombo(iPropsChatBannerIsCombo);
        setSPropsRollContent(sPropsRollContent);
        setIPropsBannerAnimationstyle(iPropsBannerAnimationstyle);
    }

    /**
     * Returns the module-qualified struct name, while fullClassName returns the Java
     * package-qualified name.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public String className() {
        return "MLIVE.PropsIdentity";
    }

    /**
     * Appends every field to sb through one JceDisplayer at the given indentation level, each
     * labelled with its field name. Fields appear in tag order, so debug output lists them from
     * tag 1 to tag 14.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iPropsIdType, "iPropsIdType");
        jceDisplayer.display(this.sPropsPic18, "sPropsPic18");
        jceDisplayer.display(this.sPropsPic24, "sPropsPic24");
        jceDisplayer.display(this.sPropsPicGif, "sPropsPicGif");
        jceDisplayer.display(this.sPropsBannerResource, "sPropsBannerResource");
        jceDisplayer.display(this.sPropsBannerSize, "sPropsBannerSize");
        jceDisplayer.display(this.sPropsBannerMaxTime, "sPropsBannerMaxTime");
        jceDisplayer.display(this.sPropsChatBannerResource, "sPropsChatBannerResource");
        jceDisplayer.display(this.sPropsChatBannerSize, "sPropsChatBannerSize");
        jceDisplayer.display(this.sPropsChatBannerMaxTime, "sPropsChatBannerMaxTime");
        jceDisplayer.display(this.iPropsChatBannerPos, "iPropsChatBannerPos");
        jceDisplayer.display(this.iPropsChatBannerIsCombo, "iPropsChatBannerIsCombo");
        jceDisplayer.display(this.sPropsRollContent, "sPropsRollContent");
        jceDisplayer.display(this.iPropsBannerAnimationstyle, "iPropsBannerAnimationstyle");
    }

    /**
     * Matches only objects of exactly this class, not subclasses, and then requires all fourteen
     * fields to be equal through JceUtil.equals. A field added to the class has to be added here
     * and in hashCode, or equal objects could hash differently.
     */
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PropsIdentity.class != o.getClass()) {
            return false;
        }
        PropsIdentity propsIdentity = (PropsIdentity) o;
        return JceUtil.equals(this.iPropsIdType, propsIdentity.iPropsIdType) && JceUtil.equals(this.sPropsPic18, propsIdentity.sPropsPic18) && JceUtil.equals(this.sPropsPic24, propsIdentity.sPropsPic24) && JceUtil.equals(this.sPropsPicGif, propsIdentity.sPropsPicGif) && JceUtil.equals(this.sPropsBannerResource, propsIdentity.sPropsBannerResource) && JceUtil.equals(this.sPropsBannerSize, propsIdentity.sPropsBannerSize) && JceUtil.equals(this.sPropsBannerMaxTime, propsIdentity.sPropsBannerMaxTime) && JceUtil.equals(this.sPropsChatBannerResource, propsIdentity.sPropsChatBannerResource) && JceUtil.equals(this.sPropsChatBannerSize, propsIdentity.sPropsChatBannerSize) && JceUtil.equals(this.sPropsChatBannerMaxTime, propsIdentity.sPropsChatBannerMaxTime) && JceUtil.equals(this.iPropsChatBannerPos, propsIdentity.iPropsChatBannerPos) && JceUtil.equals(this.iPropsChatBannerIsCombo, propsIdentity.iPropsChatBannerIsCombo) && JceUtil.equals(this.sPropsRollContent, propsIdentity.sPropsRollContent) && JceUtil.equals(this.iPropsBannerAnimationstyle, propsIdentity.iPropsBannerAnimationstyle);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public String fullClassName() {
        return "com.duowan.MLIVE.PropsIdentity";
    }

    public int getIPropsBannerAnimationstyle() {
        return this.iPropsBannerAnimationstyle;
    }

    public int getIPropsChatBannerIsCombo() {
        return this.iPropsChatBannerIsCombo;
    }

    public int getIPropsChatBannerPos() {
        return this.iPropsChatBannerPos;
    }

    public int getIPropsIdType() {
        return this.iPropsIdType;
    }

    public String getSPropsBannerMaxTime() {
        return this.sPropsBannerMaxTime;
    }

    public String getSPropsBannerResource() {
        return this.sPropsBannerResource;
    }

    public String getSPropsBannerSize() {
        return this.sPropsBannerSize;
    }

    public String getSPropsChatBannerMaxTime() {
        return this.sPropsChatBannerMaxTime;
    }

    public String getSPropsChatBannerResource() {
        return this.sPropsChatBannerResource;
    }

    public String getSPropsChatBannerSize() {
        return this.sPropsChatBannerSize;
    }

    public String getSPropsPic18() {
        return this.sPropsPic18;
    }

    public String getSPropsPic24() {
        return this.sPropsPic24;
    }

    public String getSPropsPicGif() {
        return this.sPropsPicGif;
    }

    public String getSPropsRollContent() {
        return this.sPropsRollContent;
    }

    /**
     * Hashes the same fourteen fields with JceUtil.hashCode into an int array and folds it with
     * Arrays.hashCode. That method starts at 1 and computes 31 times the running value plus each
     * element, so field order affects the result. For a two-element array {a, b} it gives
     * 31*(31+a)+b.
     */
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPropsIdType), JceUtil.hashCode(this.sPropsPic18), JceUtil.hashCode(this.sPropsPic24), JceUtil.hashCode(this.sPropsPicGif), JceUtil.hashCode(this.sPropsBannerResource), JceUtil.hashCode(this.sPropsBannerSize), JceUtil.hashCode(this.sPropsBannerMaxTime), JceUtil.hashCode(this.sPropsChatBannerResource), JceUtil.hashCode(this.sPropsChatBannerSize), JceUtil.hashCode(this.sPropsChatBannerMaxTime), JceUtil.hashCode(this.iPropsChatBannerPos), JceUtil.hashCode(this.iPropsChatBannerIsCombo), JceUtil.hashCode(this.sPropsRollContent), JceUtil.hashCode(this.iPropsBannerAnimationstyle)});
    }

    /**
     * Reads tags 1 to 14 in ascending order, all optional. Each int read passes the field's
     * current value as the default, so a missing int tag leaves the field unchanged, for example 0
     * on an instance built by the no-arg constructor.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setIPropsIdType(jceInputStream.read(this.iPropsIdType, 1, false));
        setSPropsPic18(jceInputStream.readString(2, false));
        setSPropsPic24(jceInputStream.readString(3, false));
        setSPropsPicGif(jceInputStream.readString(4, false));
        setSPropsBannerResource(jceInputStream.readString(5, false));
        setSPropsBannerSize(jceInputStream.readString(6, false));
        setSPropsBannerMaxTime(jceInputStream.readString(7, false));
        setSPropsChatBannerResource(jceInputStream.readString(8, false));
        setSPropsChatBannerSize(jceInputStream.readString(9, false));
        setSPropsChatBannerMaxTime(jceInputStream.readString(10, false));
        setIPropsChatBannerPos(jceInputStream.read(this.iPropsChatBannerPos, 11, false));
        setIPropsChatBannerIsCombo(jceInputStream.read(this.iPropsChatBannerIsCombo, 12, false));
        setSPropsRollContent(jceInputStream.readString(13, false));
        setIPropsBannerAnimationstyle(jceInputStream.read(this.iPropsBannerAnimationstyle, 14, false));
    }

    public void setIPropsBannerAnimationstyle(int iPropsBannerAnimationstyle) {
        this.iPropsBannerAnimationstyle = iPropsBannerAnimationstyle;
    }

    public void setIPropsChatBannerIsCombo(int iPropsChatBannerIsCombo) {
        this.iPropsChatBannerIsCombo = iPropsChatBannerIsCombo;
    }

    public void setIPropsChatBannerPos(int iPropsChatBannerPos) {
        this.iPropsChatBannerPos = iPropsChatBannerPos;
    }

    public void setIPropsIdType(int iPropsIdType) {
        this.iPropsIdType = iPropsIdType;
    }

    public void setSPropsBannerMaxTime(String sPropsBannerMaxTime) {
        this.sPropsBannerMaxTime = sPropsBannerMaxTime;
    }

    public void setSPropsBannerResource(String sPropsBannerResource) {
        this.sPropsBannerResource = sPropsBannerResource;
    }

    public void setSPropsBannerSize(String sPropsBannerSize) {
        this.sPropsBannerSize = sPropsBannerSize;
    }

    public void setSPropsChatBannerMaxTime(String sPropsChatBannerMaxTime) {
        this.sPropsChatBannerMaxTime = sPropsChatBannerMaxTime;
    }

    public void setSPropsChatBannerResource(String sPropsChatBannerResource) {
        this.sPropsChatBannerResource = sPropsChatBannerResource;
    }

    public void setSPropsChatBannerSize(String sPropsChatBannerSize) {
        this.sPropsChatBannerSize = sPropsChatBannerSize;
    }

    public void setSPropsPic18(String sPropsPic18) {
        this.sPropsPic18 = sPropsPic18;
    }

    public void setSPropsPic24(String sPropsPic24) {
        this.sPropsPic24 = sPropsPic24;
    }

    public void setSPropsPicGif(String sPropsPicGif) {
        this.sPropsPicGif = sPropsPicGif;
    }

    public void setSPropsRollContent(String sPropsRollContent) {
        this.sPropsRollContent = sPropsRollContent;
    }

    /**
     * Writes tag numbers that must match readFrom. The four ints under tags 1, 11, 12 and 14 are
     * always written. Each string is written only when non-null, so a null string's tag is simply
     * absent from the bytes. Tags go out in ascending order, the order readFrom consumes them.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iPropsIdType, 1);
        String pic18 = this.sPropsPic18;
        if (pic18 != null) {
            jceOutputStream.write(pic18, 2);
        }
        String pic24 = this.sPropsPic24;
        if (pic24 != null) {
            jceOutputStream.write(pic24, 3);
        }
        String picGif = this.sPropsPicGif;
        if (picGif != null) {
            jceOutputStream.write(picGif, 4);
        }
        String bannerResource = this.sPropsBannerResource;
        if (bannerResource != null) {
            jceOutputStream.write(bannerResource, 5);
        }
        String bannerSize = this.sPropsBannerSize;
        if (bannerSize != null) {
            jceOutputStream.write(bannerSize, 6);
        }
        String bannerMaxTime = this.sPropsBannerMaxTime;
        if (bannerMaxTime != null) {
            jceOutputStream.write(bannerMaxTime, 7);
        }
        String chatBannerResource = this.sPropsChatBannerResource;
        if (chatBannerResource != null) {
            jceOutputStream.write(chatBannerResource, 8);
        }
        String chatBannerSize = this.sPropsChatBannerSize;
        if (chatBannerSize != null) {
            jceOutputStream.write(chatBannerSize, 9);
        }
        String chatBannerMaxTime = this.sPropsChatBannerMaxTime;
        if (chatBannerMaxTime != null) {
            jceOutputStream.write(chatBannerMaxTime, 10);
        }
        jceOutputStream.write(this.iPropsChatBannerPos, 11);
        jceOutputStream.write(this.iPropsChatBannerIsCombo, 12);
        String rollContent = this.sPropsRollContent;
        if (rollContent != null) {
            jceOutputStream.write(rollContent, 13);
        }
        jceOutputStream.write(this.iPropsBannerAnimationstyle, 14);
    }

    /**
     * Returns a shallow copy from super.clone. Every field is an int or an immutable string, so
     * the copy shares no mutable state with the original. If CloneNotSupportedException is thrown,
     * the method returns null instead of propagating it, so callers get null in that case.
     */
    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Rebuilds an instance from a parcel filled by writeToParcel. It takes the single byte array
     * and hands it to a JceInputStream through warp. readFrom then fills a new instance that
     * starts with the no-arg constructor's defaults. The parcel must be positioned at the array
     * that writeToParcel wrote.
     */
    public static final Creator<PropsIdentity> CREATOR = new Creator<PropsIdentity>() {
        @Override // android.os.Parcelable.Creator
        public PropsIdentity createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            PropsIdentity jceStruct = new PropsIdentity();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        // Returns an array of the requested length with every slot null, as the Parcelable creator
        // contract expects.
        @Override // android.os.Parcelable.Creator
        public PropsIdentity[] newArray(int size) {
            return new PropsIdentity[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo into a fresh JceOutputStream and writes the result as one
     * byte array, ignoring flags. CREATOR reads this array back, so both sides must keep the
     * single-array layout.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
