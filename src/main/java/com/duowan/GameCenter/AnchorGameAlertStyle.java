/*
 * Holds the display settings of a game-style alert and converts them to and from JCE tagged
 * binary. The settings are two ints, custom and fontMode, and six strings for images, a
 * description and links. writeTo and readFrom use tags 0 and 1 for the ints and tags 2 through 7
 * for the strings, in declaration order. The Parcelable methods store that same encoding as one
 * Parcel byte array, so a Parcel round trip is a JCE round trip. equals and hashCode cover all
 * eight fields, and display prints them by name.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorGameAlertStyle extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both ints default to 0 and are always written by writeTo, even when 0.
     */
    public int custom = 0;
    public int fontMode = 0;
    /**
     * The six strings default to empty rather than null. Any that is set to null is skipped by
     * writeTo.
     */
    @Nullable
    public String alertBgImg = "";
    @Nullable
    public String btnBgImg = "";
    @Nullable
    public String standImg = "";
    @Nullable
    public String desc = "";
    @Nullable
    public String entranceUrl = "";
    @Nullable
    public String url = "";

    public AnchorGameAlertStyle() {
    }

    /**
     * Stores the arguments as given, with no copying or null checks. Null strings are allowed and
     * only reduce the set of tags written.
     */
    public AnchorGameAlertStyle(int custom, int fontMode, String alertBgImg, String btnBgImg, String standImg, String desc, String entranceUrl, String url) {
        this.custom = custom;
        this.fontMode = fontMode;
        this.alertBgImg = alertBgImg;
        this.btnBgImg = btnBgImg;
        this.standImg = standImg;
        this.desc = desc;
        this.entranceUrl = entranceUrl;
        this.url = url;
    }

    public String className() {
        return "GameCenter.AnchorGameAlertStyle";
    }

    /**
     * Returns the result of super.clone(), or null if it throws CloneNotSupportedException.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.custom, "custom");
        jceDisplayer.display(this.fontMode, "fontMode");
        jceDisplayer.display(this.alertBgImg, "alertBgImg");
        jceDisplayer.display(this.btnBgImg, "btnBgImg");
        jceDisplayer.display(this.standImg, "standImg");
        jceDisplayer.display(this.desc, "desc");
        jceDisplayer.display(this.entranceUrl, "entranceUrl");
        jceDisplayer.display(this.url, "url");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never compares equal to an
        // instance of this class.
        if (obj == null || AnchorGameAlertStyle.class != obj.getClass()) {
            return false;
        }
        AnchorGameAlertStyle anchorGameAlertStyle = (AnchorGameAlertStyle) obj;
        if (JceUtil.equals(this.custom, anchorGameAlertStyle.custom) && JceUtil.equals(this.fontMode, anchorGameAlertStyle.fontMode) && JceUtil.equals(this.alertBgImg, anchorGameAlertStyle.alertBgImg) && JceUtil.equals(this.btnBgImg, anchorGameAlertStyle.btnBgImg) && JceUtil.equals(this.standImg, anchorGameAlertStyle.standImg) && JceUtil.equals(this.desc, anchorGameAlertStyle.desc) && JceUtil.equals(this.entranceUrl, anchorGameAlertStyle.entranceUrl) && JceUtil.equals(this.url, anchorGameAlertStyle.url)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.AnchorGameAlertStyle";
    }

    public int hashCode() {
        // Hashes the same eight fields that equals compares, in the same order, by packing the
        // per-field hashes into an int array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.custom), JceUtil.hashCode(this.fontMode), JceUtil.hashCode(this.alertBgImg), JceUtil.hashCode(this.btnBgImg), JceUtil.hashCode(this.standImg), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.entranceUrl), JceUtil.hashCode(this.url)});
    }

    /**
     * Each tag here must match the one writeTo uses for the same field. Every field is read with
     * the required flag set to false, matching writeTo being allowed to omit the strings.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.custom = jceInputStream.read(this.custom, 0, false);
        this.fontMode = jceInputStream.read(this.fontMode, 1, false);
        this.alertBgImg = jceInputStream.readString(2, false);
        this.btnBgImg = jceInputStream.readString(3, false);
        this.standImg = jceInputStream.readString(4, false);
        this.desc = jceInputStream.readString(5, false);
        this.entranceUrl = jceInputStream.readString(6, false);
        this.url = jceInputStream.readString(7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The two ints are written unconditionally and each string only when it is non-null. For
        // example, with alertBgImg and url null, the output carries tags 0, 1, 3, 4, 5 and 6.
        jceOutputStream.write(this.custom, 0);
        jceOutputStream.write(this.fontMode, 1);
        String alertBgImg = this.alertBgImg;
        if (alertBgImg != null) {
            jceOutputStream.write(alertBgImg, 2);
        }
        String btnBgImg = this.btnBgImg;
        if (btnBgImg != null) {
            jceOutputStream.write(btnBgImg, 3);
        }
        String standImg = this.standImg;
        if (standImg != null) {
            jceOutputStream.write(standImg, 4);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 5);
        }
        String entranceUrl = this.entranceUrl;
        if (entranceUrl != null) {
            jceOutputStream.write(entranceUrl, 6);
        }
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 7);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as a single byte array. The flags argument
        // is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<AnchorGameAlertStyle> CREATOR = new Parcelable.Creator<AnchorGameAlertStyle>() {

        public AnchorGameAlertStyle createFromParcel(Parcel parcel) {
            // Reads back the byte array written by writeToParcel and decodes it into a new
            // instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AnchorGameAlertStyle anchorGameAlertStyle = new AnchorGameAlertStyle();
            anchorGameAlertStyle.readFrom(jceInputStream);
            return anchorGameAlertStyle;
        }

        public AnchorGameAlertStyle[] newArray(int size) {
            return new AnchorGameAlertStyle[size];
        }
    };
}
