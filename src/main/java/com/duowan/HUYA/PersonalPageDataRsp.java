/*
 * Response struct holding a UserProfile, three lists (GameBaseInfo, PresenterActivityEx and
 * VideoInfo), a live flag with a GameLiveInfo, two subscription flags, a PersonPrivacy, a video
 * count and a string. These are moved between JCE tags, Parcel bytes and display text. Tags run 0,
 * 1, then 3 to 11, with no tag 2, and readFrom and writeTo must keep the same field-to-tag
 * mapping. Struct and list fields decode against static cache_ objects built on the first
 * readFrom, and each list one holds one sample element so the reader knows the element type.
 * writeTo leaves out any null reference field, while the booleans and iTotalVideos are written
 * every time.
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

public class PersonalPageDataRsp extends JceStruct implements Cloneable, Parcelable {
   @Nullable
   public UserProfile tUserProfile = null;
   @Nullable
   public ArrayList<GameBaseInfo> vViewedGames = null;
   /**
    * bLiving, bSubscribedFrom and bSubscribedTo start true, so a decode whose input lacks tag 3, 5
    * or 6 reports that flag as true.
    */
   public boolean bLiving = true;
   @Nullable
   public GameLiveInfo tLive = null;
   public boolean bSubscribedFrom = true;
   public boolean bSubscribedTo = true;
   @Nullable
   public ArrayList<PresenterActivityEx> vViewedPresetners = null;
   @Nullable
   public PersonPrivacy tPrivacy = null;
   public int iTotalVideos = 0;
   @Nullable
   public ArrayList<VideoInfo> vVideos = null;
   @Nullable
   public String sLogoDecoUrl = "";

   public PersonalPageDataRsp() {
   }

   /**
    * Returns the superclass clone. The lists and nested structs are reference fields, so a
    * field-by-field copy would share them with the original.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return copy;
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tUserProfile, "tUserProfile");
      displayer.display(this.vViewedGames, "vViewedGames");
      displayer.display(this.bLiving, "bLiving");
      displayer.display(this.tLive, "tLive");
      displayer.display(this.bSubscribedFrom, "bSubscribedFrom");
      displayer.display(this.bSubscribedTo, "bSubscribedTo");
      displayer.display(this.vViewedPresetners, "vViewedPresetners");
      displayer.display(this.tPrivacy, "tPrivacy");
      displayer.display(this.iTotalVideos, "iTotalVideos");
      displayer.display(this.vVideos, "vVideos");
      displayer.display(this.sLogoDecoUrl, "sLogoDecoUrl");
   }

   /**
    * All eleven fields must match through JceUtil.equals, which is handed lists and nested structs
    * as well as primitives. The first mismatch ends the && chain and falls through to return
    * false.
    */
   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other != null && PersonalPageDataRsp.class == other.getClass()) {
            PersonalPageDataRsp rsp = (PersonalPageDataRsp)other;
            if(JceUtil.equals(this.tUserProfile, rsp.tUserProfile) && JceUtil.equals(this.vViewedGames, rsp.vViewedGames) && JceUtil.equals(this.bLiving, rsp.bLiving) && JceUtil.equals(this.tLive, rsp.tLive) && JceUtil.equals(this.bSubscribedFrom, rsp.bSubscribedFrom) && JceUtil.equals(this.bSubscribedTo, rsp.bSubscribedTo) && JceUtil.equals(this.vViewedPresetners, rsp.vViewedPresetners) && JceUtil.equals(this.tPrivacy, rsp.tPrivacy) && JceUtil.equals(this.iTotalVideos, rsp.iTotalVideos) && JceUtil.equals(this.vVideos, rsp.vVideos) && JceUtil.equals(this.sLogoDecoUrl, rsp.sLogoDecoUrl)) {
               return result;
            }

            result = false;
            return result;
         } else {
            result = false;
            return result;
         }
      } else {
         return result;
      }
   }

   /**
    * Hashes the same eleven fields that equals compares, in the same order.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserProfile), JceUtil.hashCode(this.vViewedGames), JceUtil.hashCode(this.bLiving), JceUtil.hashCode(this.tLive), JceUtil.hashCode(this.bSubscribedFrom), JceUtil.hashCode(this.bSubscribedTo), JceUtil.hashCode(this.vViewedPresetners), JceUtil.hashCode(this.tPrivacy), JceUtil.hashCode(this.iTotalVideos), JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.sLogoDecoUrl)});
   }

   /**
    * Reads fields in ascending tag order. Each cache_ object is built only when it is found null,
    * so later decodes reuse the same static objects.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_tUserProfile == null) {
         cache_tUserProfile = new UserProfile();
      }

      this.tUserProfile = stream.read(cache_tUserProfile, 0, false);
      // The template list holds a single GameBaseInfo so the reader can learn the element type.
      // The list the stream returns is cast from a raw ArrayList into vViewedGames.
      if(cache_vViewedGames == null) {
         cache_vViewedGames = new ArrayList<>();
         GameBaseInfo gameInfo = new GameBaseInfo();
         cache_vViewedGames.add(gameInfo);
      }

      this.vViewedGames = (ArrayList)stream.read(cache_vViewedGames, 1, false);
      // bLiving uses tag 3 because no field here uses tag 2; writeTo skips it in the same way.
      this.bLiving = stream.read(this.bLiving, 3, false);
      if(cache_tLive == null) {
         cache_tLive = new GameLiveInfo();
      }

      this.tLive = stream.read(cache_tLive, 4, false);
      this.bSubscribedFrom = stream.read(this.bSubscribedFrom, 5, false);
      this.bSubscribedTo = stream.read(this.bSubscribedTo, 6, false);
      // Built the same way as the games template: one PresenterActivityEx element gives the reader
      // the element type for tag 7.
      if(cache_vViewedPresetners == null) {
         cache_vViewedPresetners = new ArrayList<>();
         PresenterActivityEx presenter = new PresenterActivityEx();
         cache_vViewedPresetners.add(presenter);
      }

      this.vViewedPresetners = (ArrayList)stream.read(cache_vViewedPresetners, 7, false);
      if(cache_tPrivacy == null) {
         cache_tPrivacy = new PersonPrivacy();
      }

      this.tPrivacy = stream.read(cache_tPrivacy, 8, false);
      this.iTotalVideos = stream.read(this.iTotalVideos, 9, false);
      // One VideoInfo element gives the reader the element type for the list at tag 10.
      if(cache_vVideos == null) {
         cache_vVideos = new ArrayList<>();
         VideoInfo videoInfo = new VideoInfo();
         cache_vVideos.add(videoInfo);
      }

      this.vVideos = (ArrayList)stream.read(cache_vVideos, 10, false);
      // Unlike the primitive reads, the string is read with no fallback value, so sLogoDecoUrl
      // becomes whatever readString returns for tag 11.
      this.sLogoDecoUrl = stream.readString(11, false);
   }

   /**
    * Null reference fields are not written, so a decoder sees those tags as absent. Primitives are
    * always written: iTotalVideos 0 still emits tag 9, and a false flag still emits its tag.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.tUserProfile != null) {
         stream.write(this.tUserProfile, 0);
      }

      if(this.vViewedGames != null) {
         stream.write(this.vViewedGames, 1);
      }

      stream.write(this.bLiving, 3);
      if(this.tLive != null) {
         stream.write(this.tLive, 4);
      }

      stream.write(this.bSubscribedFrom, 5);
      stream.write(this.bSubscribedTo, 6);
      if(this.vViewedPresetners != null) {
         stream.write(this.vViewedPresetners, 7);
      }

      if(this.tPrivacy != null) {
         stream.write(this.tPrivacy, 8);
      }

      stream.write(this.iTotalVideos, 9);
      if(this.vVideos != null) {
         stream.write(this.vVideos, 10);
      }

      if(this.sLogoDecoUrl != null) {
         stream.write(this.sLogoDecoUrl, 11);
      }

   }

   public int describeContents() {
      return 0;
   }

   /**
    * Stores the JCE bytes from writeTo as one byte array; createFromParcel decodes them back
    * through readFrom.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }

   public static final Creator<PersonalPageDataRsp> CREATOR = new Creator<PersonalPageDataRsp>() {
      public PersonalPageDataRsp[] newArray(int size) {
         return new PersonalPageDataRsp[size];
      }

      // Decodes into a fresh default instance, so tags missing from the bytes keep constructor
      // defaults, such as the three flags staying true.
      public PersonalPageDataRsp createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         PersonalPageDataRsp rsp = new PersonalPageDataRsp();
         rsp.readFrom(stream);
         return rsp;
      }
   };
   /**
    * Static templates shared by all instances. They are filled lazily by readFrom and never reset
    * in this class.
    */
   public static ArrayList<GameBaseInfo> cache_vViewedGames;
   public static GameLiveInfo cache_tLive;
   public static ArrayList<PresenterActivityEx> cache_vViewedPresetners;
   public static PersonPrivacy cache_tPrivacy;
   public static ArrayList<VideoInfo> cache_vVideos;
   public static UserProfile cache_tUserProfile;

   /**
    * Stores the given lists and structs by reference, without copying them, so later changes to
    * those objects show through this instance.
    */
   public PersonalPageDataRsp(UserProfile tUserProfile, ArrayList<GameBaseInfo> vViewedGames, boolean bLiving, GameLiveInfo tLive, boolean bSubscribedFrom, boolean bSubscribedTo, ArrayList<PresenterActivityEx> vViewedPresetners, PersonPrivacy tPrivacy, int iTotalVideos, ArrayList<VideoInfo> vVideos, String sLogoDecoUrl) {
      this.tUserProfile = tUserProfile;
      this.vViewedGames = vViewedGames;
      this.bLiving = bLiving;
      this.tLive = tLive;
      this.bSubscribedFrom = bSubscribedFrom;
      this.bSubscribedTo = bSubscribedTo;
      this.vViewedPresetners = vViewedPresetners;
      this.tPrivacy = tPrivacy;
      this.iTotalVideos = iTotalVideos;
      this.vVideos = vVideos;
      this.sLogoDecoUrl = sLogoDecoUrl;
   }

   public String className() {
      return "HUYA.PersonalPageDataRsp";
   }

   public String fullClassName() {
      return "com.duowan.HUYA.PersonalPageDataRsp";
   }
}
