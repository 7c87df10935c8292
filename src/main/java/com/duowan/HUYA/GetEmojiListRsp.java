/*
 * Holds an emoji-list response (a return code, a list of EmojiInfo, status, expiry, price, a list
 * of EmojiPackage and several trial and button strings) and converts it to and from JCE tagged
 * binary under tags 0 through 10. The constructor arguments, display, equals, hashCode, readFrom
 * and writeTo all follow that tag order. The two static list caches are shared templates created
 * on the first decode so the reader knows each list's element type. The Parcelable methods carry
 * the same writeTo bytes as one byte array.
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

public class GetEmojiListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances. After the first readFrom it holds one blank EmojiInfo, which tells
     * the reader the element type for tag 1.
     */
    public static ArrayList<EmojiInfo> cache_vList;
    /**
     * Same role as cache_vList, but with one blank EmojiPackage for the list at tag 6.
     */
    public static ArrayList<EmojiPackage> cache_vPackage;
    public int iPrice = 0;
    public int iRetCode = 0;
    public int iStatus = 0;
    public int iTrialAvailable = 0;
    public long lExpireTime = 0;
    @Nullable
    public String sRechargeBtonText = "";
    @Nullable
    public String sTrialBtonText = "";
    @Nullable
    public String sTrialCondition = "";
    @Nullable
    public String sTrialJumpUrl = "";
    @Nullable
    public ArrayList<EmojiInfo> vList = null;
    @Nullable
    public ArrayList<EmojiPackage> vPackage = null;

    public String className() {
        return "HUYA.GetEmojiListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEmojiListRsp";
    }

    public GetEmojiListRsp() {
    }

    /**
     * Arguments follow tag order 0 to 10 rather than field declaration order, and the references
     * are stored as given.
     */
    public GetEmojiListRsp(int iRetCode, ArrayList<EmojiInfo> vList, int iStatus, long lExpireTime, int iPrice, String sRechargeBtonText, ArrayList<EmojiPackage> vPackage, int iTrialAvailable, String sTrialCondition, String sTrialBtonText, String sTrialJumpUrl) {
        this.iRetCode = iRetCode;
        this.vList = vList;
        this.iStatus = iStatus;
        this.lExpireTime = lExpireTime;
        this.iPrice = iPrice;
        this.sRechargeBtonText = sRechargeBtonText;
        this.vPackage = vPackage;
        this.iTrialAvailable = iTrialAvailable;
        this.sTrialCondition = sTrialCondition;
        this.sTrialBtonText = sTrialBtonText;
        this.sTrialJumpUrl = sTrialJumpUrl;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.vList, "vList");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.lExpireTime, "lExpireTime");
        jceDisplayer.display(this.iPrice, "iPrice");
        jceDisplayer.display(this.sRechargeBtonText, "sRechargeBtonText");
        jceDisplayer.display(this.vPackage, "vPackage");
        jceDisplayer.display(this.iTrialAvailable, "iTrialAvailable");
        jceDisplayer.display(this.sTrialCondition, "sTrialCondition");
        jceDisplayer.display(this.sTrialBtonText, "sTrialBtonText");
        jceDisplayer.display(this.sTrialJumpUrl, "sTrialJumpUrl");
    }

    /**
     * Requires an exact class match, then compares all eleven fields through JceUtil in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetEmojiListRsp.class != obj.getClass()) {
            return false;
        }
        GetEmojiListRsp getEmojiListRsp = (GetEmojiListRsp) obj;
        return JceUtil.equals(this.iRetCode, getEmojiListRsp.iRetCode) && JceUtil.equals(this.vList, getEmojiListRsp.vList) && JceUtil.equals(this.iStatus, getEmojiListRsp.iStatus) && JceUtil.equals(this.lExpireTime, getEmojiListRsp.lExpireTime) && JceUtil.equals(this.iPrice, getEmojiListRsp.iPrice) && JceUtil.equals(this.sRechargeBtonText, getEmojiListRsp.sRechargeBtonText) && JceUtil.equals(this.vPackage, getEmojiListRsp.vPackage) && JceUtil.equals(this.iTrialAvailable, getEmojiListRsp.iTrialAvailable) && JceUtil.equals(this.sTrialCondition, getEmojiListRsp.sTrialCondition) && JceUtil.equals(this.sTrialBtonText, getEmojiListRsp.sTrialBtonText) && JceUtil.equals(this.sTrialJumpUrl, getEmojiListRsp.sTrialJumpUrl);
    }

    /**
     * Hashes the same eleven fields as equals, so adding a field to one method needs the same
     * change in the other.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.vList), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iPrice), JceUtil.hashCode(this.sRechargeBtonText), JceUtil.hashCode(this.vPackage), JceUtil.hashCode(this.iTrialAvailable), JceUtil.hashCode(this.sTrialCondition), JceUtil.hashCode(this.sTrialBtonText), JceUtil.hashCode(this.sTrialJumpUrl)});
    }

    /**
     * Tag numbers here must match writeTo. For example, iPrice is tag 4 in both, and changing the
     * number in only one method would put values into the wrong fields on decode.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRetCode = jceInputStream.read(this.iRetCode, 0, false);
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new EmojiInfo());
        }
        this.vList = (ArrayList) jceInputStream.read(cache_vList, 1, false);
        this.iStatus = jceInputStream.read(this.iStatus, 2, false);
        this.lExpireTime = jceInputStream.read(this.lExpireTime, 3, false);
        this.iPrice = jceInputStream.read(this.iPrice, 4, false);
        // readString takes no fallback argument, so the current text is not passed in as a default
        // the way the numeric fields pass theirs.
        this.sRechargeBtonText = jceInputStream.readString(5, false);
        if (cache_vPackage == null) {
            cache_vPackage = new ArrayList<>();
            cache_vPackage.add(new EmojiPackage());
        }
        this.vPackage = (ArrayList) jceInputStream.read(cache_vPackage, 6, false);
        this.iTrialAvailable = jceInputStream.read(this.iTrialAvailable, 7, false);
        this.sTrialCondition = jceInputStream.readString(8, false);
        this.sTrialBtonText = jceInputStream.readString(9, false);
        this.sTrialJumpUrl = jceInputStream.readString(10, false);
    }

    /**
     * Primitives are always written, even when zero. Strings and lists are written only when
     * non-null, so a null field decodes as an absent tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        ArrayList<EmojiInfo> vList = this.vList;
        if (vList != null) {
            jceOutputStream.write(vList, 1);
        }
        jceOutputStream.write(this.iStatus, 2);
        jceOutputStream.write(this.lExpireTime, 3);
        jceOutputStream.write(this.iPrice, 4);
        String sRechargeBtonText = this.sRechargeBtonText;
        if (sRechargeBtonText != null) {
            jceOutputStream.write(sRechargeBtonText, 5);
        }
        ArrayList<EmojiPackage> vPackage = this.vPackage;
        if (vPackage != null) {
            jceOutputStream.write(vPackage, 6);
        }
        jceOutputStream.write(this.iTrialAvailable, 7);
        String sTrialCondition = this.sTrialCondition;
        if (sTrialCondition != null) {
            jceOutputStream.write(sTrialCondition, 8);
        }
        String sTrialBtonText = this.sTrialBtonText;
        if (sTrialBtonText != null) {
            jceOutputStream.write(sTrialBtonText, 9);
        }
        String sTrialJumpUrl = this.sTrialJumpUrl;
        if (sTrialJumpUrl != null) {
            jceOutputStream.write(sTrialJumpUrl, 10);
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole response, both lists included, goes through writeTo into one byte array for the
     * parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetEmojiListRsp> CREATOR = new Creator<GetEmojiListRsp>() {
        // Reads back exactly one byte array, matching the single writeByteArray call in
        // writeToParcel, and decodes it into a new instance.
        public GetEmojiListRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            GetEmojiListRsp getEmojiListRsp = new GetEmojiListRsp();
            getEmojiListRsp.readFrom(jceInputStream);
            return getEmojiListRsp;
        }

        public GetEmojiListRsp[] newArray(int size) {
            return new GetEmojiListRsp[size];
        }
    };
}
