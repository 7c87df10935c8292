/*
 * Holds the response to a by-ID component lookup: a message string and a map from integer key to
 * interactiveComInfo. The message is encoded at JCE tag 0 and the map at tag 1, and writeTo and
 * readFrom must keep those tags aligned. The same bytes are packed into a Parcel by writeToParcel
 * and unpacked by CREATOR. readFrom uses a shared static map holding one sample entry as its
 * decoding template.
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
import java.util.HashMap;
import java.util.Map;

public class GetInteractiveComInfoByIdRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * This defaults to the empty string rather than null, so a freshly built response still writes
     * tag 0.
     */
    @Nullable
    public String sMessage = "";
    /**
     * A null map leaves tag 1 out of the output, while an empty map is still written.
     */
    @Nullable
    public Map<Integer, interactiveComInfo> tInfo = null;

    public GetInteractiveComInfoByIdRsp() {
    }

    public GetInteractiveComInfoByIdRsp(String sMessage, Map<Integer, interactiveComInfo> tInfo) {
        this.sMessage = sMessage;
        this.tInfo = tInfo;
    }

    public String className() {
        return "HUYA.GetInteractiveComInfoByIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetInteractiveComInfoByIdRsp";
    }

    public void display(StringBuilder _out, int _l) {
        JceDisplayer _ds = new JceDisplayer(_out, _l);
        _ds.display(sMessage, "sMessage");
        _ds.display(tInfo, "tInfo");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (GetInteractiveComInfoByIdRsp.class != o.getClass()) return false;
        GetInteractiveComInfoByIdRsp t = (GetInteractiveComInfoByIdRsp) o;
        // Both fields must match through JceUtil.equals for two responses to be equal.
        return (JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.tInfo, t.tInfo));
    }

    public int hashCode() {
        // There are two slots in tag order. For field hashes h0 and h1 the result is (31 + h0) *
        // 31 + h1; for example, 2 and 5 give 33 * 31 + 5 = 1028.
        int[] _h = new int[2];
        _h[0] = JceUtil.hashCode(this.sMessage);
        _h[1] = JceUtil.hashCode(this.tInfo);
        return Arrays.hashCode(_h);

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries the full JCE encoding as one byte array, so the map is written
        // through the JCE encoding rather than field by field.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        final byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);
    }

    public static final Creator<GetInteractiveComInfoByIdRsp> CREATOR = new Creator<GetInteractiveComInfoByIdRsp>() {
        @Override
        public GetInteractiveComInfoByIdRsp createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            final JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            final GetInteractiveComInfoByIdRsp _jceStruct = new GetInteractiveComInfoByIdRsp();
            _jceStruct.readFrom(_is);
            return _jceStruct;
        }

        @Override
        public GetInteractiveComInfoByIdRsp[] newArray(int size) {
            return new GetInteractiveComInfoByIdRsp[size];
        }
    };

    /**
     * Null fields are skipped entirely, so readers must treat both tags as optional.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
        if (null != this.tInfo) {
            jceOutputStream.write(this.tInfo, 1);
        }

    }

    /**
     * Shared across instances and created once; its single placeholder entry carries type
     * information only.
     */
    public static Map<Integer, interactiveComInfo> cache_tInfo;

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order, matching the order in which writeTo emits them.
        this.sMessage = jceInputStream.readString(0, false);
        // the sample entry tells the stream which key and value types to decode
        if (cache_tInfo == null) {
            cache_tInfo = new HashMap<>();
            Integer key = 0;
            interactiveComInfo info = new interactiveComInfo();
            cache_tInfo.put(key, info);
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 1, false);
    }
}
