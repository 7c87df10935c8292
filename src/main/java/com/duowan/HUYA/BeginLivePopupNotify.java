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

/**
 * 开播通知消息集合
 */
public class BeginLivePopupNotify extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<BeginLivePopupNotify> CREATOR = new Parcelable.Creator<BeginLivePopupNotify>() {
        @Override
        public BeginLivePopupNotify createFromParcel(Parcel parcel) {
            // The parcel carries the JCE-encoded bytes that writeToParcel produces, so the two
            // methods must stay in step.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            BeginLivePopupNotify jceStruct = new BeginLivePopupNotify();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BeginLivePopupNotify[] newArray(int size) {
            return new BeginLivePopupNotify[size];
        }
    };

    public static ArrayList<PresenterPopData> cache_vData;
    @Nullable
    public ArrayList<PresenterPopData> vData = null;

    public BeginLivePopupNotify() {
    }

    public BeginLivePopupNotify(ArrayList<PresenterPopData> vData) {
        this.vData = vData;
    }

    public String className() {
        return "HUYA.BeginLivePopupNotify";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone gives a shallow copy, so the clone shares the same vData list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vData, "vData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison keeps equals symmetric, because a subclass instance never equals
        // a BeginLivePopupNotify.
        if (obj == null || !(BeginLivePopupNotify.class == obj.getClass())) {
            return false;
        }
        BeginLivePopupNotify other = (BeginLivePopupNotify) obj;
        return JceUtil.equals(this.vData, other.vData);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BeginLivePopupNotify";
    }

    @Override
    public int hashCode() {
        int result = JceUtil.hashCode(this.vData);
        // Wrapping the single field hash in an array keeps the same hashing pattern used for
        // structs with several fields.
        return Arrays.hashCode(new int[]{result});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cached list holds one sample element so the stream knows to decode each entry as
        // PresenterPopData. It is built once and shared by every instance.
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            PresenterPopData data = new PresenterPopData();
            cache_vData.add(data);
        }
        // Tag 0 is read as optional, matching writeTo, which omits the field when vData is null.
        this.vData = jceInputStream.read(cache_vData, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null vData writes nothing, so the field is absent from the encoded output.
        if (this.vData != null) {
            jceOutputStream.write(this.vData, 0);
        }
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel form reuses the JCE encoding instead of writing fields one by one, so any field
        // added to writeTo and readFrom is carried automatically.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
