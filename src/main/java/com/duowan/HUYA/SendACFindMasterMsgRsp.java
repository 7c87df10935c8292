/*
 * Holds a reply made of a message string and an ACFindMasterMsgPlaceHolder card struct, encoded as
 * JCE tags 0 and 1. writeTo and readFrom define the tag layout, and the Parcelable methods wrap
 * that same encoding in a byte array. The static cache_tHolder serves as the shared template for
 * decoding the nested struct and is created on the first readFrom. Either field may be null, in
 * which case writeTo omits its tag.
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

/**
 * 主播智能匹配返回
 */
public class SendACFindMasterMsgRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created lazily in readFrom; writeTo never touches it.
     */
    public static ACFindMasterMsgPlaceHolder cache_tHolder;
    public static final Parcelable.Creator<SendACFindMasterMsgRsp> CREATOR = new Parcelable.Creator<SendACFindMasterMsgRsp>() {
        @Override
        public SendACFindMasterMsgRsp createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(source.createByteArray());
            SendACFindMasterMsgRsp result = new SendACFindMasterMsgRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SendACFindMasterMsgRsp[] newArray(int size) {
            return new SendACFindMasterMsgRsp[size];
        }
    };

    /**
     * 文案
     */
    @Nullable
    public String sMessage = "";
    /**
     * 卡片占位信息
     */
    @Nullable
    public ACFindMasterMsgPlaceHolder tHolder = null;

    public SendACFindMasterMsgRsp() {
    }

    public SendACFindMasterMsgRsp(String sMessage, ACFindMasterMsgPlaceHolder tHolder) {
        this.sMessage = sMessage;
        this.tHolder = tHolder;
    }

    public String className() {
        return "HUYA.SendACFindMasterMsgRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendACFindMasterMsgRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
        _out.display(sMessage, "sMessage");
        _out.display(tHolder, "tHolder");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (SendACFindMasterMsgRsp.class != _o.getClass()) return false;

        SendACFindMasterMsgRsp _t = (SendACFindMasterMsgRsp) _o;
        return JceUtil.equals(sMessage, _t.sMessage) &&
                JceUtil.equals(tHolder, _t.tHolder);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sMessage),
                JceUtil.hashCode(tHolder)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Overwrites the "" initializer with what readString returns, since no current value is
        // passed as a default.
        this.sMessage = _is.readString(0, false);
        if (null == cache_tHolder) {
            cache_tHolder = new ACFindMasterMsgPlaceHolder();
        }
        // The nested struct is decoded against cache_tHolder, because this.tHolder starts as null
        // and cannot serve as a template.
        this.tHolder = _is.read(cache_tHolder, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are optional on the wire: a null sMessage or tHolder leaves its tag out, so
        // decoding must tolerate either tag being absent, which the false flags in readFrom allow.
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        if (null != this.tHolder) {
            _os.write(this.tHolder, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct with writeTo first and stores the result as one byte array, the only form
     * createFromParcel reads back.
     */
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
}
