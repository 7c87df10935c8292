/*
 * Holds a response that carries one nullable list of SubscribeRecItem, and converts it between JCE
 * bytes under tag 0 and an Android Parcel. readFrom decodes the list against a static one-element
 * template list, and writeTo leaves the field out when it is null. The Parcel methods wrap that
 * same JCE encoding in a byte array.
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

public class SubscribeLessNRecRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<SubscribeRecItem> vRecList = null;

    public SubscribeLessNRecRsp() {
    }

    public String className() {
        return "HUYA.SubscribeLessNRecRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeLessNRecRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vRecList, "vRecList");
    }

    /**
     * Both equality and the hash depend on vRecList alone, compared and hashed through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && SubscribeLessNRecRsp.class == obj.getClass()) {
            SubscribeLessNRecRsp t = (SubscribeLessNRecRsp) obj;
            return JceUtil.equals(this.vRecList, t.vRecList);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRecList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template holds one default SubscribeRecItem so the stream knows the element type of
        // the list. It is static, shared by every instance, and built only on the first call.
        if (cache_vRecList == null) {
            cache_vRecList = new ArrayList();
            cache_vRecList.add(new SubscribeRecItem());
        }

        this.vRecList = (ArrayList) jceInputStream.read(cache_vRecList, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing at all, so the result on the receiving side depends on
        // readFrom's optional read of tag 0 and not on an empty list being sent.
        if (null != this.vRecList) {
            jceOutputStream.write(this.vRecList, 0);
        }
    }

    public SubscribeLessNRecRsp(ArrayList<SubscribeRecItem> vRecList) {
        this.vRecList = null;
        this.vRecList = vRecList;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        byte[] jceBytes = oos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static ArrayList<SubscribeRecItem> cache_vRecList = null;
    public static final Creator<SubscribeLessNRecRsp> CREATOR = new Creator<SubscribeLessNRecRsp>() {
        // Decodes the byte array from writeToParcel into a new default instance through readFrom,
        // the reverse of the write path.
        public SubscribeLessNRecRsp createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(jceBytes);
            SubscribeLessNRecRsp jceStruct = new SubscribeLessNRecRsp();
            jceStruct.readFrom(ois);
            return jceStruct;
        }

        public SubscribeLessNRecRsp[] newArray(int size) {
            return new SubscribeLessNRecRsp[size];
        }
    };
}
