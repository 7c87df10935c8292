/*
 * Holds a batch request with a UserId under tag 0 and a list of Long ids under tag 1, and encodes
 * it to and decodes it from JCE tagged binary. readFrom and writeTo form the wire pair.
 * writeToParcel and CREATOR move the same bytes through an Android Parcel. equals, hashCode and
 * display cover both fields. The two static caches, cache_tId and cache_vUid, are shared by all
 * instances and are filled on the first read.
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

public class GetMFOnSeatInfoBatchReq extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        // Gives back null if the superclass refuses to clone.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    	JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.vUid, "vUid");
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) {
            return true;
        }
        // The exact-class check keeps subclasses from comparing equal.
        if (null == o_ || GetMFOnSeatInfoBatchReq.class != o_.getClass()) {
            return false;
        }
        GetMFOnSeatInfoBatchReq t = (GetMFOnSeatInfoBatchReq)o_;
        return ( JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.vUid, t.vUid))
		;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vUid)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The empty UserId serves as the decode template for tag 0 and is reused after the first
        // read.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = 	stream.read(cache_tId, 0, false);

        // A list holding a single 0L tells the stream that tag 1 holds Long elements. It is
        // created once and then shared.
        if (null == cache_vUid) {
            cache_vUid = new ArrayList<Long>();
            cache_vUid.add(0L);
        }
        this.vUid = 	stream.read(cache_vUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream){
    	// Each null field is skipped. A default-built request has both fields null and so writes
    	// no tags at all.
    	if (null != this.tId) {
            stream.write(this.tId, 0);
        }
    	if (null != this.vUid) {
            stream.write(this.vUid, 1);
        }
    }



    /**
     *当前用户信息
     */
    @Nullable
    public UserId tId;

    /**
     *要查询的主播id列表
     */
    @Nullable
    public java.util.ArrayList<Long> vUid;

    /**
     * Both fields start null, so they must be set before writeTo emits anything.
     */
    public GetMFOnSeatInfoBatchReq() {
        this.tId = null;
        this.vUid = null;
    }

    public GetMFOnSeatInfoBatchReq(UserId tId, java.util.ArrayList<Long> vUid) {
        this.tId = tId;
        this.vUid = vUid;
    }

    public String className() {
        return "HUYA.GetMFOnSeatInfoBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFOnSeatInfoBatchReq";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetMFOnSeatInfoBatchReq> CREATOR = new Creator<GetMFOnSeatInfoBatchReq>() {
        public GetMFOnSeatInfoBatchReq[] newArray(int size) {
            return new GetMFOnSeatInfoBatchReq[size];
        }

        public GetMFOnSeatInfoBatchReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] _data = p.createByteArray();
            // Wraps the raw parcel bytes for readFrom on a new default object.
            _is.warp(_data);
            GetMFOnSeatInfoBatchReq o = new GetMFOnSeatInfoBatchReq();
            o.readFrom(_is);
            return o;
        }

    };

    /**
     * Shared decode templates that stay null until the first readFrom.
     */
    public static UserId cache_tId;
    public static java.util.ArrayList<java.lang.Long> cache_vUid;


}
