/*
 * Holds a request made of an optional UserId struct, an int iNoCache and a long lUid, and converts
 * it to and from JCE bytes under tags 0, 1 and 2. writeTo leaves tag 0 out when tUserId is null.
 * readFrom decodes tag 0 through the static template cache_tUserId, which it creates the first
 * time it is needed. Parcel transfer reuses the same encoding as one byte array, so readFrom and
 * writeTo must stay in step.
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

public class NobleInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tUserId = null;

    public int iNoCache = 0;

    public long lUid = 0L;

    public NobleInfoReq() {
    }

    @Override
    public Object clone() {
        // Shallow copy: the clone refers to the same UserId object as the original.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    public NobleInfoReq(UserId tUserId, int iNoCache, long lUid) {
        this.tUserId = tUserId;
        this.iNoCache = iNoCache;
        this.lUid = lUid;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iNoCache, "iNoCache");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NobleInfoReq.class != obj.getClass()) {
            return false;
        }
        NobleInfoReq nobleInfoReq = (NobleInfoReq) obj;
        // Exact class match is required, and tUserId is compared as a nested struct alongside the
        // two numbers.
        return JceUtil.equals(this.tUserId, nobleInfoReq.tUserId) && JceUtil.equals(this.iNoCache, nobleInfoReq.iNoCache) && JceUtil.equals(this.lUid, nobleInfoReq.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iNoCache), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created lazily and then reused by every later call; it serves as the template that tells
        // the stream which struct type to decode at tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // Optional reads: if tag 1 or tag 2 is absent, iNoCache and lUid keep their current
        // values.
        this.iNoCache = jceInputStream.read(this.iNoCache, 1, false);
        this.lUid = jceInputStream.read(this.lUid, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId is left out of the encoding, while iNoCache and lUid are written even
        // when they are 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iNoCache, 1);
        jceOutputStream.write(this.lUid, 2);
    }

    /**
     * Static, so one template object is shared by all NobleInfoReq instances.
     */
    public static UserId cache_tUserId;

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

    public static final Creator<NobleInfoReq> CREATOR = new Creator<NobleInfoReq>() {
        @Override
        public NobleInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The new object starts with tUserId null and both numbers at 0 before decoding.
            NobleInfoReq entity = new NobleInfoReq();
            entity.readFrom(jceInputStream);
            return entity;
        }

        @Override
        public NobleInfoReq[] newArray(int size) {
            return new NobleInfoReq[size];
        }
    };


    public String className() {
        return "HUYA.NobleInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NobleInfoReq";
    }
}
