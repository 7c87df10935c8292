/*
 * Holds a response of a long lPid and two optional structs, CertCommTagInfo and CertIntroTagInfo,
 * encoded in JCE with lPid at tag 0, tCommTagInfo at tag 1 and tIntroTagInfo at tag 2. readFrom
 * and the constructors assign through setters. writeTo reads the fields directly and skips null
 * structs. writeToParcel and CREATOR move the encoded bytes through a Parcel as a single byte
 * array. equals, hashCode and display cover all three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPresenterCertTagRsp extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0;
    public CertCommTagInfo tCommTagInfo = null;
    public CertIntroTagInfo tIntroTagInfo = null;

    public GetPresenterCertTagRsp() {
        // Passes the defaults through the setters, so a new response starts with lPid 0 and both
        // structs null.
        this.setLPid(this.lPid);
        this.setTCommTagInfo(this.tCommTagInfo);
        this.setTIntroTagInfo(this.tIntroTagInfo);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, leaving null as the
            // result.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tCommTagInfo, "tCommTagInfo");
        jceDisplayer.display(this.tIntroTagInfo, "tIntroTagInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; a subclass never compares equal.
        if (obj == null || GetPresenterCertTagRsp.class != obj.getClass()) {
            return false;
        }
        GetPresenterCertTagRsp getPresenterCertTagRsp = (GetPresenterCertTagRsp) obj;
        // Returns false at the first differing field, checked in the order lPid, tCommTagInfo,
        // tIntroTagInfo.
        if (!JceUtil.equals(this.lPid, getPresenterCertTagRsp.lPid) || !JceUtil.equals(this.tCommTagInfo, getPresenterCertTagRsp.tCommTagInfo) || !JceUtil.equals(this.tIntroTagInfo, getPresenterCertTagRsp.tIntroTagInfo)) {
            return false;
        }
        return true;
    }

    public long getLPid() {
        return this.lPid;
    }

    public CertCommTagInfo getTCommTagInfo() {
        return this.tCommTagInfo;
    }

    public CertIntroTagInfo getTIntroTagInfo() {
        return this.tIntroTagInfo;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the three fields that equals compares, so equal responses hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode((Object) this.tCommTagInfo), JceUtil.hashCode((Object) this.tIntroTagInfo)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // lPid is decoded first from tag 0, with the current value passed in as the fallback for
        // the optional tag.
        this.setLPid(jceInputStream.read(this.lPid, 0, false));
        // Each struct has its own static template, created once and shared by every instance. The
        // stream uses it to decode tag 1, and the result is stored through the setter.
        if(cache_tCommTagInfo == null) {
            cache_tCommTagInfo = new CertCommTagInfo();
        }
        this.setTCommTagInfo(jceInputStream.read(cache_tCommTagInfo, 1, false));
        // The same template pattern applies to tag 2, using a separate static cache of the second
        // struct type.
        if(cache_tIntroTagInfo == null) {
            cache_tIntroTagInfo = new CertIntroTagInfo();
        }
        this.setTIntroTagInfo(jceInputStream.read(cache_tIntroTagInfo, 2, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTCommTagInfo(CertCommTagInfo tCommTagInfo) {
        this.tCommTagInfo = tCommTagInfo;
    }

    public void setTIntroTagInfo(CertIntroTagInfo tIntroTagInfo) {
        this.tIntroTagInfo = tIntroTagInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lPid, 0);
        // Each struct is written only when non-null. For example, a response with only
        // tIntroTagInfo set encodes tags 0 and 2 and no tag 1.
        if (this.tCommTagInfo != null) {
            jceOutputStream.write((JceStruct) this.tCommTagInfo, 1);
        }
        if (this.tIntroTagInfo != null) {
            jceOutputStream.write((JceStruct) this.tIntroTagInfo, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags is ignored; the Parcel receives just the JCE byte array.
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public static CertCommTagInfo cache_tCommTagInfo;
    public static CertIntroTagInfo cache_tIntroTagInfo;

    public GetPresenterCertTagRsp(long lPid, CertCommTagInfo tCommTagInfo, CertIntroTagInfo tIntroTagInfo) {
        setLPid(lPid);
        setTCommTagInfo(tCommTagInfo);
        setTIntroTagInfo(tIntroTagInfo);
    }

    public String className() {
        return "HUYA.GetPresenterCertTagRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterCertTagRsp";
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPresenterCertTagRsp> CREATOR = new Creator<GetPresenterCertTagRsp>() {
        @Override
        public GetPresenterCertTagRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The byte array read here is exactly what writeToParcel wrote, and readFrom then
            // fills a default instance from it.
            jceInputStream.warp(buffer);
            GetPresenterCertTagRsp result = new GetPresenterCertTagRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public GetPresenterCertTagRsp[] newArray(int size) {
            return new GetPresenterCertTagRsp[size];
        }
    };
}
