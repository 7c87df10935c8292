/*
 * Carries a response made of a list of GetBackflowRcmdLivingInfo entries under JCE tag 0 and a
 * byte array under tag 1. readFrom decodes both against static templates that are created on first
 * use and shared by all instances. writeTo emits only the parts that are non-null. Parceling
 * reuses this encoding: writeToParcel stores the bytes from writeTo as one array, and CREATOR
 * feeds that array back through readFrom.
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

public class GetBackflowRcmdLivingRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetBackflowRcmdLivingRsp> CREATOR = new Creator<GetBackflowRcmdLivingRsp>() {
        @Override
        public GetBackflowRcmdLivingRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetBackflowRcmdLivingRsp getBackflowRcmdLivingRsp = new GetBackflowRcmdLivingRsp();
            getBackflowRcmdLivingRsp.readFrom(jceInputStream);
            return getBackflowRcmdLivingRsp;
        }

        @Override
        public GetBackflowRcmdLivingRsp[] newArray(int size) {
            return new GetBackflowRcmdLivingRsp[size];
        }
    };
    /**
     * These static templates are shared by every instance. writeTo never emits them; they are only
     * passed to the reader to describe the expected types.
     */
    public static ArrayList<GetBackflowRcmdLivingInfo> cache_tRcmdInfo;
    public static byte[] cache_vContext;

    /**
     * Both fields start null, and writeTo then omits their tags.
     */
    public ArrayList<GetBackflowRcmdLivingInfo> tRcmdInfo = null;

    public byte[] vContext = null;

    public GetBackflowRcmdLivingRsp() {
    }

    /**
     * Keeps the given list and array references themselves rather than copies, so later changes by
     * the caller show up in the encoding.
     */
    public GetBackflowRcmdLivingRsp(ArrayList<GetBackflowRcmdLivingInfo> tRcmdInfo, byte[] vContext) {
        this.tRcmdInfo = tRcmdInfo;
        this.vContext = vContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Yields null when cloning is refused, so a caller must check the result before using
            // it.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRcmdInfo, "tRcmdInfo");
        jceDisplayer.display(this.vContext, "vContext");
    }

    public String className() {
        return "HUYA.GetBackflowRcmdLivingRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBackflowRcmdLivingRsp";
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != GetBackflowRcmdLivingRsp.class) {
            return false;
        }
        GetBackflowRcmdLivingRsp getBackflowRcmdLivingRsp = (GetBackflowRcmdLivingRsp) obj;
        // Requires both the list and the byte array to match. getClass equality keeps subclasses
        // out.
        if (!JceUtil.equals(this.tRcmdInfo, getBackflowRcmdLivingRsp.tRcmdInfo) || !JceUtil.equals(this.vContext, getBackflowRcmdLivingRsp.vContext)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares. For hashes h0 and h1, the result is
        // 961 + 31*h0 + h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRcmdInfo), JceUtil.hashCode(this.vContext)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tRcmdInfo == null) {
            // template element tells the reader which element type to decode
            cache_tRcmdInfo = new ArrayList<>();
            cache_tRcmdInfo.add(new GetBackflowRcmdLivingInfo());
        }
        // Tag 0 must stay in step with the tag that writeTo uses for the list, and false marks it
        // as optional.
        this.tRcmdInfo = (ArrayList) jceInputStream.read(cache_tRcmdInfo, 0, false);
        if (cache_vContext == null) {
            // A single zero byte is enough for the template, since only its array type matters to
            // the reader for tag 1.
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null parts are skipped, so an empty response writes no tags.
        if (this.tRcmdInfo != null) {
            jceOutputStream.write(this.tRcmdInfo, 0);
        }
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 1);
        }
    }
}
