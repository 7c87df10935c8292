/*
 * Carries one string, sMessage, as a JCE struct at tag 0. Both constructors and readFrom assign it
 * through setSMessage. Parcel support wraps the same encoding: writeToParcel stores the writeTo
 * output as one byte array, and CREATOR feeds that array back through readFrom. equals, hashCode
 * and display all look at sMessage alone.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户提交退款响应
 */
public class ACMTRefundRsp extends JceStruct implements Cloneable, Parcelable {
    /**
    * 返回消息
    */
    public String sMessage = "";

    public ACMTRefundRsp() {
        // The field's own default, the empty string, is passed back through the setter.
        setSMessage(this.sMessage);
    }

    public ACMTRefundRsp(String sMessage) {
        setSMessage(sMessage);
    }

    public String className() {
        return "HUYA.ACMTRefundRsp";
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed, which would leave null as the result.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if( o.getClass() != ACMTRefundRsp.class) {
            return false;
        } else {
            ACMTRefundRsp other = (ACMTRefundRsp)o;
            return JceUtil.equals(this.sMessage, other.sMessage);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMTRefundRsp";
    }


    /**
    * 返回消息
    */
    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        // With a single field, Arrays.hashCode gives 31 plus the string's hash, so a hash of 10
        // yields 41.
        int[] hashes = new int[]{JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Tag 0 is read with isRequire false, matching writeTo, which omits a null sMessage.
        this.setSMessage(stream.readString(0, false));
    }

    /**
    * 返回消息
    */
    public void setSMessage( String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }

    }

    public static final Creator<ACMTRefundRsp> CREATOR = new Creator<ACMTRefundRsp>() {
        
        public ACMTRefundRsp createFromParcel(Parcel parcel) {
            // createByteArray must mirror the single writeByteArray in writeToParcel, or the bytes
            // handed to the stream will not line up.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ACMTRefundRsp rsp = new ACMTRefundRsp();
            rsp.readFrom(stream);
            return rsp;
        }
        
        public ACMTRefundRsp[] newArray(int size) {
            return new ACMTRefundRsp[size];
        }
    };

    /**
     * Zero means the parcelled content contains no file descriptors.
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
