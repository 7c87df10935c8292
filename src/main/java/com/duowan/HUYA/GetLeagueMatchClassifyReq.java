/*
 * Carries one optional UserId for a league match classification request and moves it through JCE
 * tag-based encoding and Android Parcel transport. writeTo and readFrom both use tag 0 for that
 * field. The Parcel path wraps the same encoding: writeToParcel stores the JCE bytes as one byte
 * array, and CREATOR wraps that array in a stream and fills a fresh instance through readFrom. A
 * static template UserId, shared by every instance, is created on the first decode.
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

/* 获取联赛赛事分类 */
public class GetLeagueMatchClassifyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Optional; when it is null, writeTo leaves tag 0 out entirely, so an empty request encodes to
     * no fields at all.
     */
    @Nullable
    public UserId tId = null;

    public GetLeagueMatchClassifyReq() {

    }

    public GetLeagueMatchClassifyReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetLeagueMatchClassifyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLeagueMatchClassifyReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Shared by all instances and created lazily by readFrom; it tells the stream which struct
     * type tag 0 holds, while the value stored in tId is whatever the read call returns.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // The required flag is false, so a stream without tag 0 does not fail here; tId takes
        // whatever the read call returns for a missing tag.
        this.tId = _is.read(cache_tId, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public @Override
    boolean equals(Object myObj) {
        if (this == myObj)
            return true;
        if (null == myObj)
            return false;
        // The exact class comparison means a subclass instance never equals this type, even with
        // the same tId.
        if (GetLeagueMatchClassifyReq.class != myObj.getClass())
            return false;
        GetLeagueMatchClassifyReq myClass = (GetLeagueMatchClassifyReq) myObj;
        return JceUtil.equals(this.tId, myClass.tId);
    }

    public @Override
    int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Decoding mirrors writeToParcel: one byte array is read, wrapped in a JCE stream and handed
     * to readFrom on a new instance.
     */
    public static final Creator<GetLeagueMatchClassifyReq> CREATOR = new Creator<GetLeagueMatchClassifyReq>() {
        public GetLeagueMatchClassifyReq createFromParcel(Parcel source) {
            byte[] _bytes = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bytes);
            GetLeagueMatchClassifyReq _o = new GetLeagueMatchClassifyReq();
            _o.readFrom(_is);
            return _o;
        }

        public GetLeagueMatchClassifyReq[] newArray(int size) {
            return new GetLeagueMatchClassifyReq[size];
        }
    };

    /**
     * Flags are ignored; the Parcel gets only the JCE bytes, so both sides must agree on the tag
     * layout used in writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
