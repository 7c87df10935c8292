/*
 * Holds a gamble-history response made of an int result code, an optional list of GambleRecord
 * entries and an int limit, and converts it to and from JCE bytes and Android parcels. writeTo
 * emits the fields under tags 0, 1 and 2, and readFrom reads the same tags back, so the two
 * methods must keep matching tag numbers. writeToParcel and CREATOR wrap those two methods, so a
 * parcel carries one byte array holding the JCE encoding. All instances share the static
 * cache_vGambleHistoryList, which readFrom builds once and uses as a decoding template.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetUserGambleHistoryRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by every instance and built lazily by readFrom. Its single GambleRecord
     * tells the input stream which element type to decode for tag 1.
     */
    public static ArrayList<GambleRecord> cache_vGambleHistoryList;
    public int iCode = 0;
    @Nullable
    public ArrayList<GambleRecord> vGambleHistoryList = null;
    public int iMaxLen = 0;

    public GetUserGambleHistoryRsp() {
    }

    public GetUserGambleHistoryRsp(int iCode, ArrayList<GambleRecord> vGambleHistoryList, int iMaxLen) {
        this.iCode = iCode;
        this.vGambleHistoryList = vGambleHistoryList;
        this.iMaxLen = iMaxLen;
    }

    public String className() {
        return "HUYA.GetUserGambleHistoryRsp";
    }

    /**
     * Returns the shallow copy made by Object.clone, so the copy and the original share the same
     * list object. Returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.vGambleHistoryList, "vGambleHistoryList");
        jceDisplayer.display(this.iMaxLen, "iMaxLen");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserGambleHistoryRsp.class != obj.getClass()) {
            return false;
        }
        GetUserGambleHistoryRsp getUserGambleHistoryRsp = (GetUserGambleHistoryRsp) obj;
        // Compares all three fields through JceUtil. hashCode combines the same three fields, so
        // equal instances produce equal hashes.
        return JceUtil.equals(this.iCode, getUserGambleHistoryRsp.iCode) && JceUtil.equals(this.vGambleHistoryList, getUserGambleHistoryRsp.vGambleHistoryList) && JceUtil.equals(this.iMaxLen, getUserGambleHistoryRsp.iMaxLen);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.vGambleHistoryList), JceUtil.hashCode(this.iMaxLen)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current field value as the fallback and false as the required flag,
        // so a tag missing from the stream leaves a freshly built instance at its defaults.
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        if (cache_vGambleHistoryList == null) {
            cache_vGambleHistoryList = new ArrayList<>();
            cache_vGambleHistoryList.add(new GambleRecord());
        }
        this.vGambleHistoryList = (ArrayList) jceInputStream.read(cache_vGambleHistoryList, 1, false);
        this.iMaxLen = jceInputStream.read(this.iMaxLen, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        ArrayList<GambleRecord> vGambleHistoryList = this.vGambleHistoryList;
        // A null list is left out of the stream entirely. Code and limit are always written, so an
        // unset instance still encodes tags 0 and 2 with value 0.
        if (vGambleHistoryList != null) {
            jceOutputStream.write(vGambleHistoryList, 1);
        }
        jceOutputStream.write(this.iMaxLen, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetUserGambleHistoryRsp> CREATOR = new Parcelable.Creator<GetUserGambleHistoryRsp>() {

        public GetUserGambleHistoryRsp[] newArray(int size) {
            return new GetUserGambleHistoryRsp[size];
        }

        // Reverses writeToParcel by taking the single byte array and decoding it into a new
        // instance through readFrom.
        public GetUserGambleHistoryRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserGambleHistoryRsp getUserGambleHistoryRsp = new GetUserGambleHistoryRsp();
            getUserGambleHistoryRsp.readFrom(jceInputStream);
            return getUserGambleHistoryRsp;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserGambleHistoryRsp";
    }
}
