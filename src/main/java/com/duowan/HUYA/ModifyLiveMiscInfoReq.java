/*
 * Request struct carrying a UserId at tag 0, a string-to-string map at tag 1 and a list of string
 * keys at tag 2. writeTo skips null fields. readFrom decodes each tag against static prototype
 * objects shared by every instance, which are created lazily on the first read. To cross Android
 * Parcel boundaries it wraps its JCE encoding in one byte array.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ModifyLiveMiscInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    @Nullable
    public Map<String, String> mAddMiscInfo = null;

    //要删除的key
    @Nullable
    public ArrayList<String> vDelMiscKey = null;

    /**
     * All three fields stay null until they are set or filled by readFrom.
     */
    public ModifyLiveMiscInfoReq() {
    }

    /**
     * The references are stored as given, so later changes to the caller's map or list are visible
     * through this request.
     */
    public ModifyLiveMiscInfoReq(UserId tId, Map<String, String> mAddMiscInfo, ArrayList<String> vDelMiscKey) {
        this.tId = tId;
        this.mAddMiscInfo = mAddMiscInfo;
        this.vDelMiscKey = vDelMiscKey;
    }

    public String className() {
        return "HUYA.ModifyLiveMiscInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ModifyLiveMiscInfoReq";
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // The field-by-field copy shares tId, the map and the list with the original. Changing
            // the clone's map changes the original's.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(mAddMiscInfo, "mAddMiscInfo");
        _ds.display(vDelMiscKey, "vDelMiscKey");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ModifyLiveMiscInfoReq.class != o.getClass()) {
            return false;
        }
        ModifyLiveMiscInfoReq t = (ModifyLiveMiscInfoReq) o;

        // Null-safe comparison through JceUtil of all three fields. Both the map and the list must
        // match.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(mAddMiscInfo, t.mAddMiscInfo)
                && JceUtil.equals(vDelMiscKey, t.vDelMiscKey));
    }

    public int hashCode() {
        // For hashes a, b and c the result is 29791 + 961*a + 31*b + c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(mAddMiscInfo),
                JceUtil.hashCode(vDelMiscKey)});
    }

    public void readFrom(JceInputStream _is) {
        // A static prototype shared across instances. It only names the struct type to decode at
        // tag 0.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);

        if (null == cache_mAddMiscInfo) {
            // The single ("", "") entry is a sample that gives the reader String keys and values
            // to decode at tag 1. It is not request data.
            cache_mAddMiscInfo = new HashMap<String, String>();
            cache_mAddMiscInfo.put("", "");
        }
        mAddMiscInfo = _is.read(cache_mAddMiscInfo, 1, false);

        if (null == cache_vDelMiscKey) {
            // Likewise, the single "" element marks the list elements at tag 2 as Strings.
            cache_vDelMiscKey = new ArrayList<String>();
            cache_vDelMiscKey.add("");
        }
        vDelMiscKey = _is.read(cache_vDelMiscKey, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so a request built with the no-arg constructor and never filled
        // encodes to no tags at all.
        if (null != this.tId) {
            _os.write(this.tId, 0);

        }

        if (null != this.mAddMiscInfo) {
            _os.write(this.mAddMiscInfo, 1);

        }

        if (null != this.vDelMiscKey) {
            _os.write(this.vDelMiscKey, 2);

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
    public static Map<String, String> cache_mAddMiscInfo;
    public static ArrayList<String> cache_vDelMiscKey;

    public final static Parcelable.Creator<ModifyLiveMiscInfoReq> CREATOR = new Parcelable.Creator<ModifyLiveMiscInfoReq>() {

        @Override
        public ModifyLiveMiscInfoReq createFromParcel(Parcel source) {
            // Rebuilds the request from the byte array that writeToParcel stored.
            byte _pkgBuff[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_pkgBuff);
            ModifyLiveMiscInfoReq _result = new ModifyLiveMiscInfoReq();
            _result.readFrom(_is);
            return _result;
        }

        @Override
        public ModifyLiveMiscInfoReq[] newArray(int size) {
            return new ModifyLiveMiscInfoReq[size];
        }
    };
}
