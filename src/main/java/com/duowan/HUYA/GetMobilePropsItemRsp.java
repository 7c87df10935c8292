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
 * GetMobilePropsItemRsp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class GetMobilePropsItemRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public MobilePropsItem tPropsItem = null;

    // Prototypes that tell the stream which types to decode.
    public static MobilePropsItem cache_tPropsItem = null;

    public GetMobilePropsItemRsp() {
    }

    public GetMobilePropsItemRsp(MobilePropsItem tPropsItem) {
        this.tPropsItem = tPropsItem;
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
        _ds.display(this.tPropsItem, "tPropsItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMobilePropsItemRsp.class != o.getClass()) {
            return false;
        }
        GetMobilePropsItemRsp t = (GetMobilePropsItemRsp) o;
        return JceUtil.equals(this.tPropsItem, t.tPropsItem);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tPropsItem)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tPropsItem == null) {
            cache_tPropsItem = new MobilePropsItem();
        }
        this.tPropsItem = _is.read(cache_tPropsItem, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tPropsItem != null) {
            _os.write(this.tPropsItem, 0);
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

    public static final Parcelable.Creator<GetMobilePropsItemRsp> CREATOR = new Parcelable.Creator<GetMobilePropsItemRsp>() {
        public GetMobilePropsItemRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetMobilePropsItemRsp result = new GetMobilePropsItemRsp();
            result.readFrom(_is);
            return result;
        }

        public GetMobilePropsItemRsp[] newArray(int size) {
            return new GetMobilePropsItemRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetMobilePropsItemRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobilePropsItemRsp";
    }
}
