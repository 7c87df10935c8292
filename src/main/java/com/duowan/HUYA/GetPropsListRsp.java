/*
 * Carries an optional list of PropsItem, the string sMd5, three short values, an optional
 * PropsActivity and a long, under JCE tags 1 to 7. writeTo skips the list, the string and the
 * activity when null, and always writes the shorts and the long. readFrom decodes the same tags in
 * the same order. Two static caches, shared by every instance, give the reader the list's element
 * type and the activity's type. The Parcelable methods carry the same encoding as one byte array.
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

public class GetPropsListRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<PropsItem> vPropsItemList = null;
    @Nullable
    public String sMd5 = "";
    public short iNewEffectSwitch = 0;
    public short iMirrorRoomShowNum = 0;
    public short iGameRoomShowNum = 0;
    @Nullable
    public PropsActivity tPropsAct = null;
    /**
     * Starts at -1 rather than 0; since readFrom passes the current value as its default, a fresh
     * object decoded without tag 7 keeps -1.
     */
    public long lOnceLimitGreenBean = -1;

    public GetPropsListRsp() {

    }

    public GetPropsListRsp(ArrayList<PropsItem> vPropsItemList, String sMd5, short iNewEffectSwitch, short iMirrorRoomShowNum, short iGameRoomShowNum, PropsActivity tPropsAct, long lOnceLimitGreenBean) {
        this.vPropsItemList = vPropsItemList;
        this.sMd5 = sMd5;
        this.iNewEffectSwitch = iNewEffectSwitch;
        this.iMirrorRoomShowNum = iMirrorRoomShowNum;
        this.iGameRoomShowNum = iGameRoomShowNum;
        this.tPropsAct = tPropsAct;
        this.lOnceLimitGreenBean = lOnceLimitGreenBean;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vPropsItemList, "vPropsItemList");
        jceDisplayer.display(this.sMd5, "sMd5");
        jceDisplayer.display(this.iNewEffectSwitch, "iNewEffectSwitch");
        jceDisplayer.display(this.iMirrorRoomShowNum, "iMirrorRoomShowNum");
        jceDisplayer.display(this.iGameRoomShowNum, "iGameRoomShowNum");
        jceDisplayer.display(this.tPropsAct, "tPropsAct");
        jceDisplayer.display(this.lOnceLimitGreenBean, "lOnceLimitGreenBean");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal.
        if (obj == null || GetPropsListRsp.class != obj.getClass()) {
            return false;
        }
        GetPropsListRsp other = (GetPropsListRsp) obj;
        return JceUtil.equals(this.vPropsItemList, other.vPropsItemList) && JceUtil.equals(this.sMd5, other.sMd5) && JceUtil.equals(this.iNewEffectSwitch, other.iNewEffectSwitch) && JceUtil.equals(this.iMirrorRoomShowNum, other.iMirrorRoomShowNum) && JceUtil.equals(this.iGameRoomShowNum, other.iGameRoomShowNum) && JceUtil.equals(this.tPropsAct, other.tPropsAct) && JceUtil.equals(this.lOnceLimitGreenBean, other.lOnceLimitGreenBean);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPropsItemList), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.iNewEffectSwitch), JceUtil.hashCode(this.iMirrorRoomShowNum), JceUtil.hashCode(this.iGameRoomShowNum), JceUtil.hashCode(this.tPropsAct), JceUtil.hashCode(this.lOnceLimitGreenBean)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The cached list holds one PropsItem that serves as the element template when tag 1 is
        // decoded; it is built on the first readFrom and kept for all later calls.
        if (cache_vPropsItemList == null) {
            cache_vPropsItemList = new ArrayList<>();
            cache_vPropsItemList.add(new PropsItem());
        }
        this.vPropsItemList = (ArrayList) jceInputStream.read(cache_vPropsItemList, 1, false);
        // readString has no default argument, so its result for tag 2 replaces sMd5 outright.
        this.sMd5 = jceInputStream.readString(2, false);
        // Each short passes its current value as its default, so on a fresh object an absent tag
        // 3, 4 or 5 leaves 0.
        this.iNewEffectSwitch = jceInputStream.read(this.iNewEffectSwitch, 3, false);
        this.iMirrorRoomShowNum = jceInputStream.read(this.iMirrorRoomShowNum, 4, false);
        this.iGameRoomShowNum = jceInputStream.read(this.iGameRoomShowNum, 5, false);
        // This follows the same lazy, shared pattern as the list cache, here for the tag 6
        // template.
        if (cache_tPropsAct == null) {
            cache_tPropsAct = new PropsActivity();
        }
        this.tPropsAct = jceInputStream.read(cache_tPropsAct, 6, false);
        this.lOnceLimitGreenBean = jceInputStream.read(this.lOnceLimitGreenBean, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PropsItem> propsItemList = this.vPropsItemList;
        // A null list is left out, while a non-null but empty list is still handed to write under
        // tag 1.
        if (propsItemList != null) {
            jceOutputStream.write(propsItemList, 1);
        }
        String md5 = this.sMd5;
        if (md5 != null) {
            jceOutputStream.write(md5, 2);
        }
        // The shorts and the long are written even at their defaults, so tags 3, 4, 5 and 7 are
        // always present.
        jceOutputStream.write(this.iNewEffectSwitch, 3);
        jceOutputStream.write(this.iMirrorRoomShowNum, 4);
        jceOutputStream.write(this.iGameRoomShowNum, 5);
        PropsActivity propsActivity = this.tPropsAct;
        if (propsActivity != null) {
            jceOutputStream.write(propsActivity, 6);
        }
        jceOutputStream.write(this.lOnceLimitGreenBean, 7);
    }

    public static final Creator<GetPropsListRsp> CREATOR = new Creator<GetPropsListRsp>() {
        // Decodes the byte array that writeToParcel stored into a new instance, so parcel round
        // trips use the JCE layout.
        public GetPropsListRsp createFromParcel(Parcel in) {
            byte[] res = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(res);
            GetPropsListRsp d = new GetPropsListRsp();
            d.readFrom(is);
            return d;
        }

        public GetPropsListRsp[] newArray(int size) {
            return new GetPropsListRsp[size];
        }
    };

    public int describeContents() {
        // Zero, because the parcel carries a byte array and no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.GetPropsListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPropsListRsp";
    }

    /**
     * Static, so every instance's readFrom shares these templates.
     */
    public static ArrayList<PropsItem> cache_vPropsItemList;
    public static PropsActivity cache_tPropsAct;
}
