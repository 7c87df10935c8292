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
import java.util.Collections;

/**
 * DisplayInfo: where a gift's banner and marquee show, as level ranges per video scope.
 */
public class DisplayInfo extends JceStruct implements Cloneable, Parcelable {
    /** lowest level that shows the marquee */
    public int iMarqueeScopeMin = 0;
    /** highest level that shows the marquee */
    public int iMarqueeScopeMax = 0;
    /** lower bounds of the banner ranges shown in every room */
    @Nullable
    public ArrayList<Integer> vAllVideoMin = null;
    /** upper bounds of the banner ranges shown in every room */
    @Nullable
    public ArrayList<Integer> vAllVideoMax = null;
    /** lower bounds of the banner ranges shown in the current room */
    @Nullable
    public ArrayList<Integer> vCurrentVideoMin = null;
    /** upper bounds of the banner ranges shown in the current room */
    @Nullable
    public ArrayList<Integer> vCurrentVideoMax = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<Integer> cache_vAllVideoMin = null;
    public static ArrayList<Integer> cache_vAllVideoMax = null;
    public static ArrayList<Integer> cache_vCurrentVideoMin = null;
    public static ArrayList<Integer> cache_vCurrentVideoMax = null;

    public DisplayInfo() {
    }

    public DisplayInfo(int iMarqueeScopeMin, int iMarqueeScopeMax, ArrayList<Integer> vAllVideoMin, ArrayList<Integer> vAllVideoMax, ArrayList<Integer> vCurrentVideoMin, ArrayList<Integer> vCurrentVideoMax) {
        this.iMarqueeScopeMin = iMarqueeScopeMin;
        this.iMarqueeScopeMax = iMarqueeScopeMax;
        this.vAllVideoMin = vAllVideoMin;
        this.vAllVideoMax = vAllVideoMax;
        this.vCurrentVideoMin = vCurrentVideoMin;
        this.vCurrentVideoMax = vCurrentVideoMax;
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
        _ds.display(this.iMarqueeScopeMin, "iMarqueeScopeMin");
        _ds.display(this.iMarqueeScopeMax, "iMarqueeScopeMax");
        _ds.display(this.vAllVideoMin, "vAllVideoMin");
        _ds.display(this.vAllVideoMax, "vAllVideoMax");
        _ds.display(this.vCurrentVideoMin, "vCurrentVideoMin");
        _ds.display(this.vCurrentVideoMax, "vCurrentVideoMax");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DisplayInfo.class != o.getClass()) {
            return false;
        }
        DisplayInfo t = (DisplayInfo) o;
        return JceUtil.equals(this.iMarqueeScopeMin, t.iMarqueeScopeMin)
                && JceUtil.equals(this.iMarqueeScopeMax, t.iMarqueeScopeMax)
                && JceUtil.equals(this.vAllVideoMin, t.vAllVideoMin)
                && JceUtil.equals(this.vAllVideoMax, t.vAllVideoMax)
                && JceUtil.equals(this.vCurrentVideoMin, t.vCurrentVideoMin)
                && JceUtil.equals(this.vCurrentVideoMax, t.vCurrentVideoMax);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iMarqueeScopeMin), JceUtil.hashCode(this.iMarqueeScopeMax), JceUtil.hashCode(this.vAllVideoMin), JceUtil.hashCode(this.vAllVideoMax), JceUtil.hashCode(this.vCurrentVideoMin), JceUtil.hashCode(this.vCurrentVideoMax)});
    }

    public void readFrom(JceInputStream _is) {
        this.iMarqueeScopeMin = _is.read(this.iMarqueeScopeMin, 0, false);
        this.iMarqueeScopeMax = _is.read(this.iMarqueeScopeMax, 1, false);
        if (cache_vAllVideoMin == null) {
            cache_vAllVideoMin = new ArrayList<>(Collections.singletonList(0));
        }
        this.vAllVideoMin = _is.read(cache_vAllVideoMin, 2, false);
        if (cache_vAllVideoMax == null) {
            cache_vAllVideoMax = new ArrayList<>(Collections.singletonList(0));
        }
        this.vAllVideoMax = _is.read(cache_vAllVideoMax, 3, false);
        if (cache_vCurrentVideoMin == null) {
            cache_vCurrentVideoMin = new ArrayList<>(Collections.singletonList(0));
        }
        this.vCurrentVideoMin = _is.read(cache_vCurrentVideoMin, 4, false);
        if (cache_vCurrentVideoMax == null) {
            cache_vCurrentVideoMax = new ArrayList<>(Collections.singletonList(0));
        }
        this.vCurrentVideoMax = _is.read(cache_vCurrentVideoMax, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iMarqueeScopeMin, 0);
        _os.write(this.iMarqueeScopeMax, 1);
        if (this.vAllVideoMin != null) {
            _os.write(this.vAllVideoMin, 2);
        }
        if (this.vAllVideoMax != null) {
            _os.write(this.vAllVideoMax, 3);
        }
        if (this.vCurrentVideoMin != null) {
            _os.write(this.vCurrentVideoMin, 4);
        }
        if (this.vCurrentVideoMax != null) {
            _os.write(this.vCurrentVideoMax, 5);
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

    public static final Parcelable.Creator<DisplayInfo> CREATOR = new Parcelable.Creator<DisplayInfo>() {
        public DisplayInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            DisplayInfo result = new DisplayInfo();
            result.readFrom(_is);
            return result;
        }

        public DisplayInfo[] newArray(int size) {
            return new DisplayInfo[size];
        }
    };

    public String className() {
        return "HUYA.DisplayInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DisplayInfo";
    }
}
