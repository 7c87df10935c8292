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
import java.util.Collections;

/**
 * UserRecListRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class UserRecListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<FilterTag> vChildFilterTags = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<FilterTag> cache_vChildFilterTags = null;

    public UserRecListRsp() {
    }

    public UserRecListRsp(ArrayList<FilterTag> vChildFilterTags) {
        this.vChildFilterTags = vChildFilterTags;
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
        _ds.display(this.vChildFilterTags, "vChildFilterTags");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserRecListRsp.class != o.getClass()) {
            return false;
        }
        UserRecListRsp t = (UserRecListRsp) o;
        return JceUtil.equals(this.vChildFilterTags, t.vChildFilterTags);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vChildFilterTags)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vChildFilterTags == null) {
            cache_vChildFilterTags = new ArrayList<>(Collections.singletonList(new FilterTag()));
        }
        this.vChildFilterTags = _is.read(cache_vChildFilterTags, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vChildFilterTags != null) {
            _os.write(this.vChildFilterTags, 0);
        }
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

    public static final Parcelable.Creator<UserRecListRsp> CREATOR = new Parcelable.Creator<UserRecListRsp>() {
        public UserRecListRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserRecListRsp result = new UserRecListRsp();
            result.readFrom(_is);
            return result;
        }

        public UserRecListRsp[] newArray(int size) {
            return new UserRecListRsp[size];
        }
    };

    public String className() {
        return "HUYA.UserRecListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserRecListRsp";
    }
}
