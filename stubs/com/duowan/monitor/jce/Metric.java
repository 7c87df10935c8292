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
 * Metric: one reported measurement with its dimensions and result.
 */
public class Metric extends JceStruct implements Cloneable, Parcelable {
    /** metric name */
    @Nullable
    public String sMetricName = "";
    /** dimensions the metric is broken down by */
    @Nullable
    public List<Dimension> vDimension = null;
    /** result code of the measured operation */
    public int iRetCode = 0;
    /** 1 when the measured operation succeeded */
    public int iSuccess = 0;
    /** extra description */
    @Nullable
    public String sExtDesc = "";
    /** extra log entries sent with the metric */
    @Nullable
    public ArrayList<Dimension> vExLog = null;

    // Prototypes that tell the stream which types to decode.
    public static List<Dimension> cache_vDimension = null;
    public static ArrayList<Dimension> cache_vExLog = null;

    public Metric() {
    }

    public Metric(String sMetricName, List<Dimension> vDimension, int iRetCode, int iSuccess, String sExtDesc, ArrayList<Dimension> vExLog) {
        this.sMetricName = sMetricName;
        this.vDimension = vDimension;
        this.iRetCode = iRetCode;
        this.iSuccess = iSuccess;
        this.sExtDesc = sExtDesc;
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
        _ds.display(this.vDimension, "vDimension");
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.iSuccess, "iSuccess");
        _ds.display(this.sExtDesc, "sExtDesc");
        _ds.display(this.vExLog, "vExLog");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Metric.class != o.getClass()) {
            return false;
        }
        Metric t = (Metric) o;
        return JceUtil.equals(this.sMetricName, t.sMetricName)
                && JceUtil.equals(this.vDimension, t.vDimension)
                && JceUtil.equals(this.iRetCode, t.iRetCode)
                && JceUtil.equals(this.iSuccess, t.iSuccess)
                && JceUtil.equals(this.sExtDesc, t.sExtDesc)
                && JceUtil.equals(this.vExLog, t.vExLog);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMetricName), JceUtil.hashCode(this.vDimension), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.sExtDesc), JceUtil.hashCode(this.vExLog)});
    }

    public void readFrom(JceInputStream _is) {
        this.sMetricName = _is.readString(0, false);
        if (cache_vDimension == null) {
            cache_vDimension = new ArrayList<>(Collections.singletonList(new Dimension()));
        }
        this.vDimension = _is.read(cache_vDimension, 1, false);
        this.iRetCode = _is.read(this.iRetCode, 2, false);
        this.iSuccess = _is.read(this.iSuccess, 3, false);
        this.sExtDesc = _is.readString(4, false);
        if (cache_vExLog == null) {
            cache_vExLog = new ArrayList<>(Collections.singletonList(new Dimension()));
        }
        this.vExLog = _is.read(cache_vExLog, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMetricName != null) {
            _os.write(this.sMetricName, 0);
        }
        if (this.vDimension != null) {
            _os.write(this.vDimension, 1);
        }
        _os.write(this.iRetCode, 2);
        _os.write(this.iSuccess, 3);
        if (this.sExtDesc != null) {
            _os.write(this.sExtDesc, 4);
        }
        if (this.vExLog != null) {
            _os.write(this.vExLog, 5);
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

    public static final Parcelable.Creator<Metric> CREATOR = new Parcelable.Creator<Metric>() {
        public Metric createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            Metric result = new Metric();
            result.readFrom(_is);
            return result;
        }

        public Metric[] newArray(int size) {
            return new Metric[size];
        }
    };

    public String className() {
        return "jce.Metric";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Metric";
    }
}
