/*
 * Carries a request with five fields (a UserId plus four scalar or text values) and converts it to
 * and from JCE tagged binary form, using tags 0 to 4. writeTo and readFrom must agree on every tag
 * number. The Parcelable methods reuse that encoding by wrapping the JCE bytes in a single parcel
 * byte array, so changing a tag also changes the parcel format. equals, hashCode and display all
 * walk the same five fields.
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

public class MomentActivityListReq extends JceStruct implements Cloneable, Parcelable {
    public long lMomId = 0;
    @Nullable
    public String sVideoChannel = "";
    public int iHasDraw = 0;
    /**
     * Template passed to read for tag 0. It is created on the first readFrom call and then shared
     * by every instance of this class.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lVid = 0;

    public MomentActivityListReq() {
    }

    public MomentActivityListReq(UserId tId, long lVid, long lMomId, String sVideoChannel, int iHasDraw) {
        this.tId = tId;
        this.lVid = lVid;
        this.lMomId = lMomId;
        this.sVideoChannel = sVideoChannel;
        this.iHasDraw = iHasDraw;
    }

    /**
     * Returns whatever super.clone() produces. If that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lVid, "lVid");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.sVideoChannel, "sVideoChannel");
        displayer.display(this.iHasDraw, "iHasDraw");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || MomentActivityListReq.class != o.getClass()) {
            return false;
        } else {
            MomentActivityListReq other = (MomentActivityListReq)o;
            // Fields are compared in the same order that hashCode uses, stopping at the first
            // mismatch. For example, two requests that differ only in iHasDraw (0 versus 1) are
            // unequal.
            return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lVid, other.lVid)?false:(!JceUtil.equals(this.lMomId, other.lMomId)?false:(!JceUtil.equals(this.sVideoChannel, other.sVideoChannel)?false:JceUtil.equals(this.iHasDraw, other.iHasDraw))));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lVid), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.sVideoChannel), JceUtil.hashCode(this.iHasDraw)});
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        // The false flag marks each tag as optional. The tag numbers here must match the ones
        // writeTo uses.
        this.tId = stream.read(cache_tId, 0, false);
        this.lVid = stream.read(this.lVid, 1, false);
        this.lMomId = stream.read(this.lMomId, 2, false);
        this.sVideoChannel = stream.readString(3, false);
        this.iHasDraw = stream.read(this.iHasDraw, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Null object fields are left out, while the primitive fields are always written. A
        // request with tId null and sVideoChannel set produces tags 1, 2, 3 and 4 only.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lVid, 1);
        stream.write(this.lMomId, 2);
        if(this.sVideoChannel != null) {
            stream.write(this.sVideoChannel, 3);
        }

        stream.write(this.iHasDraw, 4);
    }

    public static final Creator<MomentActivityListReq> CREATOR = new Creator<MomentActivityListReq>() {
        // Reverses writeToParcel: it reads the single byte array, wraps it in a JceInputStream,
        // and decodes it into a new request through readFrom.
        public MomentActivityListReq createFromParcel(Parcel parcel) {
            MomentActivityListReq req = new MomentActivityListReq();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            req.readFrom(stream);
            return req;
        }

        public MomentActivityListReq[] newArray(int size) {
            return new MomentActivityListReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The whole request enters the parcel as one JCE-encoded byte array, which is the form CREATOR
     * reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.MomentActivityListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentActivityListReq";
    }
}
