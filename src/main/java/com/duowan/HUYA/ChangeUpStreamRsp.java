/*
 * Holds the server's reply to an upstream change: a result code, stream type, upstream URL, a list
 * of IPs, a TTL value and a string map. writeTo and readFrom exchange these six fields as JCE tags
 * 0 through 5 in a fixed order. Parcelable support routes through the same codec, with the JCE
 * bytes stored in the parcel as a single byte array. Two static prototypes guide decoding of the
 * list and the map, and each is created on the first readFrom and reused afterwards.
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
import java.util.HashMap;
import java.util.Map;

public class ChangeUpStreamRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for tag 5. Its single "" to "" entry tells the reader to decode a String-to-String
     * map.
     */
    public static Map<String, String> cache_mMiscInfo;

    /**
     * Prototype for tag 3, a one-element list of "" that marks the element type as string.
     */
    public static ArrayList<String> cache_vIps;

    /**
     * Starts at -1, so a reply decoded without tag 0 reports -1 instead of 0.
     */
    public int iRstCode = -1;

    public int iStreamtype = 0;

    @Nullable
    public String sUpUrl = "";

    @Nullable
    public ArrayList<String> vIps = null;

    public int iTTL = 0;

    @Nullable
    public Map<String, String> mMiscInfo = null;

    public ChangeUpStreamRsp() {
    }

    public String className() {
        return "HUYA.ChangeUpStreamRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ChangeUpStreamRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRstCode, "iRstCode");
        jceDisplayer.display(this.iStreamtype, "iStreamtype");
        jceDisplayer.display(this.sUpUrl, "sUpUrl");
        jceDisplayer.display(this.vIps, "vIps");
        jceDisplayer.display(this.iTTL, "iTTL");
        jceDisplayer.display(this.mMiscInfo, "mMiscInfo");
    }

    /**
     * Requires the exact class, then compares all six fields, including the list and the map,
     * through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ChangeUpStreamRsp.class != obj.getClass()) {
            return false;
        }
        ChangeUpStreamRsp changeUpStreamRsp = (ChangeUpStreamRsp) obj;
        if (JceUtil.equals(this.iRstCode, changeUpStreamRsp.iRstCode) && JceUtil.equals(this.iStreamtype, changeUpStreamRsp.iStreamtype) && JceUtil.equals(this.sUpUrl, changeUpStreamRsp.sUpUrl) && JceUtil.equals(this.vIps, changeUpStreamRsp.vIps) && JceUtil.equals(this.iTTL, changeUpStreamRsp.iTTL) && JceUtil.equals(this.mMiscInfo, changeUpStreamRsp.mMiscInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRstCode), JceUtil.hashCode(this.iStreamtype), JceUtil.hashCode(this.sUpUrl), JceUtil.hashCode(this.vIps), JceUtil.hashCode(this.iTTL), JceUtil.hashCode(this.mMiscInfo)});
    }

    /**
     * Reads tags 0 to 5 in order as optional. iRstCode, iStreamtype and iTTL fall back to their
     * current values when absent, for example -1, 0 and 0 on a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRstCode = jceInputStream.read(this.iRstCode, 0, false);
        this.iStreamtype = jceInputStream.read(this.iStreamtype, 1, false);
        this.sUpUrl = jceInputStream.readString(2, false);
        // One-time lazy creation of the list template. Later reads skip this block and reuse the
        // same static list.
        if (cache_vIps == null) {
            ArrayList<String> ips = new ArrayList<>();
            cache_vIps = ips;
            ips.add("");
        }
        this.vIps = (ArrayList) jceInputStream.read(cache_vIps, 3, false);
        this.iTTL = jceInputStream.read(this.iTTL, 4, false);
        // Same lazy setup for the map template. It is needed before the read call because the
        // reader takes its types from the example.
        if (cache_mMiscInfo == null) {
            HashMap<String, String> miscInfo = new HashMap<>();
            cache_mMiscInfo = miscInfo;
            miscInfo.put("", "");
        }
        this.mMiscInfo = (Map) jceInputStream.read(cache_mMiscInfo, 5, false);
    }

    /**
     * The three ints are always written. sUpUrl, vIps and mMiscInfo are written only when
     * non-null, so a null list yields no tag 3 at all.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRstCode, 0);
        jceOutputStream.write(this.iStreamtype, 1);
        String upUrl = this.sUpUrl;
        if (upUrl != null) {
            jceOutputStream.write(upUrl, 2);
        }
        ArrayList<String> ips = this.vIps;
        if (ips != null) {
            jceOutputStream.write(ips, 3);
        }
        jceOutputStream.write(this.iTTL, 4);
        Map<String, String> miscInfo = this.mMiscInfo;
        if (miscInfo != null) {
            jceOutputStream.write(miscInfo, 5);
        }
    }

    /**
     * Keeps the passed list and map by reference rather than copying them.
     */
    public ChangeUpStreamRsp(int iRstCode, int iStreamtype, String sUpUrl, ArrayList<String> vIps, int iTTL, Map<String, String> mMiscInfo) {
        this.iRstCode = iRstCode;
        this.iStreamtype = iStreamtype;
        this.sUpUrl = sUpUrl;
        this.vIps = vIps;
        this.iTTL = iTTL;
        this.mMiscInfo = mMiscInfo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and puts the bytes in the parcel as one array, ignoring flags.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Mirrors writeToParcel. It reads the single byte array, wraps it for JCE decoding, and fills
     * a default-constructed reply via readFrom.
     */
    public static final Creator<ChangeUpStreamRsp> CREATOR = new Creator<ChangeUpStreamRsp>() {
        public ChangeUpStreamRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ChangeUpStreamRsp changeUpStreamRsp = new ChangeUpStreamRsp();
            changeUpStreamRsp.readFrom(jceInputStream);
            return changeUpStreamRsp;
        }

        public ChangeUpStreamRsp[] newArray(int size) {
            return new ChangeUpStreamRsp[size];
        }
    };
}
