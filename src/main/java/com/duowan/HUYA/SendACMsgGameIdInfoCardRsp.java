/*
 * Holds a reply carrying a message string and an ACMsgGameIdInfoCard struct, encoded as JCE tags 0
 * and 1. Construction and readFrom assign through setSMessage and setTCard, while writeTo, equals,
 * hashCode and display read the fields directly. The Parcelable path wraps the writeTo bytes in
 * one array and decodes them with readFrom. cache_tCard is the shared template for decoding the
 * nested card.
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
 * 发送游戏信息卡片消息 response
 */
public class SendACMsgGameIdInfoCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared: readFrom creates it on first use and reuses it for every later decode.
     */
    public static ACMsgGameIdInfoCard cache_tCard;
    public static final Parcelable.Creator<SendACMsgGameIdInfoCardRsp> CREATOR = new Parcelable.Creator<SendACMsgGameIdInfoCardRsp>() {
        @Override
        public SendACMsgGameIdInfoCardRsp createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(source.createByteArray());
            SendACMsgGameIdInfoCardRsp result = new SendACMsgGameIdInfoCardRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SendACMsgGameIdInfoCardRsp[] newArray(int size) {
            return new SendACMsgGameIdInfoCardRsp[size];
        }
    };

    /**
     * 文案
     */
    public String sMessage = "";

    /**
     * 卡片
     */
    public ACMsgGameIdInfoCard tCard = null;

    /**
     * Stores "" and the already-null tCard again through the setters, matching the field
     * initializers.
     */
    public SendACMsgGameIdInfoCardRsp() {
        setSMessage("");
        setTCard(tCard);
    }

    public SendACMsgGameIdInfoCardRsp(String sMessage, ACMsgGameIdInfoCard tCard) {
        setSMessage(sMessage);
        setTCard(tCard);
    }

    public String className() {
        return "HUYA.SendACMsgGameIdInfoCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendACMsgGameIdInfoCardRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
        _out.display(sMessage, "sMessage");
        _out.display(tCard, "tCard");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (SendACMsgGameIdInfoCardRsp.class != _o.getClass()) return false;

        SendACMsgGameIdInfoCardRsp _t = (SendACMsgGameIdInfoCardRsp) _o;
        // equals demands the exact class and compares both fields, and hashCode combines the same
        // two fields in the same order, keeping the two consistent.
        return JceUtil.equals(sMessage, _t.sMessage) &&
                JceUtil.equals(tCard, _t.tCard);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sMessage),
                JceUtil.hashCode(tCard)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No default is passed to readString, so the initial "" is replaced by whatever the reader
        // yields for tag 0.
        setSMessage(_is.readString(0, false));
        // The nested card is decoded against cache_tCard because tCard may still be null when
        // readFrom runs.
        if (null == cache_tCard) {
            cache_tCard = new ACMsgGameIdInfoCard();
        }
        setTCard(_is.read(cache_tCard, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the encoding, so a reply with no card produces only tag 0.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.tCard) {
            _os.write(this.tCard, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ACMsgGameIdInfoCard getTCard() {
        return tCard;
    }

    public void setTCard(ACMsgGameIdInfoCard tCard) {
        this.tCard = tCard;
    }

}
