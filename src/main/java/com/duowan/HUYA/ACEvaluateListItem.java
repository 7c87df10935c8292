/*
 * Pairs an ACEvaluate record at tag 0 with a UserBase at tag 1 and encodes both as nested JCE
 * structs. Parcel support wraps the same JCE bytes produced by writeTo, and equals, hashCode and
 * display cover both fields.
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

public class ACEvaluateListItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACEvaluateListItem> CREATOR = new Parcelable.Creator<ACEvaluateListItem>() {
        @Override
        public ACEvaluateListItem createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream j = new JceInputStream();
            j.warp(b);
            ACEvaluateListItem o = new ACEvaluateListItem();
            o.readFrom(j);
            return o;
        }

        @Override
        public ACEvaluateListItem[] newArray(int size) {
            return new ACEvaluateListItem[size];
        }
    };
    @Nullable
    public ACEvaluate tEv = null;
    @Nullable
    public UserBase tUser = null;
    /**
     * Shared templates created on the first readFrom; the decoder uses them to know which struct
     * types sit at tags 0 and 1.
     */
    public static ACEvaluate cache_tEv;
    public static UserBase cache_tUser;

    public ACEvaluateListItem() {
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

    public String fullClassName() {
        return "com.duowan.HUYA.ACEvaluateListItem";
    }

    public String className() {
        return "HUYA.ACEvaluateListItem";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tEv) {
            cache_tEv = new ACEvaluate();
        }
        this.tEv = _is.read(cache_tEv, 0, false);
        if (null == cache_tUser) {
            cache_tUser = new UserBase();
        }
        this.tUser = _is.read(cache_tUser, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Either part may be null; a null part is left out, so the stream may carry only one of
        // the two tags.
        if (null != this.tEv) {
            _os.write(this.tEv, 0);
        }
        if (null != this.tUser) {
            _os.write(this.tUser, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tEv, "tEv");
        _ds.display(this.tUser, "tUser");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACEvaluateListItem.class != o.getClass()) {
            return false;
        }

        ACEvaluateListItem t = (ACEvaluateListItem) o;
        // Delegates to the nested types' own equality through JceUtil.equals, so two items match
        // only when both records and both users match.
        return (JceUtil.equals(this.tEv, t.tEv))
                && (JceUtil.equals(this.tUser, t.tUser));
    }

    @Override
    public int hashCode() {
        // The result is (31 + e) * 31 + u, with e and u the hashes of tEv and tUser.
        int result = 1;

        result = (result * 31) + JceUtil.hashCode(this.tEv);
        result = (result * 31) + JceUtil.hashCode(this.tUser);

        return result;
    }

    public ACEvaluateListItem(ACEvaluate tEv, UserBase tUser) {
        // References are stored as given, so the item shares its ACEvaluate and UserBase with the
        // caller.
        this.tEv = tEv;
        this.tUser = tUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream j = new JceOutputStream();
        this.writeTo(j);
        out.writeByteArray(j.toByteArray());
    }

}
