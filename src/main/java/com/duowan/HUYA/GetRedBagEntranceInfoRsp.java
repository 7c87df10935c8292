/*
 * Response for red-bag entrance data: a server time, a list of RedBagEntranceInfo and a UICfg.
 * These are encoded in JCE tagged form at tags 0, 1 and 3. Tag 2 is neither written nor read by
 * this class, so those three numbers must stay paired between writeTo and readFrom. The Parcelable
 * path wraps writeTo's bytes in a parcel and rebuilds the object through readFrom. Two static
 * templates, a one-element list and a UICfg, are built on the first read and shared by every
 * instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.CfgRedBag.UICfg;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetRedBagEntranceInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRedBagEntranceInfoRsp> CREATOR = new Creator<GetRedBagEntranceInfoRsp>() {
        @Override
        public GetRedBagEntranceInfoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetRedBagEntranceInfoRsp t = new GetRedBagEntranceInfoRsp();
            t.readFrom(jceInputStream);
            return t;
        }

        @Override
        public GetRedBagEntranceInfoRsp[] newArray(int size) {
            return new GetRedBagEntranceInfoRsp[size];
        }
    };
    /**
     * 服务器时间
     */
    public long lSrvTime = 0L;
    /**
     * 入口信息列表
     */
    @Nullable
    public ArrayList<com.duowan.HUYA.RedBagEntranceInfo> vRedBagInfos = null;
    /**
     * ui相关配置
     */
    @Nullable
    public com.duowan.CfgRedBag.UICfg tUI = null;

    public GetRedBagEntranceInfoRsp() {
    }

    public GetRedBagEntranceInfoRsp(long lSrvTime, ArrayList<com.duowan.HUYA.RedBagEntranceInfo> vRedBagInfos, com.duowan.CfgRedBag.UICfg tUI) {
        this.lSrvTime = lSrvTime;
        this.vRedBagInfos = vRedBagInfos;
        this.tUI = tUI;
    }

    public String className() {
        return "HUYA.GetRedBagEntranceInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRedBagEntranceInfoRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lSrvTime, "lSrvTime");
        jd.display(this.vRedBagInfos, "vRedBagInfos");
        jd.display(this.tUI, "tUI");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (GetRedBagEntranceInfoRsp.class != o.getClass()) {
            return false;
        } else {
            GetRedBagEntranceInfoRsp other = (GetRedBagEntranceInfoRsp) o;
            // The objects are equal only when all three fields match under JceUtil.equals.
            return JceUtil.equals(this.lSrvTime, other.lSrvTime) && JceUtil.equals(this.vRedBagInfos, other.vRedBagInfos) && JceUtil.equals(this.tUI, other.tUI);
        }
    }

    public int hashCode() {
        // Hashes the same three fields, in the same order, that equals compares.
        int[] value = new int[]{JceUtil.hashCode(this.lSrvTime), JceUtil.hashCode(this.vRedBagInfos), JceUtil.hashCode(this.tUI)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _jis) {
        // Reads tags in ascending order 0, 1, 3, matching writeTo. The current lSrvTime is passed
        // as the default.
        this.lSrvTime = _jis.read(this.lSrvTime, 0, false);
        // The one-element template is built once, and its RedBagEntranceInfo element shows the
        // stream the list's item type.
        if (cache_vRedBagInfos == null) {
            cache_vRedBagInfos = new ArrayList<>();
            com.duowan.HUYA.RedBagEntranceInfo info = new RedBagEntranceInfo();
            cache_vRedBagInfos.add(info);
        }
        this.vRedBagInfos = (ArrayList) _jis.read(cache_vRedBagInfos, 1, false);
        // The UICfg template is also built once and reused by every later read.
        if (cache_tUI == null) {
            cache_tUI = new UICfg();
        }
        // Reads tag 3, not 2, and must match the tag used in writeTo.
        this.tUI = _jis.read(cache_tUI, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The server time is always written, so a default 0 still appears at tag 0. The list and
        // the UI config are written only when they are non-null.
        _os.write(this.lSrvTime, 0);
        if (this.vRedBagInfos != null) {
            _os.write(this.vRedBagInfos, 1);
        }

        if (this.tUI != null) {
            _os.write(this.tUI, 3);
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and clone then returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public static ArrayList<RedBagEntranceInfo> cache_vRedBagInfos;
    public static UICfg cache_tUI;
}
