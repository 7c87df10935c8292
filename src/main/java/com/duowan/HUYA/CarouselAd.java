/*
 * Carries an ad entry with a long id, an int times, a closable flag that starts true and an
 * optional list of strings, and converts it to and from a tagged stream and an Android Parcel.
 * writeTo emits tags 0 to 3, and readFrom reads the same tags. The Parcel path sends the writeTo
 * bytes as one byte array, which CREATOR feeds back through readFrom into a fresh instance.
 * Decoding uses a static list shared by every instance.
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

public class CarouselAd extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by all instances; readFrom fills it lazily with one empty string and
     * passes it to the stream's read for tag 3.
     */
    public static ArrayList<String> cache_data;
    public long id = 0;
    public int times = 0;
    /**
     * Starts true, so a default-constructed ad is closable until readFrom or the four-argument
     * constructor assigns another value.
     */
    public boolean closable = true;
    @Nullable
    public ArrayList<String> data = null;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CarouselAd";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CarouselAd";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.times, "times");
        jceDisplayer.display(this.closable, "closable");
        jceDisplayer.display(this.data, "data");
    }

    public boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        if (thatObj == null || CarouselAd.class != thatObj.getClass()) {
            return false;
        }
        CarouselAd that = (CarouselAd) thatObj;
        if (!JceUtil.equals(this.id, that.id)) {
            return false;
        }
        if (!JceUtil.equals(this.times, that.times)) {
            return false;
        }
        if (!JceUtil.equals(this.closable, that.closable)) {
            return false;
        }
        if (JceUtil.equals(this.data, that.data)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int[] result = new int[4];
        result[0] = JceUtil.hashCode(this.id);
        result[1] = JceUtil.hashCode(this.times);
        result[2] = JceUtil.hashCode(this.closable);
        result[3] = JceUtil.hashCode(this.data);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        this.times = jceInputStream.read(this.times, 1, false);
        this.closable = jceInputStream.read(this.closable, 2, false);
        // Built only on the first readFrom call; after that the same list object is reused on
        // every decode.
        if (cache_data == null) {
            cache_data = new ArrayList<>();
            cache_data.add("");
        }
        this.data = (ArrayList) jceInputStream.read(cache_data, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.times, 1);
        jceOutputStream.write(this.closable, 2);
        // A null list is left out of the output entirely, while the three primitive fields are
        // written every time.
        if (this.data != null) {
            jceOutputStream.write(this.data, 3);
        }
    }

    public CarouselAd() {
    }

    public CarouselAd(long id, int times, boolean closable, ArrayList<String> data) {
        this.id = id;
        this.times = times;
        this.closable = closable;
        // The caller's list reference is stored as given, so later changes to that list show
        // through this object.
        this.data = data;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] _b = os.toByteArray();
        // flags is not consulted; the Parcel receives only the stream encoding.
        parcel.writeByteArray(_b);
    }

    public static final Creator<CarouselAd> CREATOR = new Creator<CarouselAd>() {
        public CarouselAd createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CarouselAd result = new CarouselAd();
            result.readFrom(is);
            return result;
        }

        public CarouselAd[] newArray(int size) {
            return new CarouselAd[size];
        }
    };
}
