/*
 * Request carrying an optional user identity struct at JCE tag 0 and a long at tag 1, passed
 * through Android parcels as a JCE byte array. writeToParcel calls writeTo and stores the bytes,
 * and CREATOR reverses this with a fresh instance and readFrom. The static cache_tId is shared by
 * every instance and serves readFrom as the type template for tag 0.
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

public class GetLiveRoomSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and passed to the stream as the template for decoding
     * tId.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetLiveRoomSettingReq> CREATOR = new Parcelable.Creator<GetLiveRoomSettingReq>() {

        public GetLiveRoomSettingReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buf);
            GetLiveRoomSettingReq item = new GetLiveRoomSettingReq();
            item.readFrom(input);
            return item;
        }

        public GetLiveRoomSettingReq[] newArray(int size) {
            return new GetLiveRoomSettingReq[size];
        }
    };
    public long lPid = 0;
    @Nullable
    public UserId tId = null;

    public GetLiveRoomSettingReq() {
    }

    /**
     * Arguments are stored as given; a null tId is accepted and simply left out of the encoding.
     */
    public GetLiveRoomSettingReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.GetLiveRoomSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveRoomSettingReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLiveRoomSettingReq.class != o.getClass()) {
            return false;
        }
        GetLiveRoomSettingReq t = (GetLiveRoomSettingReq) o;
        // Both fields must match for equality, and the same two values are hashed in hashCode so
        // equal objects hash alike.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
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
        // A null tId is skipped, while lPid is always written, even when it is 0.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Lazy creation: only the first decode builds the template, and later decodes reuse the
        // same shared object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current lPid is passed as the default for tag 1, so a fresh instance keeps 0 when
        // the tag is absent.
        this.lPid = _is.read(this.lPid, 1, false);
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
