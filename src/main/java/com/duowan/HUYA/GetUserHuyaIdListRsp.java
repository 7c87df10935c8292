/*
 * Holds a response listing UserHuyaIdInfo entries under JCE tag 0, converting between the JCE
 * encoding and Android parcels. Both constructors and readFrom assign the list through setVIdList.
 * writeToParcel turns writeTo's output into one byte array, and CREATOR turns that array back
 * through readFrom. The static cache_vIdList, built once with one prototype entry, tells the
 * decoder what element type the list holds.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserHuyaIdListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decoding template whose single UserHuyaIdInfo fixes the element type read for tag 0.
     * It is created on the first readFrom call.
     */
    public static ArrayList<UserHuyaIdInfo> cache_vIdList;
    public ArrayList<UserHuyaIdInfo> vIdList = null;

    public GetUserHuyaIdListRsp() {
        setVIdList(null);
    }

    public GetUserHuyaIdListRsp(ArrayList<UserHuyaIdInfo> vIdList) {
        setVIdList(vIdList);
    }

    public String className() {
        return "HUYA.GetUserHuyaIdListRsp";
    }

    /**
     * Object.clone copies only the reference, so the clone and the original share one list.
     * Returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vIdList, "vIdList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserHuyaIdListRsp.class != obj.getClass()) {
            return false;
        }
        // Equality compares only the list through JceUtil, matching the single field hashed in
        // hashCode.
        return JceUtil.equals(this.vIdList, ((GetUserHuyaIdListRsp) obj).vIdList);
    }

    public ArrayList<UserHuyaIdInfo> getVIdList() {
        return this.vIdList;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vIdList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vIdList == null) {
            cache_vIdList = new ArrayList<>();
            cache_vIdList.add(new UserHuyaIdInfo());
        }
        // The raw cast is needed because the stream's read returns a general type. The result goes
        // through setVIdList like the constructor arguments.
        setVIdList((ArrayList) jceInputStream.read(cache_vIdList, 0, false));
    }

    public void setVIdList(ArrayList<UserHuyaIdInfo> vIdList) {
        this.vIdList = vIdList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<UserHuyaIdInfo> vIdList = this.vIdList;
        // A null list is omitted, so such an instance encodes to no fields.
        if (vIdList != null) {
            jceOutputStream.write(vIdList, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserHuyaIdListRsp> CREATOR = new Parcelable.Creator<GetUserHuyaIdListRsp>() {

        public GetUserHuyaIdListRsp[] newArray(int size) {
            return new GetUserHuyaIdListRsp[size];
        }

        // Rebuilds an instance from the byte array that writeToParcel wrote, using readFrom.
        public GetUserHuyaIdListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserHuyaIdListRsp getUserHuyaIdListRsp = new GetUserHuyaIdListRsp();
            getUserHuyaIdListRsp.readFrom(jceInputStream);
            return getUserHuyaIdListRsp;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserHuyaIdListRsp";
    }
}
