/*
 * Carries the result of a text-report call as a JCE struct: a nested common response under tag 0,
 * an integer ret under tag 1 and a message under tag 2. readFrom and writeTo share that tag
 * layout. Parcel transport is built on them: writeToParcel stores the encoded bytes, and CREATOR
 * decodes them into a fresh instance. The static cache_response is shared by all instances and is
 * set up on the first decode.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ExtCommonResponse response = null;
    public int ret = 0;
    @Nullable
    public String msg = "";

    public TextReportSDKFormExtResp() {
    }

    /**
     * Returns whatever super.clone produces; if CloneNotSupportedException is thrown, it is
     * swallowed and null comes back.
     */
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
        jceDisplayer.display(this.response, "response");
        jceDisplayer.display(this.ret, "ret");
        jceDisplayer.display(this.msg, "msg");
    }

    /**
     * Requires exactly this class, so subclasses never compare equal; response, ret and msg are
     * each compared through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TextReportSDKFormExtResp.class == obj.getClass()) {
            TextReportSDKFormExtResp textReportSDKFormExtResp = (TextReportSDKFormExtResp)obj;
            if (JceUtil.equals(this.response, textReportSDKFormExtResp.response) && JceUtil.equals(this.ret, textReportSDKFormExtResp.ret) && JceUtil.equals(this.msg, textReportSDKFormExtResp.msg))
                return true;
        } 
        return false;
    }

    /**
     * Hashes the same three fields that equals uses, keeping the two consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.response), JceUtil.hashCode(this.ret), JceUtil.hashCode(this.msg) });
    }

    /**
     * The shared cache_response is created once while null and reused as the template for tag 0.
     * ret passes its current value as the fallback, so a missing tag 1 leaves 0 on a fresh
     * instance.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (this.cache_response == null)
            this.cache_response = new ExtCommonResponse();
        this.response = jceInputStream.read(this.cache_response, 0, false);
        this.ret = jceInputStream.read(this.ret, 1, false);
        this.msg = jceInputStream.readString(2, false);
    }

    /**
     * response and msg are skipped when null, while ret is always emitted. Example: a default
     * object (response null, ret 0, msg empty) writes tags 1 and 2 only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null)
            jceOutputStream.write((JceStruct)extCommonResponse, 0);
        jceOutputStream.write(this.ret, 1);
        String message = this.msg;
        if (message != null)
            jceOutputStream.write(message, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the JCE encoding into the parcel as a single byte array; flags plays no part.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns the arguments directly; a null response or msg is allowed, and writeTo then leaves
     * that tag out.
     */
    public TextReportSDKFormExtResp(ExtCommonResponse response, int ret, String msg) {
        this.response = response;
        this.ret = ret;
        this.msg = msg;
    }

    public String className() {
        return "HUYA.TextReportSDKFormExtResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextReportSDKFormExtResp";
    }

    public static ExtCommonResponse cache_response = null;

    /**
     * Decodes the byte array written by writeToParcel, via warp and readFrom, into a new instance.
     */
    public static final Parcelable.Creator<TextReportSDKFormExtResp> CREATOR = new Parcelable.Creator<TextReportSDKFormExtResp>() {
        public TextReportSDKFormExtResp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TextReportSDKFormExtResp textReportSDKFormExtResp = new TextReportSDKFormExtResp();
            textReportSDKFormExtResp.readFrom(jceInputStream);
            return textReportSDKFormExtResp;
        }

        public TextReportSDKFormExtResp[] newArray(int size) {
            return new TextReportSDKFormExtResp[size];
        }
    };
}
