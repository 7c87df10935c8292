/*
 * Request struct that carries a single UserId under tag 0. writeTo encodes the nested UserId only
 * when it is present. readFrom decodes it by handing the stream a static UserId prototype that is
 * created on first read and shared by all instances. The Parcelable path sends the encoded bytes
 * as one array and decodes them into a fresh request.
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

public class createLiveReq extends JceStruct implements Cloneable, Parcelable{

    public createLiveReq() {
    }

    /**
     * When this is null, writeTo emits nothing and the request encodes as an empty struct.
     */
    @Nullable
    public UserId tId = null;

    /**
     * Constructor.
     * 
     * @param tId
     */
    public createLiveReq(UserId tId) {
        this.tId = tId;
    }
    
    @NonNull
    public String className() {
        return "MLIVE.createLiveReq";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.MLIVE.createLiveReq";
    }

    @Nullable
    @Override
    public Object clone() {
        // Shallow copy: the clone shares the same UserId object, so changing its fields affects
        // both requests.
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
        jd.display(this.tId, "tId");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || !createLiveReq.class.equals(o.getClass())) {
            return false;
        }
        createLiveReq other = (createLiveReq) o;
        // Two requests are equal exactly when their nested identities are equal under
        // JceUtil.equals.
        return JceUtil.equals(this.tId, other.tId);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode yields 31 + h. For example, a member hash of 5 gives
        // 36.
        int[] a = new int[1];
        a[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(@NonNull JceInputStream jceis) {
        final JceInputStream jceInputStream = jceis;
        // The prototype is created lazily once and then reused by every later readFrom on any
        // instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The prototype tells the stream to decode tag 0 as a UserId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(@NonNull JceOutputStream jceos) {
        final JceOutputStream jceOutputStream = jceos;
        // A null member is skipped, so readers find tag 0 absent.
        if (null != this.tId) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The nested UserId is encoded inside the same byte array that goes into the Parcel.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    
    public static final Parcelable.Creator<createLiveReq> CREATOR = new Parcelable.Creator<createLiveReq>() {
        @NonNull
        @Override
        public createLiveReq createFromParcel(@NonNull Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            createLiveReq result = new createLiveReq();
            result.readFrom(jis);
            return result;
        }

        @NonNull
        @Override
        public createLiveReq[] newArray(int size) {
            return new createLiveReq[size];
        }
    };

    /**
     * Static UserId prototype shared by all instances, filled in on demand by readFrom.
     */
    static public UserId cache_tId;
}
