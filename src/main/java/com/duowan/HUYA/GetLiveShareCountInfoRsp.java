/*
 * Holds the response carrying one LiveShareCountInfo, stored as JCE tag 0, and converts it to and
 * from the tagged binary form. writeTo writes the info only when it is non-null. readFrom reads it
 * as an optional tag, using the static cache_tLiveShareCountInfo as its type template. The
 * Parcelable methods wrap those same bytes so the response can cross an Android Parcel, and equals
 * and hashCode both depend on that single field.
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

public class GetLiveShareCountInfoRsp extends JceStruct implements Cloneable, Parcelable {


    @Nullable
    public LiveShareCountInfo tLiveShareCountInfo= null;

    public GetLiveShareCountInfoRsp() {
    }

    public GetLiveShareCountInfoRsp(LiveShareCountInfo tLiveShareCountInfo) {
        this.tLiveShareCountInfo = tLiveShareCountInfo;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same LiveShareCountInfo object;
     * null comes back only if cloning is refused.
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
        displayer.display(this.tLiveShareCountInfo, "tLiveShareCountInfo");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetLiveShareCountInfoRsp.class != o.getClass()) {
            return false;
        } else {
            GetLiveShareCountInfoRsp other = (GetLiveShareCountInfoRsp)o;
            // The single field decides equality, compared through JceUtil.
            return !JceUtil.equals(this.tLiveShareCountInfo, other.tLiveShareCountInfo)?false:true;
        }
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tLiveShareCountInfo)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(null == cache_tLiveShareCountInfo) {
            cache_tLiveShareCountInfo = new LiveShareCountInfo();
        }

        // The false flag marks tag 0 optional; the cached instance only tells the stream which
        // struct type to decode.
        this.tLiveShareCountInfo = stream.read(cache_tLiveShareCountInfo, 0, false);
    }

    /**
     * With a null info nothing is written, so the encoded response has no tags at all.
     */
    public void writeTo(JceOutputStream stream) {
        if(null != this.tLiveShareCountInfo) {
            stream.write(this.tLiveShareCountInfo, 0);
        }

    }

    public String className() {
        return "HUYA.GetLiveShareCountInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveShareCountInfoRsp";
    }


    /**
     * Static, so its place after the methods that use it does not matter; all instances share it,
     * and the first readFrom creates it.
     */
    public static LiveShareCountInfo cache_tLiveShareCountInfo;

    /**
     * Decodes the byte array written by writeToParcel: warp loads it into a JceInputStream and
     * readFrom fills a new default instance.
     */
    public static final Creator<GetLiveShareCountInfoRsp> CREATOR = new Creator<GetLiveShareCountInfoRsp>() {
        public GetLiveShareCountInfoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(data);
            final GetLiveShareCountInfoRsp result = new GetLiveShareCountInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetLiveShareCountInfoRsp[] newArray(int size) {
            return new GetLiveShareCountInfoRsp[size];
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
