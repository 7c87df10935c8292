/*
 * Holds four string parameters and converts them between JCE bytes and Android Parcels. writeTo
 * emits non-null fields under tags 0 to 3 and readFrom reads those tags back. writeToParcel stores
 * the bytes as one array, which CREATOR wraps and feeds to readFrom on a new instance. equals and
 * hashCode cover the same four fields.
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

public class JokePayPanel extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<JokePayPanel> CREATOR = new Creator<JokePayPanel>() {
        // Reads back the single byte array written by writeToParcel and decodes it with readFrom
        // into a fresh object.
        public JokePayPanel createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            JokePayPanel obj = new JokePayPanel();
            obj.readFrom(is);
            return obj;
        }

        public JokePayPanel[] newArray(int size) {
            return new JokePayPanel[size];
        }
    };
    /**
     * Default action is "jokepay"; the other three fields each hold a string equal to their own
     * name.
     */
    @Nullable
    public String action = "jokepay";
    @Nullable
    public String package_id = "package_id";
    @Nullable
    public String scene_type = "scene_type";
    @Nullable
    public String emojipackage_id = "emojipackage_id";

    public JokePayPanel() {
    }

    public JokePayPanel(String action, String package_id, String scene_type, String emojipackage_id) {
        this.action = action;
        this.package_id = package_id;
        this.scene_type = scene_type;
        this.emojipackage_id = emojipackage_id;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.package_id, "package_id");
        _ds.display(this.scene_type, "scene_type");
        _ds.display(this.emojipackage_id, "emojipackage_id");
    }

    public String className() {
        return "HYAction.JokePayPanel";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.JokePayPanel";
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || JokePayPanel.class != o.getClass()) {
            return false;
        }
        JokePayPanel that = (JokePayPanel) o;
        // Any field that fails JceUtil.equals makes the condition true and the result false. Only
        // when all four match, checked in tag order, does the expression return true.
        return !JceUtil.equals(this.action, that.action) || !JceUtil.equals(this.package_id, that.package_id) || !JceUtil.equals(this.scene_type, that.scene_type) || !JceUtil.equals(this.emojipackage_id, that.emojipackage_id) ? false : true;
    }

    /**
     * Four per-field hashes in tag order, combined by Arrays.hashCode as 31 * result + element
     * starting from 1, so this stays consistent with the fields equals compares.
     */
    public int hashCode() {
        int[] fieldHashes = new int[4];
        fieldHashes[0] = JceUtil.hashCode(this.action);
        fieldHashes[1] = JceUtil.hashCode(this.package_id);
        fieldHashes[2] = JceUtil.hashCode(this.scene_type);
        fieldHashes[3] = JceUtil.hashCode(this.emojipackage_id);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Overwrites all four fields from tags 0 to 3. These tags must match writeTo, or a round trip
     * would misplace values.
     */
    public void readFrom(JceInputStream _is) {
        this.action = _is.readString(0, false);
        this.package_id = _is.readString(1, false);
        this.scene_type = _is.readString(2, false);
        this.emojipackage_id = _is.readString(3, false);
    }

    /**
     * Null fields are skipped, so their tags are missing from the encoded output.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.package_id != null) {
            _os.write(this.package_id, 1);
        }
        if (this.scene_type != null) {
            _os.write(this.scene_type, 2);
        }
        if (this.emojipackage_id != null) {
            _os.write(this.emojipackage_id, 3);
        }
    }

    /**
     * Encodes through writeTo and writes the bytes as one array; the flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
