/*
 * Describes one presenter record (ids, nickname, avatar, two flags, two category ids and two type
 * codes) and moves it through the JCE tagged encoding and Android Parcels. Tags 0 to 9 are
 * assigned in field order, and writeTo and readFrom must agree on each tag and its type. The
 * Parcel form is just the JCE byte array, so the two formats change together. It appears as the
 * element type of MDiscoveryFocusInfo's presenter list.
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

public class MDiscoveryFocusPresenter extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Parcelable.Creator<MDiscoveryFocusPresenter> CREATOR = new Parcelable.Creator<MDiscoveryFocusPresenter>() {
        public MDiscoveryFocusPresenter createFromParcel(Parcel parcel) {
            byte[] vData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(vData);
            MDiscoveryFocusPresenter jceStruct = new MDiscoveryFocusPresenter();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MDiscoveryFocusPresenter[] newArray(int size) {
            return new MDiscoveryFocusPresenter[size];
        }
    };
    public long lUid = 0;
    public long lYYId = 0;
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatar = "";
    /**
     * Both flags start as true rather than false. A freshly built object whose encoded data lacks
     * tag 4 or 5 therefore keeps true for that flag.
     */
    public boolean bSubscribed = true;
    public boolean bLiving = true;
    public long lTopCid = 0;
    public long lSubCid = 0;
    public int iSourceType = 0;
    public int iScreenType = 0;

    public MDiscoveryFocusPresenter() {
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.MDiscoveryFocusPresenter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MDiscoveryFocusPresenter";
    }

    /**
     * The shallow copy made by Object.clone suffices here, since the fields are primitives or
     * Strings.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lYYId, "lYYId");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.bSubscribed, "bSubscribed");
        _ds.display(this.bLiving, "bLiving");
        _ds.display(this.lTopCid, "lTopCid");
        _ds.display(this.lSubCid, "lSubCid");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iScreenType, "iScreenType");
    }

    /**
     * Every one of the ten fields must match, and the classes must be identical, not merely
     * related.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (MDiscoveryFocusPresenter.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.lUid, ((MDiscoveryFocusPresenter) o).lUid) && JceUtil.equals(this.lYYId, ((MDiscoveryFocusPresenter) o).lYYId) && JceUtil.equals(this.sNick, ((MDiscoveryFocusPresenter) o).sNick) && JceUtil.equals(this.sAvatar, ((MDiscoveryFocusPresenter) o).sAvatar) && JceUtil.equals(this.bSubscribed, ((MDiscoveryFocusPresenter) o).bSubscribed) && JceUtil.equals(this.bLiving, ((MDiscoveryFocusPresenter) o).bLiving) && JceUtil.equals(this.lTopCid, ((MDiscoveryFocusPresenter) o).lTopCid) && JceUtil.equals(this.lSubCid, ((MDiscoveryFocusPresenter) o).lSubCid) && JceUtil.equals(this.iSourceType, ((MDiscoveryFocusPresenter) o).iSourceType) && JceUtil.equals(this.iScreenType, ((MDiscoveryFocusPresenter) o).iScreenType);
    }

    /**
     * Per-field hashes are combined in tag order over the same ten fields that equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.bSubscribed), JceUtil.hashCode(this.bLiving), JceUtil.hashCode(this.lTopCid), JceUtil.hashCode(this.lSubCid), JceUtil.hashCode(this.iSourceType), JceUtil.hashCode(this.iScreenType)});
    }

    /**
     * No tag is required. Each primitive read passes the current field value as the fallback, so
     * for a new object a missing tag leaves the declared default (0, or true for the flags).
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lYYId = _is.read(this.lYYId, 1, false);
        this.sNick = _is.readString(2, false);
        this.sAvatar = _is.readString(3, false);
        this.bSubscribed = _is.read(this.bSubscribed, 4, false);
        this.bLiving = _is.read(this.bLiving, 5, false);
        this.lTopCid = _is.read(this.lTopCid, 6, false);
        this.lSubCid = _is.read(this.lSubCid, 7, false);
        this.iSourceType = _is.read(this.iSourceType, 8, false);
        this.iScreenType = _is.read(this.iScreenType, 9, false);
    }


    /**
     * All eight primitive fields are always written, even at their defaults. Only a null nick (tag
     * 2) or avatar (tag 3) is left out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lYYId, 1);
        String nick = this.sNick;
        if (nick != null) {
            jceOutputStream.write(nick, 2);
        }
        String avatar = this.sAvatar;
        if (avatar != null) {
            jceOutputStream.write(avatar, 3);
        }
        jceOutputStream.write(this.bSubscribed, 4);
        jceOutputStream.write(this.bLiving, 5);
        jceOutputStream.write(this.lTopCid, 6);
        jceOutputStream.write(this.lSubCid, 7);
        jceOutputStream.write(this.iSourceType, 8);
        jceOutputStream.write(this.iScreenType, 9);
    }

    /**
     * Nick and avatar are stored as given, null included, and writeTo skips them in that case.
     */
    public MDiscoveryFocusPresenter(long lUid, long lYYId, String sNick, String sAvatar, boolean bSubscribed, boolean bLiving, long lTopCid, long lSubCid, int iSourceType, int iScreenType) {
        this.lUid = lUid;
        this.lYYId = lYYId;
        this.sNick = sNick;
        this.sAvatar = sAvatar;
        this.bSubscribed = bSubscribed;
        this.bLiving = bLiving;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
    }

    /**
     * The Parcel holds only the JCE bytes. The flags argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
