/*
 * Holds lPKSessionId and an optional PKPresenterReq, and converts them to and from the tagged Jce
 * binary form. writeTo puts the id at tag 0 and the presenter at tag 1, leaving tag 1 out when the
 * presenter is null, and readFrom reads the same tags back. Android parceling builds on this:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR wraps that array in a
 * JceInputStream and calls readFrom on a fresh instance.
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

public class StartPKRoundReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance handed to the stream when reading tPKPresenter.
    public static PKPresenterReq cache_tPKPresenter;
    /**
     * The parcel must hold the byte array written by writeToParcel, because readFrom decodes it by
     * tag number.
     */
    public static final Parcelable.Creator<StartPKRoundReq> CREATOR = new Parcelable.Creator<StartPKRoundReq>() {
        @Override
        public StartPKRoundReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartPKRoundReq startPKRoundReq = new StartPKRoundReq();
            startPKRoundReq.readFrom(jceInputStream);
            return startPKRoundReq;
        }

        @Override
        public StartPKRoundReq[] newArray(int size) {
            return new StartPKRoundReq[size];
        }
    };
    public long lPKSessionId;
    /**
     * Null by default and whenever the two-argument constructor gets null; writeTo then omits tag
     * 1 entirely.
     */
    @Nullable
    public PKPresenterReq tPKPresenter;

    public StartPKRoundReq() {
        this.lPKSessionId = 0L;
        this.tPKPresenter = null;
    }

    public StartPKRoundReq(long lPKSessionId, PKPresenterReq tPKPresenter) {
        this.lPKSessionId = lPKSessionId;
        this.tPKPresenter = tPKPresenter;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses the clone.
        try {
            return (StartPKRoundReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartPKRoundReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPKSessionId, "lPKSessionId");
        jceDisplayer.display(this.tPKPresenter, "tPKPresenter");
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
        // Requires the exact same class, so a subclass instance never compares equal even when its
        // fields match.
        if (obj != null && StartPKRoundReq.class == obj.getClass()) {
            StartPKRoundReq startPKRoundReq = (StartPKRoundReq) obj;
            return JceUtil.equals(this.lPKSessionId, startPKRoundReq.lPKSessionId) && JceUtil.equals(this.tPKPresenter, startPKRoundReq.tPKPresenter);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartPKRoundReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPKSessionId), JceUtil.hashCode(this.tPKPresenter)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lPKSessionId = jceInputStream.read(this.lPKSessionId, 0, false);
        // The prototype is created on the first decode and then reused by every later readFrom of
        // this class.
        if (cache_tPKPresenter == null) {
            cache_tPKPresenter = new PKPresenterReq();
        }
        this.tPKPresenter = jceInputStream.read(cache_tPKPresenter, 1, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tag numbers must stay equal to the ones in readFrom, or a round trip through a
        // parcel puts values into the wrong fields.
        jceOutputStream.write(this.lPKSessionId, 0);
        PKPresenterReq pKPresenterReq = this.tPKPresenter;
        if (pKPresenterReq != null) {
            jceOutputStream.write(pKPresenterReq, 1);
        }
    }
}
