/*
 * Wraps one ACCommRsp under JCE tag 0 and can also travel in an Android Parcel as those JCE bytes.
 * writeToParcel calls writeTo, and CREATOR calls readFrom on a fresh instance, so the tag layout
 * lives only in those two methods. When tRet is null nothing is written, and reading tolerates the
 * missing tag.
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

public class ACMTAskServeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoding template for tag 0. It is built on the first readFrom call and reused afterwards by
     * all instances.
     */
    public static ACCommRsp cache_tRet;
    @Nullable
    public ACCommRsp tRet = null;

    public ACMTAskServeRsp() {
    }

    public ACMTAskServeRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    public String className() {
        return "HUYA.ACMTAskServeRsp";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tRet, "tRet");
    }

    /**
     * The comparison uses the exact class, so an instance of a subclass never equals an instance
     * of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTAskServeRsp.class) {
            return false;
        } else {
            ACMTAskServeRsp other = (ACMTAskServeRsp)o;
            return JceUtil.equals(this.tRet, other.tRet);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTAskServeRsp";
    }


    public int hashCode() {
        // With one field the result is 31 plus the field hash, so a hash of 7 gives 38.
        int[] hashes = new int[]{JceUtil.hashCode(this.tRet)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        this.tRet = stream.read(cache_tRet, 0, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.tRet != null) {
            stream.write(this.tRet, 0);
        }

    }

    public static final Creator<ACMTAskServeRsp> CREATOR = new Creator<ACMTAskServeRsp>() {
        
        public ACMTAskServeRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            // warp loads the parcel's bytes as this stream's input before readFrom consumes them.
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACMTAskServeRsp rsp = new ACMTAskServeRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        
        public ACMTAskServeRsp[] newArray(int size) {
            return new ACMTAskServeRsp[size];
        }
    };

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
}
