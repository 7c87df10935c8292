/*
 * Holds one banner entry (a background image string, an action URL string and an int id) and
 * converts it between JCE tagged binary and an Android Parcel. writeTo emits the fields as tags 0,
 * 1 and 2, readFrom decodes them through the setters in the same order, and writeToParcel stores
 * that encoding as one byte array that CREATOR decodes into a default-constructed banner. The list
 * container for these entries decodes them through this same readFrom.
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

public class LiveBoxBanner extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the single byte array from writeToParcel; the tag numbers must match this class's
     * writeTo for the fields to land in place.
     */
    public static final Parcelable.Creator<LiveBoxBanner> CREATOR = new Parcelable.Creator<LiveBoxBanner>() {
        @Override
        public LiveBoxBanner createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buf);
            LiveBoxBanner res = new LiveBoxBanner();
            res.readFrom(inputStream);
            return res;
        }

        @Override
        public LiveBoxBanner[] newArray(int size) {
            return new LiveBoxBanner[size];
        }
    };

    public String sBackImage = "";

    public String sActionUrl = "";

    public int iId = 0;

    /**
     * Object.clone makes a field-by-field copy, so both banners share the same String objects;
     * null is returned only if Cloneable is no longer implemented.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Passing each field back through its setter changes nothing, so a new banner starts with
     * empty strings and id 0.
     */
    public LiveBoxBanner() {
        this.setSBackImage(this.sBackImage);
        this.setSActionUrl(this.sActionUrl);
        this.setIId(this.iId);
    }

    /**
     * Stores the arguments as given through the setters; a null string is accepted and writeTo
     * then leaves its tag out.
     */
    public LiveBoxBanner(String sBackImage, String sActionUrl, int iId) {
        this.setSBackImage(sBackImage);
        this.setSActionUrl(sActionUrl);
        this.setIId(iId);
    }

    public void setSBackImage(String sBackImage) {
        this.sBackImage = sBackImage;
    }

    public String getSBackImage() {
        return this.sBackImage;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public String getSActionUrl() {
        return this.sActionUrl;
    }

    public void setIId(int iId) {
        this.iId = iId;
    }

    public int getIId() {
        return this.iId;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(this.sBackImage, "sBackImage");
        _ds.display(this.sActionUrl, "sActionUrl");
        _ds.display(this.iId, "iId");
    }

    /**
     * Needs the exact same runtime class, then compares image, URL and id through JceUtil.equals,
     * so a subclass instance never equals a plain banner.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (LiveBoxBanner.class != o.getClass()) {
            return false;
        }
        LiveBoxBanner t = (LiveBoxBanner) o;
        return (JceUtil.equals(this.sBackImage, t.sBackImage))
                && (JceUtil.equals(this.sActionUrl, t.sActionUrl))
                && (JceUtil.equals(this.iId, t.iId));
    }

    /**
     * Arrays.hashCode combines the three hashes as 31*(31*(31+a)+b)+c over the fields equals uses,
     * so equal banners hash alike.
     */
    public int hashCode() {
        int[] values = new int[] {
                JceUtil.hashCode(this.sBackImage),
                JceUtil.hashCode(this.sActionUrl),
                JceUtil.hashCode(this.iId)
        };
        return Arrays.hashCode(values);
    }

    /**
     * Reads go through the setters; the id read passes the current iId as the default for tag 2,
     * so a stream lacking that tag keeps the id already set.
     */
    public void readFrom(JceInputStream _is) {
        this.setSBackImage(_is.readString(0, false));
        this.setSActionUrl(_is.readString(1, false));
        this.setIId(_is.read(this.iId, 2, false));
    }

    /**
     * Null strings are skipped and the id always written; for example a banner with a null image,
     * URL "u" and id 4 encodes only tags 1 and 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sBackImage) {
            _os.write(this.sBackImage, 0);
        }
        if (null != this.sActionUrl) {
            _os.write(this.sActionUrl, 1);
        }
        _os.write(this.iId, 2);
    }

    public String className() {
        return "HUYA.LiveBoxBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveBoxBanner";
    }
}
