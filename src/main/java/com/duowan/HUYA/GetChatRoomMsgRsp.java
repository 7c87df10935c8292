/*
 * Response with a return code, an error message, a ChatRoomMsgSession, a cursor and iHasMore,
 * coded in the JCE tagged binary format at tags 0 to 4 in field order. writeTo emits the tags and
 * readFrom reads them back by the same numbers. The Parcelable methods carry the whole struct as a
 * single JCE byte array and decode it into a new instance. A static ChatRoomMsgSession, shared by
 * all instances, is the template used to decode tag 2.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetChatRoomMsgRsp extends JceStruct implements Cloneable, Parcelable {
    public GetChatRoomMsgRsp() {
    }

    public int iRetCode = 0;

    @Nullable
    public String sErrMsg = "";

    @Nullable
    public ChatRoomMsgSession tSession = null;

    public long lMsgCursor = 0L;

    public int iHasMore = 0;

    /**
     * Created lazily in readFrom, just before tag 2 is read. It is shared by every instance and
     * never reset.
     */
    public static ChatRoomMsgSession cache_tSession;

    public GetChatRoomMsgRsp(int iRetCode, String sErrMsg, ChatRoomMsgSession tSession, long lMsgCursor, int iHasMore) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
        this.tSession = tSession;
        this.lMsgCursor = lMsgCursor;
        this.iHasMore = iHasMore;
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, and the method then returns
     * null.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetChatRoomMsgRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.iRetCode, "iRetCode");
        _jd.display(this.sErrMsg, "sErrMsg");
        _jd.display(this.tSession, "tSession");
        _jd.display(this.lMsgCursor, "lMsgCursor");
        _jd.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Only an exact GetChatRoomMsgRsp matches, so a subclass is never equal to one.
        if (o.getClass() != GetChatRoomMsgRsp.class) {
            return false;
        }
        com.duowan.HUYA.GetChatRoomMsgRsp _o = (com.duowan.HUYA.GetChatRoomMsgRsp) o;
        return com.duowan.taf.jce.JceUtil.equals(this.iRetCode, _o.iRetCode) && com.duowan.taf.jce.JceUtil.equals(this.sErrMsg, _o.sErrMsg) && com.duowan.taf.jce.JceUtil.equals(this.tSession, _o.tSession) && com.duowan.taf.jce.JceUtil.equals(this.lMsgCursor, _o.lMsgCursor) 
        && com.duowan.taf.jce.JceUtil.equals(this.iHasMore, _o.iHasMore);
    }

    /**
     * Folds five hashes with the multiplier 31, starting from 1. If every field hash were 0, the
     * result would be 31^5 = 28629151.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.iRetCode);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.sErrMsg);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.tSession);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.lMsgCursor);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.iHasMore);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        // The tags are optional, and the current value is the fallback, so a fresh instance keeps
        // iRetCode, lMsgCursor and iHasMore at 0 when their tags are absent.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
        if (cache_tSession == null) {
            cache_tSession = new ChatRoomMsgSession();
        }
        // The cached session tells the stream which struct type to build for tag 2.
        this.tSession = _is.read(cache_tSession, 2, false);
        this.lMsgCursor = _is.read(this.lMsgCursor, 3, false);
        this.iHasMore = _is.read(this.iHasMore, 4, false);
    }

    /**
     * The three primitives are always written. sErrMsg and tSession drop their tags only when they
     * are null, so an empty sErrMsg is still encoded.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        if (this.tSession != null) {
            _os.write(this.tSession, 2);
        }
        _os.write(this.lMsgCursor, 3);
        _os.write(this.iHasMore, 4);
    }

    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.duowan.HUYA.GetChatRoomMsgRsp> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.GetChatRoomMsgRsp>() {
        // The byte array is wrapped in a new JceInputStream and decoded into a new instance. It
        // must be the one that writeToParcel produced.
        public com.duowan.HUYA.GetChatRoomMsgRsp createFromParcel(Parcel _is) {
            byte[] v = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(v);
            com.duowan.HUYA.GetChatRoomMsgRsp _o = new com.duowan.HUYA.GetChatRoomMsgRsp();
            _o.readFrom(is);
            return _o;
        }
        public com.duowan.HUYA.GetChatRoomMsgRsp[] newArray(int size) {
            return new com.duowan.HUYA.GetChatRoomMsgRsp[size];
        }
    };

    /**
     * Packs the writeTo output into one byte array. The flags are ignored.
     */
    public void writeToParcel(Parcel _os, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetChatRoomMsgRsp";
    }
}
