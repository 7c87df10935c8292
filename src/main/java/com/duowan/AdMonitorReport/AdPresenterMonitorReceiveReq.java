/*
 * Carries one report request of ten nullable strings and three longs, serialized as a JCE struct
 * and parceled as that struct's encoded bytes. adPresenterMonitorReceive in AdMonitorReportService
 * sends it under the request key "tReq". Fields use tags 1 to 5 and 7 to 13, and tags 0 and 6
 * appear in neither readFrom nor writeTo. Every method lists the fields in declaration order, and
 * the twelve hashCode slots mirror that order.
 */
package com.duowan.AdMonitorReport;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

//上报相关参数
public class AdPresenterMonitorReceiveReq extends JceStruct implements Cloneable, android.os.Parcelable {
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;

    }

    /**
     * Strings start empty and longs start at 0, so a default instance writes all twelve tags.
     */
    public AdPresenterMonitorReceiveReq() {
        this.e = "";
        this.uk = "";
        this.info = "";
        this.appVersion = "";
        this.content = "";
        this.userAgent = "";
        this.pts = 0L;
        this.videoPts = 0L;
        this.line = "";
        this.addrUrl = "";
        this.rate = "";
        this.uid = 0L;
    }

    /**
     * Argument order follows field order, not tag numbers: userAgent is the sixth argument but
     * uses tag 7.
     */
    public AdPresenterMonitorReceiveReq(String e, String uk, String info, String appVersion, String content, String userAgent, long pts, long videoPts, String line, String addrUrl, String rate, long uid) {
        this.e = e;
        this.uk = uk;
        this.info = info;
        this.appVersion = appVersion;
        this.content = content;
        this.userAgent = userAgent;
        this.pts = pts;
        this.videoPts = videoPts;
        this.line = line;
        this.addrUrl = addrUrl;
        this.rate = rate;
        this.uid = uid;
    }

    public String className() {
        return "AdMonitorReport.AdPresenterMonitorReceiveReq";
    }

    public String fullClassName() {
        return "com.duowan.AdMonitorReport.AdPresenterMonitorReceiveReq";
    }

    @Nullable
    public String e;

    @Nullable
    public String uk;

    @Nullable
    public String info;

    @Nullable
    public String appVersion;

    @Nullable
    public String content;

    @Nullable
    public String userAgent;

    /**
     * pts, videoPts and uid are primitives, so writeTo always emits tags 8, 9 and 13, even when
     * the value is 0.
     */
    public long pts;

    public long videoPts;

    @Nullable
    public String line;

    @Nullable
    public String addrUrl;

    @Nullable
    public String rate;

    public long uid;

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(e, "e");
        _ds.display(uk, "uk");
        _ds.display(info, "info");
        _ds.display(appVersion, "appVersion");
        _ds.display(content, "content");
        _ds.display(userAgent, "userAgent");
        _ds.display(pts, "pts");
        _ds.display(videoPts, "videoPts");
        _ds.display(line, "line");
        _ds.display(addrUrl, "addrUrl");
        _ds.display(rate, "rate");
        _ds.display(uid, "uid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (null == _o) return false;
        if (AdPresenterMonitorReceiveReq.class != _o.getClass()) return false;
        AdPresenterMonitorReceiveReq _t = (AdPresenterMonitorReceiveReq) _o;
        // Comparison stops at the first differing field, in declaration order. An object of any
        // other class, including a subclass, is never equal.
        return JceUtil.equals(e, _t.e) && JceUtil.equals(uk, _t.uk) && JceUtil.equals(info, _t.info) && JceUtil.equals(appVersion, _t.appVersion) && JceUtil.equals(content, _t.content) && JceUtil.equals(userAgent, _t.userAgent) && JceUtil.equals(pts, _t.pts) && JceUtil.equals(videoPts, _t.videoPts) && JceUtil.equals(line, _t.line) && JceUtil.equals(addrUrl, _t.addrUrl) && JceUtil.equals(rate, _t.rate) && JceUtil.equals(uid, _t.uid);
    }

    @Override
    public int hashCode() {
        // The array length must equal the field count. A new field needs a larger array and its
        // own slot, or it will not affect the hash.
        int[] _hs = new int[12];
        _hs[0] = JceUtil.hashCode(e);
        _hs[1] = JceUtil.hashCode(uk);
        _hs[2] = JceUtil.hashCode(info);
        _hs[3] = JceUtil.hashCode(appVersion);
        _hs[4] = JceUtil.hashCode(content);
        _hs[5] = JceUtil.hashCode(userAgent);
        _hs[6] = JceUtil.hashCode(pts);
        _hs[7] = JceUtil.hashCode(videoPts);
        _hs[8] = JceUtil.hashCode(line);
        _hs[9] = JceUtil.hashCode(addrUrl);
        _hs[10] = JceUtil.hashCode(rate);
        _hs[11] = JceUtil.hashCode(uid);
        // Arrays.hashCode starts at 1 and computes result * 31 + slot for each slot. With twelve
        // slots, the first field's hash is multiplied by 31 to the power 11, with int overflow
        // wrapping.
        return Arrays.hashCode(_hs);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.e = _is.readString(1, false);
        this.uk = _is.readString(2, false);
        this.info = _is.readString(3, false);
        this.appVersion = _is.readString(4, false);
        this.content = _is.readString(5, false);
        // Tag 6 is skipped here and in writeTo. Giving it to a field would need both methods, and
        // every peer that decodes these bytes, to agree.
        this.userAgent = _is.readString(7, false);
        // The current value is passed in as the fallback for a missing tag. On an instance built
        // by CREATOR, that fallback is 0 from the no-argument constructor.
        this.pts = _is.read(this.pts, 8, false);
        this.videoPts = _is.read(this.videoPts, 9, false);
        this.line = _is.readString(10, false);
        this.addrUrl = _is.readString(11, false);
        this.rate = _is.readString(12, false);
        this.uid = _is.read(this.uid, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the encoding rather than written as empty, so a reader
        // finds that tag absent.
        if (null != this.e) {
            _os.write(this.e, 1);
        }
        if (null != this.uk) {
            _os.write(this.uk, 2);
        }
        if (null != this.info) {
            _os.write(this.info, 3);
        }
        if (null != this.appVersion) {
            _os.write(this.appVersion, 4);
        }
        if (null != this.content) {
            _os.write(this.content, 5);
        }
        if (null != this.userAgent) {
            _os.write(this.userAgent, 7);
        }
        _os.write(this.pts, 8);
        _os.write(this.videoPts, 9);
        if (null != this.line) {
            _os.write(this.line, 10);
        }
        if (null != this.addrUrl) {
            _os.write(this.addrUrl, 11);
        }
        if (null != this.rate) {
            _os.write(this.rate, 12);
        }
        _os.write(this.uid, 13);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A fresh JceOutputStream on each call holds the encoded struct, whose bytes go into the
        // parcel as one array; flags is not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public final static android.os.Parcelable.Creator<AdPresenterMonitorReceiveReq> CREATOR = new android.os.Parcelable.Creator<AdPresenterMonitorReceiveReq>() {

        @Override
        public AdPresenterMonitorReceiveReq createFromParcel(android.os.Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            // The no-argument constructor runs before readFrom, so any long whose tag is absent
            // keeps its initial 0.
            AdPresenterMonitorReceiveReq ret = new AdPresenterMonitorReceiveReq();
            ret.readFrom(_is);
            return ret;
        }

        @Override
        public AdPresenterMonitorReceiveReq[] newArray(int size) {
            return new AdPresenterMonitorReceiveReq[size];
        }

    };

}
