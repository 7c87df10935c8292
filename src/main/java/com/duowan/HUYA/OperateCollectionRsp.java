/*
 * Holds one message string as a JCE struct, stored at tag 0. readFrom and writeTo are the codec
 * pair. writeToParcel and CREATOR reuse them, so an Android Parcel carries only the JCE-encoded
 * bytes. equals, hashCode and display all look only at sMsg.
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
 * 操作结果回包
 */
public class OperateCollectionRsp extends JceStruct implements Cloneable, Parcelable {

    public String sMsg = "";

    public OperateCollectionRsp() {
        setSMsg("");
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned rather than propagated.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.OperateCollectionRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never equals this one.
        if (other == null || OperateCollectionRsp.class != other.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMsg, ((OperateCollectionRsp) other).sMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OperateCollectionRsp";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public int hashCode() {
        // Arrays.hashCode over a single element gives 31 plus that element; for example, an sMsg
        // hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 here must match the tag writeTo uses, or a round trip loses the message.
        setSMsg(jceInputStream.readString(0, false));
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMsg = this.sMsg;
        // A null message writes nothing, so the encoded bytes then have no tag 0 at all.
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 0);
        }
    }

    public static final Creator<OperateCollectionRsp> CREATOR = new Creator<OperateCollectionRsp>() {
        public OperateCollectionRsp createFromParcel(Parcel parcel) {
            // Reads the byte array that writeToParcel wrote and decodes it into a new instance
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            OperateCollectionRsp jceStruct = new OperateCollectionRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public OperateCollectionRsp[] newArray(int size) {
            return new OperateCollectionRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    /**
     * 0 tells Android the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public OperateCollectionRsp(String sMsg) {
        setSMsg(sMsg);
    }
}
