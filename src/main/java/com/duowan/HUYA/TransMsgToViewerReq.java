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
 * TransMsgToViewerReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class TransMsgToViewerReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public TransMsg tTransMsg = null;
    /** top channel id */
    public long lChannelId = 0L;
    public long lSubchannelId = 0L;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static TransMsg cache_tTransMsg = null;

    public TransMsgToViewerReq() {
    }

    public TransMsgToViewerReq(UserId tId, TransMsg tTransMsg, long lChannelId, long lSubchannelId) {
        this.tId = tId;
        this.tTransMsg = tTransMsg;
        this.lChannelId = lChannelId;
        this.lSubchannelId = lSubchannelId;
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
        _ds.display(this.tId, "tId");
        _ds.display(this.tTransMsg, "tTransMsg");
        _ds.display(this.lChannelId, "lChannelId");
        _ds.display(this.lSubchannelId, "lSubchannelId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TransMsgToViewerReq.class != o.getClass()) {
            return false;
        }
        TransMsgToViewerReq t = (TransMsgToViewerReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.tTransMsg, t.tTransMsg)
                && JceUtil.equals(this.lChannelId, t.lChannelId)
                && JceUtil.equals(this.lSubchannelId, t.lSubchannelId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tTransMsg), JceUtil.hashCode(this.lChannelId), JceUtil.hashCode(this.lSubchannelId)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tTransMsg == null) {
            cache_tTransMsg = new TransMsg();
        }
        this.tTransMsg = _is.read(cache_tTransMsg, 1, false);
        this.lChannelId = _is.read(this.lChannelId, 2, false);
        this.lSubchannelId = _is.read(this.lSubchannelId, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tTransMsg != null) {
            _os.write(this.tTransMsg, 1);
        }
        _os.write(this.lChannelId, 2);
        _os.write(this.lSubchannelId, 3);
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

    public static final Parcelable.Creator<TransMsgToViewerReq> CREATOR = new Parcelable.Creator<TransMsgToViewerReq>() {
        public TransMsgToViewerReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            TransMsgToViewerReq result = new TransMsgToViewerReq();
            result.readFrom(_is);
            return result;
        }

        public TransMsgToViewerReq[] newArray(int size) {
            return new TransMsgToViewerReq[size];
        }
    };

    public String className() {
        return "HUYA.TransMsgToViewerReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TransMsgToViewerReq";
    }
}
