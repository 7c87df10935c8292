/*
 * Holds a response made of an enable flag, a list of ActivitySerializedMsg items and a time stamp,
 * encoded as a Jce structure under tags 0 to 2. Each list item carries its own sub-URI and byte
 * content, so one response bundles several encoded messages. readFrom and writeTo share that tag
 * layout, and the Parcelable methods move the same encoding through a Parcel as one byte array.
 * equals, hashCode and display cover all three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityMsgRsp extends JceStruct implements Cloneable,
        Parcelable {

    public int iEnable = 0;

    /**
     * Null by default; writeTo omits tag 1 while it is null, and readFrom sets it to the list
     * decoded from the stream.
     */
    public ArrayList<ActivitySerializedMsg> vSerializedMsg = null;

    public int iTimeStamp = 0;

    public ActivityMsgRsp() {
        setIEnable(iEnable);
        setVSerializedMsg(vSerializedMsg);
        setITimeStamp(iTimeStamp);
    }

    public ActivityMsgRsp(int iEnable, ArrayList<ActivitySerializedMsg> vSerializedMsg, int iTimeStamp) {
        setIEnable(iEnable);
        setVSerializedMsg(vSerializedMsg);
        setITimeStamp(iTimeStamp);
    }

    public String className() {
        return "HUYA.ActivityMsgRsp";
    }

    @Override
    public Object clone() {
        Object o;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            o = null;
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iEnable, "iEnable");
        _ds.display(vSerializedMsg, "vSerializedMsg");
        _ds.display(iTimeStamp, "iTimeStamp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (ActivityMsgRsp.class != o.getClass())
            return false;
        ActivityMsgRsp t = (ActivityMsgRsp) o;
        return (JceUtil.equals(iEnable, t.iEnable) && JceUtil.equals(vSerializedMsg, t.vSerializedMsg) && JceUtil
                .equals(iTimeStamp, t.iTimeStamp));
    }

    public int getIEnable() {
        return this.iEnable;
    }

    public int getITimeStamp() {
        return this.iTimeStamp;
    }

    public ArrayList<ActivitySerializedMsg> getVSerializedMsg() {
        return this.vSerializedMsg;
    }

    @Override
    public int hashCode() {
        // With field hashes 1, 0 and 7 the fold gives 31+1 = 32, then 32*31 = 992, then 992*31+7 =
        // 30759.
        int[] a = new int[]{JceUtil.hashCode(iEnable), JceUtil.hashCode(vSerializedMsg), JceUtil
                .hashCode(iTimeStamp)};

        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(JceInputStream ois) {
        setIEnable(ois.read(iEnable, 0, false));
        // The static sample list holds one empty ActivitySerializedMsg so the stream knows the
        // element type of tag 1; it is built on the first read and shared by every instance.
        if (cache_vSerializedMsg == null) {
            cache_vSerializedMsg = new ArrayList<ActivitySerializedMsg>();
            cache_vSerializedMsg.add(new ActivitySerializedMsg());
        }
        setVSerializedMsg(ois.read(cache_vSerializedMsg, 1, false));
        // Read after the list because tags must be consumed in increasing order matching writeTo;
        // the current value is the fallback when tag 2 is missing.
        setITimeStamp(ois.read(iTimeStamp, 2, false));
    }

    public void setIEnable(int iEnable) {
        this.iEnable = iEnable;
    }

    public void setITimeStamp(int iTimeStamp) {
        this.iTimeStamp = iTimeStamp;
    }

    public void setVSerializedMsg(ArrayList<ActivitySerializedMsg> vSerializedMsg) {
        this.vSerializedMsg = vSerializedMsg;
    }

    @Override
    public void writeTo(JceOutputStream jce_os) {
        jce_os.write(iEnable, 0);
        if (vSerializedMsg != null) {
            jce_os.write(vSerializedMsg, 1);
        }
        jce_os.write(iTimeStamp, 2);
    }

    public static ArrayList<ActivitySerializedMsg> cache_vSerializedMsg = null;

    public String fullClassName() {
        return "com.duowan.HUYA.ActivityMsgRsp";
    }

    public static final Creator<ActivityMsgRsp> CREATOR = new Creator<ActivityMsgRsp>() {
        // Decodes into a fresh instance, so int fields absent from the bytes keep zero because
        // each read falls back to the current value.
        public ActivityMsgRsp createFromParcel(Parcel source) {
            byte[] stream = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(stream);
            ActivityMsgRsp res = new ActivityMsgRsp();
            res.readFrom(inputStream);
            return res;
        }

        public ActivityMsgRsp[] newArray(int size) {
            return new ActivityMsgRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same encoding as a network write, so a parcelled response and a streamed one carry
        // identical bytes.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        dest.writeByteArray(stream.toByteArray());
    }
}
