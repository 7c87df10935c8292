// Stand-in for the maker's monitoring structs (com.duowan.monitor.jce), written for this project:
// the JCE structs that the app's metric reporters fill in.
package com.duowan.monitor.jce;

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
import java.util.Collections;

/**
 * MetricDetailSet: the metric details one client reports together.
 */
public class MetricDetailSet extends JceStruct implements Cloneable, Parcelable {
    /** reporting app */
    @Nullable
    public String sAppId = "";
    /** reporting user */
    @Nullable
    public UserId tId = null;
    /** the details */
    @Nullable
    public ArrayList<MetricDetail> vMetricDetail = null;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static ArrayList<MetricDetail> cache_vMetricDetail = null;

    public MetricDetailSet() {
    }

    public MetricDetailSet(String sAppId, UserId tId, ArrayList<MetricDetail> vMetricDetail) {
        this.sAppId = sAppId;
        this.tId = tId;
        this.vMetricDetail = vMetricDetail;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.tId, "tId");
        _ds.display(this.vMetricDetail, "vMetricDetail");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MetricDetailSet.class != o.getClass()) {
            return false;
        }
        MetricDetailSet t = (MetricDetailSet) o;
        return JceUtil.equals(this.sAppId, t.sAppId)
                && JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.vMetricDetail, t.vMetricDetail);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAppId), JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vMetricDetail)});
    }

    public void readFrom(JceInputStream _is) {
        this.sAppId = _is.readString(0, false);
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 1, false);
        if (cache_vMetricDetail == null) {
            cache_vMetricDetail = new ArrayList<>(Collections.singletonList(new MetricDetail()));
        }
        this.vMetricDetail = _is.read(cache_vMetricDetail, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAppId != null) {
            _os.write(this.sAppId, 0);
        }
        if (this.tId != null) {
            _os.write(this.tId, 1);
        }
        if (this.vMetricDetail != null) {
            _os.write(this.vMetricDetail, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MetricDetailSet> CREATOR = new Parcelable.Creator<MetricDetailSet>() {
        public MetricDetailSet createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MetricDetailSet result = new MetricDetailSet();
            result.readFrom(_is);
            return result;
        }

        public MetricDetailSet[] newArray(int size) {
            return new MetricDetailSet[size];
        }
    };

    public String className() {
        return "jce.MetricDetailSet";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.MetricDetailSet";
    }
}
