/*
 * Resource entry that pairs a file URL string with a long timestamp, encoded as JCE tags 0 and 1
 * and sent through Android Parcels as one encoded byte array. The string is read with readString,
 * so unlike struct fields it needs no static prototype. writeTo omits tag 0 when the URL is null
 * and always writes the timestamp. CREATOR restores an instance by running readFrom over the bytes
 * from writeToParcel.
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

public class GetAppNobleResourceItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sFileURL = "";
    public long lTimeStamp = 0L;

    public GetAppNobleResourceItem() {
    }

    public GetAppNobleResourceItem(String sFileURL, long lTimeStamp) {
        this.sFileURL = sFileURL;
        this.lTimeStamp = lTimeStamp;
    }

    public String className() {
        return "HUYA.GetAppNobleResourceItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAppNobleResourceItem";
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // A shallow copy is enough here, because String is immutable and lTimeStamp is a
            // primitive.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sFileURL, "sFileURL");
        _os.display(this.lTimeStamp, "lTimeStamp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (GetAppNobleResourceItem.class != obj.getClass()) {
            return false;
        } else {
            GetAppNobleResourceItem other = (GetAppNobleResourceItem) obj;
            // The URLs are compared first, and lTimeStamp is checked only if they match.
            return !JceUtil.equals(this.sFileURL, other.sFileURL) ? false : JceUtil.equals(this.lTimeStamp, other.lTimeStamp);
        }
    }

    public int hashCode() {
        // For URL hash a and timestamp hash b, the result is 31 * (31 + a) + b, that is 961 + 31a
        // + b.
        int[] _hash = new int[]{JceUtil.hashCode(this.sFileURL), JceUtil.hashCode(this.lTimeStamp)};
        return Arrays.hashCode(_hash);
    }

    public void readFrom(JceInputStream _is) {
        // readString takes no default argument, so the existing sFileURL value is replaced by
        // whatever the call returns for tag 0.
        this.sFileURL = _is.readString(0, false);
        this.lTimeStamp = _is.read(this.lTimeStamp, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null URL leaves tag 0 out of the stream rather than writing an empty string.
        if (this.sFileURL != null) {
            _os.write(this.sFileURL, 0);
        }

        // The timestamp is written even when it is 0, so tag 1 is always present.
        _os.write(this.lTimeStamp, 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Creator<GetAppNobleResourceItem> CREATOR = new Creator<GetAppNobleResourceItem>() {
        @Override
        public GetAppNobleResourceItem createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            GetAppNobleResourceItem tmpGetAppNobleResourceItem = new GetAppNobleResourceItem();
            tmpGetAppNobleResourceItem.readFrom(jis);
            return tmpGetAppNobleResourceItem;
        }

        @Override
        public GetAppNobleResourceItem[] newArray(int size) {
            return new GetAppNobleResourceItem[size];
        }
    };
}
