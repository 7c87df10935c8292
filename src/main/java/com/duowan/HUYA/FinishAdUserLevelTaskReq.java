/*
 * Carries a request to finish an ad-linked user-level task, made of a user id, a task id and ad
 * details such as ids, icon, title, template, brand and promote type. These are encoded as a
 * tagged Jce struct over tags 0 to 10. Every field has a plain getter and setter. readFrom and
 * both constructors assign fields through the setters, while writeTo, display, equals and hashCode
 * read the fields directly. Parcel transport stores the whole encoded struct as one byte array and
 * decodes it back through readFrom, so the tag layout in writeTo and readFrom is the single source
 * of the format.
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

public class FinishAdUserLevelTaskReq extends JceStruct implements Cloneable, Parcelable {
    // Template instance passed to the stream when reading tId
    public static UserId cache_tId;
    /**
     * Assigned once in the static block below.
     */
    public static final Creator<FinishAdUserLevelTaskReq> CREATOR;
    public String sAdId = "";
    public String sBizId = "";
    public String sBrand = "";
    public String sIcon = "";
    public String sTitle = "";
    public long lIdeaId = 0;
    public long lUnitId = 0;
    public int iPromoteType = 0;
    public int iTaskId = 0;
    public int iTemplateId = 0;
    public UserId tId = null;

    static class ParcelCreator implements Creator<FinishAdUserLevelTaskReq> {
        ParcelCreator() {
        }

        /**
         * Rebuilds the request from the byte array that writeToParcel wrote, by running it through
         * readFrom.
         */
        public FinishAdUserLevelTaskReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FinishAdUserLevelTaskReq finishAdUserLevelTaskReq = new FinishAdUserLevelTaskReq();
            finishAdUserLevelTaskReq.readFrom(jceInputStream);
            return finishAdUserLevelTaskReq;
        }

        public FinishAdUserLevelTaskReq[] newArray(int size) {
            return new FinishAdUserLevelTaskReq[size];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    public FinishAdUserLevelTaskReq() {
        // Passes each field's declared default back through its setter, so a new instance starts
        // with empty strings, zero numbers and a null tId.
        setTId(this.tId);
        setITaskId(this.iTaskId);
        setSBizId(this.sBizId);
        setSAdId(this.sAdId);
        setSIcon(this.sIcon);
        setSTitle(this.sTitle);
        setITemplateId(this.iTemplateId);
        setLIdeaId(this.lIdeaId);
        setLUnitId(this.lUnitId);
        setSBrand(this.sBrand);
        setIPromoteType(this.iPromoteType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iTaskId, "iTaskId");
        jceDisplayer.display(this.sBizId, "sBizId");
        jceDisplayer.display(this.sAdId, "sAdId");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.iTemplateId, "iTemplateId");
        jceDisplayer.display(this.lIdeaId, "lIdeaId");
        jceDisplayer.display(this.lUnitId, "lUnitId");
        jceDisplayer.display(this.sBrand, "sBrand");
        jceDisplayer.display(this.iPromoteType, "iPromoteType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never compares equal.
        if (obj == null || FinishAdUserLevelTaskReq.class != obj.getClass()) {
            return false;
        }
        FinishAdUserLevelTaskReq finishAdUserLevelTaskReq = (FinishAdUserLevelTaskReq) obj;
        // Compares all eleven fields in tag order and returns false on the first mismatch. It
        // returns true only when every field matches under JceUtil.equals.
        return !JceUtil.equals(this.tId, finishAdUserLevelTaskReq.tId) || !JceUtil.equals(this.iTaskId, finishAdUserLevelTaskReq.iTaskId) || !JceUtil.equals(this.sBizId, finishAdUserLevelTaskReq.sBizId) || !JceUtil.equals(this.sAdId, finishAdUserLevelTaskReq.sAdId) || !JceUtil.equals(this.sIcon, finishAdUserLevelTaskReq.sIcon) || !JceUtil.equals(this.sTitle, finishAdUserLevelTaskReq.sTitle) || !JceUtil.equals(this.iTemplateId, finishAdUserLevelTaskReq.iTemplateId) || !JceUtil.equals(this.lIdeaId, finishAdUserLevelTaskReq.lIdeaId) || !JceUtil.equals(this.lUnitId, finishAdUserLevelTaskReq.lUnitId) || !JceUtil.equals(this.sBrand, finishAdUserLevelTaskReq.sBrand) || !JceUtil.equals(this.iPromoteType, finishAdUserLevelTaskReq.iPromoteType) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FinishAdUserLevelTaskReq";
    }

    public int getIPromoteType() {
        return this.iPromoteType;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public int getITemplateId() {
        return this.iTemplateId;
    }

    public long getLIdeaId() {
        return this.lIdeaId;
    }

    public long getLUnitId() {
        return this.lUnitId;
    }

    public String getSAdId() {
        return this.sAdId;
    }

    public String getSBizId() {
        return this.sBizId;
    }

    public String getSBrand() {
        return this.sBrand;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        // Hashes the same eleven fields in the same order that equals uses, so equal requests
        // always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.iTaskId)), Integer.valueOf(JceUtil.hashCode(this.sBizId)), Integer.valueOf(JceUtil.hashCode(this.sAdId)), Integer.valueOf(JceUtil.hashCode(this.sIcon)), Integer.valueOf(JceUtil.hashCode(this.sTitle)), Integer.valueOf(JceUtil.hashCode(this.iTemplateId)), Integer.valueOf(JceUtil.hashCode(this.lIdeaId)), Integer.valueOf(JceUtil.hashCode(this.lUnitId)), Integer.valueOf(JceUtil.hashCode(this.sBrand)), Integer.valueOf(JceUtil.hashCode(this.iPromoteType))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tags 0 to 10 in order and stores each value through its setter. The numbering must
        // match writeTo exactly, or fields would land in the wrong members.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The numeric reads pass the field's current value along with the tag and false.
        setITaskId(jceInputStream.read(this.iTaskId, 1, false));
        setSBizId(jceInputStream.readString(2, false));
        setSAdId(jceInputStream.readString(3, false));
        setSIcon(jceInputStream.readString(4, false));
        setSTitle(jceInputStream.readString(5, false));
        setITemplateId(jceInputStream.read(this.iTemplateId, 6, false));
        setLIdeaId(jceInputStream.read(this.lIdeaId, 7, false));
        setLUnitId(jceInputStream.read(this.lUnitId, 8, false));
        setSBrand(jceInputStream.readString(9, false));
        setIPromoteType(jceInputStream.read(this.iPromoteType, 10, false));
    }

    public void setIPromoteType(int iPromoteType) {
        this.iPromoteType = iPromoteType;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setITemplateId(int iTemplateId) {
        this.iTemplateId = iTemplateId;
    }

    public void setLIdeaId(long lIdeaId) {
        this.lIdeaId = lIdeaId;
    }

    public void setLUnitId(long lUnitId) {
        this.lUnitId = lUnitId;
    }

    public void setSAdId(String sAdId) {
        this.sAdId = sAdId;
    }

    public void setSBizId(String sBizId) {
        this.sBizId = sBizId;
    }

    public void setSBrand(String sBrand) {
        this.sBrand = sBrand;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.FinishAdUserLevelTaskReq";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out of the stream, while the int and long fields are always
        // written. For example, lIdeaId 0 still goes out at tag 7.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iTaskId, 1);
        if (this.sBizId != null) {
            jceOutputStream.write(this.sBizId, 2);
        }
        if (this.sAdId != null) {
            jceOutputStream.write(this.sAdId, 3);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 4);
        }
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 5);
        }
        // Tags 6, 7 and 8 carry iTemplateId as an int and lIdeaId and lUnitId as longs, matching
        // the reads at the same tags.
        jceOutputStream.write(this.iTemplateId, 6);
        jceOutputStream.write(this.lIdeaId, 7);
        jceOutputStream.write(this.lUnitId, 8);
        if (this.sBrand != null) {
            jceOutputStream.write(this.sBrand, 9);
        }
        // iPromoteType closes the layout at tag 10.
        jceOutputStream.write(this.iPromoteType, 10);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The encoded struct goes into the Parcel as a single byte array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public FinishAdUserLevelTaskReq(UserId tId, int iTaskId, String sBizId, String sAdId, String sIcon, String sTitle, int iTemplateId, long lIdeaId, long lUnitId, String sBrand, int iPromoteType) {
        // Assigns every argument through its setter, in the same order as the tags.
        setTId(tId);
        setITaskId(iTaskId);
        setSBizId(sBizId);
        setSAdId(sAdId);
        setSIcon(sIcon);
        setSTitle(sTitle);
        setITemplateId(iTemplateId);
        setLIdeaId(lIdeaId);
        setLUnitId(lUnitId);
        setSBrand(sBrand);
        setIPromoteType(iPromoteType);
    }
}
