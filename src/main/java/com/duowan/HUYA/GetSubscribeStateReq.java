/*
 * Carries a request made of a UserId and a list of Long event IDs. It is encoded in the JCE tagged
 * format, with tId at tag 0 and vEventID at tag 1, and readFrom and writeTo must keep those tags
 * in step. writeToParcel and CREATOR carry the same encoding through an Android Parcel as one byte
 * array. Either field may be null, and writeTo then omits it.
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

public class GetSubscribeStateReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    @Nullable
    public ArrayList<Long> vEventID;
    /**
     * Static prototypes, created on the first readFrom and shared by all instances. cache_tId
     * gives the stream the struct type for tag 0, and cache_vEventID holds one 0L so the stream
     * knows the list elements are Long.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vEventID;

    public GetSubscribeStateReq() {
        this.tId = null;
        this.vEventID = null;
    }

    /**
     * Stores the given references as they are, so the caller's list is shared rather than copied.
     */
    public GetSubscribeStateReq(UserId tId, ArrayList<Long> vEventID) {
        this.tId = null;
        this.vEventID = null;
        this.tId = tId;
        this.vEventID = vEventID;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * Each prototype is built only while its static field is still null; later calls reuse it.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (null == cache_vEventID) {
            cache_vEventID = new ArrayList<Long>();
            cache_vEventID.add(0L);
        }
        // Passes false for the required flag, so input lacking tag 1 is accepted.
        this.vEventID = _is.read(cache_vEventID, 1, false);
    }

    /**
     * Writes tag 0 before tag 1, and a null field produces no bytes for its tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (null != this.vEventID) {
            _os.write(this.vEventID, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }

    public static final Creator<GetSubscribeStateReq> CREATOR = new Creator<GetSubscribeStateReq>() {
        // Round trip: the byte array from writeToParcel is wrapped into a JceInputStream and
        // decoded by readFrom on a default instance.
        public GetSubscribeStateReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSubscribeStateReq r = new GetSubscribeStateReq();
            r.readFrom(is);
            return r;
        }

        public GetSubscribeStateReq[] newArray(int size) {
            return new GetSubscribeStateReq[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.tId, "tId");
        ds.display(this.vEventID, "vEventID");
    }

    /**
     * Requires exactly the same class, then compares tId and vEventID in tag order with
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetSubscribeStateReq.class != o.getClass()) {
            return false;
        } else {
            GetSubscribeStateReq t = (GetSubscribeStateReq) o;
            return !JceUtil.equals(this.tId, t.tId) ? false
                    : JceUtil.equals(this.vEventID, t.vEventID);
        }
    }

    /**
     * Combines the hashes of the two fields that equals compares.
     */
    public int hashCode() {
        int[] i = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vEventID)};
        return Arrays.hashCode(i);

    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSubscribeStateReq";
    }

    public String className() {
        return "HUYA.GetSubscribeStateReq";
    }
}
