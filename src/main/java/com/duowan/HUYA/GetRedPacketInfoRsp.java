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
 * GetRedPacketInfoRsp: response struct. Every field is optional on read, so an absent tag leaves
 * its default.
 */
public class GetRedPacketInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public int iResultCode = 0;
    @Nullable
    public RedPacketInfo tRedPacketInfo = null;
    @Nullable
    public ArrayList<RedPacketUserInfo> vUserList = null;
    @Nullable
    public ArrayList<SendGiftInfo> vSendGiftList = null;

    // Prototypes that tell the stream which types to decode.
    public static RedPacketInfo cache_tRedPacketInfo = null;
    public static ArrayList<RedPacketUserInfo> cache_vUserList = null;
    public static ArrayList<SendGiftInfo> cache_vSendGiftList = null;

    public GetRedPacketInfoRsp() {
    }

    public GetRedPacketInfoRsp(int iResultCode, RedPacketInfo tRedPacketInfo, ArrayList<RedPacketUserInfo> vUserList, ArrayList<SendGiftInfo> vSendGiftList) {
        this.iResultCode = iResultCode;
        this.tRedPacketInfo = tRedPacketInfo;
        this.vUserList = vUserList;
        this.vSendGiftList = vSendGiftList;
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
        _ds.display(this.iResultCode, "iResultCode");
        _ds.display(this.tRedPacketInfo, "tRedPacketInfo");
        _ds.display(this.vUserList, "vUserList");
        _ds.display(this.vSendGiftList, "vSendGiftList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetRedPacketInfoRsp.class != o.getClass()) {
            return false;
        }
        GetRedPacketInfoRsp t = (GetRedPacketInfoRsp) o;
        return JceUtil.equals(this.iResultCode, t.iResultCode)
                && JceUtil.equals(this.tRedPacketInfo, t.tRedPacketInfo)
                && JceUtil.equals(this.vUserList, t.vUserList)
                && JceUtil.equals(this.vSendGiftList, t.vSendGiftList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResultCode), JceUtil.hashCode(this.tRedPacketInfo), JceUtil.hashCode(this.vUserList), JceUtil.hashCode(this.vSendGiftList)});
    }

    public void readFrom(JceInputStream _is) {
        this.iResultCode = _is.read(this.iResultCode, 0, false);
        if (cache_tRedPacketInfo == null) {
            cache_tRedPacketInfo = new RedPacketInfo();
        }
        this.tRedPacketInfo = _is.read(cache_tRedPacketInfo, 1, false);
        if (cache_vUserList == null) {
            cache_vUserList = new ArrayList<>(Collections.singletonList(new RedPacketUserInfo()));
        }
        this.vUserList = _is.read(cache_vUserList, 2, false);
        if (cache_vSendGiftList == null) {
            cache_vSendGiftList = new ArrayList<>(Collections.singletonList(new SendGiftInfo()));
        }
        this.vSendGiftList = _is.read(cache_vSendGiftList, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResultCode, 0);
        if (this.tRedPacketInfo != null) {
            _os.write(this.tRedPacketInfo, 1);
        }
        if (this.vUserList != null) {
            _os.write(this.vUserList, 2);
        }
        if (this.vSendGiftList != null) {
            _os.write(this.vSendGiftList, 3);
        }
    }

    // Accessors in the form the red packet module calls them.
    public int getResultCode() {
        return iResultCode;
    }

    public RedPacketInfo getRedPacketInfo() {
        return tRedPacketInfo;
    }

    public void setRedPacketInfo(RedPacketInfo tRedPacketInfo) {
        this.tRedPacketInfo = tRedPacketInfo;
    }

    public ArrayList<RedPacketUserInfo> getUserList() {
        return vUserList;
    }

    public void setUserList(ArrayList<RedPacketUserInfo> vUserList) {
        this.vUserList = vUserList;
    }

    public void setSendGiftList(ArrayList<SendGiftInfo> vSendGiftList) {
        this.vSendGiftList = vSendGiftList;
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

    public static final Parcelable.Creator<GetRedPacketInfoRsp> CREATOR = new Parcelable.Creator<GetRedPacketInfoRsp>() {
        public GetRedPacketInfoRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetRedPacketInfoRsp result = new GetRedPacketInfoRsp();
            result.readFrom(_is);
            return result;
        }

        public GetRedPacketInfoRsp[] newArray(int size) {
            return new GetRedPacketInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.GetRedPacketInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRedPacketInfoRsp";
    }
}
