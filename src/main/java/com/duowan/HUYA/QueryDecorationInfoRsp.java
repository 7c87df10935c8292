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
 * QueryDecorationInfoRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class QueryDecorationInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public DecorationProps tProps = null;

    // Prototypes that tell the stream which types to decode.
    public static DecorationProps cache_tProps = null;

    public QueryDecorationInfoRsp() {
    }

    public QueryDecorationInfoRsp(DecorationProps tProps) {
        this.tProps = tProps;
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
        _ds.display(this.tProps, "tProps");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || QueryDecorationInfoRsp.class != o.getClass()) {
            return false;
        }
        QueryDecorationInfoRsp t = (QueryDecorationInfoRsp) o;
        return JceUtil.equals(this.tProps, t.tProps);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tProps)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tProps == null) {
            cache_tProps = new DecorationProps();
        }
        this.tProps = _is.read(cache_tProps, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tProps != null) {
            _os.write(this.tProps, 0);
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

    public static final Parcelable.Creator<QueryDecorationInfoRsp> CREATOR = new Parcelable.Creator<QueryDecorationInfoRsp>() {
        public QueryDecorationInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            QueryDecorationInfoRsp result = new QueryDecorationInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public QueryDecorationInfoRsp[] newArray(int size) {
            return new QueryDecorationInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.QueryDecorationInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryDecorationInfoRsp";
    }
}
