/*
 * Response struct carrying a numeric id and two optional strings under tags 0, 1 and 2. writeTo
 * always emits the id and skips null strings. readFrom reads the same tags back. The Parcelable
 * path encodes the struct into one byte array and decodes it into a fresh instance through
 * CREATOR. equals and hashCode compare all three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class createLiveRsp extends JceStruct implements Cloneable, Parcelable{

    public createLiveRsp() {
    }

    /**
     * The id is always written by writeTo, including its default of 0.
     */
    public long lLiveId = 0L;

    /**
     * When this is null, writeTo omits tag 1 instead of writing an empty string.
     */
    @Nullable
    public String sMessage = "";

    /**
     * When this is null, writeTo omits tag 2.
     */
    @Nullable
    public String sJumpUrl = "";

    /**
     * Constructor.
     * 
     * @param lLiveId
     * @param sMessage
     * @param sJumpUrl
     */
    public createLiveRsp(long lLiveId, String sMessage, String sJumpUrl) {
        // Arguments are stored as given, and nulls are allowed and handled by writeTo.
        this.lLiveId = lLiveId;
        this.sMessage = sMessage;
        this.sJumpUrl = sJumpUrl;
    }
    
    @NonNull
    public String className() {
        return "MLIVE.createLiveRsp";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.MLIVE.createLiveRsp";
    }

    @Nullable
    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, and both copies share the same String references.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lLiveId, "lLiveId");
        jd.display(this.sMessage, "sMessage");
        jd.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Only an exact createLiveRsp class match can compare equal, so subclass instances are
        // rejected.
        if (null == o || !createLiveRsp.class.equals(o.getClass())) {
            return false;
        }
        createLiveRsp other = (createLiveRsp) o;
        return JceUtil.equals(this.lLiveId, other.lLiveId) && JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.sJumpUrl, other.sJumpUrl);
    }

    @Override
    public int hashCode() {
        // Three hashes fold as 31 * acc + e, starting from 1. For example, hashes 1, 1, 1 give 32,
        // then 993, then 30784.
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.lLiveId);
        a[1] = JceUtil.hashCode(this.sMessage);
        a[2] = JceUtil.hashCode(this.sJumpUrl);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(@NonNull JceInputStream jceis) {
        final JceInputStream jceInputStream = jceis;
        // Tag numbers must stay aligned with writeTo. The current id value is passed to read along
        // with a not-required flag.
        this.lLiveId = jceInputStream.read(this.lLiveId, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
        this.sJumpUrl = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(@NonNull JceOutputStream jceos) {
        final JceOutputStream jceOutputStream = jceos;
        // The id has no null case, so it is written unconditionally.
        jceOutputStream.write(this.lLiveId, 0);
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 1);
        }
        if (null != this.sJumpUrl) {
            jceOutputStream.write(this.sJumpUrl, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Serializing through writeTo keeps the Parcel form identical to the JCE wire form.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    
    public static final Parcelable.Creator<createLiveRsp> CREATOR = new Parcelable.Creator<createLiveRsp>() {
        @NonNull
        @Override
        public createLiveRsp createFromParcel(@NonNull Parcel source) {
            // Reads the blob that writeToParcel stored with writeByteArray, so the two calls must
            // stay paired in this order.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // A fresh instance supplies the defaults that readFrom starts from.
            createLiveRsp result = new createLiveRsp();
            result.readFrom(jis);
            return result;
        }

        @NonNull
        @Override
        public createLiveRsp[] newArray(int size) {
            return new createLiveRsp[size];
        }
    };
}
