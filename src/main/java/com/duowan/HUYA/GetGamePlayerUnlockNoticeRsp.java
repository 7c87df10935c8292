/*
 * Holds a response made of a message string (tag 0) and a PushGamePlayerUnlockNotice (tag 1),
 * encoded in the JCE tagged format. writeTo and readFrom fix the tag layout, and writeToParcel and
 * CREATOR reuse them so a Parcel carries the same bytes. Fields are assigned through setters in
 * both constructors and in readFrom. A static notice template, built on the first decode, is
 * shared by all instances.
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

public class GetGamePlayerUnlockNoticeRsp extends JceStruct implements Cloneable, Parcelable {


    /**
     * HUYA.GetGamePlayerUnlockNoticeRsp creator implementation.
     */
    public static final Parcelable.Creator<GetGamePlayerUnlockNoticeRsp> CREATOR = new Parcelable.Creator<GetGamePlayerUnlockNoticeRsp>() {
        @Override
        public GetGamePlayerUnlockNoticeRsp createFromParcel(Parcel inParcel) {
            // Wraps the byte array from writeToParcel in a new stream and fills a fresh response
            // through readFrom.
            byte[] bytes = inParcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetGamePlayerUnlockNoticeRsp c = new GetGamePlayerUnlockNoticeRsp();
            c.readFrom(jceInputStream);
            return c;
        }

        @Override
        public GetGamePlayerUnlockNoticeRsp[] newArray(int size) {
            return new GetGamePlayerUnlockNoticeRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outParcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The full JCE encoding from writeTo is written as one byte array.
        outParcel.writeByteArray(jceOutputStream.toByteArray());
    }



    /**
     * 返回信息
     */
    public String sMessage = "";

    /**
     * 返回的数据
     */
    public PushGamePlayerUnlockNotice tNotice = null;

    public GetGamePlayerUnlockNoticeRsp() {
        // The setters receive the initial values, leaving an empty message and a null notice.
        setSMessage(this.sMessage);
        setTNotice(this.tNotice);
    }

    public GetGamePlayerUnlockNoticeRsp(String sMessage, PushGamePlayerUnlockNotice tNotice) {
        setSMessage(sMessage);
        setTNotice(tNotice);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Instances of other classes, including subclasses, are never equal.
        if (o == null || GetGamePlayerUnlockNoticeRsp.class != o.getClass()) return false;

        GetGamePlayerUnlockNoticeRsp that = (GetGamePlayerUnlockNoticeRsp) o;

        if (!JceUtil.equals(sMessage, that.sMessage)) return false;
        return JceUtil.equals(tNotice, that.tNotice);

    }

    public int hashCode() {
        // Built from the same two fields that equals compares, so equal responses share a hash
        // code.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(tNotice)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, null is returned instead.
            o = (GetGamePlayerUnlockNoticeRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sMessage, "sMessage");
        _ds.display(tNotice, "tNotice");
    }

    public String className() {
        return "HUYA.GetGamePlayerUnlockNoticeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetGamePlayerUnlockNoticeRsp";
    }


    public String getSMessage() {
        return sMessage;
    }

    public PushGamePlayerUnlockNotice getTNotice() {
        return tNotice;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setTNotice(PushGamePlayerUnlockNotice tNotice) {
        this.tNotice = tNotice;
    }

    /**
     * A PushGamePlayerUnlockNotice template passed to the stream for tag 1. It is created once and
     * shared by every instance.
     */
    public static PushGamePlayerUnlockNotice cache_tNotice;

    public void readFrom(JceInputStream _is) {
        // The message at tag 0 is decoded before the template is set up for tag 1, and both tags
        // are optional.
        setSMessage(_is.readString(0, false));
        if (cache_tNotice == null) {
            cache_tNotice = new PushGamePlayerUnlockNotice();
        }
        setTNotice(_is.read(cache_tNotice, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // The empty default message is still written at tag 0. Only a null value skips a tag, so a
        // null tNotice leaves tag 1 out.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        if (this.tNotice != null) {
            _os.write(this.tNotice, 1);
        }
    }
}
