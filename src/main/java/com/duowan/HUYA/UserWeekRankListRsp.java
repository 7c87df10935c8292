/*
 * Carries a response made of a long lUid and an optional list of UserWeekRankItem entries, encoded
 * as JCE tags 0 and 1. readFrom needs a sample list holding one element so the stream knows the
 * element type. That sample lives in the static cache_vItem and is shared by all instances. The
 * Parcel form is the writeTo byte array, decoded by CREATOR through readFrom.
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

public class UserWeekRankListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Once built it holds exactly one default UserWeekRankItem and serves only as a type template
     * for the list read at tag 1.
     */
    public static ArrayList<UserWeekRankItem> cache_vItem;
    public long lUid = 0;
    @Nullable
    public ArrayList<UserWeekRankItem> vItem = null;

    public UserWeekRankListRsp() {
    }

    /**
     * Shallow copy: the clone shares the same ArrayList, so adding an item through one object
     * shows in the other.
     */
    public Object clone() {
        try {
            return (UserWeekRankListRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserWeekRankListRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.vItem, "vItem");
    }

    /**
     * Equal when both lUid and vItem match under JceUtil.equals; hashCode mixes the same two
     * fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserWeekRankListRsp.class != obj.getClass()) {
            return false;
        }
        UserWeekRankListRsp userWeekRankListRsp = (UserWeekRankListRsp) obj;
        return JceUtil.equals(this.lUid, userWeekRankListRsp.lUid) && JceUtil.equals(this.vItem, userWeekRankListRsp.vItem);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserWeekRankListRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.vItem)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        // Builds the template list only on the first decode; its single element gives the stream
        // the element type to decode.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            cache_vItem.add(new UserWeekRankItem());
        }
        // Unchecked cast of the list the stream decoded against the template; tag 1 is optional.
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        ArrayList<UserWeekRankItem> items = this.vItem;
        if (items != null) {
            jceOutputStream.write(items, 1);
        }
    }

    public UserWeekRankListRsp(long lUid, ArrayList<UserWeekRankItem> vItem) {
        this.lUid = lUid;
        this.vItem = vItem;
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserWeekRankListRsp> CREATOR = new Creator<UserWeekRankListRsp>() {
        public UserWeekRankListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserWeekRankListRsp userWeekRankListRsp = new UserWeekRankListRsp();
            userWeekRankListRsp.readFrom(jceInputStream);
            return userWeekRankListRsp;
        }

        public UserWeekRankListRsp[] newArray(int size) {
            return new UserWeekRankListRsp[size];
        }
    };
}
