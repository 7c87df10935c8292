/*
 * Packs four strings, action, albumid, albummodule and moduletitle, into a JCE struct that can
 * also be sent as an Android Parcelable. writeTo and readFrom map the fields to tags 0 to 3 in
 * declaration order. The parcel methods wrap that same encoding in one byte array, so a change to
 * a tag or to the field order must be made in both methods at once. equals and hashCode cover all
 * four fields, keeping them consistent with each other.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HotRecVideoList extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "hotrecvideolist";
    @Nullable
    public String albumid = "albumid";
    @Nullable
    public String albummodule = "albummodule";
    @Nullable
    public String moduletitle = "moduletitle";

    public HotRecVideoList() {
    }

    /**
     * Returns null instead of propagating CloneNotSupportedException from the superclass copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
        jd.display(albumid, "albumid");
        jd.display(albummodule, "albummodule");
        jd.display(moduletitle, "moduletitle");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (HotRecVideoList.class != o.getClass()) {
            return false;
        }
        HotRecVideoList cc = (HotRecVideoList) o;
        return JceUtil.equals(action, cc.action) && JceUtil.equals(albumid, cc.albumid) && JceUtil.equals(albummodule, cc.albummodule) && JceUtil.equals(moduletitle, cc.moduletitle);
    }

    @Override
    public int hashCode() {
        // With four field hashes a, b, c, d the result is 29791 * (31 + a) + 961 * b + 31 * c + d
        // in int arithmetic, where overflow simply wraps.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(albumid), JceUtil.hashCode(albummodule), JceUtil.hashCode(moduletitle)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        action = jis.readString(0, false);
        albumid = jis.readString(1, false);
        albummodule = jis.readString(2, false);
        moduletitle = jis.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != action)
            jos.write(action, 0);
        if (null != albumid)
            jos.write(albumid, 1);
        // Null fields produce no bytes, so after a parcel round trip they come back as whatever
        // readFrom yields for a missing tag, not as the field defaults.
        if (null != albummodule)
            jos.write(albummodule, 2);
        if (null != moduletitle)
            jos.write(moduletitle, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HotRecVideoList> CREATOR = new Creator<HotRecVideoList>() {
        // The byte array must be the one written by writeToParcel; the default field values set by
        // the no-argument constructor are all overwritten by readFrom.
        public HotRecVideoList createFromParcel(Parcel parcel) {
            byte[] w = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(w);
            HotRecVideoList jo = new HotRecVideoList();
            jo.readFrom(jis);
            return jo;
        }

        public HotRecVideoList[] newArray(int size) {
            return new HotRecVideoList[size];
        }
    };

    /**
     * Assigns the values as given; null is accepted and later skipped by writeTo.
     */
    public HotRecVideoList(String action, String albumid, String albummodule, String moduletitle) {
        this.action = action;
        this.albumid = albumid;
        this.albummodule = albummodule;
        this.moduletitle = moduletitle;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.HotRecVideoList";
    }

    public String className() {
        return "HYAction.HotRecVideoList";
    }
}
