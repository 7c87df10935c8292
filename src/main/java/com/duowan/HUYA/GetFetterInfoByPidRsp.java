/*
 * Wraps a single optional FetterInfo struct as a JCE reply at tag 0. writeTo and readFrom both use
 * that one tag, and the static prototype used for decoding is built on first use and shared by
 * every instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFetterInfoByPidRsp extends JceStruct implements Cloneable {
    // Prototype handed to the input stream when decoding
    public static FetterInfo cache_tFetter;
    public FetterInfo tFetter = null;

    public GetFetterInfoByPidRsp() {
        setTFetter((FetterInfo) null);
    }

    public GetFetterInfoByPidRsp(FetterInfo fetterInfo) {
        setTFetter(fetterInfo);
    }

    public void setTFetter(FetterInfo tFetter) {
        this.tFetter = tFetter;
    }

    public FetterInfo getTFetter() {
        return this.tFetter;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        FetterInfo fetterInfo = this.tFetter;
        // When tFetter is null nothing is written, so the encoded body is empty.
        if (fetterInfo != null) {
            jceOutputStream.write((JceStruct) fetterInfo, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tFetter, "tFetter");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetFetterInfoByPidRsp.class != obj.getClass()) {
            return false;
        }
        // There is only one field, so equality depends entirely on JceUtil.equals over tFetter.
        if (JceUtil.equals(this.tFetter, ((GetFetterInfoByPidRsp) obj).tFetter)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For a one-element array, Arrays.hashCode gives 31 + h, where h is the field hash. For
        // example, an h of 10 yields 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tFetter)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is made lazily so that a class that is never decoded never allocates one.
        if (cache_tFetter == null) {
            cache_tFetter = new FetterInfo();
        }
        // The read is optional because the required flag is false, which matches writeTo omitting
        // a null tFetter.
        setTFetter((FetterInfo) jceInputStream.read((JceStruct) cache_tFetter, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetFetterInfoByPidRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFetterInfoByPidRsp";
    }
}
