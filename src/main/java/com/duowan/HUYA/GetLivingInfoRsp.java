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

/**
 * GetLivingInfoRsp: response struct. Every field is optional on read, so an absent tag leaves its
 * default.
 */
public class GetLivingInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public BeginLiveNotice tNotice = null;
    public int bIsLiving = 0;
    /** message for the user */
    @Nullable
    public String sMessage = "";
    @Nullable
    public StreamSettingNotice tStreamSettingNotice = null;
    public int bIsSelfLiving = 0;

    // Prototypes that tell the stream which types to decode.
    public static BeginLiveNotice cache_tNotice = null;
    public static StreamSettingNotice cache_tStreamSettingNotice = null;

    public GetLivingInfoRsp() {
    }

    public GetLivingInfoRsp(BeginLiveNotice tNotice, int bIsLiving, String sMessage, StreamSettingNotice tStreamSettingNotice, int bIsSelfLiving) {
        this.tNotice = tNotice;
        this.bIsLiving = bIsLiving;
        this.sMessage = sMessage;
        this.tStreamSettingNotice = tStreamSettingNotice;
        this.bIsSelfLiving = bIsSelfLiving;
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
        _ds.display(this.tNotice, "tNotice");
        _ds.display(this.bIsLiving, "bIsLiving");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.tStreamSettingNotice, "tStreamSettingNotice");
        _ds.display(this.bIsSelfLiving, "bIsSelfLiving");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetLivingInfoRsp.class != o.getClass()) {
            return false;
        }
        GetLivingInfoRsp t = (GetLivingInfoRsp) o;
        return JceUtil.equals(this.tNotice, t.tNotice)
                && JceUtil.equals(this.bIsLiving, t.bIsLiving)
                && JceUtil.equals(this.sMessage, t.sMessage)
                && JceUtil.equals(this.tStreamSettingNotice, t.tStreamSettingNotice)
                && JceUtil.equals(this.bIsSelfLiving, t.bIsSelfLiving);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tNotice), JceUtil.hashCode(this.bIsLiving), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStreamSettingNotice), JceUtil.hashCode(this.bIsSelfLiving)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tNotice == null) {
            cache_tNotice = new BeginLiveNotice();
        }
        this.tNotice = _is.read(cache_tNotice, 0, false);
        this.bIsLiving = _is.read(this.bIsLiving, 1, false);
        this.sMessage = _is.readString(2, false);
        if (cache_tStreamSettingNotice == null) {
            cache_tStreamSettingNotice = new StreamSettingNotice();
        }
        this.tStreamSettingNotice = _is.read(cache_tStreamSettingNotice, 3, false);
        this.bIsSelfLiving = _is.read(this.bIsSelfLiving, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tNotice != null) {
            _os.write(this.tNotice, 0);
        }
        _os.write(this.bIsLiving, 1);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 2);
        }
        if (this.tStreamSettingNotice != null) {
            _os.write(this.tStreamSettingNotice, 3);
        }
        _os.write(this.bIsSelfLiving, 4);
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

    public static final Parcelable.Creator<GetLivingInfoRsp> CREATOR = new Parcelable.Creator<GetLivingInfoRsp>() {
        public GetLivingInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetLivingInfoRsp result = new GetLivingInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetLivingInfoRsp[] newArray(int size) {
            return new GetLivingInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetLivingInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLivingInfoRsp";
    }
}
