/*
 * Holds four string fields and converts them to and from the JCE tagged binary format under tags 0
 * to 3 in declaration order, with null fields skipped on write. Android parceling reuses that
 * encoding: the JCE bytes travel as one byte array, and CREATOR decodes them back through
 * readFrom.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceStruct;

public class FansBadge extends JceStruct implements Cloneable,Parcelable {
    public FansBadge()
    {
    }
    /**
     * Defaults to "fansbadge" rather than its own name, unlike the other three fields, whose
     * defaults repeat the field name.
     */
    @Nullable
    public String action = "fansbadge";
    @Nullable
    public String select_year_package = "select_year_package";
    @Nullable
    public String page_select = "page_select";
    @Nullable
    public String source_type = "source_type";
    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ignored) {
        }
        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _os = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _os.display(this.action, "action");
        _os.display(this.select_year_package, "select_year_package");
        _os.display(this.page_select, "page_select");
        _os.display(this.source_type, "source_type");
    }

    /**
     * Needs the exact class and all four fields to match under JceUtil.equals; hashCode hashes the
     * same four fields in the same order, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object a) {
        if(this == a) {
            return true;
        }
        if(null == a) {
            return false;
        }
        if(FansBadge.class != a.getClass()) {
            return false;
        }
        FansBadge e = (FansBadge)a;
        return com.duowan.taf.jce.JceUtil.equals(this.action, e.action) &&
            com.duowan.taf.jce.JceUtil.equals(this.select_year_package, e.select_year_package) &&
            com.duowan.taf.jce.JceUtil.equals(this.page_select, e.page_select) &&
            com.duowan.taf.jce.JceUtil.equals(this.source_type, e.source_type);
    }

    @Override
    public int hashCode() {
        int _c = java.util.Arrays.hashCode(new int[]{
            com.duowan.taf.jce.JceUtil.hashCode(action),
            com.duowan.taf.jce.JceUtil.hashCode(select_year_package),
            com.duowan.taf.jce.JceUtil.hashCode(page_select),
            com.duowan.taf.jce.JceUtil.hashCode(source_type)
        });
        return _c;
    }

    /**
     * Overwrites all four fields by tags 0 to 3, so the "fansbadge" default of action is replaced
     * by whatever the stream yields.
     */
    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.select_year_package = _is.readString(1, false);
        this.page_select = _is.readString(2, false);
        this.source_type = _is.readString(3, false);
    }

    /**
     * Writes each non-null field under the tag that readFrom expects. Changing a tag here but not
     * there breaks the round trip through a parcel.
     */
    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if(null != this.action) {
            _os.write(this.action, 0);
        }
        if(null != this.select_year_package) {
            _os.write(this.select_year_package, 1);
        }
        if(null != this.page_select) {
            _os.write(this.page_select, 2);
        }
        if(null != this.source_type) {
            _os.write(this.source_type, 3);
        }
    }
    @Override
    public int describeContents() { return 0; }

    /**
     * Stores the whole JCE encoding as a single byte array, which is the only thing CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Reads back the single byte array from writeToParcel, wraps it via warp and decodes it into a
     * new instance through readFrom.
     */
    public static final Creator<FansBadge> CREATOR = new Creator<FansBadge>() {
        @Override
        public FansBadge createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            com.duowan.taf.jce.JceInputStream _is = new com.duowan.taf.jce.JceInputStream();
            _is.warp(_b);
            FansBadge t = new FansBadge();
            t.readFrom(_is);
            return  t;
        }

        @Override
        public FansBadge[] newArray(int size) {
            return new FansBadge[size];
        }
    };

    /**
     * Takes all four values as given, so passing null for action drops tag 0 from the encoded
     * output.
     */
    public FansBadge(String action, String select_year_package, String page_select, String source_type) {
        this.action = action;
        this.select_year_package = select_year_package;
        this.page_select = page_select;
        this.source_type = source_type;
    }

    public String className() {
        return "HYAction.FansBadge";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.FansBadge";
    }

}
