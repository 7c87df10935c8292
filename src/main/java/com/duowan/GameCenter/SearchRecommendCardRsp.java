/*
 * Carries four string fields of a search recommendation response, each with a getter and setter.
 * It converts them between JCE tags 0 to 3 and an Android Parcel. readFrom fills the fields
 * through their setters, and writeTo emits each field only when it is non-null. writeToParcel
 * wraps the writeTo bytes in a byte array, and CREATOR feeds that array back into readFrom on a
 * new instance.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchRecommendCardRsp extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Tag 0. The fields are public as well as exposed through getters and setters, so code can
     * bypass the setters.
     */
    public String recommendUrl = "";

    public String commonDumpUrl = "";

    public String adrDumpUrl = "";

    public String iosDumpUrl = "";

    /**
     * Each setter call passes the field's own initializer value, so every field stays as the empty
     * string. Any logic later added to a setter would also run here for the default values.
     */
    public SearchRecommendCardRsp()
    {
        this.setRecommendUrl(this.recommendUrl);
        this.setCommonDumpUrl(this.commonDumpUrl);
        this.setAdrDumpUrl(this.adrDumpUrl);
        this.setIosDumpUrl(this.iosDumpUrl);
    }

    public String getRecommendUrl()
    {
        return this.recommendUrl;
    }

    public void setRecommendUrl(String recommendUrl)
    {
        this.recommendUrl = recommendUrl;
    }

    public String getCommonDumpUrl()
    {
        return this.commonDumpUrl;
    }

    public void setCommonDumpUrl(String commonDumpUrl)
    {
        this.commonDumpUrl = commonDumpUrl;
    }

    public String getAdrDumpUrl()
    {
        return this.adrDumpUrl;
    }

    public void setAdrDumpUrl(String adrDumpUrl)
    {
        this.adrDumpUrl = adrDumpUrl;
    }

    public String getIosDumpUrl()
    {
        return this.iosDumpUrl;
    }

    public void setIosDumpUrl(String iosDumpUrl)
    {
        this.iosDumpUrl = iosDumpUrl;
    }

    /**
     * Values go through the setters unchanged, and a null argument leaves that tag out of writeTo.
     */
    public SearchRecommendCardRsp(String recommendUrl, String commonDumpUrl, String adrDumpUrl, String iosDumpUrl)
    {
        this.setRecommendUrl(recommendUrl);
        this.setCommonDumpUrl(commonDumpUrl);
        this.setAdrDumpUrl(adrDumpUrl);
        this.setIosDumpUrl(iosDumpUrl);
    }

    public String className() {
        return "GameCenter.SearchRecommendCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.SearchRecommendCardRsp";
    }

    /**
     * Returns the superclass clone. It returns null only if CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.recommendUrl, "recommendUrl");
        _ds.display(this.commonDumpUrl, "commonDumpUrl");
        _ds.display(this.adrDumpUrl, "adrDumpUrl");
        _ds.display(this.iosDumpUrl, "iosDumpUrl");
    }

    /**
     * Equality requires the exact same class and all four strings equal under JceUtil.equals,
     * checked in tag order.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (SearchRecommendCardRsp.class != o.getClass()) {
            return false;
        } else {
            SearchRecommendCardRsp t = (SearchRecommendCardRsp)o;
            return !JceUtil.equals(this.recommendUrl, t.recommendUrl) ? false : (!JceUtil.equals(this.commonDumpUrl, t.commonDumpUrl) ? false : (!JceUtil.equals(this.adrDumpUrl, t.adrDumpUrl) ? false : JceUtil.equals(this.iosDumpUrl, t.iosDumpUrl)));
        }
    }

    /**
     * Uses the same four fields as equals, so the two must change together.
     */
    public int hashCode() {
        int[] iRet = new int[4];
        iRet[0] = JceUtil.hashCode(this.recommendUrl);
        iRet[1] = JceUtil.hashCode(this.commonDumpUrl);
        iRet[2] = JceUtil.hashCode(this.adrDumpUrl);
        iRet[3] = JceUtil.hashCode(this.iosDumpUrl);
        return Arrays.hashCode(iRet);
    }

    /**
     * All four tags are optional, and each result is stored through its setter. Tag numbers here
     * must match writeTo and the peer's definition, or values land in the wrong field.
     */
    public void readFrom(JceInputStream _is) {
        this.setRecommendUrl(_is.readString(0, false));
        this.setCommonDumpUrl(_is.readString(1, false));
        this.setAdrDumpUrl(_is.readString(2, false));
        this.setIosDumpUrl(_is.readString(3, false));
    }

    /**
     * A null field is simply not written. For example, with adrDumpUrl set to null, the output
     * holds tags 0, 1 and 3.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.recommendUrl != null) {
            _os.write(this.recommendUrl, 0);
        }

        if (this.commonDumpUrl != null) {
            _os.write(this.commonDumpUrl, 1);
        }

        if (this.adrDumpUrl != null) {
            _os.write(this.adrDumpUrl, 2);
        }

        if (this.iosDumpUrl != null) {
            _os.write(this.iosDumpUrl, 3);
        }

    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel, using a
     * default-constructed object as the starting point.
     */
    public static final Creator<SearchRecommendCardRsp> CREATOR = new Creator<SearchRecommendCardRsp>() {
        public SearchRecommendCardRsp createFromParcel(Parcel source) {
            byte[] readBytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readBytes);
            SearchRecommendCardRsp object = new SearchRecommendCardRsp();
            object.readFrom(jceInputStream);
            return object;
        }

        public SearchRecommendCardRsp[] newArray(int size) {
            return new SearchRecommendCardRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh stream and stores the result as one byte array. The
     * flags argument is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
