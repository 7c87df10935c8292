/*
 * Carries one long, lBubbleId, as a JCE struct at tag 0, and is Parcelable by writing its JCE
 * encoding as a single byte array. The constructors and readFrom set the field through
 * setLBubbleId. The parcel path reuses writeTo and readFrom, so it matches the wire form.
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
 * <p>聊天气泡设置页响应</p>
 *
 *
 */
public class GetUserMsgBubbleRsp extends JceStruct implements Cloneable, Parcelable {
    // 当前气泡样式
    public long lBubbleId = 0;

    public GetUserMsgBubbleRsp() {
        setLBubbleId(0);
    }

    public GetUserMsgBubbleRsp(long lBubbleId) {
        setLBubbleId(lBubbleId);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written even when zero, so every encoding carries tag 0.
        _os.write(lBubbleId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback when tag 0 is absent, so a fresh instance keeps zero.
        setLBubbleId(_is.read(lBubbleId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lBubbleId, "lBubbleId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || GetUserMsgBubbleRsp.class != o.getClass())
            return false;

        GetUserMsgBubbleRsp t = (GetUserMsgBubbleRsp) o;
        // An exact class match is required, and the one long field is compared through JceUtil.
        return (JceUtil.equals(lBubbleId, t.lBubbleId));
    }

    @Override
    public int hashCode() {
        // JceUtil turns the long into an int hash, and Arrays.hashCode over one element adds 31 to
        // it.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(lBubbleId) });
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; with only a primitive field the clone is fully independent.
            return (GetUserMsgBubbleRsp)super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public long getLBubbleId() {
        return lBubbleId;
    }

    public void setLBubbleId(long lBubbleId) {
        this.lBubbleId = lBubbleId;
    }

    /**
     * Zero tells Parcelable that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMsgBubbleRsp";
    }

    public String className() {
        return "HUYA.GetUserMsgBubbleRsp";
    }

    public static final Creator<GetUserMsgBubbleRsp> CREATOR = new Creator<GetUserMsgBubbleRsp>() {
        @Override
        public GetUserMsgBubbleRsp createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserMsgBubbleRsp _t = new GetUserMsgBubbleRsp();
            _t.readFrom(jceInputStream);
            return _t;
        }

        @Override
        public GetUserMsgBubbleRsp[] newArray(int size) {
            return new GetUserMsgBubbleRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Encodes with writeTo and stores only the bytes, which CREATOR decodes with readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.toByteArray());
    }
}
