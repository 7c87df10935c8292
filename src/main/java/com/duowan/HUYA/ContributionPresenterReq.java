/*
 * Carries a UserId object and three long values in a JCE tagged struct that can also travel inside
 * an Android Parcel. writeTo emits tags 0 to 3 in field order, and readFrom reads them back by the
 * same numbers. The Parcel path wraps exactly those bytes as one byte array, so the two encodings
 * cannot drift apart. equals, hashCode and display each visit all four fields.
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

public class ContributionPresenterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, lazily created UserId that readFrom passes to the stream as the template for tag 0.
     * It is shared by all instances.
     */
    public static UserId cache_tUserId;
    public static final Parcelable.Creator<ContributionPresenterReq> CREATOR = new Parcelable.Creator<ContributionPresenterReq>() {
        public ContributionPresenterReq createFromParcel(Parcel _platformDataIn) {
            byte[] bytes = _platformDataIn.createByteArray();
            JceInputStream inStream = new JceInputStream();
            // warp loads the byte array written by writeToParcel into the stream before readFrom
            // runs.
            inStream.warp(bytes);
            ContributionPresenterReq o = new ContributionPresenterReq();
            o.readFrom(inStream);
            return o;
        }

        public ContributionPresenterReq[] newArray(int size) {
            return new ContributionPresenterReq[size];
        }
    };
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;
    public long lTid = 0;
    public long lSid = 0;

    public ContributionPresenterReq() {
    }

    public ContributionPresenterReq(UserId tUserId, long lPid, long lTid, long lSid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.lTid = lTid;
        this.lSid = lSid;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow: the clone refers to the same tUserId object as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ContributionPresenterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContributionPresenterReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends each field under its label at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ContributionPresenterReq.class != o.getClass()) {
            return false;
        }
        ContributionPresenterReq t = (ContributionPresenterReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.lTid, t.lTid) && JceUtil.equals(this.lSid, t.lSid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template is created on the first read only, before tag 0 is decoded, and later reads
        // reuse it.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Each long passes its current value as the fallback, so a missing optional tag leaves it
        // at 0 on a new instance.
        this.lPid = _is.read(this.lPid, 1, false);
        this.lTid = _is.read(this.lTid, 2, false);
        this.lSid = _is.read(this.lSid, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        // A null tUserId leaves tag 0 out of the output. Tags 1 to 3 are always written.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.lTid, 2);
        _os.write(this.lSid, 3);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _platformData, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _platformData.writeByteArray(_os.toByteArray());
    }
}
