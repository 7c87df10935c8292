/*
 * Carries a record of a UserId, an ExtBaseReq and seven scalar fields, encoded with the JCE stream
 * classes under fixed numeric tags. writeTo and readFrom map each field to its tag. writeToParcel
 * and CREATOR reuse those two methods, so an Android Parcel holds only the JCE byte encoding. Two
 * static cache fields act as decoding templates; every instance shares them, and they are created
 * on the first readFrom. equals, hashCode and display each cover the same nine fields.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameDlEventReportReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public int gameId = 0;

    public int action = 0;

    @Nullable
    public String installName = "";

    public int activityId = 0;

    @Nullable
    public String chId = "";

    public int appId = 0;

    @Nullable
    public ExtBaseReq extReq = null;

    public int type = 0;

    public GameDlEventReportReq() {
    }

    /**
     * Returns whatever super.clone gives. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.gameId, "gameId");
        _os.display(this.action, "action");
        _os.display(this.installName, "installName");
        _os.display(this.activityId, "activityId");
        _os.display(this.chId, "chId");
        _os.display(this.appId, "appId");
        _os.display(this.extReq, "extReq");
        _os.display(this.type, "type");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        // Requires the exact runtime class, so an instance of a subclass never equals an instance
        // of this class.
        if (!(obj.getClass() == com.duowan.GameCenter.GameDlEventReportReq.class)) {
            return false;
        }

        GameDlEventReportReq _o = (GameDlEventReportReq) obj;
        return JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.gameId, _o.gameId) && JceUtil.equals(this.action, _o.action) && JceUtil.equals(this.installName, _o.installName) && JceUtil.equals(this.activityId, _o.activityId) && JceUtil.equals(this.chId, _o.chId) && JceUtil.equals(this.appId, _o.appId) && JceUtil.equals(this.extReq, _o.extReq) && JceUtil.equals(this.type, _o.type);
    }

    /**
     * Combines the per-field hashes in the same field order that equals compares, so objects equal
     * under equals also hash equally.
     */
    public int hashCode() {

        int[] iList = new int[9];
        iList[0] = JceUtil.hashCode(this.tId);
        iList[1] = JceUtil.hashCode(this.gameId);
        iList[2] = JceUtil.hashCode(this.action);
        iList[3] = JceUtil.hashCode(this.installName);
        iList[4] = JceUtil.hashCode(this.activityId);
        iList[5] = JceUtil.hashCode(this.chId);
        iList[6] = JceUtil.hashCode(this.appId);
        iList[7] = JceUtil.hashCode(this.extReq);
        iList[8] = JceUtil.hashCode(this.type);

        return Arrays.hashCode(iList);
    }

    /**
     * These templates are static and shared by all instances. readFrom creates each one on first
     * use and then hands it to the stream as the struct type for tags 0 and 11.
     */
    public static UserId cache_tId;

    public static ExtBaseReq cache_extReq;

    /**
     * Reads tags 0 to 3 and then 8 to 12 in ascending order, matching writeTo; tags 4 to 7 are not
     * mapped to any field. The false argument marks each tag as optional. The int reads pass the
     * current value as the fallback for an absent tag.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        this.gameId = _is.read(this.gameId, 1, false);

        this.action = _is.read(this.action, 2, false);

        // readString takes no fallback, so its result replaces the "" initializer whatever the
        // stream returns.
        this.installName = _is.readString(3, false);

        this.activityId = _is.read(this.activityId, 8, false);

        this.chId = _is.readString(9, false);

        this.appId = _is.read(this.appId, 10, false);

        if (null == cache_extReq) {
            cache_extReq = new ExtBaseReq();
        }
        this.extReq = _is.read(cache_extReq, 11, false);

        this.type = _is.read(this.type, 12, false);
    }

    /**
     * A null reference field is omitted, while every int field is written even when it is 0. These
     * tags must stay identical to the ones in readFrom, or a round trip drops or misplaces fields.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.gameId, 1);

        _os.write(this.action, 2);

        if (null != this.installName) {
            _os.write(this.installName, 3);
        }

        _os.write(this.activityId, 8);

        if (null != this.chId) {
            _os.write(this.chId, 9);
        }

        _os.write(this.appId, 10);

        if (null != this.extReq) {
            _os.write(this.extReq, 11);
        }

        _os.write(this.type, 12);
    }

    /**
     * Stores each argument as given, including nulls, which writeTo then leaves out.
     */
    public GameDlEventReportReq(UserId tId, int gameId, int action, String installName, int activityId, String chId, int appId, ExtBaseReq extReq, int type) {
        this.tId = tId;
        this.gameId = gameId;
        this.action = action;
        this.installName = installName;
        this.activityId = activityId;
        this.chId = chId;
        this.appId = appId;
        this.extReq = extReq;
        this.type = type;
    }

    /**
     * Both names are fixed literals, so renaming or moving the class does not update them.
     */
    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlEventReportReq";
    }

    public String className() {
        return "GameCenter.GameDlEventReportReq";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<com.duowan.GameCenter.GameDlEventReportReq> CREATOR = new Creator<com.duowan.GameCenter.GameDlEventReportReq>() {

        // Inverse of writeToParcel: wraps the parcel's byte array in a JceInputStream and runs
        // readFrom on a fresh instance.
        public com.duowan.GameCenter.GameDlEventReportReq createFromParcel(Parcel _ss) {
            byte[] _b = _ss.createByteArray();
            JceInputStream _s = new JceInputStream();
            _s.warp(_b);
            com.duowan.GameCenter.GameDlEventReportReq _v = new com.duowan.GameCenter.GameDlEventReportReq();

            _v.readFrom(_s);

            return _v;
        }

        // Returns an array of the requested length with every slot null.
        public com.duowan.GameCenter.GameDlEventReportReq[] newArray(int _s) {
            com.duowan.GameCenter.GameDlEventReportReq[] _v = new GameDlEventReportReq[_s];
            return _v;
        }
    };

    /**
     * Encodes through writeTo and stores the bytes as one byte array, which createFromParcel reads
     * back with createByteArray. The flags argument is not used.
     */
    public void writeToParcel(Parcel _ss, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _b = _os.toByteArray();
        _ss.writeByteArray(_b);
    }
}
