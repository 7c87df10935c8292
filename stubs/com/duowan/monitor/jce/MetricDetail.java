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
import java.util.List;

/**
 * MetricDetail: a measurement with several named values, taken at one time.
 */
public class MetricDetail extends JceStruct implements Cloneable, Parcelable {
    /** metric name */
    @Nullable
    public String sMetricName = "";
    /** time of the measurement, in milliseconds */
    public long iTS = 0L;
    /** dimensions the metric is broken down by */
    @Nullable
    public List<Dimension> vDimension = null;
    /** measured values */
    @Nullable
    public List<Field> vFiled = null;
    /** extra log entries sent with the metric */
    @Nullable
    public List<Dimension> vExLog = null;

    // Prototypes that tell the stream which types to decode.
    public static List<Dimension> cache_vDimension = null;
    public static List<Field> cache_vFiled = null;
    public static List<Dimension> cache_vExLog = null;

    public MetricDetail() {
    }

    public long getITS() {
        return iTS;
    }

    public MetricDetail(String sMetricName, long iTS, List<Dimension> vDimension, List<Field> vFiled, List<Dimension> vExLog) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vFiled = vFiled;
        this.vExLog = vExLog;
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
        _ds.display(this.sMetricName, "sMetricName");
        _ds.display(this.iTS, "iTS");
        _ds.display(this.vDimension, "vDimension");
        _ds.display(this.vFiled, "vFiled");
        _ds.display(this.vExLog, "vExLog");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MetricDetail.class != o.getClass()) {
            return false;
        }
        MetricDetail t = (MetricDetail) o;
        return JceUtil.equals(this.sMetricName, t.sMetricName)
                && JceUtil.equals(this.iTS, t.iTS)
                && JceUtil.equals(this.vDimension, t.vDimension)
                && JceUtil.equals(this.vFiled, t.vFiled)
                && JceUtil.equals(this.vExLog, t.vExLog);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMetricName), JceUtil.hashCode(this.iTS), JceUtil.hashCode(this.vDimension), JceUtil.hashCode(this.vFiled), JceUtil.hashCode(this.vExLog)});
    }

    public void readFrom(JceInputStream _is) {
        this.sMetricName = _is.readString(0, false);
        this.iTS = _is.read(this.iTS, 1, false);
        if (cache_vDimension == null) {
            cache_vDimension = new ArrayList<>(Collections.singletonList(new Dimension()));
        }
        this.vDimension = _is.read(cache_vDimension, 2, false);
        if (cache_vFiled == null) {
            cache_vFiled = new ArrayList<>(Collections.singletonList(new Field()));
        }
        this.vFiled = _is.read(cache_vFiled, 3, false);
        if (cache_vExLog == null) {
            cache_vExLog = new ArrayList<>(Collections.singletonList(new Dimension()));
        }
        this.vExLog = _is.read(cache_vExLog, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMetricName != null) {
            _os.write(this.sMetricName, 0);
        }
        _os.write(this.iTS, 1);
        if (this.vDimension != null) {
            _os.write(this.vDimension, 2);
        }
        if (this.vFiled != null) {
            _os.write(this.vFiled, 3);
        }
        if (this.vExLog != null) {
            _os.write(this.vExLog, 4);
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

    public static final Parcelable.Creator<MetricDetail> CREATOR = new Parcelable.Creator<MetricDetail>() {
        public MetricDetail createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MetricDetail result = new MetricDetail();
            result.readFrom(_is);
            return result;
        }

        public MetricDetail[] newArray(int size) {
            return new MetricDetail[size];
        }
    };

    public String className() {
        return "jce.MetricDetail";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.MetricDetail";
    }
}
