/*
 * Wraps a single optional string at JCE tag 0 and moves it either as JCE bytes or through an
 * Android Parcel. writeToParcel encodes through writeTo and CREATOR decodes through readFrom, so
 * both directions depend on the tag staying 0.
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

public class ARDanceMsgNotify extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sInferenceResult = "";

    public ARDanceMsgNotify() {
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sInferenceResult, "sInferenceResult");
    }

    /**
     * Equal only to another instance of exactly this class whose string matches under
     * JceUtil.equals.
     */
    public boolean equals(Object peer) {
        if (this == peer) {
            return true;
        }
        if (null == peer) {
            return false;
        }
        if (ARDanceMsgNotify.class != peer.getClass()) {
            return false;
        }
        ARDanceMsgNotify other = (ARDanceMsgNotify) peer;
        return JceUtil.equals(this.sInferenceResult, other.sInferenceResult);
    }

    /**
     * With one element, Arrays.hashCode gives 31 plus the string's JceUtil hash. For example, a
     * field hash of 5 gives 31 + 5 = 36.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sInferenceResult)
        });
    }

    /**
     * Tag 0 is read as optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sInferenceResult = jceInputStream.readString(0, false);
    }

    /**
     * A null string makes this method write no field at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sInferenceResult != null) {
            jceOutputStream.write(this.sInferenceResult, 0);
        }
    }

    public ARDanceMsgNotify(String sInferenceResult) {
        this.sInferenceResult = sInferenceResult;
    }

    public String className() {
        return "HUYA.ARDanceMsgNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ARDanceMsgNotify";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the single field with writeTo and hands the bytes to the Parcel as one array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] bytes = jos.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<ARDanceMsgNotify> CREATOR = new Parcelable.Creator<ARDanceMsgNotify>() {
        // Builds an empty notify and fills it from the parceled bytes through readFrom.
        public ARDanceMsgNotify createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            ARDanceMsgNotify result = new ARDanceMsgNotify();
            result.readFrom(jis);
            return result;
        }

        public ARDanceMsgNotify[] newArray(int size) {
            return new ARDanceMsgNotify[size];
        }
    };
}
