/*
 * Request message with three fields encoded as JCE tags in ascending order: the session id at tag
 * 0, an optional nested PKPresenterReq at tag 1 and a reason code at tag 2. readFrom must use the
 * same tag for each field that writeTo does, or values decoded from peers land in the wrong
 * fields. The Parcelable support wraps that encoding. Decoding of tag 1 goes through a template
 * object shared by all instances.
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

public class StopPKReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Separate from the field of the same name in StopPKModeReq; each class keeps its own lazily
     * made template.
     */
    public static PKPresenterReq cache_tPKPresenter;
    public static final Parcelable.Creator<StopPKReq> CREATOR = new Parcelable.Creator<StopPKReq>() {
        @Override // android.os.Parcelable.Creator
        public StopPKReq[] newArray(int size) {
            return new StopPKReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public StopPKReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StopPKReq stopPKReq = new StopPKReq();
            stopPKReq.readFrom(jceInputStream);
            return stopPKReq;
        }
    };
    /**
     * 64-bit value at tag 0, written even when it is 0.
     */
    public long lPKSessionId = 0;
    @Nullable
    public PKPresenterReq tPKPresenter = null;
    public int iReason = 0;

    public String className() {
        return "HUYA.StopPKReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StopPKReq";
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original point to the same PKPresenterReq.
            return (StopPKReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPKSessionId, "lPKSessionId");
        jceDisplayer.display(this.tPKPresenter, "tPKPresenter");
        jceDisplayer.display(this.iReason, "iReason");
    }

    public StopPKReq() {
    }

    public StopPKReq(long lPKSessionId, @Nullable PKPresenterReq tPKPresenter, int iReason) {
        this.lPKSessionId = lPKSessionId;
        this.tPKPresenter = tPKPresenter;
        this.iReason = iReason;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StopPKReq.class != obj.getClass()) {
            return false;
        }
        StopPKReq stopPKReq = (StopPKReq) obj;
        // Short-circuits on the first differing field, checking the id, then the presenter, then
        // the reason.
        return JceUtil.equals(this.lPKSessionId, stopPKReq.lPKSessionId) && JceUtil.equals(this.tPKPresenter, stopPKReq.tPKPresenter) && JceUtil.equals(this.iReason, stopPKReq.iReason);
    }

    public int hashCode() {
        // With field hashes a, b and c, the result is ((31 + a) * 31 + b) * 31 + c, with int
        // overflow wrapping around.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPKSessionId), JceUtil.hashCode(this.tPKPresenter), JceUtil.hashCode(this.iReason)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.lPKSessionId = jceInputStream.read(this.lPKSessionId, 0, false);
        // Created on the first decode of any StopPKReq and reused afterwards, so only one template
        // exists per class.
        if (cache_tPKPresenter == null) {
            cache_tPKPresenter = new PKPresenterReq();
        }
        this.tPKPresenter = jceInputStream.read(cache_tPKPresenter, 1, false);
        this.iReason = jceInputStream.read(this.iReason, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPKSessionId, 0);
        PKPresenterReq pKPresenterReq = this.tPKPresenter;
        // Only the nested struct can be omitted; the two numeric tags around it are written in
        // every case.
        if (pKPresenterReq != null) {
            jceOutputStream.write(pKPresenterReq, 1);
        }
        jceOutputStream.write(this.iReason, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
