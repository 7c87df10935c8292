/*
 * Holds the fields of one immersive video ad card and moves them between object form, Jce bytes
 * and an Android Parcel. writeTo encodes each of the eighteen fields under a fixed numeric tag
 * from 0 to 17, and readFrom decodes the same tags back, so the two methods must keep identical
 * tag numbers and types. writeToParcel and CREATOR wrap that encoding: the Jce bytes travel as a
 * single byte array and are decoded into a fresh instance. equals, hashCode and display all walk
 * the same eighteen fields in tag order.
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

public class ImmersionVideoAdCardInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Encoded as tag 0; like every long field in this class it is written unconditionally, so the
     * tag is always present in the output.
     */
    public long vid = 0L;

    /**
     * Every String field here is nullable, and writeTo skips a null one entirely instead of
     * writing an empty value, so that field's tag is absent from the encoded bytes.
     */
    @Nullable
    public String videoUrl = "";

    public long videoTime = 0L;

    public long uid = 0L;

    @Nullable
    public String uname = "";

    @Nullable
    public String avatarUrl = "";

    @Nullable
    public String remark = "";

    @Nullable
    public String downloadUrl = "";

    public long favorCount = 0L;

    public long commentCount = 0L;

    @Nullable
    public String appName = "";

    @Nullable
    public String appVersion = "";

    @Nullable
    public String developer = "";

    @Nullable
    public String permissionUrl = "";

    @Nullable
    public String privacyUrl = "";

    @Nullable
    public String adId = "";

    @Nullable
    public String imageUrl = "";

    @Nullable
    public String videoDirection = "";


    /**
     * Leaves every field at its declared default (0 or empty string); CREATOR builds an instance
     * this way before filling it through readFrom.
     */
    public ImmersionVideoAdCardInfo() {
    }

    /**
     * Assigns each argument as given, with no null or range checks, so a null string passed here
     * is later left out of the encoding.
     */
    public ImmersionVideoAdCardInfo(long vid, String videoUrl, long videoTime, long uid, String uname, String avatarUrl, String remark, String downloadUrl, long favorCount, long commentCount, String appName, String appVersion, String developer, String permissionUrl, String privacyUrl, String adId, String imageUrl, String videoDirection) {
        this.vid = vid;
        this.videoUrl = videoUrl;
        this.videoTime = videoTime;
        this.uid = uid;
        this.uname = uname;
        this.avatarUrl = avatarUrl;
        this.remark = remark;
        this.downloadUrl = downloadUrl;
        this.favorCount = favorCount;
        this.commentCount = commentCount;
        this.appName = appName;
        this.appVersion = appVersion;
        this.developer = developer;
        this.permissionUrl = permissionUrl;
        this.privacyUrl = privacyUrl;
        this.adId = adId;
        this.imageUrl = imageUrl;
        this.videoDirection = videoDirection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class, so an instance of a subclass never equals an instance
        // of this class.
        if (null == o || ImmersionVideoAdCardInfo.class != o.getClass()) {
            return false;
        }

        ImmersionVideoAdCardInfo other = (ImmersionVideoAdCardInfo) o;

        // Compares all eighteen fields through JceUtil.equals and stops at the first mismatch; a
        // field added to the class must also be added here and in hashCode to keep the two
        // consistent.
        return JceUtil.equals(this.vid, other.vid) &&
                JceUtil.equals(this.videoUrl, other.videoUrl) &&
                JceUtil.equals(this.videoTime, other.videoTime) &&
                JceUtil.equals(this.uid, other.uid) &&
                JceUtil.equals(this.uname, other.uname) &&
                JceUtil.equals(this.avatarUrl, other.avatarUrl) &&
                JceUtil.equals(this.remark, other.remark) &&
                JceUtil.equals(this.downloadUrl, other.downloadUrl) &&
                JceUtil.equals(this.favorCount, other.favorCount) &&
                JceUtil.equals(this.commentCount, other.commentCount) &&
                JceUtil.equals(this.appName, other.appName) &&
                JceUtil.equals(this.appVersion, other.appVersion) &&
                JceUtil.equals(this.developer, other.developer) &&
                JceUtil.equals(this.permissionUrl, other.permissionUrl) &&
                JceUtil.equals(this.privacyUrl, other.privacyUrl) &&
                JceUtil.equals(this.adId, other.adId) &&
                JceUtil.equals(this.imageUrl, other.imageUrl) &&
                JceUtil.equals(this.videoDirection, other.videoDirection);
    }

    @Override
    public int hashCode() {
        // Folds the per-field hashes, in the same order as equals, with Arrays.hashCode, so
        // objects equal under equals get the same hash.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vid),
                JceUtil.hashCode(this.videoUrl),
                JceUtil.hashCode(this.videoTime),
                JceUtil.hashCode(this.uid),
                JceUtil.hashCode(this.uname),
                JceUtil.hashCode(this.avatarUrl),
                JceUtil.hashCode(this.remark),
                JceUtil.hashCode(this.downloadUrl),
                JceUtil.hashCode(this.favorCount),
                JceUtil.hashCode(this.commentCount),
                JceUtil.hashCode(this.appName),
                JceUtil.hashCode(this.appVersion),
                JceUtil.hashCode(this.developer),
                JceUtil.hashCode(this.permissionUrl),
                JceUtil.hashCode(this.privacyUrl),
                JceUtil.hashCode(this.adId),
                JceUtil.hashCode(this.imageUrl),
                JceUtil.hashCode(this.videoDirection)});
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field values only, so the copy shares the same String instances;
            // if super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Returns a fixed short name that does not depend on getClass, so renaming or moving the Java
     * class does not change it.
     */
    public String className() {
        return "HUYA.ImmersionVideoAdCardInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionVideoAdCardInfo";
    }


    /**
     * Tags here must stay in step with readFrom; changing a number or a type makes bytes encoded
     * earlier decode into the wrong field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.vid, 0);
        if (null != this.videoUrl) {
            _os.write(this.videoUrl, 1);
        }
        _os.write(this.videoTime, 2);
        _os.write(this.uid, 3);
        if (null != this.uname) {
            _os.write(this.uname, 4);
        }
        if (null != this.avatarUrl) {
            _os.write(this.avatarUrl, 5);
        }
        if (null != this.remark) {
            _os.write(this.remark, 6);
        }
        if (null != this.downloadUrl) {
            _os.write(this.downloadUrl, 7);
        }
        _os.write(this.favorCount, 8);
        _os.write(this.commentCount, 9);
        if (null != this.appName) {
            _os.write(this.appName, 10);
        }
        if (null != this.appVersion) {
            _os.write(this.appVersion, 11);
        }
        if (null != this.developer) {
            _os.write(this.developer, 12);
        }
        if (null != this.permissionUrl) {
            _os.write(this.permissionUrl, 13);
        }
        if (null != this.privacyUrl) {
            _os.write(this.privacyUrl, 14);
        }
        if (null != this.adId) {
            _os.write(this.adId, 15);
        }
        if (null != this.imageUrl) {
            _os.write(this.imageUrl, 16);
        }
        if (null != this.videoDirection) {
            _os.write(this.videoDirection, 17);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each long read passes the field's current value as the fallback, with required set to
        // false, so an absent tag leaves the field unchanged, which on a fresh instance is 0.
        this.vid = _is.read(this.vid, 0, false);
        // String fields take readString's result directly, with no fallback to the empty default
        // declared on the field.
        this.videoUrl = _is.readString(1, false);
        this.videoTime = _is.read(this.videoTime, 2, false);
        this.uid = _is.read(this.uid, 3, false);
        this.uname = _is.readString(4, false);
        this.avatarUrl = _is.readString(5, false);
        this.remark = _is.readString(6, false);
        this.downloadUrl = _is.readString(7, false);
        this.favorCount = _is.read(this.favorCount, 8, false);
        this.commentCount = _is.read(this.commentCount, 9, false);
        this.appName = _is.readString(10, false);
        this.appVersion = _is.readString(11, false);
        this.developer = _is.readString(12, false);
        this.permissionUrl = _is.readString(13, false);
        this.privacyUrl = _is.readString(14, false);
        this.adId = _is.readString(15, false);
        this.imageUrl = _is.readString(16, false);
        this.videoDirection = _is.readString(17, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to the builder at the given indentation level, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vid, "vid");
        _ds.display(this.videoUrl, "videoUrl");
        _ds.display(this.videoTime, "videoTime");
        _ds.display(this.uid, "uid");
        _ds.display(this.uname, "uname");
        _ds.display(this.avatarUrl, "avatarUrl");
        _ds.display(this.remark, "remark");
        _ds.display(this.downloadUrl, "downloadUrl");
        _ds.display(this.favorCount, "favorCount");
        _ds.display(this.commentCount, "commentCount");
        _ds.display(this.appName, "appName");
        _ds.display(this.appVersion, "appVersion");
        _ds.display(this.developer, "developer");
        _ds.display(this.permissionUrl, "permissionUrl");
        _ds.display(this.privacyUrl, "privacyUrl");
        _ds.display(this.adId, "adId");
        _ds.display(this.imageUrl, "imageUrl");
        _ds.display(this.videoDirection, "videoDirection");
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    /**
     * Flags are ignored; the whole struct goes into the parcel as one Jce-encoded byte array, so
     * the receiving side must decode it with CREATOR rather than read fields one by one.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        this.writeTo(_oos);
        out.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<ImmersionVideoAdCardInfo> CREATOR = new Creator<ImmersionVideoAdCardInfo>() {
        @Override
        public ImmersionVideoAdCardInfo createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel and decodes it into a new
            // instance through readFrom; for example, an object with vid 7 and videoUrl null comes
            // back with vid 7 and no tag 1 found in the bytes.
            byte[] bytes = in.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(bytes);
            ImmersionVideoAdCardInfo _result = new ImmersionVideoAdCardInfo();
            _result.readFrom(_ios);
            return _result;
        }

        @Override
        public ImmersionVideoAdCardInfo[] newArray(int size) {
            return new ImmersionVideoAdCardInfo[size];
        }
    };


}
