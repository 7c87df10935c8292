/*
 * Builds a request of three optional parts, a UserId, a LocationPos and a byte array, under JCE
 * tags 0, 1 and 2. writeTo skips any part that is null. readFrom decodes each tag against a static
 * template that is created on first use and then shared by every instance. Parceling goes through
 * the same pair: writeToParcel stores the JCE bytes as one array, and CREATOR wraps that array and
 * calls readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBackflowRcmdLivingReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetBackflowRcmdLivingReq> CREATOR = new Creator<GetBackflowRcmdLivingReq>() {
        @Override
        public GetBackflowRcmdLivingReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetBackflowRcmdLivingReq getBackflowRcmdLivingReq = new GetBackflowRcmdLivingReq();
            getBackflowRcmdLivingReq.readFrom(jceInputStream);
            return getBackflowRcmdLivingReq;
        }

        @Override
        public GetBackflowRcmdLivingReq[] newArray(int size) {
            return new GetBackflowRcmdLivingReq[size];
        }
    };
    /**
     * These type templates are handed to the reader in readFrom. They are static, so every
     * instance uses the same three objects.
     */
    public static UserId cache_tId;
    public static LocationPos cache_tPos;
    public static byte[] cache_vContext;

    public UserId tId = null;

    public LocationPos tPos = null;

    public byte[] vContext = null;

    public GetBackflowRcmdLivingReq() {
    }

    /**
     * Keeps the given references as they are, so later changes to the caller's vContext bytes
     * change what writeTo emits.
     */
    public GetBackflowRcmdLivingReq(UserId tId, LocationPos tPos, byte[] vContext) {
        this.tId = tId;
        this.tPos = tPos;
        this.vContext = vContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tPos, "tPos");
        jceDisplayer.display(this.vContext, "vContext");
    }

    public String className() {
        return "HUYA.GetBackflowRcmdLivingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBackflowRcmdLivingReq";
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != GetBackflowRcmdLivingReq.class) {
            return false;
        }
        GetBackflowRcmdLivingReq getBackflowRcmdLivingReq = (GetBackflowRcmdLivingReq) obj;
        // Requires all three parts to match. The getClass test means an instance of a subclass
        // never equals this type.
        if (!JceUtil.equals(this.tId, getBackflowRcmdLivingReq.tId) || !JceUtil.equals(this.tPos, getBackflowRcmdLivingReq.tPos) || !JceUtil.equals(this.vContext, getBackflowRcmdLivingReq.vContext)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares. For field hashes h0, h1 and h2,
        // Arrays.hashCode yields 29791 + 961*h0 + 31*h1 + h2.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tPos), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tag numbers here (0, 1, 2) must stay in step with writeTo, and false marks each one
        // as optional.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tPos == null) {
            cache_tPos = new LocationPos();
        }
        this.tPos = jceInputStream.read(cache_tPos, 1, false);
        if (cache_vContext == null) {
            // A one-element zero array is enough as a template, since it only tells the reader to
            // decode tag 2 as a byte array.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each part is written only when non-null, so a request with nothing set produces no tags
        // at all.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.tPos != null) {
            jceOutputStream.write(this.tPos, 1);
        }
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 2);
        }
    }
}
