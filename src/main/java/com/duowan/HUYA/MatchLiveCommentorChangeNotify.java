/*
 * Carries a notification pairing a presenter uid with a list of MatchCommentorInfo, encoded under
 * JCE tags 0 and 1. readFrom decodes the uid, lazily builds a static one-element list shared by
 * all instances as the element-type template, then decodes the list. writeTo writes the uid always
 * and the list only when it is non-null. writeToParcel and CREATOR move the object through a
 * Parcel as the encoded byte array, so they follow whatever tags these two methods use.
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

public class MatchLiveCommentorChangeNotify extends JceStruct  implements Cloneable,Parcelable {
    public long lPresenterUid = 0L;
    @Nullable
    public ArrayList<MatchCommentorInfo> vCommentorList = null;
    /**
     * Shared decoding template for tag 1; it is set on the first readFrom call and never cleared.
     */
    public static ArrayList<MatchCommentorInfo> cache_vCommentorList;

    public MatchLiveCommentorChangeNotify() {
    }

    public static final Creator<MatchLiveCommentorChangeNotify> CREATOR = new Creator<MatchLiveCommentorChangeNotify>() {
        public MatchLiveCommentorChangeNotify createFromParcel(Parcel parcel) {
            // Reads back exactly the byte array that writeToParcel stored and decodes it into a
            // fresh instance.
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            MatchLiveCommentorChangeNotify jceStruct = new MatchLiveCommentorChangeNotify();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MatchLiveCommentorChangeNotify[] newArray(int size) {
            return new MatchLiveCommentorChangeNotify[size];
        }

    };

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MatchLiveCommentorChangeNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchLiveCommentorChangeNotify";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPresenterUid, "lPresenterUid");
        _ds.display(this.vCommentorList, "vCommentorList");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (_o.getClass() != MatchLiveCommentorChangeNotify.class) {
            return false;
        } else {
            MatchLiveCommentorChangeNotify t = (MatchLiveCommentorChangeNotify) _o;
            // Requires the same uid and lists that JceUtil judges equal.
            return JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.vCommentorList, t.vCommentorList);

        }
    }

    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.vCommentorList)};
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        // A missing tag 0 leaves lPresenterUid at its current value, which is 0 on a fresh object.
        this.lPresenterUid = _is.read(this.lPresenterUid, 0, false);
        if (null == cache_vCommentorList) {
            cache_vCommentorList = new ArrayList();
            MatchCommentorInfo var_vCommentorList = new MatchCommentorInfo();
            cache_vCommentorList.add(var_vCommentorList);
        }

        // The raw ArrayList cast is unchecked; the element type comes from the MatchCommentorInfo
        // held in the template.
        this.vCommentorList = (ArrayList) _is.read(cache_vCommentorList, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPresenterUid, 0);
        // A null list is left out of the stream, so the decoder sees tag 1 as absent rather than
        // as an empty list.
        if (null != this.vCommentorList) {
            _os.write(this.vCommentorList, 1);
        }

    }

    /**
     * Keeps the caller's list reference directly instead of copying it.
     */
    public MatchLiveCommentorChangeNotify(long lPresenterUid, ArrayList<MatchCommentorInfo> vCommentorList) {
        this.lPresenterUid = lPresenterUid;
        this.vCommentorList = vCommentorList;
    }
    
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
