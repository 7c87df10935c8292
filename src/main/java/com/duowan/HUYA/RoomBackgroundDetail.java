/*
 * Holds one room background entry, made of a title, four image address strings and an optional
 * nested extra-info struct, and converts it to and from the JCE tagged binary format. writeTo and
 * readFrom use matching tags 0 to 5. The Parcelable path reuses them: writeToParcel serializes
 * into a byte array, and CREATOR decodes that array back through readFrom. equals, hashCode and
 * display all cover the same six fields in the same order. The nested struct is decoded using a
 * static template that every instance shares.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomBackgroundDetail extends JceStruct implements Cloneable, android.os.Parcelable {

    @Nullable
    public String sTitle = "";  //背景标题

    @Nullable
    public String sPcImgUrl = "";

    @Nullable
    public String sMobileImgUrl = "";

    @Nullable
    public String sWebImgUrl = "";

    @Nullable
    public String sAssistantImgUrl = "";

    @Nullable
    public RoomBackgroundDetailExtraInfo tExtraInfo = null;

    public RoomBackgroundDetail() {
    }

    public RoomBackgroundDetail(String sTitle, String sPcImgUrl, String sMobileImgUrl, String sWebImgUrl, String sAssistantImgUrl, RoomBackgroundDetailExtraInfo tExtraInfo) {
        this.sTitle = sTitle;
        this.sPcImgUrl = sPcImgUrl;
        this.sMobileImgUrl = sMobileImgUrl;
        this.sWebImgUrl = sWebImgUrl;
        this.sAssistantImgUrl = sAssistantImgUrl;
        this.tExtraInfo = tExtraInfo;
    }

    /**
     * Delegates to the superclass copy; a CloneNotSupportedException is swallowed and null is
     * returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sPcImgUrl, "sPcImgUrl");
        _ds.display(this.sMobileImgUrl, "sMobileImgUrl");
        _ds.display(this.sWebImgUrl, "sWebImgUrl");
        _ds.display(this.sAssistantImgUrl, "sAssistantImgUrl");
        _ds.display(this.tExtraInfo, "tExtraInfo");
    }

    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        // Requires the exact class, so a subclass instance never equals a RoomBackgroundDetail,
        // even with identical fields.
        if (RoomBackgroundDetail.class != o.getClass())
            return false;
        RoomBackgroundDetail t = (RoomBackgroundDetail) o;
        return (
                JceUtil.equals(this.sTitle, t.sTitle) &&
                JceUtil.equals(this.sPcImgUrl, t.sPcImgUrl) &&
                JceUtil.equals(this.sMobileImgUrl, t.sMobileImgUrl) &&
                JceUtil.equals(this.sWebImgUrl, t.sWebImgUrl) &&
                JceUtil.equals(this.sAssistantImgUrl, t.sAssistantImgUrl) &&
                JceUtil.equals(this.tExtraInfo, t.tExtraInfo)
        );
    }

    public int hashCode() {
        // Combines the per-field hashes in declaration order over the same six fields that equals
        // compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sTitle),
                JceUtil.hashCode(this.sPcImgUrl),
                JceUtil.hashCode(this.sMobileImgUrl),
                JceUtil.hashCode(this.sWebImgUrl),
                JceUtil.hashCode(this.sAssistantImgUrl),
                JceUtil.hashCode(this.tExtraInfo)
        });
    }

    /**
     * Every tag is read as optional, and the tags match writeTo, so a field written at tag n is
     * read back into the same field.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.sTitle = _is.readString(0, false);
        this.sPcImgUrl = _is.readString(1, false);
        this.sMobileImgUrl = _is.readString(2, false);
        this.sWebImgUrl = _is.readString(3, false);
        this.sAssistantImgUrl = _is.readString(4, false);
        // The template is created once on the first decode and then shared by every instance;
        // tExtraInfo receives the decoded struct, not the template.
        if (cache_tExtraInfo == null)
            cache_tExtraInfo = new RoomBackgroundDetailExtraInfo();

        this.tExtraInfo = _is.read(cache_tExtraInfo, 5, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // Null fields are left out entirely rather than written as empty, so a reader sees those
        // tags as absent.
        if (null != this.sTitle) {
            _os.write(this.sTitle, 0);
        }
        if (null != this.sPcImgUrl) {
            _os.write(this.sPcImgUrl, 1);
        }
        if (null != this.sMobileImgUrl) {
            _os.write(this.sMobileImgUrl, 2);
        }
        if (null != this.sWebImgUrl) {
            _os.write(this.sWebImgUrl, 3);
        }
        if (null != this.sAssistantImgUrl) {
            _os.write(this.sAssistantImgUrl, 4);
        }
        if (null != this.tExtraInfo) {
            _os.write(this.tExtraInfo, 5);
        }
    }
    public int describeContents() { return 0; }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Only the JCE encoding goes into the parcel, as a single byte array; flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final android.os.Parcelable.Creator<RoomBackgroundDetail> CREATOR = new android.os.Parcelable.Creator<RoomBackgroundDetail>() {
        public RoomBackgroundDetail createFromParcel(android.os.Parcel parcel) {
            // Mirrors writeToParcel by taking the byte array back out and decoding it into a fresh
            // default instance.
            byte[] _da = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_da);
            RoomBackgroundDetail _jce_struct = new RoomBackgroundDetail();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public RoomBackgroundDetail[] newArray(int size) {
            return new RoomBackgroundDetail[size];
        }
    };
    /**
     * Decode template for tag 5; it stays null until the first readFrom call.
     */
    public static RoomBackgroundDetailExtraInfo cache_tExtraInfo;

    public String className() {
        return "HUYA.RoomBackgroundDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomBackgroundDetail";
    }
}
