/*
 * Request carrying only an optional user identity struct at JCE tag 0, passed through Android
 * parcels as one JCE byte array. writeToParcel encodes through writeTo, and CREATOR decodes a
 * fresh instance through readFrom. The static cache_tId is shared by all instances and supplies
 * the expected type when readFrom decodes tag 0.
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

public class GetLiveRoomStylePackageReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetLiveRoomStylePackageReq> CREATOR = new Parcelable.Creator<GetLiveRoomStylePackageReq>() {

        // Reads back exactly the one byte array that writeToParcel wrote, then decodes it with
        // readFrom.
        public GetLiveRoomStylePackageReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buf);
            GetLiveRoomStylePackageReq item = new GetLiveRoomStylePackageReq();
            item.readFrom(input);
            return item;
        }

        public GetLiveRoomStylePackageReq[] newArray(int size) {
            return new GetLiveRoomStylePackageReq[size];
        }
    };
    @Nullable
    public UserId tId = null;

    public GetLiveRoomStylePackageReq() {
    }

    /**
     * A null argument is allowed; writeTo then emits nothing, giving an empty encoding.
     */
    public GetLiveRoomStylePackageReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetLiveRoomStylePackageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomStylePackageReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means an instance of a subclass is never equal to this one.
        if (o == null || GetLiveRoomStylePackageReq.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetLiveRoomStylePackageReq) o).tId);
    }

    public int hashCode() {
        // Hashes the single field that equals compares, so equal instances give equal hash codes.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // Only a non-null tId is written, matching the optional read of tag 0 in readFrom.
        if (userId != null) {
            _os.write(userId, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Lazy creation on the first decode; later decodes by any instance reuse the same
        // template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        parcel.writeByteArray(output.toByteArray());
    }
}
