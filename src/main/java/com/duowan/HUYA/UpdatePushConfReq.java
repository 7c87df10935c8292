/*
 * Request that sends a UserId and a list of PhonePushConf entries, encoded as JCE tags 0 and 1.
 * The same bytes are carried in Android Parcels. readFrom decodes the struct and the list against
 * static prototypes created on its first call, and writeTo skips any null field.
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

public class UpdatePushConfReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    /**
     * Holds one PhonePushConf so the list read knows its element type; it is built once and shared
     * by all instances.
     */
    public static ArrayList<PhonePushConf> cache_vConfs;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<PhonePushConf> vConfs = null;

    public UpdatePushConfReq() {
    }

    /**
     * The list reference is stored as passed, so later changes the caller makes to that list show
     * up in this request.
     */
    public UpdatePushConfReq(UserId tId, ArrayList<PhonePushConf> vConfs) {
        this.tId = tId;
        this.vConfs = vConfs;
    }

    public String className() {
        return "HUYA.UpdatePushConfReq";
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display((JceStruct) this.tId, "tId");
        _os.display(this.vConfs, "vConfs");
    }

    /**
     * Requires exactly the same class and compares tId and vConfs through JceUtil; hashCode hashes
     * the same pair.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UpdatePushConfReq.class != o.getClass()) {
            return false;
        }
        UpdatePushConfReq t = (UpdatePushConfReq) o;
        if (JceUtil.equals((Object) this.tId, (Object) t.tId) && JceUtil.equals((Object) this.vConfs, (Object) t.vConfs)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.vConfs)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        // Created with one sample element the first time any instance decodes, then reused.
        if (cache_vConfs == null) {
            cache_vConfs = new ArrayList<>();
            cache_vConfs.add(new PhonePushConf());
        }
        this.vConfs = (ArrayList) _is.read((Object) cache_vConfs, 1, false);
    }

    /**
     * Null fields are omitted, so an empty list and a null list encode differently: only the empty
     * list writes tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.vConfs != null) {
            _os.write(this.vConfs, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        out.writeByteArray(tos.toByteArray());
    }

    /**
     * Unwraps the parcel's byte array into a JceInputStream and decodes it into a new default
     * instance.
     */
    public static final Creator<UpdatePushConfReq> CREATOR = new Creator<UpdatePushConfReq>() {
        public UpdatePushConfReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream tis = new JceInputStream();
            tis.warp(bytes);
            UpdatePushConfReq mMUpdatePushConfReq = new UpdatePushConfReq();
            mMUpdatePushConfReq.readFrom(tis);
            return mMUpdatePushConfReq;
        }

        public UpdatePushConfReq[] newArray(int size) {
            return new UpdatePushConfReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.UpdatePushConfReq";
    }
}
