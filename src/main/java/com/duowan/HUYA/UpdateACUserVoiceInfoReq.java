/*
 * Carries tId, sVoiceUrl and iVoiceLength as a JCE struct under tags 0, 1 and 2, so it can be sent
 * as a JCE stream or as an Android Parcel. writeTo and readFrom use the same tags in the same
 * order, so a tag change must be made in both. writeToParcel and CREATOR wrap those two methods
 * around one byte array. readFrom decodes tId through the static cache_tId prototype, which every
 * instance shares.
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

public class UpdateACUserVoiceInfoReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    @Nullable
    public String sVoiceUrl = "";

    public int iVoiceLength = 0;

    public UpdateACUserVoiceInfoReq(){
    }

    /**
     * Stores the given references as they are; a null tId or sVoiceUrl is later left out of the
     * stream by writeTo.
     */
    public UpdateACUserVoiceInfoReq(UserId tId, String sVoiceUrl, int iVoiceLength){
        this.tId = tId;
        this.sVoiceUrl = sVoiceUrl;
        this.iVoiceLength = iVoiceLength;
    }

    public String className() {
        return "HUYA.UpdateACUserVoiceInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateACUserVoiceInfoReq";
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same tId object with this
        // one.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sVoiceUrl, "sVoiceUrl");
        _ds.display(this.iVoiceLength, "iVoiceLength");
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact class, so an instance of a subclass never compares equal.
        if (null == o || UpdateACUserVoiceInfoReq.class != o.getClass())
            return false;
        UpdateACUserVoiceInfoReq t = (UpdateACUserVoiceInfoReq) o;
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sVoiceUrl, t.sVoiceUrl) && JceUtil.equals(this.iVoiceLength, t.iVoiceLength));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2, in
        // field order.
        int[] iArr = new int[3];
        iArr[0] =  JceUtil.hashCode(tId);
        iArr[1] =  JceUtil.hashCode(sVoiceUrl);
        iArr[2] =  JceUtil.hashCode(iVoiceLength);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream _is) {
        // The prototype is created on the first read only, and every later read on any instance
        // reuses it.
        if(cache_tId == null){
            cache_tId = new UserId();
        }
        // All three fields are read with the required flag set to false, under the same tags that
        // writeTo uses.
        this.tId = _is.read(cache_tId, 0, false);

        this.sVoiceUrl = _is.readString(1, false);

        this.iVoiceLength = _is.read(this.iVoiceLength, 2, false);

    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.sVoiceUrl) {
            _os.write(this.sVoiceUrl, 1);
        }

        // The int is always written, while the two reference fields are skipped when null.
        _os.write(this.iVoiceLength, 2);

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct travels as one byte array, so createFromParcel must read it back with
        // createByteArray.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UpdateACUserVoiceInfoReq> CREATOR = new Creator<UpdateACUserVoiceInfoReq>() {
        public UpdateACUserVoiceInfoReq createFromParcel(Parcel source) {
            byte[] rev = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The received bytes are wrapped into a stream and decoded into a new default
            // instance.
            _is.warp(rev);
            UpdateACUserVoiceInfoReq _jce = new UpdateACUserVoiceInfoReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public UpdateACUserVoiceInfoReq[] newArray(int size) {
            return new UpdateACUserVoiceInfoReq[size];
        }
    };

    public static UserId cache_tId;

}
