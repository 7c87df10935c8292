/*
 * Holds a response of four values (an int state, a long time and two optional strings) and
 * converts them to and from the JCE tagged binary format, using tags 0 to 3 in declaration order.
 * writeTo and readFrom define that encoding, and writeToParcel and CREATOR reuse it so an Android
 * Parcel carries the whole struct as one byte array. equals, hashCode and display cover the same
 * four fields. A field added to one of these methods must therefore be added to all of them, under
 * a tag number not already used.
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

public class GetGoldBeanSwitchStateRsp extends JceStruct implements Cloneable, Parcelable {
    public int iState = 0;
    public long lOnlineTime = 0;
    @Nullable
    public String sTicketName = "";
    @Nullable
    public String sJumpLink = "";

    public GetGoldBeanSwitchStateRsp() {
    }

    public GetGoldBeanSwitchStateRsp(int iState, long lOnlineTime, String sTicketName, String sJumpLink) {
        this.iState = iState;
        this.lOnlineTime = lOnlineTime;
        this.sTicketName = sTicketName;
        this.sJumpLink = sJumpLink;
    }

    public String className() {
        return "HUYA.GetGoldBeanSwitchStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGoldBeanSwitchStateRsp";
    }

    /**
     * Returns whatever super.clone() yields; if that throws CloneNotSupportedException the
     * exception is swallowed and null is returned, so a caller cannot tell failure apart except by
     * the null.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex) {
        }

        return o;
    }

    public static final Parcelable.Creator<GetGoldBeanSwitchStateRsp> CREATOR = new Parcelable.Creator<GetGoldBeanSwitchStateRsp>() {
        @Override
        public GetGoldBeanSwitchStateRsp createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a fresh instance, so numeric fields whose tags are absent from the
            // bytes stay at their initial 0.
            byte []bytes=source.createByteArray();
            JceInputStream jis=new JceInputStream();
            jis.warp(bytes);
            GetGoldBeanSwitchStateRsp struct=new GetGoldBeanSwitchStateRsp();
            struct.readFrom(jis);
            return struct;
        }

        @Override
        public GetGoldBeanSwitchStateRsp[] newArray(int size) {
            return new GetGoldBeanSwitchStateRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos=new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iState, "iState");
        _ds.display(this.lOnlineTime, "lOnlineTime");
        _ds.display(this.sTicketName, "sTicketName");
        _ds.display(this.sJumpLink, "sJumpLink");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }

        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if(GetGoldBeanSwitchStateRsp.class != o.getClass()) {
            return false;
        }
        GetGoldBeanSwitchStateRsp t = (GetGoldBeanSwitchStateRsp) o;
        return (JceUtil.equals(this.iState, t.iState)
            && JceUtil.equals(this.lOnlineTime, t.lOnlineTime)
            && JceUtil.equals(this.sTicketName, t.sTicketName)
            && JceUtil.equals(this.sJumpLink, t.sJumpLink)
        );
    }

    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds in 31 * result + element, so for field hashes a,
        // b, c, d the result is (((31 + a) * 31 + b) * 31 + c) * 31 + d, wrapping on int overflow,
        // over the same fields equals compares.
        return (Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.iState),
            JceUtil.hashCode(this.lOnlineTime),
            JceUtil.hashCode(this.sTicketName),
            JceUtil.hashCode(this.sJumpLink),
        }));
    }

    public void readFrom(JceInputStream _is) {
        // The numeric reads pass the current value as the fallback and mark the tag as not
        // required, so a missing tag leaves the field unchanged. The string reads take no fallback
        // and simply store what readString returns.
        this.iState = _is.read(this.iState, 0, false);
        this.lOnlineTime = _is.read(this.lOnlineTime, 1, false);
        this.sTicketName = _is.readString(2, false);
        this.sJumpLink = _is.readString(3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iState, 0);
        _os.write(this.lOnlineTime, 1);
        // A null string is skipped rather than written, so the receiver sees that tag as absent.
        // The int and long are written unconditionally.
        if(null != this.sTicketName) {
            _os.write(this.sTicketName, 2);
        }
        if(null != this.sJumpLink) {
            _os.write(this.sJumpLink, 3);
        }
    }

}
