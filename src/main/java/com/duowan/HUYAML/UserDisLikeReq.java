/*
 * Carries a user id, two integer codes and five lists of ids or channel strings, serialized as JCE
 * fields under tags 0 through 7. writeTo emits the fields in ascending tag order, and readFrom
 * reads them back in the same order with every field optional. The Parcelable methods pass this
 * encoding as a single byte array. The static template lists are shared by all instances and built
 * lazily on the first read.
 */
package com.duowan.HUYAML;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 不再推荐频道
 */
public class UserDisLikeReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    public int iFromType = 0;
    public int iOperType = 0;
    @Nullable
    public ArrayList<Long> vPid = null;
    @Nullable
    public ArrayList<Integer> vGid = null;
    @Nullable
    public ArrayList<String> vChannel = null;
    @Nullable
    public ArrayList<Long> vVid = null;
    @Nullable
    public ArrayList<Long> vVideoPid = null;

    public UserDisLikeReq() {
    }

    /**
     * Stores the given references directly, so the lists are not copied and later changes made by
     * the caller show through in this request.
     */
    public UserDisLikeReq(UserId tId, int iFromType, int iOperType, ArrayList<Long> vPid, ArrayList<Integer> vGid, ArrayList<String> vChannel, ArrayList<Long> vVid, ArrayList<Long> vVideoPid) {
        this.tId = tId;
        this.iFromType = iFromType;
        this.iOperType = iOperType;
        this.vPid = vPid;
        this.vGid = vGid;
        this.vChannel = vChannel;
        this.vVid = vVid;
        this.vVideoPid = vVideoPid;

    }

    /**
     * Returns null if the superclass copy throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iFromType, "iFromType");
        _ds.display(this.iOperType, "iOperType");
        _ds.display(this.vPid, "vPid");
        _ds.display(this.vGid, "vGid");
        _ds.display(this.vChannel, "vChannel");
        _ds.display(this.vVid, "vVid");
        _ds.display(this.vVideoPid, "vVideoPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (UserDisLikeReq.class != obj.getClass())
            return false;
        UserDisLikeReq other = (UserDisLikeReq) obj;
        // All eight fields must match. hashCode combines the same eight in the same order, which
        // keeps the two methods consistent.
        return (JceUtil.equals(this.tId, other.tId)
                && JceUtil.equals(this.iFromType, other.iFromType)
                && JceUtil.equals(this.iOperType, other.iOperType)
                && JceUtil.equals(this.vPid, other.vPid)
                && JceUtil.equals(this.vGid, other.vGid)
                && JceUtil.equals(this.vChannel, other.vChannel)
                && JceUtil.equals(this.vVid, other.vVid)
                && JceUtil.equals(this.vVideoPid, other.vVideoPid)
        );
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on element order, so reordering these entries changes every hash
        // value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFromType),
                JceUtil.hashCode(this.iOperType), JceUtil.hashCode(this.vPid), JceUtil.hashCode(this.vGid),
                JceUtil.hashCode(this.vChannel), JceUtil.hashCode(this.vVid), JceUtil.hashCode(this.vVideoPid)});
    }

    public String className() {
        return "HUYAML.UserDisLikeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAML.UserDisLikeReq";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each template is created once, kept in a static field, and reused by every later
        // readFrom on any instance.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Primitive fields pass their current value as the default, so if tag 1 or 2 is missing
        // the field is left unchanged, which is 0 for a new instance.
        this.iFromType = _is.read(this.iFromType, 1, false);
        this.iOperType = _is.read(this.iOperType, 2, false);

        if (null == cache_vPid) {
            cache_vPid = new ArrayList<Long>();
            // The single sample element lets the reader know the list's element type, which
            // erasure otherwise hides. Each list below follows the same pattern with a matching
            // element type.
            cache_vPid.add((long) 0);
        }
        this.vPid = _is.read(cache_vPid, 3, false);

        if (null == cache_vGid) {
            cache_vGid = new ArrayList<Integer>();
            cache_vGid.add(0);
        }
        this.vGid = _is.read(cache_vGid, 4, false);

        if (null == cache_vChannel) {
            cache_vChannel = new ArrayList<String>();
            cache_vChannel.add("");
        }
        this.vChannel = _is.read(cache_vChannel, 5, false);

        if (null == cache_vVid) {
            cache_vVid = new ArrayList<Long>();
            cache_vVid.add((long) 0);
        }
        this.vVid = _is.read(cache_vVid, 6, false);

        if (null == cache_vVideoPid) {
            cache_vVideoPid = new ArrayList<Long>();
            cache_vVideoPid.add((long) 0);
        }
        this.vVideoPid = _is.read(cache_vVideoPid, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only tId and the five lists are skipped when null; tags 1 and 2 are always written.
        if (null != tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iFromType, 1);
        _os.write(this.iOperType, 2);

        // Example: with only vPid set to [1001] and tId null, the stream holds tags 1, 2 and 3.
        // readFrom then finds nothing for tags 0 and 4 to 7.
        if (null != this.vPid) {
            _os.write(this.vPid, 3);
        }

        if (null != this.vGid) {
            _os.write(this.vGid, 4);
        }

        if (null != this.vChannel) {
            _os.write(this.vChannel, 5);
        }

        if (null != this.vVid) {
            _os.write(this.vVid, 6);
        }

        if (null != this.vVideoPid) {
            _os.write(this.vVideoPid, 7);
        }

    }

    /**
     * These statics serve only as type templates for readFrom and are never written by writeTo.
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vPid;
    public static ArrayList<Integer> cache_vGid;
    public static ArrayList<String> cache_vChannel;
    public static ArrayList<Long> cache_vVid;
    public static ArrayList<Long> cache_vVideoPid;


    public static final Parcelable.Creator<UserDisLikeReq> CREATOR = new Parcelable.Creator<UserDisLikeReq>() {

        public UserDisLikeReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] data = parcel.createByteArray();
            jceInputStream.warp(data);
            UserDisLikeReq jceStruct = new UserDisLikeReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserDisLikeReq[] newArray(final int size) {
            return new UserDisLikeReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Going through writeTo means the Parcel form and the JCE stream form carry identical
        // bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.toByteArray();
        parcel.writeByteArray(data);
    }

}
