/*
 * Holds a reply made of one MsgItem and an error string, encoded as JCE tags 0 and 1. writeTo and
 * readFrom define the wire form. The Parcelable methods reuse them by storing the encoded bytes as
 * a single byte array and decoding them into a new instance. The static cache_tMsgItem is created
 * on the first read and shared as the template for every later nested MsgItem read.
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

public class QuickAskRsp extends JceStruct implements Cloneable, Parcelable {
    public static MsgItem cache_tMsgItem = null;
    public int describeContents() {
        return 0;
    }

    public MsgItem tMsgItem = null;
    public String sErrMsg = "";

    /**
     * Reapplies the initializers through the setters, giving a null item and an empty error
     * string.
     */
    public QuickAskRsp() {
        setTMsgItem(tMsgItem);
        setSErrMsg(sErrMsg);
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
        return "HUYA.QuickAskRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QuickAskRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tMsgItem, "tMsgItem");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (QuickAskRsp.class != o.getClass()) {
            return false;
        }
        QuickAskRsp msg = (QuickAskRsp) o;
        // Compares both fields through JceUtil.equals; hashCode below combines the same two
        // fields, so equal objects hash alike.
        if (!JceUtil.equals(this.tMsgItem, msg.tMsgItem) || !JceUtil.equals(this.sErrMsg, msg.sErrMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMsgItem), JceUtil.hashCode(this.sErrMsg)});
    }

    public void readFrom(JceInputStream jis) {
        if (cache_tMsgItem == null) {
            cache_tMsgItem = new MsgItem();
        }
        setTMsgItem(jis.read(cache_tMsgItem, 0, false));
        // No fallback value is passed here, so sErrMsg takes whatever readString returns for tag 1
        // rather than keeping its earlier value.
        setSErrMsg(jis.readString(1, false));
    }

    public void writeTo(JceOutputStream jos) {
        // Each field is written only when non-null, so an instance with both fields null encodes
        // to an empty stream.
        if (this.tMsgItem != null) {
            jos.write(this.tMsgItem, 0);
        }
        if (this.sErrMsg != null) {
            jos.write(this.sErrMsg, 1);
        }
    }

    public QuickAskRsp(MsgItem tMsgItem, String sErrMsg) {
        setTMsgItem(tMsgItem);
        setSErrMsg(sErrMsg);
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String pSErrMsg) {
        this.sErrMsg = pSErrMsg;
    }

    public MsgItem getTMsgItem() {
        return this.tMsgItem;
    }

    public void setTMsgItem(MsgItem pTMsgItem) {
        this.tMsgItem = pTMsgItem;
    }

    public static final Creator<QuickAskRsp> CREATOR = new Creator<QuickAskRsp>() {
        // Must mirror writeToParcel: one byte array holding the full JCE encoding.
        public QuickAskRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            QuickAskRsp jceStruct = new QuickAskRsp();
            jceStruct.readFrom(input);
            return jceStruct;
        }

        public QuickAskRsp[] newArray(int size) {
            return new QuickAskRsp[size];
        }
    };

    /**
     * Encodes through writeTo, so a null field is absent after the round trip and decodes as
     * readFrom decides for a missing tag.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
