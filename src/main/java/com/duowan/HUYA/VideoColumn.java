/*
 * Carries a name and an image URL string, and converts them to and from JCE binary form and
 * Android parcels. writeTo puts the name under tag 0 and the URL under tag 1, omitting either one
 * if it is null. readFrom reads both tags back as optional strings through the setters.
 * writeToParcel stores the encoded bytes as one parcel byte array, which CREATOR decodes into a
 * new default instance.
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

public class VideoColumn extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both strings start out empty rather than null, so a default instance writes both tags.
     */
    public String sName = "";
    public String sImgUrl = "";

    @Override
    public Object clone() {
        // Remains null and is returned as null if the superclass throws
        // CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public VideoColumn() {
        setSName("");
        setSImgUrl(sImgUrl);
    }

    public VideoColumn(String sName, String sImgUrl) {
        setSName(sName);
        setSImgUrl(sImgUrl);
    }

    public String className() {
        return "HUYA.VideoColumn";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoColumn";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sImgUrl, "sImgUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so subclass instances never equal this class.
        if (VideoColumn.class != o.getClass()) {
            return false;
        }
        VideoColumn _oth = (VideoColumn) o;
        if (!JceUtil.equals(this.sName, _oth.sName)) {
            return false;
        }
        if (!JceUtil.equals(this.sImgUrl, _oth.sImgUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sName), JceUtil.hashCode(sImgUrl)});
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImgUrl() {
        return sImgUrl;
    }

    public void setSImgUrl(String sImgUrl) {
        this.sImgUrl = sImgUrl;
    }

    public void writeTo(JceOutputStream _os) {
        // The setters accept null, so either field can be null here. Such a field is skipped, and
        // its tag is absent from the output.
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }
        if (null != this.sImgUrl) {
            _os.write(this.sImgUrl, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // These tag numbers must match the ones used in writeTo, or the fields decode into the
        // wrong slots.
        setSName(_is.readString(0, false));
        setSImgUrl(_is.readString(1, false));
    }

    public static final Parcelable.Creator<VideoColumn> CREATOR = new Parcelable.Creator<VideoColumn>() {

        public VideoColumn createFromParcel(Parcel _p) {
            byte[] _buf = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            VideoColumn _jc = new VideoColumn();
            _jc.readFrom(_is);
            return _jc;
        }

        public VideoColumn[] newArray(int _size) {
            return new VideoColumn[_size];
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _p.writeByteArray(_os.toByteArray());
    }

}
