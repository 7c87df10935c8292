/*
 * Holds one way of inviting a new user: an id, an int type, a text and several display strings,
 * which are a title, a subtitle, a picture and an H5 page url. It converts these between the JCE
 * tagged format and Android parcels. writeTo and readFrom pair the seven fields with tags 0 to 6
 * in the same order, and the parcel carries only that JCE byte array, so changing a tag on one
 * side breaks decoding on the other.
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

public class NewUserInviteMethod extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public String sInviteId = "";
    /**
     * The only field here that is not a nullable string; it is always written under tag 1.
     */
    public int iType = 0;
    @Nullable
    public String sText = "";
    @Nullable
    public String sH5Url = "";
    @Nullable
    public String sMainTitle = "";
    @Nullable
    public String sSubTitle = "";
    @Nullable
    public String sPictureUrl = "";

    /**
     * Used by CREATOR, which creates an empty instance and then fills it through readFrom.
     */
    public NewUserInviteMethod() {

    }

    public NewUserInviteMethod(String sInviteId, int iType, String sText, String sH5Url, String sMainTitle, String sSubTitle, String sPictureUrl) {
        this.sInviteId = sInviteId;
        this.iType = iType;
        this.sText = sText;
        this.sH5Url = sH5Url;
        this.sMainTitle = sMainTitle;
        this.sSubTitle = sSubTitle;
        this.sPictureUrl = sPictureUrl;
    }

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned, so
        // callers must check for null.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcels the JCE encoding as a single byte array instead of writing the fields one by
        // one.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public static final Creator<NewUserInviteMethod> CREATOR = new Creator<NewUserInviteMethod>() {
        @Override
        public NewUserInviteMethod createFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel and decodes it with readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            NewUserInviteMethod temp = new NewUserInviteMethod();
            temp.readFrom(jis);

            return temp;
        }

        @Override
        public NewUserInviteMethod[] newArray(int size) {
            return new NewUserInviteMethod[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.NewUserInviteMethod";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NewUserInviteMethod";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sInviteId, "sInviteId");
        _ds.display(iType, "iType");
        _ds.display(sText, "sText");
        _ds.display(sH5Url, "sH5Url");
        _ds.display(sMainTitle, "sMainTitle");
        _ds.display(sSubTitle, "sSubTitle");
        _ds.display(sPictureUrl, "sPictureUrl");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (o == null || NewUserInviteMethod.class != o.getClass()) return false;

        NewUserInviteMethod t = (NewUserInviteMethod) o;
        // All seven fields must match through JceUtil for two methods to be equal.
        return (JceUtil.equals(sInviteId, t.sInviteId))
                && (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(sText, t.sText))
                && (JceUtil.equals(sH5Url, t.sH5Url))
                && (JceUtil.equals(sMainTitle, t.sMainTitle))
                && (JceUtil.equals(sSubTitle, t.sSubTitle))
                && (JceUtil.equals(sPictureUrl, t.sPictureUrl));

    }

    public int hashCode() {
        // Hashes the same seven fields that equals checks, in tag order, so equal instances get
        // equal hashes.
        return Arrays.hashCode(
                new int[] {
                        JceUtil.hashCode(sInviteId),
                        JceUtil.hashCode(iType),
                        JceUtil.hashCode(sText),
                        JceUtil.hashCode(sH5Url),
                        JceUtil.hashCode(sMainTitle),
                        JceUtil.hashCode(sSubTitle),
                        JceUtil.hashCode(sPictureUrl)
                });
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional, so a stream without some of tags 0 to 6 still decodes
        // without failing.
        this.sInviteId = _is.readString(0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.sText = _is.readString(2, false);
        this.sH5Url = _is.readString(3, false);
        this.sMainTitle = _is.readString(4, false);
        this.sSubTitle = _is.readString(5, false);
        this.sPictureUrl = _is.readString(6, false);
    }


    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the stream; iType, being an int, is written
        // unconditionally.
        if (this.sInviteId != null) {
            _os.write(this.sInviteId, 0);
        }
        _os.write(this.iType, 1);
        if (this.sText != null) {
            _os.write(this.sText, 2);
        }
        if (this.sH5Url != null) {
            _os.write(this.sH5Url, 3);
        }
        if (this.sMainTitle != null) {
            _os.write(this.sMainTitle, 4);
        }
        if (this.sSubTitle != null) {
            _os.write(this.sSubTitle, 5);
        }
        if (this.sPictureUrl != null) {
            _os.write(this.sPictureUrl, 6);
        }
    }

}
