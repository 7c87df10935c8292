/*
 * Carries three integer settings for message notices and converts them to and from JCE tagged
 * binary form and Android Parcels. Tags start at 1: iMethodType uses 1, iGroupType 2 and
 * iSwitchType 3. readFrom and writeTo must keep these numbers in step with each other and with the
 * peer that encodes the struct. writeToParcel and CREATOR reuse writeTo and readFrom and store the
 * JCE bytes as a single byte array in the parcel.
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

public class AcMsgNoticeState extends JceStruct implements Cloneable, Parcelable {

    public AcMsgNoticeState() {
    }

    public AcMsgNoticeState(int iMethodType, int iGroupType, int iSwitchType) {
        this.iMethodType = iMethodType;
        this.iGroupType = iGroupType;
        this.iSwitchType = iSwitchType;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.AcMsgNoticeState";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AcMsgNoticeState";
    }

    public void display(StringBuilder sb, int level) {
        // Appends each field, labelled with its name, to sb at the given indent level, in tag
        // order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iMethodType, "iMethodType");
        _os.display(iGroupType, "iGroupType");
        _os.display(iSwitchType, "iSwitchType");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Uses an exact class comparison, so a subclass is never equal to this type.
        if (AcMsgNoticeState.class != o.getClass())
            return false;
        AcMsgNoticeState t = (AcMsgNoticeState) o;
        return (JceUtil.equals(iMethodType, t.iMethodType) && JceUtil.equals(iGroupType, t.iGroupType) && JceUtil
                .equals(iSwitchType, t.iSwitchType));
    }

    public int hashCode() {
        // Arrays.hashCode folds the three slots as ((31+h0)*31+h1)*31+h2, where each h is
        // JceUtil's hash of one field. Equal field values therefore give equal hashes.
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(iMethodType);
        _h[1] = JceUtil.hashCode(iGroupType);
        _h[2] = JceUtil.hashCode(iSwitchType);
        return Arrays.hashCode(_h);
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional, and the current field value is passed in as the default for a
        // missing tag. On a freshly built object, an absent tag leaves the field at 0.
        iMethodType = _is.read(iMethodType, 1, false);
        iGroupType = _is.read(iGroupType, 2, false);
        iSwitchType = _is.read(iSwitchType, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // All three ints are written unconditionally, zeros included, so tags 1 to 3 are always
        // present in the output.
        _os.write(iMethodType, 1);
        _os.write(iGroupType, 2);
        _os.write(iSwitchType, 3);
    }

    // ----------------------------------------------
    // Add for Parcelable
    // ----------------------------------------------
    public static final Parcelable.Creator<AcMsgNoticeState> CREATOR = new Parcelable.Creator<AcMsgNoticeState>() {
        public AcMsgNoticeState createFromParcel(Parcel _p) {
            byte[] _byteArray = _p.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_byteArray);
            AcMsgNoticeState _jceStruct = new AcMsgNoticeState();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public AcMsgNoticeState[] newArray(int size) {
            return new AcMsgNoticeState[size];
        }
    };

    /**
     * No file descriptors are carried, because the parcel holds only a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JCE buffer and writes the bytes as one array. CREATOR
     * reads that array back with createByteArray, so the two sides must stay paired.
     */
    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        _p.writeByteArray(_bytes);
    }
    // ----------------------------------------------
    // Add for Parcelable end
    // ----------------------------------------------
    
    /**
     * 直播中消息请求的操作类型
     */
    public int iMethodType = 0;
    /**
     * 分组类型
     */
    public int iGroupType = 0;
    /**
     * 分组消息具体开关状况
     */
    public int iSwitchType = 0;
}
