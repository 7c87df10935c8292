/*
 * Carries eight string fields as a JCE struct that can also cross Android process boundaries as a
 * Parcelable. writeTo emits each non-null field under its own tag, 0 for action through 7 for
 * attrtype, and readFrom reads the same tags back in the same order, so the two must stay in step
 * when a field is added. writeToParcel stores the writeTo bytes as one byte array, and CREATOR
 * rebuilds an instance by wrapping that array and calling readFrom on a fresh default object.
 * equals and hashCode cover the same eight fields.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OpenPrivileges extends JceStruct implements Cloneable, Parcelable {
    /**
     * Every field starts non-null: action as "openprivileges" and each other field as a literal
     * equal to its own name, so a default instance serializes all eight tags.
     */
    @Nullable
    public String action = "openprivileges";
    @Nullable
    public String anchoruid = "anchoruid";
    @Nullable
    public String channelid = "channelid";
    @Nullable
    public String subchannelid = "subchannelid";
    @Nullable
    public String presentername = "presentername";
    @Nullable
    public String isfromchannel = "isfromchannel";
    @Nullable
    public String level = "level";
    @Nullable
    public String attrtype = "attrtype";

    public OpenPrivileges() {
    }

    public String className() {
        return "HYAction.OpenPrivileges";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.OpenPrivileges";
    }

    /**
     * Assigns the arguments exactly as given with no checks; any null passed here is later skipped
     * by writeTo, so that tag is absent from the encoded bytes.
     */
    public OpenPrivileges(@Nullable String action, @Nullable String anchoruid, @Nullable String channelid, @Nullable String subchannelid, @Nullable String presentername, @Nullable String isfromchannel, @Nullable String level, @Nullable String attrtype) {
        this.action = action;
        this.anchoruid = anchoruid;
        this.channelid = channelid;
        this.subchannelid = subchannelid;
        this.presentername = presentername;
        this.isfromchannel = isfromchannel;
        this.level = level;
        this.attrtype = attrtype;
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException the exception is swallowed and null is
        // returned, so callers cannot count on a non-null copy.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(this.action, "action");
        _ds.display(this.anchoruid, "anchoruid");
        _ds.display(this.channelid, "channelid");
        _ds.display(this.subchannelid, "subchannelid");
        _ds.display(this.presentername, "presentername");
        _ds.display(this.isfromchannel, "isfromchannel");
        _ds.display(this.level, "level");
        _ds.display(this.attrtype, "attrtype");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null != obj && OpenPrivileges.class == obj.getClass()) {
            OpenPrivileges o = (OpenPrivileges)obj;

            return  JceUtil.equals(this.action, o.action) && JceUtil.equals(this.anchoruid, o.anchoruid) && JceUtil.equals(this.channelid, o.channelid) && JceUtil.equals(this.subchannelid, o.subchannelid) && JceUtil.equals(this.presentername, o.presentername) && JceUtil.equals(this.isfromchannel, o.isfromchannel) && JceUtil.equals(this.level, o.level) && JceUtil.equals(this.attrtype, o.attrtype);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Arrays.hashCode folds the eight per-field hashes as 31*result+h starting from 1, so the
        // order of this array matters: swapping two fields' values generally changes the hash.
        int[] o = new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.anchoruid), JceUtil.hashCode(this.channelid), JceUtil.hashCode(this.subchannelid), JceUtil.hashCode(this.presentername), JceUtil.hashCode(this.isfromchannel), JceUtil.hashCode(this.level), JceUtil.hashCode(this.attrtype)};

        result = Arrays.hashCode(o);
        return result;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must match those in writeTo, or values land in the wrong field; false
        // is passed as the required flag for every tag.
        this.action = _is.readString(0, false);
        this.anchoruid = _is.readString(1, false);
        this.channelid = _is.readString(2, false);
        this.subchannelid = _is.readString(3, false);
        this.presentername = _is.readString(4, false);
        this.isfromchannel = _is.readString(5, false);
        this.level = _is.readString(6, false);
        this.attrtype = _is.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is left out rather than written, so its tag is simply missing from the
        // output.
        if (null != this.action) {
            _os.write(this.action, 0);
        }

        if (null != this.anchoruid) {
            _os.write(this.anchoruid, 1);
        }

        if (null != this.channelid) {
            _os.write(this.channelid, 2);
        }

        if (null != this.subchannelid) {
            _os.write(this.subchannelid, 3);
        }

        if (null != this.presentername) {
            _os.write(this.presentername, 4);
        }

        if (null != this.isfromchannel) {
            _os.write(this.isfromchannel, 5);
        }

        if (null != this.level) {
            _os.write(this.level, 6);
        }

        if (null != this.attrtype) {
            _os.write(this.attrtype, 7);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The JCE encoding is built first and then written to the parcel as a single byte array,
        // which createFromParcel reads back with createByteArray.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<OpenPrivileges> CREATOR = new android.os.Parcelable.Creator<OpenPrivileges>() {
        public OpenPrivileges createFromParcel(Parcel source) {
            byte[] temp_bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp_bytes);
            // A fresh instance with default field values is filled by readFrom, which assigns all
            // eight fields from the stream.
            OpenPrivileges temp_OpenPrivileges = new OpenPrivileges();
            temp_OpenPrivileges.readFrom(jis);
            return temp_OpenPrivileges;
        }

        // Returns an array of nulls of the requested size, as the Creator contract expects.
        public OpenPrivileges[] newArray(int size) {
            return new OpenPrivileges[size];
        }
    };
}
