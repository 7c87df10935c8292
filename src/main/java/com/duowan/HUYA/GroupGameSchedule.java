/*
 * Wraps one map from string keys to lists of DiscoverGameSchedule entries and carries it through
 * JCE encoding and Android parcels. writeTo stores the map under tag 0. readFrom decodes it with
 * the help of a static prototype map shared by all instances. writeToParcel and CREATOR route
 * through these two by way of a JCE byte array.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GroupGameSchedule extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public Map<String, ArrayList<DiscoverGameSchedule>> mapDiscoverGameSchedule;

    /**
     * Unlike string fields elsewhere, the map defaults to null, so a default instance writes
     * nothing in writeTo.
     */
    public GroupGameSchedule() {
        this.mapDiscoverGameSchedule = null;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.mapDiscoverGameSchedule, "mapDiscoverGameSchedule");
    }

    /**
     * Equality and hashing rest only on the map, which is compared and hashed through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj || GroupGameSchedule.class != obj.getClass()) {
            return false;
        } else {
            GroupGameSchedule other = (GroupGameSchedule) obj;
            return JceUtil.equals(this.mapDiscoverGameSchedule, other.mapDiscoverGameSchedule);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mapDiscoverGameSchedule)});
    }

    /**
     * Shared by every instance and built lazily by the first readFrom call; it serves as a type
     * template for decoding, not as a store for results.
     */
    public static Map<String, ArrayList<DiscoverGameSchedule>> cache_mapDiscoverGameSchedule;

    public void readFrom(JceInputStream _is) {
        // Prototype map telling the stream which key and value types to decode
        if (cache_mapDiscoverGameSchedule == null) {
            // The single entry's list holds one default DiscoverGameSchedule, which gives the
            // stream an instance of each nested type to decode into.
            cache_mapDiscoverGameSchedule = new HashMap<>();
            ArrayList<DiscoverGameSchedule> list = new ArrayList<>();
            list.add(new DiscoverGameSchedule());
            cache_mapDiscoverGameSchedule.put("", list);
        }
        // Tag 0 is read as optional, and the result replaces the field's reference outright rather
        // than merging into any existing map.
        this.mapDiscoverGameSchedule = _is.read(cache_mapDiscoverGameSchedule, 0, false);
    }

    /**
     * A null map is skipped, so tag 0 is absent from the output, and the record then encodes to no
     * fields at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.mapDiscoverGameSchedule) {
            _os.write(this.mapDiscoverGameSchedule, 0);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds just the JCE bytes from writeTo; CREATOR reverses this by wrapping those
     * bytes and calling readFrom on a new instance.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<GroupGameSchedule> CREATOR = new Creator<GroupGameSchedule>() {
        public GroupGameSchedule createFromParcel(Parcel source) {
            byte[] readBuffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(readBuffer);
            GroupGameSchedule result = new GroupGameSchedule();
            result.readFrom(_is);
            return result;
        }

        public GroupGameSchedule[] newArray(int size) {
            return new GroupGameSchedule[size];
        }
    };

    /**
     * Stores the caller's map reference as is, without copying, so later changes to that map show
     * up in this object.
     */
    public GroupGameSchedule(@Nullable Map<String, ArrayList<DiscoverGameSchedule>> mapDiscoverGameSchedule) {
        this.mapDiscoverGameSchedule = null;
        this.mapDiscoverGameSchedule = mapDiscoverGameSchedule;
    }

    public String className() {
        return "HUYA.GroupGameSchedule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GroupGameSchedule";
    }
}
