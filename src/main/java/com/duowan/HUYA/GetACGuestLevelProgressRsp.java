/*
 * Holds a response made of two strings and three nested structs, ACGuestLevelBase,
 * ACGuestLevelGrowth and ACGuestLevelExp, and converts it between JCE bytes and Android parcels.
 * The fields map to tags 0 to 4 in the order sMessage, tBase, tGrowth, tExp, sRuleUrl, and
 * readFrom and writeTo both follow that order. writeToParcel wraps the writeTo output in one byte
 * array, and CREATOR passes that array back through readFrom, so tags must stay aligned between
 * the two methods.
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

import java.util.Arrays;

public class GetACGuestLevelProgressRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Each of these three static templates is created lazily in readFrom and shared by all
     * instances. They only tell the stream which struct type to decode at tags 1, 3 and 2.
     */
    public static ACGuestLevelBase cache_tBase;
    public static ACGuestLevelExp cache_tExp;
    public static ACGuestLevelGrowth cache_tGrowth;
    public static final Creator<GetACGuestLevelProgressRsp> CREATOR = new Creator<GetACGuestLevelProgressRsp>() {
        public GetACGuestLevelProgressRsp[] newArray(int size) {
            return new GetACGuestLevelProgressRsp[size];
        }

        public GetACGuestLevelProgressRsp createFromParcel(Parcel parcel) {
            // Expects the single byte array that writeToParcel wrote, and nothing else in the
            // parcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetACGuestLevelProgressRsp getACGuestLevelProgressRsp = new GetACGuestLevelProgressRsp();
            getACGuestLevelProgressRsp.readFrom(jceInputStream);
            return getACGuestLevelProgressRsp;
        }
    };
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sRuleUrl = "";
    @Nullable
    public ACGuestLevelBase tBase = null;
    @Nullable
    public ACGuestLevelExp tExp = null;
    @Nullable
    public ACGuestLevelGrowth tGrowth = null;

    public String className() {
        return "HUYA.GetACGuestLevelProgressRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGuestLevelProgressRsp";
    }

    public Object clone() {
        // Shallow copy: the clone shares tBase, tGrowth and tExp with the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Prints the fields in tag order, 0 through 4.
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tBase, "tBase");
        jceDisplayer.display(this.tGrowth, "tGrowth");
        jceDisplayer.display(this.tExp, "tExp");
        jceDisplayer.display(this.sRuleUrl, "sRuleUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, so a subclass instance is rejected.
        if (obj == null || GetACGuestLevelProgressRsp.class != obj.getClass()) {
            return false;
        }
        GetACGuestLevelProgressRsp getACGuestLevelProgressRsp = (GetACGuestLevelProgressRsp) obj;
        // All five fields have to match, and the checks stop at the first field that differs.
        if (JceUtil.equals(this.sMessage, getACGuestLevelProgressRsp.sMessage) && JceUtil.equals(this.tBase, getACGuestLevelProgressRsp.tBase) && JceUtil.equals(this.tGrowth, getACGuestLevelProgressRsp.tGrowth) && JceUtil.equals(this.tExp, getACGuestLevelProgressRsp.tExp) && JceUtil.equals(this.sRuleUrl, getACGuestLevelProgressRsp.sRuleUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same five fields that equals compares, in tag order. Since Arrays.hashCode
        // depends on position, reordering them changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.tGrowth), JceUtil.hashCode(this.tExp), JceUtil.hashCode(this.sRuleUrl)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // Each nested struct gets its template created just before its own read, so a template is
        // only built when readFrom reaches that tag.
        if (cache_tBase == null) {
            cache_tBase = new ACGuestLevelBase();
        }
        this.tBase = jceInputStream.read(cache_tBase, 1, false);
        if (cache_tGrowth == null) {
            cache_tGrowth = new ACGuestLevelGrowth();
        }
        this.tGrowth = jceInputStream.read(cache_tGrowth, 2, false);
        if (cache_tExp == null) {
            cache_tExp = new ACGuestLevelExp();
        }
        this.tExp = jceInputStream.read(cache_tExp, 3, false);
        // Tag 4 is read last. Every read here passes false, so any of the five tags may be missing
        // from the input.
        this.sRuleUrl = jceInputStream.readString(4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null fields are skipped one by one. For example, if only tBase and sRuleUrl are set, the
        // output contains tags 1 and 4 only.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ACGuestLevelBase levelBase = this.tBase;
        if (levelBase != null) {
            jceOutputStream.write(levelBase, 1);
        }
        ACGuestLevelGrowth levelGrowth = this.tGrowth;
        if (levelGrowth != null) {
            jceOutputStream.write(levelGrowth, 2);
        }
        ACGuestLevelExp levelExp = this.tExp;
        if (levelExp != null) {
            jceOutputStream.write(levelExp, 3);
        }
        String ruleUrl = this.sRuleUrl;
        if (ruleUrl != null) {
            jceOutputStream.write(ruleUrl, 4);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetACGuestLevelProgressRsp() {
    }

    /**
     * The parameters are given in tag order, and the references are stored without copying.
     */
    public GetACGuestLevelProgressRsp(String sMessage, ACGuestLevelBase tBase, ACGuestLevelGrowth tGrowth, ACGuestLevelExp tExp, String sRuleUrl) {
        this.sMessage = sMessage;
        this.tBase = tBase;
        this.tGrowth = tGrowth;
        this.tExp = tExp;
        this.sRuleUrl = sRuleUrl;
    }
}
