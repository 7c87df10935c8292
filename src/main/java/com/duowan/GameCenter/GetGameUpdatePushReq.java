/*
 * Request pairing a UserId with a list of UploadUserDownloadThirdGameDetailReq entries, converted
 * between JCE binary form and Android parcels. Tag 0 holds tId and tag 1 holds locals. writeTo
 * omits a field that is null, and readFrom treats both tags as optional. Static templates used for
 * decoding are shared across instances and created lazily. Parcels carry the JCE encoding as a
 * byte array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGameUpdatePushReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance by decoding the parcel's byte array with readFrom, mirroring
     * writeToParcel.
     */
    public static final Creator<GetGameUpdatePushReq> CREATOR = new Creator<GetGameUpdatePushReq>() {
        @Override
        public GetGameUpdatePushReq createFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetGameUpdatePushReq object = new GetGameUpdatePushReq();
            object.readFrom(jis);
            return object;
        }

        @Override
        public GetGameUpdatePushReq[] newArray(int size) {
            return new GetGameUpdatePushReq[size];
        }
    };
    public UserId tId;
    public ArrayList<UploadUserDownloadThirdGameDetailReq> locals;
    public static UserId cache_tId;
    /**
     * Template with one element, from which the JCE reader learns the element type for tag 1.
     */
    public static ArrayList<UploadUserDownloadThirdGameDetailReq> cache_locals;

    public GetGameUpdatePushReq() {
        this.tId = null;
        this.locals = null;
    }

    public GetGameUpdatePushReq(UserId tId, ArrayList<UploadUserDownloadThirdGameDetailReq> locals) {
        this.tId = tId;
        this.locals = locals;
    }

    /**
     * Object.clone makes a field-by-field copy, so tId and locals are shared with the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.locals, "locals");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetGameUpdatePushReq.class != o.getClass()) {
            return false;
        } else {
            GetGameUpdatePushReq t = (GetGameUpdatePushReq) o;
            // tId is checked before locals, and both must match under JceUtil.equals.
            return !JceUtil.equals(this.tId, t.tId) ? false : JceUtil.equals(this.locals, t.locals);
        }
    }

    public int hashCode() {
        // Combines the hashes of tId and locals as (31 + a)*31 + b, matching the fields used by
        // equals.
        int[] value = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.locals)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // Filled with one element on first use only. The same list then serves every later call.
        if (null == cache_locals) {
            cache_locals = new ArrayList();
            UploadUserDownloadThirdGameDetailReq item = new UploadUserDownloadThirdGameDetailReq();
            cache_locals.add(item);
        }

        this.locals = (ArrayList) _is.read(cache_locals, 1, false);
    }

    public String className() {
        return "GameCenter.GetGameUpdatePushReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameUpdatePushReq";
    }

    /**
     * Writing only non-null fields means a missing object field and a null one encode the same
     * way.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.locals) {
            _os.write(this.locals, 1);
        }

    }

    /**
     * Encodes through writeTo and stores the bytes as one array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
