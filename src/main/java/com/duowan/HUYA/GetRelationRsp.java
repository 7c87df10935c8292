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
 * GetRelationRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetRelationRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public RelationItem tItem = null;

    // Prototypes that tell the stream which types to decode.
    public static RelationItem cache_tItem = null;

    public GetRelationRsp() {
    }

    public GetRelationRsp(RelationItem tItem) {
        this.tItem = tItem;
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
        _ds.display(this.tItem, "tItem");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetRelationRsp.class != o.getClass()) {
            return false;
        }
        GetRelationRsp t = (GetRelationRsp) o;
        return JceUtil.equals(this.tItem, t.tItem);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tItem)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tItem == null) {
            cache_tItem = new RelationItem();
        }
        this.tItem = _is.read(cache_tItem, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tItem != null) {
            _os.write(this.tItem, 0);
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

    public static final Parcelable.Creator<GetRelationRsp> CREATOR = new Parcelable.Creator<GetRelationRsp>() {
        public GetRelationRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetRelationRsp result = new GetRelationRsp();
            result.readFrom(_is);
            return result;
        }

        public GetRelationRsp[] newArray(int size) {
            return new GetRelationRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetRelationRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRelationRsp";
    }
}
