/*
 * Carries a link entry made of an int type, four strings and a string-to-string map, encoded with
 * JCE tags 0 to 5 and passed across processes as a Parcel. writeTo always writes the int, and
 * writes each string or the map only when it is non-null; readFrom reads the same tags in the same
 * order. Before reading tag 5, readFrom lazily builds a static one-entry map, shared by all
 * instances, that tells the stream reader the key and value types. The Parcel form is the JCE
 * bytes stored as one byte array, which CREATOR decodes into a new instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BoxTaskLink extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding mExtends, created on the first readFrom and shared by every
     * instance; its single entry is a placeholder, not data.
     */
    public static Map<String,String > cache_mExtends;

    public int iType = 0;
    public String sIcon = "";
    public String sContent = "";
    public String sLink = "";
    public String sTitle = "";
    /**
     * Stays null unless it is set by the constructor or decoded from tag 5; while it is null,
     * writeTo leaves tag 5 out.
     */
    public Map<String, String> mExtends = null;

    public BoxTaskLink() {
    }

    public BoxTaskLink(int iType, String sIcon, String sContent, String sLink, String sTitle, Map<String, String> mExtends) {
        this.iType = iType;
        this.sIcon = sIcon;
        this.sContent = sContent;
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.mExtends = mExtends;
    }

    /**
     * The copy is shallow: the clone and the original share the same mExtends map, so changing
     * entries through one shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.BoxTaskLink";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BoxTaskLink";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.iType, "iType");
        _os.display(this.sIcon, "sIcon");
        _os.display(this.sContent, "sContent");
        _os.display(this.sLink, "sLink");
        _os.display(this.sTitle, "sTitle");
        _os.display(this.mExtends, "mExtends");
    }

    /**
     * Requires exactly this class; the fields are compared in tag order, and the first mismatch
     * ends the check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (BoxTaskLink.class != o.getClass()) {
            return false;
        } else {
            BoxTaskLink other = (BoxTaskLink) o;
            return JceUtil.equals(this.iType, other.iType) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.sLink, other.sLink) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.mExtends, other.mExtends);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sLink), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.mExtends)});
    }

    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.sIcon = _is.readString(1, false);
        this.sContent = _is.readString(2, false);
        this.sLink = _is.readString(3, false);
        this.sTitle = _is.readString(4, false);
        // The single empty-string entry only marks both key and value as String for the decoder;
        // it is built once and reused by every later call.
        if (null == cache_mExtends) {
            cache_mExtends = new HashMap();
            cache_mExtends.put("", "");
        }

        this.mExtends = (Map) _is.read(cache_mExtends, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        // A null string is skipped rather than written, so anyone reading this data finds the tag
        // absent.
        if (null != this.sIcon) {
            _os.write(this.sIcon, 1);
        }

        if (null != this.sContent) {
            _os.write(this.sContent, 2);
        }

        if (null != this.sLink) {
            _os.write(this.sLink, 3);
        }

        if (null != this.sTitle) {
            _os.write(this.sTitle, 4);
        }

        if (null != this.mExtends) {
            _os.write(this.mExtends, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh buffer and writes the bytes as one array; the flag is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<BoxTaskLink> CREATOR = new Creator<BoxTaskLink>() {
        @Override
        public BoxTaskLink createFromParcel(Parcel source) {
            // Must stay the exact inverse of writeToParcel: take one byte array, wrap it with
            // warp, then decode it with readFrom into a new object.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            BoxTaskLink result = new BoxTaskLink();
            result.readFrom(jis);
            return result;
        }

        @Override
        public BoxTaskLink[] newArray(int size) {
            return new BoxTaskLink[size];
        }
    };
}
