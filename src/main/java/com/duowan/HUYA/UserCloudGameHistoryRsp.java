/*
 * Holds an optional list of CloudGameBaseInfo under JCE tag 0 and passes it through Android
 * parcels as its JCE encoding in one byte array. writeTo writes the whole list when it is present.
 * readFrom decodes it with the help of a static one-element template list. CREATOR rebuilds an
 * instance from the bytes that writeToParcel produced.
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

public class UserCloudGameHistoryRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<UserCloudGameHistoryRsp> CREATOR = new Creator<UserCloudGameHistoryRsp>() {
        // Reads the byte array that writeToParcel wrote and decodes it into a new instance through
        // readFrom.
        public UserCloudGameHistoryRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            UserCloudGameHistoryRsp userCloudGameHistoryRsp = new UserCloudGameHistoryRsp();
            userCloudGameHistoryRsp.readFrom(jceInputStream);
            return userCloudGameHistoryRsp;
        }

        public UserCloudGameHistoryRsp[] newArray(int size) {
            return new UserCloudGameHistoryRsp[size];
        }
    };
    /**
     * Shared decoding template: a list holding one CloudGameBaseInfo, built on the first readFrom
     * and reused by every later read.
     */
    public static ArrayList<CloudGameBaseInfo> cache_vGameInfo = null;
    public ArrayList<CloudGameBaseInfo> vGameInfo = null;

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserCloudGameHistoryRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserCloudGameHistoryRsp";
    }

    /**
     * Leaves vGameInfo null, which writeTo treats as absent.
     */
    public UserCloudGameHistoryRsp() {
    }

    public UserCloudGameHistoryRsp(ArrayList<CloudGameBaseInfo> vGameInfo) {
        this.vGameInfo = vGameInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<CloudGameBaseInfo> vGameInfo = this.vGameInfo;
        // A null list is omitted from the stream; a non-null list is written under tag 0.
        if (vGameInfo != null) {
            jceOutputStream.write(vGameInfo, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vGameInfo == null) {
            // The list gets its one CloudGameBaseInfo as soon as it is created, so the template
            // always carries an element of the type the stored list holds.
            cache_vGameInfo = new ArrayList<>();
            cache_vGameInfo.add(new CloudGameBaseInfo());
        }
        // The decoded result is cast to a raw ArrayList. Tag 0 is optional, so input without it
        // does not fail.
        this.vGameInfo = (ArrayList) jceInputStream.read(cache_vGameInfo, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vGameInfo, "vGameInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserCloudGameHistoryRsp.class == obj.getClass()) {
            return JceUtil.equals(this.vGameInfo, ((UserCloudGameHistoryRsp) obj).vGameInfo);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // One field, so the hash is 31 + h for the list's JCE hash h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGameInfo)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
