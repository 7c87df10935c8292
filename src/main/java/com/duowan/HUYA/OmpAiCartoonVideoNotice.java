/*
 * Holds one record of five fields: a user id, a flag, a task id and two URL strings. It moves the
 * record between JCE byte encoding and an Android Parcel. writeTo and readFrom fix the wire layout
 * under tags 0 to 4, and both Parcel paths are built on them: writeToParcel encodes to a byte
 * array, and CREATOR decodes that array into a new instance. equals, hashCode and display cover
 * the same five fields, so a field added to the struct belongs in every one of them and in both
 * stream methods.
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

public class OmpAiCartoonVideoNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<OmpAiCartoonVideoNotice> CREATOR = new Parcelable.Creator<OmpAiCartoonVideoNotice>() {

        @Override // android.os.Parcelable.Creator
        public OmpAiCartoonVideoNotice[] newArray(int size) {
            return new OmpAiCartoonVideoNotice[size];
        }

        @Override // android.os.Parcelable.Creator
        public OmpAiCartoonVideoNotice createFromParcel(Parcel parcel) {
            // The parcel holds exactly one byte array, the one writeToParcel wrote. It is wrapped
            // in a JceInputStream and decoded by readFrom into a default-constructed object.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OmpAiCartoonVideoNotice ompAiCartoonVideoNotice = new OmpAiCartoonVideoNotice();
            ompAiCartoonVideoNotice.readFrom(jceInputStream);
            return ompAiCartoonVideoNotice;
        }
    };
    public int iFlag = 0;
    public long lUid = 0;
    @Nullable
    public String sTaskId = "";
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sVideoUrl = "";

    public OmpAiCartoonVideoNotice() {
    }

    /**
     * Parameter order follows the tag numbers (lUid 0, sUrl 1, iFlag 2, sVideoUrl 3, sTaskId 4),
     * not the order the fields are declared in, so positional callers must keep this order.
     */
    public OmpAiCartoonVideoNotice(long lUid, String sUrl, int iFlag, String sVideoUrl, String sTaskId) {
        this.lUid = lUid;
        this.sUrl = sUrl;
        this.iFlag = iFlag;
        this.sVideoUrl = sVideoUrl;
        this.sTaskId = sTaskId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both numeric fields are always written, even when 0. A string field set to null is
        // skipped, which leaves its tag out of the output. Tags are written in ascending order,
        // matching the reads in readFrom.
        jceOutputStream.write(this.lUid, 0);
        String url = this.sUrl;
        if (url != null) {
            jceOutputStream.write(url, 1);
        }
        jceOutputStream.write(this.iFlag, 2);
        String videoUrl = this.sVideoUrl;
        if (videoUrl != null) {
            jceOutputStream.write(videoUrl, 3);
        }
        String taskId = this.sTaskId;
        if (taskId != null) {
            jceOutputStream.write(taskId, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.iFlag, "iFlag");
        jceDisplayer.display(this.sVideoUrl, "sVideoUrl");
        jceDisplayer.display(this.sTaskId, "sTaskId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OmpAiCartoonVideoNotice.class != obj.getClass()) {
            return false;
        }
        OmpAiCartoonVideoNotice ompAiCartoonVideoNotice = (OmpAiCartoonVideoNotice) obj;
        // Every field goes through JceUtil, the same helper hashCode uses, so objects that are
        // equal here also produce equal hash codes.
        if (!JceUtil.equals(this.lUid, ompAiCartoonVideoNotice.lUid) || !JceUtil.equals(this.sUrl, ompAiCartoonVideoNotice.sUrl) || !JceUtil.equals(this.iFlag, ompAiCartoonVideoNotice.iFlag) || !JceUtil.equals(this.sVideoUrl, ompAiCartoonVideoNotice.sVideoUrl) || !JceUtil.equals(this.sTaskId, ompAiCartoonVideoNotice.sTaskId)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the five per-field hashes as 31*acc + h, starting from acc = 1, so
        // the field order here affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.iFlag), JceUtil.hashCode(this.sVideoUrl), JceUtil.hashCode(this.sTaskId)});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // If super.clone throws CloneNotSupportedException, the caller gets null instead of an
            // exception.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false, so each tag is optional. For the numeric fields, the current
        // value is passed as the fallback for an absent tag, so on a fresh instance a missing tag
        // leaves 0.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sUrl = jceInputStream.readString(1, false);
        this.iFlag = jceInputStream.read(this.iFlag, 2, false);
        this.sVideoUrl = jceInputStream.readString(3, false);
        this.sTaskId = jceInputStream.readString(4, false);
    }

    /**
     * Returns the name without the com.duowan prefix that fullClassName keeps.
     */
    public String className() {
        return "HUYA.OmpAiCartoonVideoNotice";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OmpAiCartoonVideoNotice";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not used. The whole struct is encoded with writeTo first and then
        // written as a single byte array, which createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
