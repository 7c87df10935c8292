/*
 * Request holding a UserId and a list of UploadUserDownloadThirdGameDetailReq entries, converted
 * between JCE binary form and Android parcels. writeTo puts tId under tag 0 and locals under tag
 * 1, skipping either one when it is null. readFrom reads both tags back as optional. The static
 * cache fields are decoding templates shared by all instances and built on the first readFrom. The
 * parcel path stores the JCE bytes as a byte array.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetGameUpdateAllReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel through readFrom, so a round trip keeps only
     * what writeTo emitted.
     */
    public static final Creator<GetGameUpdateAllReq> CREATOR = new Creator<GetGameUpdateAllReq>() {
        @Override
        public GetGameUpdateAllReq createFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetGameUpdateAllReq object = new GetGameUpdateAllReq();
            object.readFrom(jis);
            return object;
        }

        @Override
        public GetGameUpdateAllReq[] newArray(int size) {
            return new GetGameUpdateAllReq[size];
        }
    };
    @Nullable
    public UserId tId;
    @Nullable
    public ArrayList<UploadUserDownloadThirdGameDetailReq> locals;
    public static UserId cache_tId;
    /**
     * Holds one placeholder element that gives the JCE reader the element type to build for tag 1.
     */
    public static ArrayList<UploadUserDownloadThirdGameDetailReq> cache_locals;


    public GetGameUpdateAllReq() {
        this.tId = null;
        this.locals = null;
    }

    public GetGameUpdateAllReq(UserId tId, ArrayList<UploadUserDownloadThirdGameDetailReq> locals) {
        this.tId = tId;
        this.locals = locals;
    }

    /**
     * Shallow copy: the clone shares the same tId and locals objects.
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
        } else if (GetGameUpdateAllReq.class != o.getClass()) {
            return false;
        } else {
            GetGameUpdateAllReq t = (GetGameUpdateAllReq) o;
            // Equal only when tId and then locals match under JceUtil.equals. A tId mismatch ends
            // the check early.
            return !JceUtil.equals(this.tId, t.tId) ? false : JceUtil.equals(this.locals, t.locals);
        }
    }

    public int hashCode() {
        // Arrays.hashCode over two field hashes gives (31 + hash(tId))*31 + hash(locals).
        int[] value = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.locals)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // The template list is filled once with a single element, and later calls reuse it as is.
        if (null == cache_locals) {
            cache_locals = new ArrayList();
            UploadUserDownloadThirdGameDetailReq item = new UploadUserDownloadThirdGameDetailReq();
            cache_locals.add(item);
        }

        this.locals = (ArrayList) _is.read(cache_locals, 1, false);
    }

    public String className() {
        return "GameCenter.GetGameUpdateAllReq";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameUpdateAllReq";
    }

    /**
     * Null fields are left out, so a reader of these bytes finds those tags absent.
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
     * The byte array written here is the exact input that CREATOR decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
