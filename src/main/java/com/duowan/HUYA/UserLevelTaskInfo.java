/*
 * Describes one user level task as it travels in encoded form: ids, progress against a target,
 * prize state, display texts and icons, a validity window, prizes, rule content, action strings,
 * an outside link, attachments and tips. writeTo emits the 25 fields under tags 0 to 24 in
 * declaration order, and readFrom decodes them under the same numbers, so adding or reordering a
 * field means changing both with matching tags. Numeric fields are always written, while strings,
 * lists, maps and nested structs are skipped when null. Android parcelling carries the same JCE
 * bytes as one byte array, and CREATOR rebuilds the object from them through readFrom.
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

public class UserLevelTaskInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * These five static templates are created by the first readFrom that needs them and then
     * shared by all instances; they tell the reader which map, struct or list element type to
     * build for tags 12, 20, 23, 22 and 10.
     */
    public static Map<String, String> cache_mpRuleContent;
    public static UserLevelTaskLink cache_tOutsideLink;
    public static UserLevelTaskTips cache_tTips;
    public static ArrayList<UserLevelTaskAttachment> cache_vAttachment;
    public static ArrayList<UserLevelTaskPrize> cache_vPrize;
    public int iId = 0;
    public int iTarget = 0;
    public int iProgress = 0;
    public int iReceivePrize = 0;
    public int iType = 0;
    @Nullable
    public String sTitle = "";
    @Nullable
    public String sDesc = "";
    @Nullable
    public String sIcon = "";
    /**
     * Both validity values are longs and go through the 64-bit read and write overloads at tags 8
     * and 9.
     */
    public long lValidBegin = 0;
    public long lValidTime = 0;
    @Nullable
    public ArrayList<UserLevelTaskPrize> vPrize = null;
    public int iRuleId = 0;
    @Nullable
    public Map<String, String> mpRuleContent = null;
    @Nullable
    public String sBizId = "";
    @Nullable
    public String sTaskAction = "";
    @Nullable
    public String sTaskText = "";
    @Nullable
    public String sPrizeAction = "";
    @Nullable
    public String sPrizeText = "";
    public int iHasADTask = 0;
    public int iTaskCategory = 0;
    @Nullable
    public UserLevelTaskLink tOutsideLink = null;
    @Nullable
    public String sTaskTemplate = "";
    @Nullable
    public ArrayList<UserLevelTaskAttachment> vAttachment = null;
    @Nullable
    public UserLevelTaskTips tTips = null;
    @Nullable
    public String sTagIcon = "";

    /**
     * Leaves every field at its declared default: ints and longs at 0, strings empty, and lists,
     * map and structs null.
     */
    public UserLevelTaskInfo() {
    }

    /**
     * Assigns all 25 fields directly in tag order 0 to 24, storing the given list, map and struct
     * references without copying them.
     */
    public UserLevelTaskInfo(int iId, int iTarget, int iProgress, int iReceivePrize, int iType, String sTitle, String sDesc, String sIcon, long lValidBegin, long lValidTime, ArrayList<UserLevelTaskPrize> vPrize, int iRuleId, Map<String, String> mpRuleContent, String sBizId, String sTaskAction, String sTaskText, String sPrizeAction, String sPrizeText, int iHasADTask, int iTaskCategory, UserLevelTaskLink tOutsideLink, String sTaskTemplate, ArrayList<UserLevelTaskAttachment> vAttachment, UserLevelTaskTips tTips, String sTagIcon) {
        this.iId = iId;
        this.iTarget = iTarget;
        this.iProgress = iProgress;
        this.iReceivePrize = iReceivePrize;
        this.iType = iType;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.sIcon = sIcon;
        this.lValidBegin = lValidBegin;
        this.lValidTime = lValidTime;
        this.vPrize = vPrize;
        this.iRuleId = iRuleId;
        this.mpRuleContent = mpRuleContent;
        this.sBizId = sBizId;
        this.sTaskAction = sTaskAction;
        this.sTaskText = sTaskText;
        this.sPrizeAction = sPrizeAction;
        this.sPrizeText = sPrizeText;
        this.iHasADTask = iHasADTask;
        this.iTaskCategory = iTaskCategory;
        this.tOutsideLink = tOutsideLink;
        this.sTaskTemplate = sTaskTemplate;
        this.vAttachment = vAttachment;
        this.tTips = tTips;
        this.sTagIcon = sTagIcon;
    }

    public String className() {
        return "HUYA.UserLevelTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelTaskInfo";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares vPrize, mpRuleContent,
            // tOutsideLink, vAttachment and tTips with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcelling reuses the JCE encoding as one byte array; createFromParcel must read back
        // exactly what this writes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserLevelTaskInfo.class != obj.getClass()) {
            return false;
        }
        UserLevelTaskInfo userLevelTaskInfo = (UserLevelTaskInfo) obj;
        // Compares all 25 fields through JceUtil.equals in tag order; because of the exact-class
        // check above, a subclass instance never compares equal.
        return JceUtil.equals(this.iId, userLevelTaskInfo.iId) && JceUtil.equals(this.iTarget, userLevelTaskInfo.iTarget) && JceUtil.equals(this.iProgress, userLevelTaskInfo.iProgress) && JceUtil.equals(this.iReceivePrize, userLevelTaskInfo.iReceivePrize) && JceUtil.equals(this.iType, userLevelTaskInfo.iType) && JceUtil.equals(this.sTitle, userLevelTaskInfo.sTitle) && JceUtil.equals(this.sDesc, userLevelTaskInfo.sDesc) && JceUtil.equals(this.sIcon, userLevelTaskInfo.sIcon) && JceUtil.equals(this.lValidBegin, userLevelTaskInfo.lValidBegin) && JceUtil.equals(this.lValidTime, userLevelTaskInfo.lValidTime) && JceUtil.equals(this.vPrize, userLevelTaskInfo.vPrize) && JceUtil.equals(this.iRuleId, userLevelTaskInfo.iRuleId) && JceUtil.equals(this.mpRuleContent, userLevelTaskInfo.mpRuleContent) && JceUtil.equals(this.sBizId, userLevelTaskInfo.sBizId) && JceUtil.equals(this.sTaskAction, userLevelTaskInfo.sTaskAction) && JceUtil.equals(this.sTaskText, userLevelTaskInfo.sTaskText) && JceUtil.equals(this.sPrizeAction, userLevelTaskInfo.sPrizeAction) && JceUtil.equals(this.sPrizeText, userLevelTaskInfo.sPrizeText) && JceUtil.equals(this.iHasADTask, userLevelTaskInfo.iHasADTask) && JceUtil.equals(this.iTaskCategory, userLevelTaskInfo.iTaskCategory) && JceUtil.equals(this.tOutsideLink, userLevelTaskInfo.tOutsideLink) && JceUtil.equals(this.sTaskTemplate, userLevelTaskInfo.sTaskTemplate) && JceUtil.equals(this.vAttachment, userLevelTaskInfo.vAttachment) && JceUtil.equals(this.tTips, userLevelTaskInfo.tTips) && JceUtil.equals(this.sTagIcon, userLevelTaskInfo.sTagIcon);
    }

    @Override
    public int hashCode() {
        // Builds the hash from the same 25 fields as equals; Arrays.hashCode starts at 1 and folds
        // each entry as 31 times the running value plus that entry, so two entries a and b would
        // give (31 + a) * 31 + b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.iTarget), JceUtil.hashCode(this.iProgress), JceUtil.hashCode(this.iReceivePrize), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.lValidBegin), JceUtil.hashCode(this.lValidTime), JceUtil.hashCode(this.vPrize), JceUtil.hashCode(this.iRuleId), JceUtil.hashCode(this.mpRuleContent), JceUtil.hashCode(this.sBizId), JceUtil.hashCode(this.sTaskAction), JceUtil.hashCode(this.sTaskText), JceUtil.hashCode(this.sPrizeAction), JceUtil.hashCode(this.sPrizeText), JceUtil.hashCode(this.iHasADTask), JceUtil.hashCode(this.iTaskCategory), JceUtil.hashCode(this.tOutsideLink), JceUtil.hashCode(this.sTaskTemplate), JceUtil.hashCode(this.vAttachment), JceUtil.hashCode(this.tTips), JceUtil.hashCode(this.sTagIcon)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every int and long read passes the current field value as the fallback, so a tag missing
        // from the stream leaves that field unchanged; decoding a stream without tag 2 into a
        // fresh instance keeps iProgress at 0.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.iTarget = jceInputStream.read(this.iTarget, 1, false);
        this.iProgress = jceInputStream.read(this.iProgress, 2, false);
        this.iReceivePrize = jceInputStream.read(this.iReceivePrize, 3, false);
        this.iType = jceInputStream.read(this.iType, 4, false);
        // readString takes no fallback value, so these fields take whatever the reader returns for
        // the tag instead of keeping their earlier value.
        this.sTitle = jceInputStream.readString(5, false);
        this.sDesc = jceInputStream.readString(6, false);
        this.sIcon = jceInputStream.readString(7, false);
        this.lValidBegin = jceInputStream.read(this.lValidBegin, 8, false);
        this.lValidTime = jceInputStream.read(this.lValidTime, 9, false);
        // The list template holds one UserLevelTaskPrize so the reader knows what element type to
        // decode at tag 10.
        if (cache_vPrize == null) {
            cache_vPrize = new ArrayList<>();
            cache_vPrize.add(new UserLevelTaskPrize());
        }
        this.vPrize = (ArrayList) jceInputStream.read(cache_vPrize, 10, false);
        this.iRuleId = jceInputStream.read(this.iRuleId, 11, false);
        // The one entry is only a sample of the key and value types the reader should build for
        // tag 12.
        if (cache_mpRuleContent == null) {
            cache_mpRuleContent = new HashMap<>();
            cache_mpRuleContent.put("", "");
        }
        this.mpRuleContent = (Map) jceInputStream.read(cache_mpRuleContent, 12, false);
        this.sBizId = jceInputStream.readString(13, false);
        this.sTaskAction = jceInputStream.readString(14, false);
        this.sTaskText = jceInputStream.readString(15, false);
        this.sPrizeAction = jceInputStream.readString(16, false);
        this.sPrizeText = jceInputStream.readString(17, false);
        this.iHasADTask = jceInputStream.read(this.iHasADTask, 18, false);
        this.iTaskCategory = jceInputStream.read(this.iTaskCategory, 19, false);
        // The struct template for tag 20 is made once and reused by later reads.
        if (cache_tOutsideLink == null) {
            cache_tOutsideLink = new UserLevelTaskLink();
        }
        this.tOutsideLink = jceInputStream.read(cache_tOutsideLink, 20, false);
        this.sTaskTemplate = jceInputStream.readString(21, false);
        // One sample UserLevelTaskAttachment tells the reader the element type for the list at tag
        // 22.
        if (cache_vAttachment == null) {
            cache_vAttachment = new ArrayList<>();
            cache_vAttachment.add(new UserLevelTaskAttachment());
        }
        this.vAttachment = (ArrayList) jceInputStream.read(cache_vAttachment, 22, false);
        // The tips template for tag 23 is likewise created on the first read and then shared.
        if (cache_tTips == null) {
            cache_tTips = new UserLevelTaskTips();
        }
        this.tTips = jceInputStream.read(cache_tTips, 23, false);
        this.sTagIcon = jceInputStream.readString(24, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields are written in ascending tag order, matching the order readFrom uses.
        jceOutputStream.write(this.iId, 0);
        jceOutputStream.write(this.iTarget, 1);
        jceOutputStream.write(this.iProgress, 2);
        jceOutputStream.write(this.iReceivePrize, 3);
        jceOutputStream.write(this.iType, 4);
        // A null string is left out entirely rather than written empty, so its tag is absent from
        // the encoding.
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.write(sTitle, 5);
        }
        String sDesc = this.sDesc;
        if (sDesc != null) {
            jceOutputStream.write(sDesc, 6);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            jceOutputStream.write(sIcon, 7);
        }
        jceOutputStream.write(this.lValidBegin, 8);
        jceOutputStream.write(this.lValidTime, 9);
        // A null prize list writes no tag 10; the same null check applies to the map, link,
        // attachment list and tips below.
        ArrayList<UserLevelTaskPrize> vPrize = this.vPrize;
        if (vPrize != null) {
            jceOutputStream.write(vPrize, 10);
        }
        jceOutputStream.write(this.iRuleId, 11);
        Map<String, String> mpRuleContent = this.mpRuleContent;
        if (mpRuleContent != null) {
            jceOutputStream.write(mpRuleContent, 12);
        }
        String sBizId = this.sBizId;
        if (sBizId != null) {
            jceOutputStream.write(sBizId, 13);
        }
        String sTaskAction = this.sTaskAction;
        if (sTaskAction != null) {
            jceOutputStream.write(sTaskAction, 14);
        }
        String sTaskText = this.sTaskText;
        if (sTaskText != null) {
            jceOutputStream.write(sTaskText, 15);
        }
        String sPrizeAction = this.sPrizeAction;
        if (sPrizeAction != null) {
            jceOutputStream.write(sPrizeAction, 16);
        }
        String sPrizeText = this.sPrizeText;
        if (sPrizeText != null) {
            jceOutputStream.write(sPrizeText, 17);
        }
        // These two ints are written even when 0, like every numeric field here.
        jceOutputStream.write(this.iHasADTask, 18);
        jceOutputStream.write(this.iTaskCategory, 19);
        UserLevelTaskLink tOutsideLink = this.tOutsideLink;
        if (tOutsideLink != null) {
            jceOutputStream.write(tOutsideLink, 20);
        }
        String sTaskTemplate = this.sTaskTemplate;
        if (sTaskTemplate != null) {
            jceOutputStream.write(sTaskTemplate, 21);
        }
        ArrayList<UserLevelTaskAttachment> vAttachment = this.vAttachment;
        if (vAttachment != null) {
            jceOutputStream.write(vAttachment, 22);
        }
        UserLevelTaskTips tTips = this.tTips;
        if (tTips != null) {
            jceOutputStream.write(tTips, 23);
        }
        String sTagIcon = this.sTagIcon;
        if (sTagIcon != null) {
            jceOutputStream.write(sTagIcon, 24);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Emits each field with its name, in tag order, at the given nesting level for readable
        // output.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iId, "iId");
        jceDisplayer.display(this.iTarget, "iTarget");
        jceDisplayer.display(this.iProgress, "iProgress");
        jceDisplayer.display(this.iReceivePrize, "iReceivePrize");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.lValidBegin, "lValidBegin");
        jceDisplayer.display(this.lValidTime, "lValidTime");
        jceDisplayer.display(this.vPrize, "vPrize");
        jceDisplayer.display(this.iRuleId, "iRuleId");
        jceDisplayer.display(this.mpRuleContent, "mpRuleContent");
        jceDisplayer.display(this.sBizId, "sBizId");
        jceDisplayer.display(this.sTaskAction, "sTaskAction");
        jceDisplayer.display(this.sTaskText, "sTaskText");
        jceDisplayer.display(this.sPrizeAction, "sPrizeAction");
        jceDisplayer.display(this.sPrizeText, "sPrizeText");
        jceDisplayer.display(this.iHasADTask, "iHasADTask");
        jceDisplayer.display(this.iTaskCategory, "iTaskCategory");
        jceDisplayer.display(this.tOutsideLink, "tOutsideLink");
        jceDisplayer.display(this.sTaskTemplate, "sTaskTemplate");
        jceDisplayer.display(this.vAttachment, "vAttachment");
        jceDisplayer.display(this.tTips, "tTips");
        jceDisplayer.display(this.sTagIcon, "sTagIcon");
    }

    public static final Parcelable.Creator<UserLevelTaskInfo> CREATOR = new Parcelable.Creator<UserLevelTaskInfo>() {
        @Override // android.os.Parcelable.Creator
        public UserLevelTaskInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it reads the single byte array, wraps it in a JceInputStream
            // and decodes it into a new default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UserLevelTaskInfo userLevelTaskInfo = new UserLevelTaskInfo();
            userLevelTaskInfo.readFrom(jceInputStream);
            return userLevelTaskInfo;
        }

        @Override // android.os.Parcelable.Creator
        public UserLevelTaskInfo[] newArray(int size) {
            return new UserLevelTaskInfo[size];
        }
    };
}
