/*
 * Holds the reply to sharing a moment into a message, with a text string and a MsgItem, and
 * converts it to and from JCE tags 0 and 1. The constructors and readFrom assign through the
 * setters, and writeTo reads the fields directly. cache_tMsgItem is static and created only on the
 * first readFrom. Parcel transport wraps the same JCE bytes.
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
 * 分享动态到动态消息
 */
public class ShareMomentToMsgRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance; readFrom allocates it once and hands it to the stream for tag 1.
     */
    public static MsgItem cache_tMsgItem;

    /**
     * 文案
     */
    public String sMessage = "";

    public MsgItem tMsgItem = null;

    public ShareMomentToMsgRsp() {
        // Re-applies the initialized values through the setters, leaving sMessage at its default
        // and tMsgItem null.
        setSMessage(sMessage);
        setTMsgItem(tMsgItem);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public MsgItem getTMsgItem() {
        return tMsgItem;
    }

    public void setTMsgItem(MsgItem tMsgItem) {
        this.tMsgItem = tMsgItem;
    }

    public ShareMomentToMsgRsp(String sMessage, MsgItem tMsgItem) {
        setSMessage(sMessage);
        setTMsgItem(tMsgItem);
    }

    public String className() {
        return "HUYA.ShareMomentToMsgRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShareMomentToMsgRsp";
    }

    public void writeTo(JceOutputStream os) {
        // Null fields are omitted, so an instance whose two fields are both null encodes to no
        // tags at all.
        if (null != this.sMessage) {
            os.write(this.sMessage, 0);
        }
        if (null != this.tMsgItem) {
            os.write(this.tMsgItem, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.tMsgItem, "tMsgItem");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, then both fields are compared.
        if (null == o || ShareMomentToMsgRsp.class != o.getClass()) return false;
        ShareMomentToMsgRsp t = (ShareMomentToMsgRsp) o;
        return (
                JceUtil.equals(this.sMessage, t.sMessage)
                        && JceUtil.equals(this.tMsgItem, t.tMsgItem)
        );
    }

    public int hashCode() {
        // Hashes sMessage, then tMsgItem, matching the equals fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tMsgItem)});
    }

    public void readFrom(JceInputStream is) {
        // Tag 0 is read before tag 1, mirroring writeTo, and both results go through the setters.
        setSMessage(is.readString(0, false));
        if (null == cache_tMsgItem) {
            cache_tMsgItem = new MsgItem();
        }
        setTMsgItem(is.read(cache_tMsgItem, 1, false));
    }

    /**
     * Write this object to Parcel
     *
     * @param parcel
     * 	The Parcel that this object will write to.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        // Parcel content is just the JCE byte array that CREATOR decodes.
        parcel.writeByteArray(jce.toByteArray());
    }

    /**
     * A bit value contant on this object is used for marshalling
     */
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareMomentToMsgRsp> CREATOR = new Creator<ShareMomentToMsgRsp>() {
        @Override
        public ShareMomentToMsgRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            // A new instance from the no-arg constructor is filled by readFrom.
            ShareMomentToMsgRsp jceStruct = new ShareMomentToMsgRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public ShareMomentToMsgRsp[] newArray(int size) {
            // Java fills the returned array with nulls.
            return new ShareMomentToMsgRsp[size];
        }
    };

}
