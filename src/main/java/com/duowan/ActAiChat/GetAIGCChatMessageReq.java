package com.duowan.ActAiChat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * GetAIGCChatMessageReq: request struct. Fields go out in tag order, 0 first; null objects are
 * left out.
 */
public class GetAIGCChatMessageReq extends JceStruct implements Cloneable, Parcelable {
    /** presenter uid */
    public long lPid = 0L;
    /** user id */
    public long lUid = 0L;

    public GetAIGCChatMessageReq() {
    }

    public GetAIGCChatMessageReq(long lPid, long lUid) {
        this.lPid = lPid;
        this.lUid = lUid;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetAIGCChatMessageReq.class != o.getClass()) {
            return false;
        }
        GetAIGCChatMessageReq t = (GetAIGCChatMessageReq) o;
        return JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.lUid, t.lUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        _os.write(this.lUid, 1);
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetAIGCChatMessageReq> CREATOR = new Parcelable.Creator<GetAIGCChatMessageReq>() {
        public GetAIGCChatMessageReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetAIGCChatMessageReq result = new GetAIGCChatMessageReq();
            result.readFrom(_is);
            return result;
        }

        public GetAIGCChatMessageReq[] newArray(int size) {
            return new GetAIGCChatMessageReq[size];
        }
    };

    public String className() {
        return "ActAiChat.GetAIGCChatMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.ActAiChat.GetAIGCChatMessageReq";
    }
}
