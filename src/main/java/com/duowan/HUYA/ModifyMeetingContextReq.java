/*
 * Request struct carrying a UserId, a long session id and two string-to-string maps under JCE tags
 * 0 to 3, one map of entries to add and one of entries to delete. writeTo always emits the session
 * id and skips null object fields. readFrom decodes against static prototypes that are built on
 * first use and shared by every instance. The Parcelable side wraps the JCE bytes in one Parcel
 * byte array.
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

//修改会议上下文环境请求
public class ModifyMeetingContextReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    /**
     * A primitive, so it is never null and always written. A request that was never given an id is
     * sent as 0.
     */
    public long lSessionId = 0L;

  //增加的key和value

    @Nullable
    public Map<String, String> mpAddValue = null;

  //删除的key和value

    @Nullable
    public Map<String, String> mpDelValue = null;

    public ModifyMeetingContextReq() {
    }

    /**
     * Both maps are stored by reference without copying.
     */
    public ModifyMeetingContextReq(UserId tId, long lSessionId, Map<String, String> mpAddValue, Map<String, String> mpDelValue) {
        this.tId = tId;
        this.lSessionId = lSessionId;
        this.mpAddValue = mpAddValue;
        this.mpDelValue = mpDelValue;
    }

    public String className() {
        return "HUYA.ModifyMeetingContextReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyMeetingContextReq";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The copy is shallow: tId and both maps are shared with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lSessionId, "lSessionId");
        _ds.display(mpAddValue, "mpAddValue");
        _ds.display(mpDelValue, "mpDelValue");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ModifyMeetingContextReq.class != o.getClass()) {
            return false;
        }
        ModifyMeetingContextReq t = (ModifyMeetingContextReq) o;

        // All four fields must match, and the two maps are compared through JceUtil.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(lSessionId, t.lSessionId)
                && JceUtil.equals(mpAddValue, t.mpAddValue)
                && JceUtil.equals(mpDelValue, t.mpDelValue));
    }

    public int hashCode() {
        // For hashes a, b, c and d the result is 923521 + 29791*a + 961*b + 31*c + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(lSessionId),
                JceUtil.hashCode(mpAddValue), JceUtil.hashCode(mpDelValue)});
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // cache_tId only names the struct type to decode at tag 0.
        tId = _is.read(cache_tId, 0, false);

        // The current lSessionId is passed as the fallback for tag 1.
        lSessionId = _is.read(lSessionId, 1, false);

        if (null == cache_mpAddValue) {
            // The ("", "") entry is a type sample giving the reader String keys and values. It is
            // not data to add.
            cache_mpAddValue = new HashMap<String, String>();
            cache_mpAddValue.put("", "");
        }
        mpAddValue = _is.read(cache_mpAddValue, 2, false);

        if (null == cache_mpDelValue) {
            // This map has its own static cache even though its types match the add map, so each
            // tag has its own sample.
            cache_mpDelValue = new HashMap<String, String>();
            cache_mpDelValue.put("", "");
        }
        mpDelValue = _is.read(cache_mpDelValue, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);

        }

        // Written without a null check, so tag 1 is always in the encoding, unlike tags 0, 2 and
        // 3.
        _os.write(this.lSessionId, 1);

        if (null != this.mpAddValue) {
            _os.write(this.mpAddValue, 2);

        }

        if (null != this.mpDelValue) {
            _os.write(this.mpDelValue, 3);

        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();

        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static UserId cache_tId;
    public static Map<String, String> cache_mpAddValue;
    public static Map<String, String> cache_mpDelValue;

    public final static Parcelable.Creator<ModifyMeetingContextReq> CREATOR = new Parcelable.Creator<ModifyMeetingContextReq>() {

        @Override
        public ModifyMeetingContextReq createFromParcel(Parcel source) {
            // Restores the request from the byte array that writeToParcel wrote.
            byte _pkgBuff[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_pkgBuff);
            ModifyMeetingContextReq _result = new ModifyMeetingContextReq();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ModifyMeetingContextReq[] newArray(int size) {
            return new ModifyMeetingContextReq[size];
        }
    };
}
