/*
 * Holds two strings, a string list, five ints and a nested ArdResourceInfo under JCE tags 0 to 8.
 * writeTo and readFrom walk the tags in the same ascending order, and writeTo skips null object
 * fields. The Parcelable methods wrap those JCE bytes in a Parcel. readFrom depends on two static
 * templates, cache_tags and cache_adrInfo, which are built on first use and shared by all
 * instances.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class HotGameInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The four annotated object fields may be null, and writeTo checks each of them before
     * writing.
     */
    @androidx.annotation.Nullable
    public String icon = "";
    @androidx.annotation.Nullable
    public String name = "";
    @androidx.annotation.Nullable
    public ArrayList<String> tags = null;
    public int gamePostStatus = 0;
    public int reserveStatus = 0;
    public int showCount = 0;
    @androidx.annotation.Nullable
    public ArdResourceInfo adrInfo = null;
    public int showBtn = 0;
    public int joint = 0;

    /**
     * Assigns the arguments directly, so the tags list and adrInfo are the caller's own objects.
     */
    public HotGameInfo(String icon, String name, ArrayList<String> tags, int gamePostStatus, int reserveStatus, int showCount, ArdResourceInfo adrInfo, int showBtn, int joint) {
        this.icon = icon;
        this.name = name;
        this.tags = tags;
        this.gamePostStatus = gamePostStatus;
        this.reserveStatus = reserveStatus;
        this.showCount = showCount;
        this.adrInfo = adrInfo;
        this.showBtn = showBtn;
        this.joint = joint;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.icon, "icon");
        displayer.display(this.name, "name");
        displayer.display(this.tags, "tags");
        displayer.display(this.gamePostStatus, "gamePostStatus");
        displayer.display(this.reserveStatus, "reserveStatus");
        displayer.display(this.showCount, "showCount");
        displayer.display(this.adrInfo, "adrInfo");
        displayer.display(this.showBtn, "showBtn");
        displayer.display(this.joint, "joint");
    }

    /**
     * Requires exactly this class, then compares all nine fields pairwise through JceUtil in tag
     * order.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            if (HotGameInfo.class != obj.getClass())
                return false;
            HotGameInfo t = (HotGameInfo) obj;
            return JceUtil.equals(this.icon, t.icon) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.tags, t.tags) && JceUtil.equals(this.gamePostStatus, t.gamePostStatus) && JceUtil.equals(this.reserveStatus, t.reserveStatus) && JceUtil.equals(this.showCount, t.showCount) && JceUtil.equals(this.adrInfo, t.adrInfo) && JceUtil.equals(this.showBtn, t.showBtn) && JceUtil.equals(this.joint, t.joint);
        }
        return false;
    }

    /**
     * Arrays.hashCode over the nine field hashes is the same fold as 31 * ret + h starting from 1,
     * applied in the listed order. The array must list the same fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.icon), JceUtil.hashCode(this.name), JceUtil.hashCode(this.tags), JceUtil.hashCode(this.gamePostStatus), JceUtil.hashCode(this.reserveStatus), JceUtil.hashCode(this.showCount), JceUtil.hashCode(this.adrInfo), JceUtil.hashCode(this.showBtn), JceUtil.hashCode(this.joint) });
    }

    /**
     * Decodes tags 0 to 8 in the order writeTo writes them, all with the required flag false. The
     * int reads pass the current field value as their fallback argument.
     */
    public void readFrom(JceInputStream _is) {
        this.icon = _is.readString(0, false);
        this.name = _is.readString(1, false);
        // The one-element list holding an empty string gives the read call a String element.
        // Because the field is static, it is built once and reused across instances.
        if (cache_tags == null) {
            cache_tags = new ArrayList<>();
            cache_tags.add("");
        }
        this.tags = _is.read(cache_tags, 2, false);
        this.gamePostStatus = _is.read(this.gamePostStatus, 3, false);
        this.reserveStatus = _is.read(this.reserveStatus, 4, false);
        this.showCount = _is.read(this.showCount, 5, false);
        // The same lazy static template pattern, here for the nested struct at tag 6.
        if (cache_adrInfo == null) {
            cache_adrInfo = new ArdResourceInfo();
        }
        this.adrInfo = _is.read(cache_adrInfo, 6, false);
        this.showBtn = _is.read(this.showBtn, 7, false);
        this.joint = _is.read(this.joint, 8, false);
    }

    /**
     * The five ints are always written. icon, name, tags and adrInfo are written only when
     * non-null, so a null one leaves its tag out.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.icon != null) {
            _os.write(this.icon, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.tags != null) {
            _os.write(this.tags, 2);
        }
        _os.write(this.gamePostStatus, 3);
        _os.write(this.reserveStatus, 4);
        _os.write(this.showCount, 5);
        if (this.adrInfo != null) {
            _os.write(this.adrInfo, 6);
        }
        _os.write(this.showBtn, 7);
        _os.write(this.joint, 8);
    }

    /**
     * Shallow copy, so tags and adrInfo are shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo bytes as one byte array for createFromParcel to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Leaves icon and name empty, tags and adrInfo null, and every int 0.
     */
    public HotGameInfo() {
    }

    public static final Creator<HotGameInfo> CREATOR = new Creator<HotGameInfo>() {
        @Override
        public HotGameInfo createFromParcel(Parcel parcel) {
            byte[] bup = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bup);
            HotGameInfo result = new HotGameInfo();
            result.readFrom(_is);
            return result;
        }

        @Override
        public HotGameInfo[] newArray(int size) {
            return new HotGameInfo[size];
        }
    };

    /**
     * Static template for tag 2, set by the first readFrom call and reused afterwards.
     */
    public static ArrayList<String> cache_tags;

    public String fullClassName() {
        return "com.duowan.GameCenter.HotGameInfo";
    }

    public String className() {
        return "GameCenter.HotGameInfo";
    }

    /**
     * Static template for tag 6, created by the first readFrom call and shared by all instances.
     */
    public static ArdResourceInfo cache_adrInfo;

}
