/*
 * Carries one moment interaction record of 22 fields as a JCE struct, encoded at tags 0 to 21 in
 * declaration order. writeTo emits each field under its tag and skips any reference field that is
 * null. readFrom reads the tags back in the same order, passing four static cache objects as
 * templates for the list, the byte array, the map and the nested struct. The Parcel creator and
 * writeToParcel both go through writeTo and readFrom, so any change to a tag or a type must be
 * made on both sides.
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

public class MomentIntertactionItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * All four static templates are shared by every instance, built lazily in readFrom on first
     * use and passed to the stream's read calls as prototypes of the expected types.
     */
    public static Map<Long, CommentInfo> cache_mpId2Comment;
    public static MomentIntertactionScene cache_tScene;
    public static ArrayList<UserBase> cache_vOptUser;
    public static byte[] cache_vSceneData;
    /**
     * Primitive fields are always written, even at their default of 0, so the reader sees every
     * primitive tag.
     */
    public int iType = 0;
    /**
     * Reference fields marked Nullable may hold null, and writeTo then leaves their tag out of the
     * stream altogether.
     */
    @Nullable
    public ArrayList<UserBase> vOptUser = null;
    public long lMomId = 0;
    public long lComId = 0;
    public long lParentId = 0;
    public long lReplyToComId = 0;
    @Nullable
    public String sContent = "";
    @Nullable
    public String sEntityText = "";
    @Nullable
    public String sEntityPictureUrl = "";
    @Nullable
    public String sEntityVideoCoverUrl = "";
    public int iCTime = 0;
    public int iScene = 0;
    @Nullable
    public byte[] vSceneData = null;
    @Nullable
    public String sCommentContent = "";
    public int iOptCount = 0;
    public int iContentStatus = 0;
    public int iReadStatus = 0;
    public int iMomType = 0;
    @Nullable
    public Map<Long, CommentInfo> mpId2Comment = null;
    @Nullable
    public MomentIntertactionScene tScene = null;
    public int iMomentAttchMentType = 0;
    @Nullable
    public String sAction = "";

    public MomentIntertactionItem() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        // Prints each field with its name in tag order, handing level to the displayer.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vOptUser, "vOptUser");
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.lComId, "lComId");
        jceDisplayer.display(this.lParentId, "lParentId");
        jceDisplayer.display(this.lReplyToComId, "lReplyToComId");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sEntityText, "sEntityText");
        jceDisplayer.display(this.sEntityPictureUrl, "sEntityPictureUrl");
        jceDisplayer.display(this.sEntityVideoCoverUrl, "sEntityVideoCoverUrl");
        jceDisplayer.display(this.iCTime, "iCTime");
        jceDisplayer.display(this.iScene, "iScene");
        jceDisplayer.display(this.vSceneData, "vSceneData");
        jceDisplayer.display(this.sCommentContent, "sCommentContent");
        jceDisplayer.display(this.iOptCount, "iOptCount");
        jceDisplayer.display(this.iContentStatus, "iContentStatus");
        jceDisplayer.display(this.iReadStatus, "iReadStatus");
        jceDisplayer.display(this.iMomType, "iMomType");
        jceDisplayer.display(this.mpId2Comment, "mpId2Comment");
        jceDisplayer.display(this.tScene, "tScene");
        jceDisplayer.display(this.iMomentAttchMentType, "iMomentAttchMentType");
        jceDisplayer.display(this.sAction, "sAction");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class must match exactly, and all 22 fields are compared with JceUtil.equals; the
        // first mismatch returns false.
        if (obj != null && MomentIntertactionItem.class == obj.getClass()) {
            MomentIntertactionItem momentIntertactionItem = (MomentIntertactionItem) obj;
            if (!JceUtil.equals(this.iType, momentIntertactionItem.iType) || !JceUtil.equals(this.vOptUser, momentIntertactionItem.vOptUser) || !JceUtil.equals(this.lMomId, momentIntertactionItem.lMomId) || !JceUtil.equals(this.lComId, momentIntertactionItem.lComId) || !JceUtil.equals(this.lParentId, momentIntertactionItem.lParentId) || !JceUtil.equals(this.lReplyToComId, momentIntertactionItem.lReplyToComId) || !JceUtil.equals(this.sContent, momentIntertactionItem.sContent) || !JceUtil.equals(this.sEntityText, momentIntertactionItem.sEntityText) || !JceUtil.equals(this.sEntityPictureUrl, momentIntertactionItem.sEntityPictureUrl) || !JceUtil.equals(this.sEntityVideoCoverUrl, momentIntertactionItem.sEntityVideoCoverUrl) || !JceUtil.equals(this.iCTime, momentIntertactionItem.iCTime) || !JceUtil.equals(this.iScene, momentIntertactionItem.iScene) || !JceUtil.equals(this.vSceneData, momentIntertactionItem.vSceneData) || !JceUtil.equals(this.sCommentContent, momentIntertactionItem.sCommentContent) || !JceUtil.equals(this.iOptCount, momentIntertactionItem.iOptCount) || !JceUtil.equals(this.iContentStatus, momentIntertactionItem.iContentStatus) || !JceUtil.equals(this.iReadStatus, momentIntertactionItem.iReadStatus) || !JceUtil.equals(this.iMomType, momentIntertactionItem.iMomType) || !JceUtil.equals(this.mpId2Comment, momentIntertactionItem.mpId2Comment) || !JceUtil.equals(this.tScene, momentIntertactionItem.tScene) || !JceUtil.equals(this.iMomentAttchMentType, momentIntertactionItem.iMomentAttchMentType) || !JceUtil.equals(this.sAction, momentIntertactionItem.sAction)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same 22 fields in the same order that equals compares them, so equal items
        // hash alike; a field added to equals must also be added here.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vOptUser), JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.lComId), JceUtil.hashCode(this.lParentId), JceUtil.hashCode(this.lReplyToComId), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sEntityText), JceUtil.hashCode(this.sEntityPictureUrl), JceUtil.hashCode(this.sEntityVideoCoverUrl), JceUtil.hashCode(this.iCTime), JceUtil.hashCode(this.iScene), JceUtil.hashCode(this.vSceneData), JceUtil.hashCode(this.sCommentContent), JceUtil.hashCode(this.iOptCount), JceUtil.hashCode(this.iContentStatus), JceUtil.hashCode(this.iReadStatus), JceUtil.hashCode(this.iMomType), JceUtil.hashCode(this.mpId2Comment), JceUtil.hashCode(this.tScene), JceUtil.hashCode(this.iMomentAttchMentType), JceUtil.hashCode(this.sAction)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iType = jceInputStream.read(this.iType, 0, false);
        // The template list holds one UserBase so the read at tag 1 has a sample element type; it
        // is built only once because the field is static.
        if (cache_vOptUser == null) {
            cache_vOptUser = new ArrayList<>();
            cache_vOptUser.add(new UserBase());
        }
        // The read returns the template's raw type, hence the cast back to the list type.
        this.vOptUser = (ArrayList) jceInputStream.read(cache_vOptUser, 1, false);
        this.lMomId = jceInputStream.read(this.lMomId, 2, false);
        this.lComId = jceInputStream.read(this.lComId, 3, false);
        this.lParentId = jceInputStream.read(this.lParentId, 4, false);
        this.lReplyToComId = jceInputStream.read(this.lReplyToComId, 5, false);
        // Strings use readString without a default, so their value comes from the stream, not from
        // the field's prior content.
        this.sContent = jceInputStream.readString(6, false);
        this.sEntityText = jceInputStream.readString(7, false);
        this.sEntityPictureUrl = jceInputStream.readString(8, false);
        this.sEntityVideoCoverUrl = jceInputStream.readString(9, false);
        this.iCTime = jceInputStream.read(this.iCTime, 10, false);
        this.iScene = jceInputStream.read(this.iScene, 11, false);
        // A one-byte template array marks tag 12 as a byte array for the read below.
        if (cache_vSceneData == null) {
            cache_vSceneData = new byte[1];
            cache_vSceneData[0] = 0;
        }
        this.vSceneData = jceInputStream.read(cache_vSceneData, 12, false);
        this.sCommentContent = jceInputStream.readString(13, false);
        this.iOptCount = jceInputStream.read(this.iOptCount, 14, false);
        this.iContentStatus = jceInputStream.read(this.iContentStatus, 15, false);
        this.iReadStatus = jceInputStream.read(this.iReadStatus, 16, false);
        this.iMomType = jceInputStream.read(this.iMomType, 17, false);
        // The map template with key 0L and a CommentInfo value supplies the key and value types
        // for tag 18.
        if (cache_mpId2Comment == null) {
            cache_mpId2Comment = new HashMap<>();
            cache_mpId2Comment.put(Long.valueOf(0), new CommentInfo());
        }
        this.mpId2Comment = (Map) jceInputStream.read(cache_mpId2Comment, 18, false);
        // A blank MomentIntertactionScene serves as the struct template for tag 19.
        if (cache_tScene == null) {
            cache_tScene = new MomentIntertactionScene();
        }
        this.tScene = jceInputStream.read(cache_tScene, 19, false);
        this.iMomentAttchMentType = jceInputStream.read(this.iMomentAttchMentType, 20, false);
        this.sAction = jceInputStream.readString(21, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iType, 0);
        // Each reference field is copied to a local and null-checked; for example, with sContent
        // null, tag 6 is not written and the reader finds it absent.
        ArrayList<UserBase> vOptUser = this.vOptUser;
        if (vOptUser != null) {
            jceOutputStream.write(vOptUser, 1);
        }
        jceOutputStream.write(this.lMomId, 2);
        jceOutputStream.write(this.lComId, 3);
        jceOutputStream.write(this.lParentId, 4);
        jceOutputStream.write(this.lReplyToComId, 5);
        String sContent = this.sContent;
        if (sContent != null) {
            jceOutputStream.write(sContent, 6);
        }
        String sEntityText = this.sEntityText;
        if (sEntityText != null) {
            jceOutputStream.write(sEntityText, 7);
        }
        String sEntityPictureUrl = this.sEntityPictureUrl;
        if (sEntityPictureUrl != null) {
            jceOutputStream.write(sEntityPictureUrl, 8);
        }
        String sEntityVideoCoverUrl = this.sEntityVideoCoverUrl;
        if (sEntityVideoCoverUrl != null) {
            jceOutputStream.write(sEntityVideoCoverUrl, 9);
        }
        jceOutputStream.write(this.iCTime, 10);
        jceOutputStream.write(this.iScene, 11);
        byte[] vSceneData = this.vSceneData;
        if (vSceneData != null) {
            jceOutputStream.write(vSceneData, 12);
        }
        String sCommentContent = this.sCommentContent;
        if (sCommentContent != null) {
            jceOutputStream.write(sCommentContent, 13);
        }
        jceOutputStream.write(this.iOptCount, 14);
        jceOutputStream.write(this.iContentStatus, 15);
        jceOutputStream.write(this.iReadStatus, 16);
        jceOutputStream.write(this.iMomType, 17);
        Map<Long, CommentInfo> mpId2Comment = this.mpId2Comment;
        if (mpId2Comment != null) {
            // The cast to Map selects the map overload of write.
            jceOutputStream.write((Map) mpId2Comment, 18);
        }
        MomentIntertactionScene tScene = this.tScene;
        if (tScene != null) {
            // The cast to JceStruct selects the struct overload, so tScene is encoded as a nested
            // struct under tag 19.
            jceOutputStream.write((JceStruct) tScene, 19);
        }
        jceOutputStream.write(this.iMomentAttchMentType, 20);
        String sAction = this.sAction;
        if (sAction != null) {
            jceOutputStream.write(sAction, 21);
        }
    }

    /**
     * Stores each argument as given, with no copying or checks; null references are accepted and
     * are later skipped by writeTo.
     */
    public MomentIntertactionItem(int iType, ArrayList<UserBase> vOptUser, long lMomId, long lComId, long lParentId, long lReplyToComId, String sContent, String sEntityText, String sEntityPictureUrl, String sEntityVideoCoverUrl, int iCTime, int iScene, byte[] vSceneData, String sCommentContent, int iOptCount, int iContentStatus, int iReadStatus, int iMomType, Map<Long, CommentInfo> mpId2Comment, MomentIntertactionScene tScene, int iMomentAttchMentType, String sAction) {
        this.iType = iType;
        this.vOptUser = vOptUser;
        this.lMomId = lMomId;
        this.lComId = lComId;
        this.lParentId = lParentId;
        this.lReplyToComId = lReplyToComId;
        this.sContent = sContent;
        this.sEntityText = sEntityText;
        this.sEntityPictureUrl = sEntityPictureUrl;
        this.sEntityVideoCoverUrl = sEntityVideoCoverUrl;
        this.iCTime = iCTime;
        this.iScene = iScene;
        this.vSceneData = vSceneData;
        this.sCommentContent = sCommentContent;
        this.iOptCount = iOptCount;
        this.iContentStatus = iContentStatus;
        this.iReadStatus = iReadStatus;
        this.iMomType = iMomType;
        this.mpId2Comment = mpId2Comment;
        this.tScene = tScene;
        this.iMomentAttchMentType = iMomentAttchMentType;
        this.sAction = sAction;
    }

    public String className() {
        return "HUYA.MomentIntertactionItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentIntertactionItem";
    }

    public int describeContents() {
        return 0;
    }

    static public final Parcelable.Creator<MomentIntertactionItem> CREATOR = new Parcelable.Creator<MomentIntertactionItem>() {
        // Decodes the byte array that writeToParcel stored, through readFrom on a new instance.
        public MomentIntertactionItem createFromParcel(Parcel parcel) { byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MomentIntertactionItem __resultObj = new MomentIntertactionItem();
            __resultObj.readFrom(jceInputStream);
            return __resultObj;
        }

        public MomentIntertactionItem[] newArray(int size) {
            return new MomentIntertactionItem[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // flags is ignored; the Parcel holds only the JCE encoding produced by writeTo.
        writeTo(jceOutputStream);  
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

}
