/*
 * Carries six public fields and maps them to and from JCE tags 0 to 5, with two of them being
 * nested structs, MsgItem and MsgSendSafetyCert. writeTo and readFrom use the same tag numbers,
 * and the Parcel methods wrap that same byte encoding. equals, hashCode and display cover all six
 * fields in tag order. Decoding the nested structs uses two static templates shared by every
 * instance and created on the first readFrom call.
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

public class MsgSendRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MsgItem tMsgItem = null;
    /**
     * Starts as an empty string, so a default instance writes tag 1; a null value makes writeTo
     * omit that tag.
     */
    @Nullable
    public String sErrMsg = "";
    public long lClientMsgId = 0;
    public int iOptStatus = 0;
    @Nullable
    public MsgSendSafetyCert tSafetyCert = null;
    public int iCode = 0;
    public MsgSendRsp() {
    }

    @Override
    public Object clone() {
        // super.clone gives a field-level copy; the nested tMsgItem and tSafetyCert objects are
        // shared with the clone, not duplicated.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indent) {
        JceDisplayer _ds = new JceDisplayer(display, indent);
        _ds.display(tMsgItem, "tMsgItem");
        _ds.display(sErrMsg, "sErrMsg");
        _ds.display(lClientMsgId, "lClientMsgId");
        _ds.display(iOptStatus, "iOptStatus");
        _ds.display(tSafetyCert, "tSafetyCert");
        _ds.display(iCode, "iCode");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // The exact-class test keeps equals symmetric, since a subclass instance is never equal to
        // a MsgSendRsp.
        if (MsgSendRsp.class != other.getClass()) {
            return false;
        }
        MsgSendRsp _o = (MsgSendRsp) other;
        return
        JceUtil.equals(tMsgItem, _o.tMsgItem) &&
        JceUtil.equals(sErrMsg, _o.sErrMsg) &&
        JceUtil.equals(lClientMsgId, _o.lClientMsgId) &&
        JceUtil.equals(iOptStatus, _o.iOptStatus) &&
        JceUtil.equals(tSafetyCert, _o.tSafetyCert) &&
        JceUtil.equals(iCode, _o.iCode);
    }

    @Override
    public int hashCode() {
        // With h0 to h5 as the field hashes, the result is 31^6 + 31^5*h0 + 31^4*h1 + ... + h5
        // under int overflow, so the position of a field in this list affects the hash.
        return Arrays.hashCode(new int[]{
         JceUtil.hashCode(tMsgItem)
        ,JceUtil.hashCode(sErrMsg)
        ,JceUtil.hashCode(lClientMsgId)
        ,JceUtil.hashCode(iOptStatus)
        ,JceUtil.hashCode(tSafetyCert)
        ,JceUtil.hashCode(iCode)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The template tells the stream what struct type to decode for tag 0; the stream's return
        // value replaces tMsgItem.
        if (cache_tMsgItem == null) {
            cache_tMsgItem = new MsgItem();
        }
        this.tMsgItem = _is.read(cache_tMsgItem, 0, false);
        this.sErrMsg = _is.readString(1, false);
        // Passing the current lClientMsgId as the default with required false lets the read
        // proceed when tag 2 is absent.
        this.lClientMsgId = _is.read(this.lClientMsgId, 2, false);
        this.iOptStatus = _is.read(this.iOptStatus, 3, false);
        // Created only once and then reused by every later readFrom call, on any instance.
        if (cache_tSafetyCert == null) {
            cache_tSafetyCert = new MsgSendSafetyCert();
        }
        this.tSafetyCert = _is.read(cache_tSafetyCert, 4, false);
        this.iCode = _is.read(this.iCode, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 1 and 4 are skipped when their references are null, while the primitives under
        // tags 2, 3 and 5 are always written.
        if (null != this.tMsgItem) {
            _os.write(this.tMsgItem, 0);
        }
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.lClientMsgId, 2);
        _os.write(this.iOptStatus, 3);
        if (null != this.tSafetyCert) {
            _os.write(this.tSafetyCert, 4);
        }
        _os.write(this.iCode, 5);
    }

    /**
     * Static templates are shared across all MsgSendRsp instances and are only read from during
     * decoding.
     */
    public static MsgItem cache_tMsgItem;
    public static MsgSendSafetyCert cache_tSafetyCert;
    public MsgSendRsp(MsgItem tMsgItem, String sErrMsg, long lClientMsgId, int iOptStatus, MsgSendSafetyCert tSafetyCert, int iCode) {
        this.tMsgItem = tMsgItem;
        this.sErrMsg = sErrMsg;
        this.lClientMsgId = lClientMsgId;
        this.iOptStatus = iOptStatus;
        this.tSafetyCert = tSafetyCert;
        this.iCode = iCode;
    }

    public String className() {
        return "HUYA.MsgSendRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgSendRsp";
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel stores the writeTo bytes as one array, so any change to the tags in writeTo
        // or readFrom changes the parcel format too.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<MsgSendRsp> CREATOR = new Parcelable.Creator<MsgSendRsp>() {
        @Override
        public MsgSendRsp createFromParcel(Parcel parcel) {
            // Decodes into a new instance through readFrom, pairing with writeToParcel above.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MsgSendRsp cls = new MsgSendRsp();
            cls.readFrom(jis);
            return cls;
        }

        @Override
        public MsgSendRsp[] newArray(int size) {
            return new MsgSendRsp[size];
        }
    };
}
