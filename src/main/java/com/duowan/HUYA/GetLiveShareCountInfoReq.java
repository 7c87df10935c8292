/*
 * Holds a request for a live stream's share-count information, a user id and a live id, stored as
 * JCE tags 0 and 1. writeTo skips a null tId but always writes lLiveId. readFrom reads both as
 * optional tags, using the static cache_tId as the type template for tag 0, and the Parcelable
 * methods pass the same bytes through an Android Parcel. equals and hashCode use both fields in
 * the same order.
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

public class GetLiveShareCountInfoReq extends JceStruct implements Cloneable, Parcelable {


    @Nullable
    public UserId tId= null;

    public long lLiveId= 0L;

    public GetLiveShareCountInfoReq() {
    }

    public GetLiveShareCountInfoReq(UserId tId, long lLiveId) {
        this.tId = tId;
        this.lLiveId = lLiveId;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tId object; null comes back
     * only if cloning is refused.
     */
    public Object clone() {
        Object result = null;

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return result;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lLiveId, "lLiveId");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetLiveShareCountInfoReq.class != o.getClass()) {
            return false;
        } else {
            GetLiveShareCountInfoReq other = (GetLiveShareCountInfoReq)o;
            // Equal only when both tId and lLiveId match, checked in that order.
            return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.lLiveId, other.lLiveId)?false:true);
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lLiveId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(null == cache_tId) {
            cache_tId = new UserId();
        }

        // The cached UserId only tells the stream what to decode. lLiveId passes its current
        // value, which the stream returns when tag 1 is absent.
        this.tId = stream.read(cache_tId, 0, false);
        this.lLiveId = stream.read(this.lLiveId, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        if(null != this.tId) {
            stream.write(this.tId, 0);
        }

        stream.write(this.lLiveId, 1);
    }

    public String className() {
        return "HUYA.GetLiveShareCountInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveShareCountInfoReq";
    }


    /**
     * Static, so declaring it after the methods that use it changes nothing; it is shared by all
     * instances and created on the first readFrom.
     */
    public static UserId cache_tId;

    /**
     * Decodes the byte array written by writeToParcel: warp loads it into a JceInputStream and
     * readFrom fills a new default instance.
     */
    public static final Creator<GetLiveShareCountInfoReq> CREATOR = new Creator<GetLiveShareCountInfoReq>() {
        public GetLiveShareCountInfoReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(data);
            final GetLiveShareCountInfoReq result = new GetLiveShareCountInfoReq();
            result.readFrom(_is);
            return result;
        }

        public GetLiveShareCountInfoReq[] newArray(int size) {
            return new GetLiveShareCountInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

}
