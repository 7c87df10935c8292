/*
 * Wraps one UserId for a request, with a public tId field plus getTId and setTId. The constructors
 * and readFrom assign through setTId. writeTo writes tId under tag 0 only when it is set, and
 * readFrom reads tag 0 back. writeToParcel and CREATOR move the object through a Parcel as those
 * encoded bytes.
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

public class GetSecOrderReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetSecOrderReq> CREATOR = new Creator<GetSecOrderReq>() {

        @Override
        public GetSecOrderReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetSecOrderReq ret = new GetSecOrderReq();
            ret.readFrom(is);
            return ret;
        }

        @Override
        public GetSecOrderReq[] newArray(int size) {
            return new GetSecOrderReq[size];
        }
    };
    /**
     * 用户信息
     */
    public UserId tId = null;

    public GetSecOrderReq() {
        // Starts with tId null through the setter, so a default-constructed request encodes no
        // fields.
        this.setTId((UserId) null);
    }

    public GetSecOrderReq(UserId tId) {
        this.setTId(tId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Object clone() {
        Object o = null;

        try {
            // Returns null instead of propagating CloneNotSupportedException from super.clone.
            o = (GetSecOrderReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetSecOrderReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetSecOrderReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetSecOrderReq.class == o.getClass()) {

            // Only an object of exactly this class with an equal tId, per JceUtil, is equal.
            return JceUtil.equals(this.tId, ((GetSecOrderReq) o).tId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is Arrays.hashCode over the single tId hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream _is) {
        // Lazily creates the shared UserId sample on the first decode. Later calls on any instance
        // reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId writes nothing, leaving tag 0 absent from the stream.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

    }

    /**
     * Shared by all instances as the decode sample for tag 0.
     */
    public static UserId cache_tId;
}
