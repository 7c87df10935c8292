/*
 * Encodes one optional UserId as a JCE struct at tag 0 for the request named in the class comment,
 * and makes it Parcelable by storing the JCE bytes. The constructors and readFrom set the field
 * through setTId. writeToParcel and CREATOR reuse the same codec, so both forms agree.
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
 * <p>聊天气泡设置页请求</p>
 *
 *
 */
public class GetUserMsgBubbleReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public GetUserMsgBubbleReq() {
        setTId(null);
    }

    public GetUserMsgBubbleReq(UserId tId) {
        setTId(tId);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, so the receiver sees no tag 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Created on the first readFrom and shared by all instances afterwards; it only tells the
     * stream which struct class to build.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional, so decoding an empty stream raises no error.
        setTId(_is.read(cache_tId, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || GetUserMsgBubbleReq.class != o.getClass())
            return false;

        GetUserMsgBubbleReq t = (GetUserMsgBubbleReq) o;
        return (JceUtil.equals(tId, t.tId));
    }

    @Override
    public int hashCode() {
        // Gives 31 plus the hash of tId, per Arrays.hashCode on a one-element array.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId) });
    }

    @Override
    public Object clone() {
        try {
            // Object.clone is shallow, so the clone shares the same UserId object.
            return (GetUserMsgBubbleReq)super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMsgBubbleReq";
    }

    public String className() {
        return "HUYA.GetUserMsgBubbleReq";
    }

    public static final Creator<GetUserMsgBubbleReq> CREATOR = new Creator<GetUserMsgBubbleReq>() {
        @Override
        public GetUserMsgBubbleReq createFromParcel(Parcel p) {
            // The parcel must hold the byte array that writeToParcel wrote, which is decoded here
            // into a new instance.
            byte[] bytes = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserMsgBubbleReq _t = new GetUserMsgBubbleReq();
            _t.readFrom(jceInputStream);
            return _t;
        }

        @Override
        public GetUserMsgBubbleReq[] newArray(int size) {
            return new GetUserMsgBubbleReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.toByteArray());
    }
}
