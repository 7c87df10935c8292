/*
 * Holds a request made of a user identity, a list of long values and a content string, and
 * converts it to and from tagged JCE bytes: tId is tag 0, vSenceType is tag 1 and sContent is tag
 * 2. Both constructors and readFrom store every field through its setter, so a change to a setter
 * also changes what decoding produces. Parceling writes the JCE bytes as one byte array, and
 * CREATOR rebuilds a fresh instance through readFrom.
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

public class GetMessageAssociatedFormatReq extends JceStruct implements Cloneable, Parcelable {
    public static UserId cache_tId;
    /**
     * A shared list template, built on the first readFrom, that tells the stream how to decode tag
     * 1.
     */
    public static ArrayList<Long> cache_vSenceType;
    public String sContent = "";
    public UserId tId = null;
    public ArrayList<Long> vSenceType = null;

    public GetMessageAssociatedFormatReq() {
        // Passes the field defaults back through the setters, leaving tId and vSenceType null and
        // sContent empty.
        setTId(this.tId);
        setVSenceType(this.vSenceType);
        setSContent(this.sContent);
    }

    /**
     * The caller's list is stored as given, not copied, so later changes to it show up in this
     * request.
     */
    public GetMessageAssociatedFormatReq(UserId tId, ArrayList<Long> vSenceType, String sContent) {
        setTId(tId);
        setVSenceType(vSenceType);
        setSContent(sContent);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vSenceType, "vSenceType");
        jceDisplayer.display(this.sContent, "sContent");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMessageAssociatedFormatReq.class != obj.getClass()) {
            return false;
        }
        GetMessageAssociatedFormatReq getMessageAssociatedFormatReq = (GetMessageAssociatedFormatReq) obj;
        return JceUtil.equals(this.tId, getMessageAssociatedFormatReq.tId) && JceUtil.equals(this.vSenceType, getMessageAssociatedFormatReq.vSenceType) && JceUtil.equals(this.sContent, getMessageAssociatedFormatReq.sContent);
    }

    public String getSContent() {
        return this.sContent;
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Returns the live list; edits made through it change this request and its encoded form.
     */
    public ArrayList<Long> getVSenceType() {
        return this.vSenceType;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; with field hashes 0, 0 and 0 the base-31 result is
        // 31*31*31 = 29791.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vSenceType), JceUtil.hashCode(this.sContent)});
    }

    public java.lang.String className() {
        return "HUYA.GetMessageAssociatedFormatReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.GetMessageAssociatedFormatReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vSenceType == null) {
            cache_vSenceType = new ArrayList<>();
            // Java generics are erased at runtime, so the template holds one sample Long to show
            // the stream the element type.
            Long valueOf = Long.valueOf((long) 0);
            cache_vSenceType.add(valueOf);
        }
        // The raw ArrayList cast is unchecked; the element type rests on the template above.
        setVSenceType((ArrayList) jceInputStream.read(cache_vSenceType, 1, false));
        setSContent(jceInputStream.readString(2, false));
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVSenceType(ArrayList<Long> vSenceType) {
        this.vSenceType = vSenceType;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> vSenceType = this.vSenceType;
        // A null list is omitted, so a reader sees tag 1 as absent, but an empty list is still
        // written.
        if (vSenceType != null) {
            jceOutputStream.write(vSenceType, 1);
        }
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMessageAssociatedFormatReq> CREATOR = new Creator<GetMessageAssociatedFormatReq>() {

        @Override
        public GetMessageAssociatedFormatReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMessageAssociatedFormatReq getMessageAssociatedFormatReq = new GetMessageAssociatedFormatReq();
            getMessageAssociatedFormatReq.readFrom(jceInputStream);
            return getMessageAssociatedFormatReq;
        }

        @Override
        public GetMessageAssociatedFormatReq[] newArray(int size) {
            return new GetMessageAssociatedFormatReq[size];
        }
    };
}
