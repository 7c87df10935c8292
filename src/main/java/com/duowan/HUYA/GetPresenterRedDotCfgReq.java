/*
 * Wraps a single optional UserId at JCE tag 0 and converts it between JCE binary form and Android
 * Parcels. The parcel holds the writeTo bytes, which CREATOR hands back to readFrom on a new
 * instance.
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

public class GetPresenterRedDotCfgReq extends JceStruct implements Cloneable, Parcelable{
    /**
     * When null, writeTo emits nothing, so the encoded struct is empty.
     */
    @Nullable
    public UserId tId = null;

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null) {
            // Needs the exact same class, then compares tId with JceUtil.
            if(GetPresenterRedDotCfgReq.class == obj.getClass()) {
                GetPresenterRedDotCfgReq other = (GetPresenterRedDotCfgReq)obj;
                return JceUtil.equals(this.tId, other.tId);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Hashes tId alone, matching what equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * The static cache_tId prototype is created on first use and tells the reader to expect a
     * UserId struct at tag 0.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = stream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

    }

    /**
     * Shared by every instance, so it is built at most once.
     */
    public static UserId cache_tId;

    public GetPresenterRedDotCfgReq() {
    }

    public GetPresenterRedDotCfgReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Delegates to super.clone and returns null in place of throwing if CloneNotSupportedException
     * is raised.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRedDotCfgReq";
    }

    public String className() {
        return "HUYA.GetPresenterRedDotCfgReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the payload is the JCE encoding of tId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream oos = new JceOutputStream();
        writeTo(oos);
        dest.writeByteArray(oos.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcelled bytes in a JceInputStream and running
     * readFrom.
     */
    public static final Creator<GetPresenterRedDotCfgReq> CREATOR = new Creator<GetPresenterRedDotCfgReq>() {
        @Override
        public GetPresenterRedDotCfgReq createFromParcel(Parcel source) {
            final byte[] sourceBuffer = source.createByteArray();
            final JceInputStream ois = new JceInputStream();
            ois.warp(sourceBuffer);

            GetPresenterRedDotCfgReq ret = new GetPresenterRedDotCfgReq();
            ret.readFrom(ois);
            return ret;
        }

        @Override
        public GetPresenterRedDotCfgReq[] newArray(int size) {
            return new GetPresenterRedDotCfgReq[size];
        }
    };
}
