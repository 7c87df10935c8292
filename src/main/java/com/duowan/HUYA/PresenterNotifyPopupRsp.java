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
 * PresenterNotifyPopupRsp: response struct. Every field is optional on read, so an absent tag
 * leaves its default.
 */
public class PresenterNotifyPopupRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<PresenterPopData> data = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<PresenterPopData> cache_data = null;

    public PresenterNotifyPopupRsp() {
    }

    public PresenterNotifyPopupRsp(ArrayList<PresenterPopData> data) {
        this.data = data;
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
        _ds.display(this.data, "data");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PresenterNotifyPopupRsp.class != o.getClass()) {
            return false;
        }
        PresenterNotifyPopupRsp t = (PresenterNotifyPopupRsp) o;
        return JceUtil.equals(this.data, t.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.data)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_data == null) {
            cache_data = new ArrayList<>(Collections.singletonList(new PresenterPopData()));
        }
        this.data = _is.read(cache_data, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.data != null) {
            _os.write(this.data, 0);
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

    public static final Parcelable.Creator<PresenterNotifyPopupRsp> CREATOR = new Parcelable.Creator<PresenterNotifyPopupRsp>() {
        public PresenterNotifyPopupRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            PresenterNotifyPopupRsp result = new PresenterNotifyPopupRsp();
            result.readFrom(_is);
            return result;
        }

        public PresenterNotifyPopupRsp[] newArray(int size) {
            return new PresenterNotifyPopupRsp[size];
        }
    };

    public String className() {
        return "HUYA.PresenterNotifyPopupRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PresenterNotifyPopupRsp";
    }
}
