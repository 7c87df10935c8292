/*
 * Carries two ints, type and retCode, and encodes them in JCE form under tags 1 and 2, with no
 * field on tag 0. writeTo and readFrom must keep the same tag numbers. The Parcelable support
 * wraps the writeTo bytes in a Parcel so Android can pass the object between components. equals
 * and hashCode both cover exactly the two fields.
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

public class WebFeedback extends JceStruct implements Cloneable, Parcelable {

    public WebFeedback() {
        this.type = 0;
        this.retCode = 0;

    }

    public WebFeedback(int type, int retCode) {
        this.type = type;
        this.retCode = retCode;

    }

    public int type;
    public int retCode;

    public String className() {
        return "HUYA.WebFeedback";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WebFeedback";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, and the current value is passed as the fallback. A field absent
        // from the bytes therefore keeps the value it held before the read.
        this.setType(_is.read(type, 1, false));

        this.setRetCode(_is.read(retCode, 2, false));

    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ints are always written, even when zero, because neither has a null case to skip.
        _os.write(type, 1);
        _os.write(retCode, 2);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(retCode, "retCode");

    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] _buf = _os.toByteArray();
        parcel.writeByteArray(_buf);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebFeedback> CREATOR = new Creator<WebFeedback>()
    {

        @Override
        public WebFeedback createFromParcel(final Parcel parcel) {
            // readFrom runs on a new default instance, so missing tags leave 0 in place.
            WebFeedback _fb = new WebFeedback();
            JceInputStream _is = null;
            byte[] _buf = parcel.createByteArray();
            _is = new JceInputStream();
            _is.warp(_buf);
            _fb.readFrom(_is);
            return _fb;
        }

        @Override
        public WebFeedback[] newArray(int size) {
            return new WebFeedback[size];
        }
    };

    /**
     * Makes a shallow copy through Object.clone. The class implements Cloneable, and null is
     * returned only if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (null == obj){
            return false;
        }
        // Exact class match, so a subclass instance is never equal to this one.
        if (WebFeedback.class != obj.getClass()){
            return false;
        }

        WebFeedback t = (WebFeedback) obj;
        return (
                JceUtil.equals(type, t.type)
                &&  JceUtil.equals(retCode, t.retCode)

        );
    }

    public int hashCode() {
        // For field hashes a and b, Arrays.hashCode gives 31*(31+a)+b, matching the two fields
        // that equals compares.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(type)
                        ,JceUtil.hashCode(retCode)

                });
    }

    public int getType() {
        return type;
    }

    public void setType(int _type) {
        this.type = _type;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int _retCode) {
        this.retCode = _retCode;
    }

}
