/*
 * Wraps a single optional ACOrderInfo as a Jce struct under tag 0. It also lets that value cross
 * Android component boundaries as a Parcelable. Parceling goes through the Jce codec:
 * writeToParcel encodes the object with writeTo into one byte array, and CREATOR wraps that array
 * in a JceInputStream and decodes it with readFrom. Both directions must therefore use the same
 * tag. equals and hashCode look only at tInfo.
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

public class ACOrderEvent extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom. It is handed to the reader as
     * the type template for tag 0, while tInfo receives whatever the reader returns.
     */
    public static ACOrderInfo cache_tInfo;
    @Nullable
    public ACOrderInfo tInfo = null;

    public ACOrderEvent() {
    }

    public ACOrderEvent(ACOrderInfo tInfo) {
        this.tInfo = tInfo;
    }

    public static final Creator<ACOrderEvent> CREATOR = new Creator<ACOrderEvent>() {
        public ACOrderEvent createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bytes);
            ACOrderEvent ks = new ACOrderEvent();
            ks.readFrom(bis);
            return ks;
        }

        public ACOrderEvent[] newArray(int size) {
            return new ACOrderEvent[size];
        }
    };

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so an instance of a subclass never equals an ACOrderEvent
        // even with the same tInfo.
        if (o == null || ACOrderEvent.class != o.getClass()) {
            return false;
        }
        ACOrderEvent that = (ACOrderEvent) o;
        if (JceUtil.equals(this.tInfo, that.tInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tInfo)});
    }

    public Object clone() {
        try {
            // Shallow copy from Object.clone, so the copy shares the same tInfo object. The catch
            // branch is not reached because the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tInfo, "tInfo");
    }

    public void writeTo(JceOutputStream _os) {
        ACOrderInfo info = this.tInfo;
        // A null tInfo is left out of the stream entirely rather than written as an empty struct.
        if (info != null) {
            _os.write(info, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tInfo == null) {
            cache_tInfo = new ACOrderInfo();
        }
        this.tInfo = _is.read(cache_tInfo, 0, false);
    }

    public String className() {
        return "HUYA.ACOrderEvent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACOrderEvent";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        dest.writeByteArray(bos.toByteArray());
    }
}
