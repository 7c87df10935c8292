/*
 * Holds one moment record as a JCE struct with 32 fields on tags 0 through 31: ints, longs,
 * strings, string lists, struct lists, a VideoInfo and two string maps. writeTo emits the tags in
 * ascending order and leaves out any reference field that is null. readFrom reads the same tags
 * back, using static template objects for the list, map and struct types. The Parcelable creator
 * and writeToParcel carry that same JCE encoding as one byte array. equals, hashCode, display and
 * the full constructor each walk all 32 fields, so a new field has to be added to every one of
 * them.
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

public class MomentInfo extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public String sNickName = "";
   /**
    * Tag 4. Like the other strings, writeTo skips it only when it is null.
    */
   @Nullable
   public String sIconUrl = "";
   /**
    * Tags 5 and 6 follow the same null-skipping rule as tag 3.
    */
   @Nullable
   public String sTitle = "";
   @Nullable
   public String sContent = "";
   /**
    * Tags 7, 8 and 9. Primitive fields can't be null, so writeTo always emits them. Their 0
    * default is also the value readFrom passes as the fallback on a fresh instance.
    */
   public int iFavorCount = 0;
   public int iCommentCount = 0;
   public int iShareCount = 0;
   @Nullable
   public ArrayList<CommentInfo> vComment = null;
   /**
    * Tags 11 to 13 are always written.
    */
   public int iCTime = 0;
   public int iStatus = 0;
   public int iOpt = 0;
   /**
    * Tag 14. This nested struct is written through its own encoding and omitted when null.
    */
   @Nullable
   public VideoInfo tVideoInfo = null;
   /**
    * Tag 15 is a list of strings, decoded with cache_vKeyWord as the template.
    */
   @Nullable
   public ArrayList<String> vKeyWord = null;
   /**
    * Tag 16 is always written and sits between the string lists at tags 15 and 17.
    */
   public int iHasDraw = 0;
   @Nullable
   public ArrayList<String> vCoverUrl = null;
   /**
    * Tag 18. readFrom reads it with readString, which, unlike the numeric reads, gets no fallback
    * from the current value.
    */
   @Nullable
   public String sHtmlDoc = "";
   /**
    * Tags 19 and 20 are string lists, each with its own placeholder template, and each is omitted
    * when null.
    */
   @Nullable
   public ArrayList<String> vTags = null;
   @Nullable
   public ArrayList<String> vBelongPlate = null;
   /**
    * Tags 21 and 22 are always written.
    */
   public int iBrowseCount = 0;
   public int iCardType = 0;
   /**
    * Tag 23 is decoded using a template list holding one MomentAttachment.
    */
   @Nullable
   public ArrayList<MomentAttachment> vMomentAttachment = null;
   /**
    * Tags 24 and 25 are always written.
    */
   public int iStepOnCount = 0;
   public int iUserOpt = 0;
   /**
    * Tag 26 is decoded using a template list holding one MomentDecorationItem.
    */
   @Nullable
   public ArrayList<MomentDecorationItem> vMomentDecoration = null;
   /**
    * Tag 27 is always written, followed by the string at tag 28.
    */
   public int iTopStatus = 0;
   @Nullable
   public String sTraceId = "";

   /**
    * Tag 0 is the first value written and read even though it is declared after most fields. Only
    * the tag numbers fix the wire order, not the order of declaration.
    */
   public long lMomId = 0L;
   /**
    * Static templates, one for each list or struct field, are shared by every instance and built
    * lazily on the first readFrom. Each holds one placeholder element or instance so the reader
    * knows what type to decode.
    */
   public static ArrayList<CommentInfo> cache_vComment;
   public static VideoInfo cache_tVideoInfo;
   public static ArrayList<String> cache_vKeyWord;
   public static ArrayList<String> cache_vCoverUrl;
   public static ArrayList<String> cache_vTags;
   public static ArrayList<String> cache_vBelongPlate;
   public static ArrayList<MomentAttachment> cache_vMomentAttachment;
   public static ArrayList<MomentDecorationItem> cache_vMomentDecoration;
   /**
    * Template for this map's key and value types, holding one String-to-String entry.
    * cache_mpExtInfo below is built the same way for tag 30.
    */
   public static Map<String, String> cache_mpServerContext;
   /**
    * Tag 29 is omitted by writeTo when null.
    */
   @Nullable
   public Map<String, String> mpServerContext = null;
   public static Map<String, String> cache_mpExtInfo;
   /**
    * Tag 30 is omitted by writeTo when null.
    */
   @Nullable
   public Map<String, String> mpExtInfo = null;
   /**
    * Tag 31 is the last tag written and read.
    */
   @Nullable
   public String sServerContext = "";
   /**
    * Tag 1 is read and written right after lMomId.
    */
   public int iType = 0;
   /**
    * Tag 2 is a long, like lMomId.
    */
   public long lUid = 0L;
   /**
    * Rebuilds an instance from the single byte array that writeToParcel stores. It wraps the bytes
    * in a JceInputStream and runs readFrom on a default-built object, so every field starts at its
    * initializer before decoding.
    */
   public static final Creator<MomentInfo> CREATOR = new Creator<MomentInfo>() {
      @Override
      public MomentInfo createFromParcel(Parcel parcel) {
         byte b[] = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         // The bytes must be attached to the stream before readFrom runs, or there is nothing to
         // decode.
         stream.warp(b);
         MomentInfo info = new MomentInfo();
         info.readFrom(stream);
         return info;
      }

      @Override
      public MomentInfo[] newArray(int size) {
         return new MomentInfo[size];
      }
   };

   /**
    * Leaves every field at its initializer: 0 for numbers, an empty string for strings, and null
    * for lists, maps and tVideoInfo.
    */
   public MomentInfo() {
   }

   /**
    * Parameters follow tag order 0 to 31 rather than declaration order, so lMomId, iType and lUid
    * come first. Lists, maps and tVideoInfo are stored as the caller's references, so the caller
    * and this object share them. Passing null for any reference parameter means writeTo will skip
    * that tag.
    */
   public MomentInfo(long lMomId, int iType, long lUid, String sNickName, String sIconUrl, String sTitle, String sContent, int iFavorCount, int iCommentCount, int iShareCount, ArrayList<CommentInfo> vComment, int iCTime, int iStatus, int iOpt, VideoInfo tVideoInfo, ArrayList<String> vKeyWord, int iHasDraw, ArrayList<String> vCoverUrl, String sHtmlDoc, ArrayList<String> vTags, ArrayList<String> vBelongPlate, int iBrowseCount, int iCardType, ArrayList<MomentAttachment> vMomentAttachment, int iStepOnCount, int iUserOpt, ArrayList<MomentDecorationItem> vMomentDecoration, int iTopStatus, String sTraceId, Map<String, String> mpServerContext, Map<String, String> mpExtInfo, String sServerContext) {
      this.lMomId = lMomId;
      this.iType = iType;
      this.lUid = lUid;
      this.sNickName = sNickName;
      this.sIconUrl = sIconUrl;
      this.sTitle = sTitle;
      this.sContent = sContent;
      this.iFavorCount = iFavorCount;
      this.iCommentCount = iCommentCount;
      this.iShareCount = iShareCount;
      this.vComment = vComment;
      this.iCTime = iCTime;
      this.iStatus = iStatus;
      this.iOpt = iOpt;
      this.tVideoInfo = tVideoInfo;
      this.vKeyWord = vKeyWord;
      this.iHasDraw = iHasDraw;
      this.vCoverUrl = vCoverUrl;
      this.sHtmlDoc = sHtmlDoc;
      this.vTags = vTags;
      this.vBelongPlate = vBelongPlate;
      this.iBrowseCount = iBrowseCount;
      this.iCardType = iCardType;
      this.vMomentAttachment = vMomentAttachment;
      this.iStepOnCount = iStepOnCount;
      this.iUserOpt = iUserOpt;
      this.vMomentDecoration = vMomentDecoration;
      this.iTopStatus = iTopStatus;
      this.sTraceId = sTraceId;
      this.mpServerContext = mpServerContext;
      this.mpExtInfo = mpExtInfo;
      this.sServerContext = sServerContext;
   }

   /**
    * Returns the struct name without the Java package prefix that fullClassName adds.
    */
   public String className() {
      return "HUYA.MomentInfo";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.MomentInfo";
   }

   /**
    * Writes tags 0 through 31 in ascending order. Primitives always go out, while each string,
    * list, map or struct is written only if non-null. Example: with vComment null and vTags
    * holding two strings, the bytes carry tag 19 but no tag 10, and readFrom on the other side
    * finds nothing for tag 10.
    */
   @Override
   public void writeTo(JceOutputStream stream) {
      // Tags 0 to 2 need no null check because they are primitives.
      stream.write(this.lMomId, 0);
      stream.write(this.iType, 1);
      stream.write(this.lUid, 2);
      // A null nickname produces no tag 3. An empty string still produces one.
      if (this.sNickName != null) {
         stream.write(this.sNickName, 3);
      }

      if (this.sIconUrl != null) {
         stream.write(this.sIconUrl, 4);
      }

      if (this.sTitle != null) {
         stream.write(this.sTitle, 5);
      }

      if (this.sContent != null) {
         stream.write(this.sContent, 6);
      }

      // The three counts are written unconditionally, so even 0 values appear in the stream.
      stream.write(this.iFavorCount, 7);
      stream.write(this.iCommentCount, 8);
      stream.write(this.iShareCount, 9);
      // A non-null but empty list is still written, so an empty list and a null list differ on the
      // wire.
      if (this.vComment != null) {
         stream.write(this.vComment, 10);
      }

      stream.write(this.iCTime, 11);
      stream.write(this.iStatus, 12);
      stream.write(this.iOpt, 13);
      // The nested struct writes its own fields inside tag 14.
      if (this.tVideoInfo != null) {
         stream.write(this.tVideoInfo, 14);
      }

      if (this.vKeyWord != null) {
         stream.write(this.vKeyWord, 15);
      }

      stream.write(this.iHasDraw, 16);
      if (this.vCoverUrl != null) {
         stream.write(this.vCoverUrl, 17);
      }

      // Tag 18 sits between the string lists at tags 17 and 19, which keeps the ascending order
      // readFrom expects.
      if (this.sHtmlDoc != null) {
         stream.write(this.sHtmlDoc, 18);
      }

      if (this.vTags != null) {
         stream.write(this.vTags, 19);
      }

      if (this.vBelongPlate != null) {
         stream.write(this.vBelongPlate, 20);
      }

      stream.write(this.iBrowseCount, 21);
      stream.write(this.iCardType, 22);
      if (this.vMomentAttachment != null) {
         stream.write(this.vMomentAttachment, 23);
      }

      stream.write(this.iStepOnCount, 24);
      stream.write(this.iUserOpt, 25);
      if (this.vMomentDecoration != null) {
         stream.write(this.vMomentDecoration, 26);
      }

      // Tag 27 is always written.
      stream.write(this.iTopStatus, 27);
      if (this.sTraceId != null) {
         stream.write(this.sTraceId, 28);
      }

      // Maps follow the same rule as lists: a null map produces no tag 29 or 30.
      if (this.mpServerContext != null) {
         stream.write(this.mpServerContext, 29);
      }

      if (this.mpExtInfo != null) {
         stream.write(this.mpExtInfo, 30);
      }

      // This is the last field, so nothing follows tag 31 in the stream.
      if (this.sServerContext != null) {
         stream.write(this.sServerContext, 31);
      }

   }

   /**
    * Appends every field, labeled with its name, to sb at the given nesting level, in the same tag
    * order as writeTo. Null references are handed to the displayer as they are.
    */
   @Override
   public void display(StringBuilder sb, int level) {
      JceDisplayer displayer = new JceDisplayer(sb, level);
      displayer.display(this.lMomId, "lMomId");
      displayer.display(this.iType, "iType");
      displayer.display(this.lUid, "lUid");
      displayer.display(this.sNickName, "sNickName");
      displayer.display(this.sIconUrl, "sIconUrl");
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sContent, "sContent");
      displayer.display(this.iFavorCount, "iFavorCount");
      displayer.display(this.iCommentCount, "iCommentCount");
      displayer.display(this.iShareCount, "iShareCount");
      displayer.display(this.vComment, "vComment");
      displayer.display(this.iCTime, "iCTime");
      displayer.display(this.iStatus, "iStatus");
      displayer.display(this.iOpt, "iOpt");
      displayer.display(this.tVideoInfo, "tVideoInfo");
      displayer.display(this.vKeyWord, "vKeyWord");
      displayer.display(this.iHasDraw, "iHasDraw");
      displayer.display(this.vCoverUrl, "vCoverUrl");
      displayer.display(this.sHtmlDoc, "sHtmlDoc");
      displayer.display(this.vTags, "vTags");
      displayer.display(this.vBelongPlate, "vBelongPlate");
      displayer.display(this.iBrowseCount, "iBrowseCount");
      displayer.display(this.iCardType, "iCardType");
      displayer.display(this.vMomentAttachment, "vMomentAttachment");
      displayer.display(this.iStepOnCount, "iStepOnCount");
      displayer.display(this.iUserOpt, "iUserOpt");
      displayer.display(this.vMomentDecoration, "vMomentDecoration");
      displayer.display(this.iTopStatus, "iTopStatus");
      displayer.display(this.sTraceId, "sTraceId");
      displayer.display(this.mpServerContext, "mpServerContext");
      displayer.display(this.mpExtInfo, "mpExtInfo");
      displayer.display(this.sServerContext, "sServerContext");
   }

   /**
    * Field-by-field equality over all 32 fields, in tag order, stopping at the first mismatch.
    * Primitives and references alike go through JceUtil.equals, so lists, maps and tVideoInfo are
    * compared by that helper rather than with ==.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && this.getClass() == obj.getClass()) {
         MomentInfo info = (MomentInfo)obj;
         // Each ternary returns false at the first differing field. The result comes from
         // comparing sServerContext only if lMomId through mpExtInfo all match.
         return !JceUtil.equals(this.lMomId, info.lMomId)
               ? false
               : (
                  !JceUtil.equals(this.iType, info.iType)
                     ? false
                     : (
                        !JceUtil.equals(this.lUid, info.lUid)
                           ? false
                           : (
                              !JceUtil.equals(this.sNickName, info.sNickName)
                                 ? false
                                 : (
                                    !JceUtil.equals(this.sIconUrl, info.sIconUrl)
                                       ? false
                                       : (
                                          !JceUtil.equals(this.sTitle, info.sTitle)
                                             ? false
                                             : (
                                                !JceUtil.equals(this.sContent, info.sContent)
                                                   ? false
                                                   : (
                                                      !JceUtil.equals(this.iFavorCount, info.iFavorCount)
                                                         ? false
                                                         : (
                                                            !JceUtil.equals(this.iCommentCount, info.iCommentCount)
                                                               ? false
                                                               : (
                                                                  !JceUtil.equals(this.iShareCount, info.iShareCount)
                                                                     ? false
                                                                     : (
                                                                        !JceUtil.equals(this.vComment, info.vComment)
                                                                           ? false
                                                                           : (
                                                                              !JceUtil.equals(this.iCTime, info.iCTime)
                                                                                 ? false
                                                                                 : (
                                                                                    !JceUtil.equals(this.iStatus, info.iStatus)
                                                                                       ? false
                                                                                       : (
                                                                                          !JceUtil.equals(this.iOpt, info.iOpt)
                                                                                             ? false
                                                                                             : (
                                                                                                !JceUtil.equals(
                                                                                                      this.tVideoInfo,
                                                                                                      info.tVideoInfo
                                                                                                   )
                                                                                                   ? false
                                                                                                   : (
                                                                                                      !JceUtil.equals(
                                                                                                            this.vKeyWord,
                                                                                                            info.vKeyWord
                                                                                                         )
                                                                                                         ? false
                                                                                                         : (
                                                                                                            !JceUtil.equals(
                                                                                                                  this.iHasDraw,
                                                                                                                  info.iHasDraw
                                                                                                               )
                                                                                                               ? false
                                                                                                               : (
                                                                                                                  !JceUtil.equals(
                                                                                                                        this.vCoverUrl,
                                                                                                                        info.vCoverUrl
                                                                                                                     )
                                                                                                                     ? false
                                                                                                                     : (
                                                                                                                        !JceUtil.equals(
                                                                                                                              this.sHtmlDoc,
                                                                                                                              info.sHtmlDoc
                                                                                                                           )
                                                                                                                           ? false
                                                                                                                           : (
                                                                                                                              !JceUtil.equals(
                                                                                                                                    this.vTags,
                                                                                                                                    info.vTags
                                                                                                                                 )
                                                                                                                                 ? false
                                                                                                                                 : (
                                                                                                                                    !JceUtil.equals(
                                                                                                                                          this.vBelongPlate,
                                                                                                                                          info.vBelongPlate
                                                                                                                                       )
                                                                                                                                       ? false
                                                                                                                                       : (
                                                                                                                                          !JceUtil.equals(
                                                                                                                                                this.iBrowseCount,
                                                                                                                                                info.iBrowseCount
                                                                                                                                             )
                                                                                                                                             ? false
                                                                                                                                             : (
                                                                                                                                                !JceUtil.equals(
                                                                                                                                                      this.iCardType,
                                                                                                                                                      info.iCardType
                                                                                                                                                   )
                                                                                                                                                   ? false
                                                                                                                                                   : (
                                                                                                                                                      !JceUtil.equals(
                                                                                                                                                            this.vMomentAttachment,
                                                                                                                                                            info.vMomentAttachment
                                                                                                                                                         )
                                                                                                                                                         ? false
                                                                                                                                                         : (
                                                                                                                                                            !JceUtil.equals(
                                                                                                                                                                  this.iStepOnCount,
                                                                                                                                                                  info.iStepOnCount
                                                                                                                                                               )
                                                                                                                                                               ? false
                                                                                                                                                               : (
                                                                                                                                                                  !JceUtil.equals(
                                                                                                                                                                        this.iUserOpt,
                                                                                                                                                                        info.iUserOpt
                                                                                                                                                                     )
                                                                                                                                                                     ? false
                                                                                                                                                                     : (
                                                                                                                                                                        !JceUtil.equals(
                                                                                                                                                                              this.vMomentDecoration,
                                                                                                                                                                              info.vMomentDecoration
                                                                                                                                                                           )
                                                                                                                                                                           ? false
                                                                                                                                                                           : (
                                                                                                                                                                              !JceUtil.equals(
                                                                                                                                                                                    this.iTopStatus,
                                                                                                                                                                                    info.iTopStatus
                                                                                                                                                                                 )
                                                                                                                                                                                 ? false
                                                                                                                                                                                 : (
                                                                                                                                                                                    !JceUtil.equals(
                                                                                                                                                                                          this.sTraceId,
                                                                                                                                                                                          info.sTraceId
                                                                                                                                                                                       )
                                                                                                                                                                                       ? false
                                                                                                                                                                                       : (
                                                                                                                                                                                          !JceUtil.equals(
                                                                                                                                                                                                this.mpServerContext,
                                                                                                                                                                                                info.mpServerContext
                                                                                                                                                                                             )
                                                                                                                                                                                             ? false
                                                                                                                                                                                             : (
                                                                                                                                                                                                !JceUtil.equals(
                                                                                                                                                                                                      this.mpExtInfo,
                                                                                                                                                                                                      info.mpExtInfo
                                                                                                                                                                                                   )
                                                                                                                                                                                                   ? false
                                                                                                                                                                                                   : JceUtil.equals(
                                                                                                                                                                                                      this.sServerContext,
                                                                                                                                                                                                      info.sServerContext
                                                                                                                                                                                                   )
                                                                                                                                                                                             )
                                                                                                                                                                                       )
                                                                                                                                                                                 )
                                                                                                                                                                           )
                                                                                                                                                                     )
                                                                                                                                                               )
                                                                                                                                                         )
                                                                                                                                             )
                                                                                                                                       )
                                                                                                                                 )
                                                                                                                        )
                                                                                                                  )
                                                                                                            )
                                                                                                      )
                                                                                                )
                                                                                          )
                                                                                    )
                                                                              )
                                                                        )
                                                                  )
                                                            )
                                                      )
                                                )
                                          )
                                    )
                              )
                        )
                  )));
      } else {
         // Reached for null or for an object of another class.
         return false;
      }
   }

   /**
    * Hashes the same 32 fields that equals compares, so equal objects get equal hashes.
    * Arrays.hashCode folds the values as 31*h + x starting from h = 1. For the first two values a
    * and b, the partial result is 31*(31+a)+b, so the field order changes the hash.
    */
   @Override
   public int hashCode() {
      return Arrays.hashCode(
            new int[]{
               JceUtil.hashCode(this.lMomId),
               JceUtil.hashCode(this.iType),
               JceUtil.hashCode(this.lUid),
               JceUtil.hashCode(this.sNickName),
               JceUtil.hashCode(this.sIconUrl),
               JceUtil.hashCode(this.sTitle),
               JceUtil.hashCode(this.sContent),
               JceUtil.hashCode(this.iFavorCount),
               JceUtil.hashCode(this.iCommentCount),
               JceUtil.hashCode(this.iShareCount),
               JceUtil.hashCode(this.vComment),
               JceUtil.hashCode(this.iCTime),
               JceUtil.hashCode(this.iStatus),
               JceUtil.hashCode(this.iOpt),
               JceUtil.hashCode(this.tVideoInfo),
               JceUtil.hashCode(this.vKeyWord),
               JceUtil.hashCode(this.iHasDraw),
               JceUtil.hashCode(this.vCoverUrl),
               JceUtil.hashCode(this.sHtmlDoc),
               JceUtil.hashCode(this.vTags),
               JceUtil.hashCode(this.vBelongPlate),
               JceUtil.hashCode(this.iBrowseCount),
               JceUtil.hashCode(this.iCardType),
               JceUtil.hashCode(this.vMomentAttachment),
               JceUtil.hashCode(this.iStepOnCount),
               JceUtil.hashCode(this.iUserOpt),
               JceUtil.hashCode(this.vMomentDecoration),
               JceUtil.hashCode(this.iTopStatus),
               JceUtil.hashCode(this.sTraceId),
               JceUtil.hashCode(this.mpServerContext),
               JceUtil.hashCode(this.mpExtInfo),
               JceUtil.hashCode(this.sServerContext)
            }
         );
   }

   /**
    * Reads tags 0 through 31 with the required flag false for every tag. The numeric reads pass
    * the field's current value as the fallback, which on a fresh instance from CREATOR is 0.
    */
   @Override
   public void readFrom(JceInputStream stream) {
      // Fields are read in the same ascending tag order that writeTo uses.
      this.lMomId = stream.read(this.lMomId, 0, false);
      this.iType = stream.read(this.iType, 1, false);
      this.lUid = stream.read(this.lUid, 2, false);
      // Strings use readString, which takes only the tag and the flag, not the current value.
      this.sNickName = stream.readString(3, false);
      this.sIconUrl = stream.readString(4, false);
      this.sTitle = stream.readString(5, false);
      this.sContent = stream.readString(6, false);
      this.iFavorCount = stream.read(this.iFavorCount, 7, false);
      this.iCommentCount = stream.read(this.iCommentCount, 8, false);
      this.iShareCount = stream.read(this.iShareCount, 9, false);
      // Builds the shared template on first use: a list with one CommentInfo, so the reader knows
      // the element type of tag 10. Later calls, from any instance, reuse it.
      if (cache_vComment == null) {
         cache_vComment = new ArrayList();
         CommentInfo comment = new CommentInfo();
         cache_vComment.add(comment);
      }

      // The template is passed only as a type hint, and vComment takes the returned list.
      this.vComment = stream.read(cache_vComment, 10, false);
      this.iCTime = stream.read(this.iCTime, 11, false);
      this.iStatus = stream.read(this.iStatus, 12, false);
      this.iOpt = stream.read(this.iOpt, 13, false);
      // A struct field needs a template instance too, so that tag 14 can be decoded as a
      // VideoInfo.
      if (cache_tVideoInfo == null) {
         cache_tVideoInfo = new VideoInfo();
      }

      this.tVideoInfo = stream.read(cache_tVideoInfo, 14, false);
      // String lists use one placeholder string as their element template. Tags 17, 19 and 20
      // repeat this pattern with their own caches.
      if (cache_vKeyWord == null) {
         cache_vKeyWord = new ArrayList();
         cache_vKeyWord.add("");
      }

      this.vKeyWord = stream.read(cache_vKeyWord, 15, false);
      this.iHasDraw = stream.read(this.iHasDraw, 16, false);
      if (cache_vCoverUrl == null) {
         cache_vCoverUrl = new ArrayList();
         cache_vCoverUrl.add("");
      }

      this.vCoverUrl = stream.read(cache_vCoverUrl, 17, false);
      this.sHtmlDoc = stream.readString(18, false);
      if (cache_vTags == null) {
         cache_vTags = new ArrayList();
         cache_vTags.add("");
      }

      this.vTags = stream.read(cache_vTags, 19, false);
      if (cache_vBelongPlate == null) {
         cache_vBelongPlate = new ArrayList();
         cache_vBelongPlate.add("");
      }

      this.vBelongPlate = stream.read(cache_vBelongPlate, 20, false);
      this.iBrowseCount = stream.read(this.iBrowseCount, 21, false);
      this.iCardType = stream.read(this.iCardType, 22, false);
      // The element template for tag 23 is one MomentAttachment.
      if (cache_vMomentAttachment == null) {
         cache_vMomentAttachment = new ArrayList();
         MomentAttachment attachment = new MomentAttachment();
         cache_vMomentAttachment.add(attachment);
      }

      this.vMomentAttachment = stream.read(cache_vMomentAttachment, 23, false);
      this.iStepOnCount = stream.read(this.iStepOnCount, 24, false);
      this.iUserOpt = stream.read(this.iUserOpt, 25, false);
      // The element template for tag 26 is one MomentDecorationItem.
      if (cache_vMomentDecoration == null) {
         cache_vMomentDecoration = new ArrayList();
         MomentDecorationItem item = new MomentDecorationItem();
         cache_vMomentDecoration.add(item);
      }

      this.vMomentDecoration = stream.read(cache_vMomentDecoration, 26, false);
      this.iTopStatus = stream.read(this.iTopStatus, 27, false);
      this.sTraceId = stream.readString(28, false);
      // Map templates hold one String-to-String entry, which marks the key and value types for
      // tags 29 and 30.
      if (cache_mpServerContext == null) {
         cache_mpServerContext = new HashMap<>();
         cache_mpServerContext.put("", "");
      }

      this.mpServerContext = stream.read(cache_mpServerContext, 29, false);
      if (cache_mpExtInfo == null) {
         cache_mpExtInfo = new HashMap<>();
         cache_mpExtInfo.put("", "");
      }

      this.mpExtInfo = stream.read(cache_mpExtInfo, 30, false);
      // The final string tag needs no template.
      this.sServerContext = stream.readString(31, false);
   }

   /**
    * Returns the result of super.clone. On CloneNotSupportedException it returns null instead of
    * throwing, so callers should check for null.
    */
   @Override
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return copy;
      }
   }

   /**
    * Returns 0 because the parcel holds only a byte array, with no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Encodes the whole struct to JCE bytes and stores them as one byte array, which CREATOR reads
    * back with createByteArray. flags is not used.
    */
   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      // CREATOR expects exactly one byte array, so anything else written to the parcel here would
      // have to be read back there in the same order.
      parcel.writeByteArray(stream.toByteArray());
   }
}
