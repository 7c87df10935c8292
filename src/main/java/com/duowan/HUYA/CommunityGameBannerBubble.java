/*
 * Holds one banner bubble record made of two ints, three strings and a bubble type int, serialized
 * as JCE tags 0 to 5 and sent through Android parcels as that encoded byte array. writeToParcel
 * encodes through writeTo, and CREATOR decodes a new instance through readFrom, so both methods
 * must keep the same tag for each field. equals, hashCode and display all walk the fields in tag
 * order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CommunityGameBannerBubble extends JceStruct implements Cloneable, Parcelable {
    public int iBubbleType;
    @Nullable
    public String sBackGroundColor;
    @Nullable
    public String sIcon;
    @Nullable
    public String sText;
    /**
     * Field initializers set iId and iType to 0 before either constructor body runs, so the no-arg
     * constructor only has to set the other four fields.
     */
    public int iId = 0;
    public int iType = 0;

    /**
     * Strings start empty rather than null, so a default bubble writes all six tags.
     */
    public CommunityGameBannerBubble() {
        this.sText = "";
        this.sIcon = "";
        this.sBackGroundColor = "";
        this.iBubbleType = 0;
    }

    /**
     * Arguments follow tag order, from iId at tag 0 through iBubbleType at tag 5.
     */
    public CommunityGameBannerBubble(int iId, int iType, String sText, String sIcon, String sBackGroundColor, int iBubbleType) {
        this.iId = iId;
        this.iType = iType;
        this.sText = sText;
        this.sIcon = sIcon;
        this.sBackGroundColor = sBackGroundColor;
        this.iBubbleType = iBubbleType;
    }

    /**
     * Returns null rather than throwing when super.clone() refuses, so the result needs a null
     * check before use.
     */
    public Object clone() {
        try {
            return (CommunityGameBannerBubble) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommunityGameBannerBubble";
    }

    public String className() {
        return "HUYA.CommunityGameBannerBubble";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sBackGroundColor, "sBackGroundColor");
        jceDisplayer.display(this.iBubbleType, "iBubbleType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CommunityGameBannerBubble.class != o.getClass()) {
            return false;
        }
        CommunityGameBannerBubble bubble = (CommunityGameBannerBubble) o;
        // The fields are checked in tag order and the chain stops at the first difference. Ints
        // and strings both go through JceUtil.equals.
        return JceUtil.equals(this.iId, bubble.iId) && JceUtil.equals(this.iType, bubble.iType) && JceUtil.equals(this.sText, bubble.sText) && JceUtil.equals(this.sIcon, bubble.sIcon) && JceUtil.equals(this.sBackGroundColor, bubble.sBackGroundColor) && JceUtil.equals(this.iBubbleType, bubble.iBubbleType);
    }

    public int hashCode() {
        // Builds the hash from the same six fields that equals compares, so two equal bubbles
        // always hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sBackGroundColor), JceUtil.hashCode(this.iBubbleType)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CommunityGameBannerBubble> CREATOR = new Creator<CommunityGameBannerBubble>() {

        // Starts from the no-arg constructor, so readFrom begins with known defaults before it
        // overwrites fields from the bytes.
        public CommunityGameBannerBubble createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(createByteArray);
            CommunityGameBannerBubble bubble = new CommunityGameBannerBubble();
            bubble.readFrom(inputStream);
            return bubble;
        }

        public CommunityGameBannerBubble[] newArray(int size) {
            return new CommunityGameBannerBubble[size];
        }
    };

    /**
     * The three ints are always written, while each null string is skipped. With sIcon null, for
     * example, the output carries tags 0, 1, 2, 4 and 5 and no tag 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iType, 1);
        String text = this.sText;
        if (text != null) {
            jceOutputStream.write(text, 2);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 3);
        }
        String backGroundColor = this.sBackGroundColor;
        if (backGroundColor != null) {
            jceOutputStream.write(backGroundColor, 4);
        }
        jceOutputStream.write(this.iBubbleType, 5);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as its default, and each read is optional
        // because of false.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iType = jceInputStream.read(this.iType, 1, false);
        // Strings are read by tag alone, with no default value passed, unlike the int reads around
        // them.
        this.sText = jceInputStream.readString(2, false);
        this.sIcon = jceInputStream.readString(3, false);
        this.sBackGroundColor = jceInputStream.readString(4, false);
        this.iBubbleType = jceInputStream.read(this.iBubbleType, 5, false);
    }
}
