/*
 * Holds a user id, a position, an int flag and opaque context bytes as a JCE struct on tags 0 to
 * 3. These are the same four fields and tags as the first four of MGetGeneralHomePageDataReq.
 * readFrom and writeTo must agree on those tags. The Parcelable path stores the writeTo output as
 * one byte array, and CREATOR decodes it back through readFrom. Static prototypes for the object
 * and array fields are built on the first read and shared by every instance.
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

public class MGetGeneralHomePageLikeListReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId = null;
    public static LocationPos cache_tUserPos = null;
    public static byte[] cache_vContext = null;
    /**
     * A primitive with no null state, so writeTo emits tag 2 on every call.
     */
    public int iFreeFlowFlag = 0;
    @Nullable
    public UserId tId = null;
    @Nullable
    public LocationPos tUserPos = null;
    @Nullable
    public byte[] vContext = null;
    public static final Creator<MGetGeneralHomePageLikeListReq> CREATOR = new Creator<MGetGeneralHomePageLikeListReq>() {
        @Override
        public MGetGeneralHomePageLikeListReq createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel stored into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            MGetGeneralHomePageLikeListReq mGetGeneralHomePageLikeListReq = new MGetGeneralHomePageLikeListReq();
            mGetGeneralHomePageLikeListReq.readFrom(jceInputStream);
            return mGetGeneralHomePageLikeListReq;
        }

        @Override
        public MGetGeneralHomePageLikeListReq[] newArray(int size) {
            return new MGetGeneralHomePageLikeListReq[size];
        }
    };

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // Returns null if super.clone throws, since the exception is swallowed.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tUserPos, "tUserPos");
        jceDisplayer.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jceDisplayer.display(this.vContext, "vContext");
    }

    /**
     * Fixed strings: this one has the full Java package, while className uses the HUYA prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.MGetGeneralHomePageLikeListReq";
    }

    public String className() {
        return "HUYA.MGetGeneralHomePageLikeListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means subclass instances never match.
        if (obj != null && MGetGeneralHomePageLikeListReq.class == obj.getClass()) {
            MGetGeneralHomePageLikeListReq mGetGeneralHomePageLikeListReq = (MGetGeneralHomePageLikeListReq) obj;
            return JceUtil.equals(this.tId, mGetGeneralHomePageLikeListReq.tId) && JceUtil.equals(this.tUserPos, mGetGeneralHomePageLikeListReq.tUserPos) && JceUtil.equals(this.iFreeFlowFlag, mGetGeneralHomePageLikeListReq.iFreeFlowFlag) && JceUtil.equals(this.vContext, mGetGeneralHomePageLikeListReq.vContext);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created only on the first read, then reused by all instances.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tUserPos == null) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = jceInputStream.read(cache_tUserPos, 1, false);
        // Passes the current value as the default, so an absent tag 2 leaves iFreeFlowFlag
        // unchanged.
        this.iFreeFlowFlag = jceInputStream.read(this.iFreeFlowFlag, 2, false);
        if (cache_vContext == null) {
            // A one-byte array only marks the byte-array type expected at tag 3.
            byte[] contextCache = new byte[1];
            cache_vContext = contextCache;
            contextCache[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 3, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out of the output; readFrom reads each tag as optional, so
        // the gap is accepted.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        LocationPos locationPos = this.tUserPos;
        if (locationPos != null) {
            jceOutputStream.write(locationPos, 1);
        }
        jceOutputStream.write(this.iFreeFlowFlag, 2);
        byte[] context = this.vContext;
        if (context != null) {
            jceOutputStream.write(context, 3);
        }
    }

    public MGetGeneralHomePageLikeListReq() {
    }

    /**
     * Stores the references directly, without copying.
     */
    public MGetGeneralHomePageLikeListReq(UserId tId, LocationPos tUserPos, int iFreeFlowFlag, byte[] vContext) {
        this.tId = tId;
        this.tUserPos = tUserPos;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
    }
}
