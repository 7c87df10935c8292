/*
 * Holds one section entrance record (id, name, hot flag, icon and a list of rolling video entries)
 * and converts it to and from the JCE tagged binary format and Android parcels. readFrom and
 * writeTo use the same tag numbers, 0 to 4. The parcel path is built on them: writeToParcel
 * encodes the whole struct into one byte array, and CREATOR decodes that array through readFrom
 * into a new instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class MomsectionEntrance extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSectionId = "";
    @Nullable
    public String sSectionName = "";
    public int iIsHotSection = 0;
    @Nullable
    public String sSectionIcon = "";
    /**
     * Starts as null. While it stays null, writeTo leaves tag 4 out of the output.
     */
    @Nullable
    public ArrayList<EntranceVideoBase> vRollVideo = null;

    public MomsectionEntrance() {
    }

    /**
     * Stores the given references as they are, with no copying or null checks. A null string or
     * list passed here is later skipped by writeTo.
     */
    public MomsectionEntrance(String sSectionId, String sSectionName, int iIsHotSection, String sSectionIcon, ArrayList<EntranceVideoBase> vRollVideo) {
        this.sSectionId = sSectionId;
        this.sSectionName = sSectionName;
        this.iIsHotSection = iIsHotSection;
        this.sSectionIcon = sSectionIcon;
        this.vRollVideo = vRollVideo;
    }

    public String className() {
        return "HUYA.MomsectionEntrance";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomsectionEntrance";
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same vRollVideo list and its
     * elements. The class implements Cloneable, so the null return is not expected.
     */
    public Object clone() {
        MomsectionEntrance o = null;

        try {
            o = (MomsectionEntrance) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sSectionId, "sSectionId");
        _ds.display(this.sSectionName, "sSectionName");
        _ds.display(this.iIsHotSection, "iIsHotSection");
        _ds.display(this.sSectionIcon, "sSectionIcon");
        _ds.display(this.vRollVideo, "vRollVideo");
    }

    public boolean equals(Object p) {
        if (this == p) {
            return true;
        } else if (p == null) {
            return false;
        } else {
            // An exact class match is required, so a subclass instance never equals a plain one.
            // The chain returns false at the first field that differs.
            if (MomsectionEntrance.class != p.getClass()) {
                return false;
            } else {
                MomsectionEntrance tmp = (MomsectionEntrance) p;
                return !JceUtil.equals(this.sSectionId, tmp.sSectionId) ? false : (!JceUtil.equals(this.sSectionName, tmp.sSectionName) ? false : (!JceUtil.equals(this.iIsHotSection, tmp.iIsHotSection) ? false : (!JceUtil.equals(this.sSectionIcon, tmp.sSectionIcon) ? false : JceUtil.equals(this.vRollVideo, tmp.vRollVideo))));
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSectionId), JceUtil.hashCode(this.sSectionName), JceUtil.hashCode(this.iIsHotSection), JceUtil.hashCode(this.sSectionIcon), JceUtil.hashCode(this.vRollVideo)});
    }

    /**
     * Every read passes false, so each tag is optional. The current iIsHotSection value is passed
     * in as the fallback for tag 2.
     */
    public void readFrom(JceInputStream _is) {
        this.sSectionId = _is.readString(0, false);
        this.sSectionName = _is.readString(1, false);
        this.iIsHotSection = _is.read(this.iIsHotSection, 2, false);
        this.sSectionIcon = _is.readString(3, false);
        // The one-element list is built once and kept in a static field shared by every instance.
        // It only tells the stream what element type tag 4 holds.
        if (cache_vRollVideo == null) {
            cache_vRollVideo = new ArrayList();
            EntranceVideoBase item = new EntranceVideoBase();
            cache_vRollVideo.add(item);
        }

        this.vRollVideo = (ArrayList) _is.read(cache_vRollVideo, 4, false);
    }

    /**
     * The int is always written. Null strings and a null list are omitted, so the reader finds
     * those tags absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sSectionId != null) {
            _os.write(this.sSectionId, 0);
        }

        if (this.sSectionName != null) {
            _os.write(this.sSectionName, 1);
        }

        _os.write(this.iIsHotSection, 2);
        if (this.sSectionIcon != null) {
            _os.write(this.sSectionIcon, 3);
        }

        if (this.vRollVideo != null) {
            _os.write(this.vRollVideo, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MomsectionEntrance> CREATOR = new Creator<MomsectionEntrance>() {
        public MomsectionEntrance createFromParcel(Parcel source) {
            byte[] readByteArray = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readByteArray);
            MomsectionEntrance result = new MomsectionEntrance();
            result.readFrom(_is);
            return result;
        }

        public MomsectionEntrance[] newArray(int size) {
            return new MomsectionEntrance[size];
        }
    };

    public static ArrayList<EntranceVideoBase> cache_vRollVideo;
}
