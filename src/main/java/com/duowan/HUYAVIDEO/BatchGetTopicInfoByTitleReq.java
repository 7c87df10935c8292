/*
 * Builds a request carrying a user ID and a list of topic titles, encoded in JCE tagged binary
 * with the user ID at tag 0 and the titles at tag 1. readFrom relies on two lazily created static
 * prototypes shared by all instances: one nested user-ID struct and one single-element string
 * list. writeTo skips whichever field is null. The Parcel methods move the same JCE bytes.
 */
package com.duowan.HUYAVIDEO;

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

public class BatchGetTopicInfoByTitleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototypes, created on the first readFrom and reused by every later read in any
     * instance.
     */
    public static com.duowan.HUYA.UserId cache_tId;
    public static ArrayList<String> cache_topicTitleList;
    @Nullable
    public com.duowan.HUYA.UserId tId = null;
    @Nullable
    public ArrayList<String> topicTitleList = null;

    public BatchGetTopicInfoByTitleReq() {
    }

    public BatchGetTopicInfoByTitleReq(com.duowan.HUYA.UserId tId, ArrayList<String> topicTitleList) {
        this.tId = tId;
        this.topicTitleList = topicTitleList;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The nested struct is decoded against the shared prototype instance, and the object that
        // read returns is what gets stored in tId.
        if (cache_tId == null) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The cached list holds one prototype element so the reader knows the element type
        if (cache_topicTitleList == null) {
            cache_topicTitleList = new ArrayList<>();
            cache_topicTitleList.add("");
        }
        this.topicTitleList = (ArrayList) jceInputStream.read(cache_topicTitleList, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are optional on the wire, so a request built with the no-argument
        // constructor writes no tags at all.
        com.duowan.HUYA.UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> titleList = this.topicTitleList;
        if (titleList != null) {
            jceOutputStream.write(titleList, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.topicTitleList, "topicTitleList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BatchGetTopicInfoByTitleReq.class != obj.getClass()) {
            return false;
        }
        BatchGetTopicInfoByTitleReq batchGetTopicInfoByTitleReq = (BatchGetTopicInfoByTitleReq) obj;
        // Compares the user ID and the title list through JceUtil.equals; the exact-class check
        // above rules out subclasses.
        return JceUtil.equals(this.tId, batchGetTopicInfoByTitleReq.tId) && JceUtil.equals(this.topicTitleList, batchGetTopicInfoByTitleReq.topicTitleList);
    }

    @Override
    public int hashCode() {
        // With two fields, Arrays.hashCode gives 31*(31+h1)+h2 for field hashes h1 and h2. For
        // h1=1 and h2=2 that is 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.topicTitleList)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the same UserId object and title list as this object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // A fixed literal that does not follow renames of the class.
        return "HUYAVIDEO.BatchGetTopicInfoByTitleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.BatchGetTopicInfoByTitleReq";
    }

    public static final Parcelable.Creator<BatchGetTopicInfoByTitleReq> CREATOR = new Parcelable.Creator<BatchGetTopicInfoByTitleReq>() {

        @Override
        public BatchGetTopicInfoByTitleReq createFromParcel(Parcel parcel) {
            // Decodes the single byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BatchGetTopicInfoByTitleReq batchGetTopicInfoByTitleReq = new BatchGetTopicInfoByTitleReq();
            batchGetTopicInfoByTitleReq.readFrom(jceInputStream);
            return batchGetTopicInfoByTitleReq;
        }

        @Override
        public BatchGetTopicInfoByTitleReq[] newArray(int size) {
            return new BatchGetTopicInfoByTitleReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds only the JCE bytes, so it carries exactly what writeTo emits.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
