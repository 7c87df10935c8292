/*
 * Holds a title, subtitle, action string and forum id, and converts them to and from the JCE
 * tagged binary form and an Android Parcel. writeTo and readFrom pair each field with a fixed tag
 * from 0 to 3, and the Parcel path reuses both methods. writeToParcel stores the JCE bytes as a
 * single byte array, and CREATOR wraps those bytes in a stream and calls readFrom on a fresh
 * instance.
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

import java.util.Arrays;

public class MPresenterDiscussInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTitle = "";

    @Nullable
    public String sSubTitle = "";

    /**
     * 跳转地址
     */
    @Nullable
    public String sAction = "";

    public int iForumId = 0;

    public MPresenterDiscussInfo() {
    }

    /**
     * Arguments are stored as given; a null string is allowed here and is then left out by
     * writeTo.
     */
    public MPresenterDiscussInfo(String sTitle, String sSubTitle, String sAction, int iForumId) {
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sAction = sAction;
        this.iForumId = iForumId;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned instead of a copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MPresenterDiscussInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MPresenterDiscussInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sTitle, "sTitle");
        _ds.display(sSubTitle, "sSubTitle");
        _ds.display(sAction, "sAction");
        _ds.display(iForumId, "iForumId");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The exact class is compared, so an instance of a subclass is never equal to one of this
        // class, even when all four fields match.
        if (o == null || MPresenterDiscussInfo.class != o.getClass())
            return false;

        MPresenterDiscussInfo t = (MPresenterDiscussInfo) o;
        return (JceUtil.equals(sTitle, t.sTitle)
                && JceUtil.equals(sSubTitle, t.sSubTitle)
                && JceUtil.equals(sAction, t.sAction)
                && JceUtil.equals(iForumId, t.iForumId));
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sSubTitle),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(iForumId)});
    }

    /**
     * Each read names the same tag that writeTo used for that field; changing a tag in one method
     * without the other breaks the round trip through writeToParcel and CREATOR.
     */
    public void readFrom(JceInputStream _is) {
        sTitle = _is.readString(0, false);
        sSubTitle = _is.readString(1, false);
        sAction = _is.readString(2, false);
        iForumId = _is.read(iForumId, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so no tag appears for it; iForumId has no
        // null case and is written every time.
        if(null != sTitle) {
            _os.write(sTitle, 0);
        }
        if(null != sSubTitle) {
            _os.write(sSubTitle, 1);
        }
        if(null != sAction) {
            _os.write(sAction, 2);
        }
        _os.write(iForumId, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the whole struct travels as one byte array that CREATOR reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MPresenterDiscussInfo> CREATOR = new Creator<MPresenterDiscussInfo>() {
        public MPresenterDiscussInfo createFromParcel(Parcel parcel) {
            byte[] _dt = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_dt);
            MPresenterDiscussInfo _o = new MPresenterDiscussInfo();
            _o.readFrom(_is);
            return _o;
        }

        public MPresenterDiscussInfo[] newArray(int size) {
            return new MPresenterDiscussInfo[size];
        }
    };
}
