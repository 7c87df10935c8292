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
 * AuditorRoleChangeNotice: message pushed by the server. Every field is optional on read.
 */
public class AuditorRoleChangeNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSystemTips = "";
    public int iNewUserType = 0;
    @Nullable
    public AuditorRoleStatuInfo tRoleStatu = null;
    /** presenter uid */
    public long lPid = 0L;
    public boolean bPopUp = false;
    /** user id */
    public long lUid = 0L;
    public int iSendMessagePopUpAmtTime = 0;
    @Nullable
    public String sSendMessageTips = "";
    public boolean bSendMessagePopUp = false;

    // Prototypes that tell the stream which types to decode.
    public static AuditorRoleStatuInfo cache_tRoleStatu = null;

    public AuditorRoleChangeNotice() {
    }

    public AuditorRoleChangeNotice(String sSystemTips, int iNewUserType, AuditorRoleStatuInfo tRoleStatu, long lPid, boolean bPopUp, long lUid, int iSendMessagePopUpAmtTime, String sSendMessageTips, boolean bSendMessagePopUp) {
        this.sSystemTips = sSystemTips;
        this.iNewUserType = iNewUserType;
        this.tRoleStatu = tRoleStatu;
        this.lPid = lPid;
        this.bPopUp = bPopUp;
        this.lUid = lUid;
        this.iSendMessagePopUpAmtTime = iSendMessagePopUpAmtTime;
        this.sSendMessageTips = sSendMessageTips;
        this.bSendMessagePopUp = bSendMessagePopUp;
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
        _ds.display(this.sSystemTips, "sSystemTips");
        _ds.display(this.iNewUserType, "iNewUserType");
        _ds.display(this.tRoleStatu, "tRoleStatu");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.bPopUp, "bPopUp");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iSendMessagePopUpAmtTime, "iSendMessagePopUpAmtTime");
        _ds.display(this.sSendMessageTips, "sSendMessageTips");
        _ds.display(this.bSendMessagePopUp, "bSendMessagePopUp");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AuditorRoleChangeNotice.class != o.getClass()) {
            return false;
        }
        AuditorRoleChangeNotice t = (AuditorRoleChangeNotice) o;
        return JceUtil.equals(this.sSystemTips, t.sSystemTips)
                && JceUtil.equals(this.iNewUserType, t.iNewUserType)
                && JceUtil.equals(this.tRoleStatu, t.tRoleStatu)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.bPopUp, t.bPopUp)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.iSendMessagePopUpAmtTime, t.iSendMessagePopUpAmtTime)
                && JceUtil.equals(this.sSendMessageTips, t.sSendMessageTips)
                && JceUtil.equals(this.bSendMessagePopUp, t.bSendMessagePopUp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSystemTips), JceUtil.hashCode(this.iNewUserType), JceUtil.hashCode(this.tRoleStatu), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.bPopUp), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iSendMessagePopUpAmtTime), JceUtil.hashCode(this.sSendMessageTips), JceUtil.hashCode(this.bSendMessagePopUp)});
    }

    public void readFrom(JceInputStream _is) {
        this.sSystemTips = _is.readString(0, false);
        this.iNewUserType = _is.read(this.iNewUserType, 1, false);
        if (cache_tRoleStatu == null) {
            cache_tRoleStatu = new AuditorRoleStatuInfo();
        }
        this.tRoleStatu = _is.read(cache_tRoleStatu, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        this.bPopUp = _is.read(this.bPopUp, 4, false);
        this.lUid = _is.read(this.lUid, 5, false);
        this.iSendMessagePopUpAmtTime = _is.read(this.iSendMessagePopUpAmtTime, 6, false);
        this.sSendMessageTips = _is.readString(7, false);
        this.bSendMessagePopUp = _is.read(this.bSendMessagePopUp, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sSystemTips != null) {
            _os.write(this.sSystemTips, 0);
        }
        _os.write(this.iNewUserType, 1);
        if (this.tRoleStatu != null) {
            _os.write(this.tRoleStatu, 2);
        }
        _os.write(this.lPid, 3);
        _os.write(this.bPopUp, 4);
        _os.write(this.lUid, 5);
        _os.write(this.iSendMessagePopUpAmtTime, 6);
        if (this.sSendMessageTips != null) {
            _os.write(this.sSendMessageTips, 7);
        }
        _os.write(this.bSendMessagePopUp, 8);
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

    public static final Parcelable.Creator<AuditorRoleChangeNotice> CREATOR = new Parcelable.Creator<AuditorRoleChangeNotice>() {
        public AuditorRoleChangeNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            AuditorRoleChangeNotice result = new AuditorRoleChangeNotice();
            result.readFrom(_is);
            return result;
        }

        public AuditorRoleChangeNotice[] newArray(int size) {
            return new AuditorRoleChangeNotice[size];
        }
    };

    public String className() {
        return "HUYA.AuditorRoleChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AuditorRoleChangeNotice";
    }
}
