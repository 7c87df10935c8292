/*
 * Carries a paged reply holding title, background image and icon strings, lists of UserRecItem,
 * SSVideoAlbumInfo and VideoInfo entries, two int flags and an opaque page context. It converts
 * the reply to and from JCE and Android Parcels. writeTo and readFrom both use tags 0 to 4 and 6
 * to 9, and neither touches tag 5. Every field has a getter and setter, and both constructors and
 * readFrom assign through the setters. The static cache fields are shared by all instances and
 * serve only as type samples while decoding.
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

public class GetEventTagRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element samples built on the first readFrom and reused by every later one. Their element
     * types tell the reader what each list or byte field holds.
     */
    public static ArrayList<UserRecItem> cache_vLives;
    public static byte[] cache_vPageContext;
    public static ArrayList<SSVideoAlbumInfo> cache_vVideoTopics;
    public static ArrayList<VideoInfo> cache_vVideos;
    public String sTitle = "";
    public String sBackImage = "";
    public String sIcon = "";
    public ArrayList<UserRecItem> vLives = null;
    public ArrayList<SSVideoAlbumInfo> vVideoTopics = null;
    public int iIsVideo = 0;
    public ArrayList<VideoInfo> vVideos = null;
    public byte[] vPageContext = null;
    public int iHasMore = 0;

    /**
     * Routes the field initialisers through the setters, so strings start empty, the lists and
     * page context start null, and both ints start at zero.
     */
    public GetEventTagRsp() {
        setSTitle(this.sTitle);
        setSBackImage(this.sBackImage);
        setSIcon(this.sIcon);
        setVLives(this.vLives);
        setVVideoTopics(this.vVideoTopics);
        setIIsVideo(this.iIsVideo);
        setVVideos(this.vVideos);
        setVPageContext(this.vPageContext);
        setIHasMore(this.iHasMore);
    }

    public GetEventTagRsp(String sTitle, String sBackImage, String sIcon, ArrayList<UserRecItem> vLives, ArrayList<SSVideoAlbumInfo> vVideoTopics, int iIsVideo, ArrayList<VideoInfo> vVideos, byte[] vPageContext, int iHasMore) {
        setSTitle(sTitle);
        setSBackImage(sBackImage);
        setSIcon(sIcon);
        setVLives(vLives);
        setVVideoTopics(vVideoTopics);
        setIIsVideo(iIsVideo);
        setVVideos(vVideos);
        setVPageContext(vPageContext);
        setIHasMore(iHasMore);
    }

    public String className() {
        return "HUYA.GetEventTagRsp";
    }

    public int hashCode() {
        // Combines the nine field hashes in a fixed order that matches the equals checks below.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBackImage), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vLives), JceUtil.hashCode(this.vVideoTopics), JceUtil.hashCode(this.iIsVideo), JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.vPageContext), JceUtil.hashCode(this.iHasMore)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetEventTagRsp.class != o.getClass()) {
            return false;
        }
        GetEventTagRsp that = (GetEventTagRsp) o;
        // Returns false at the first of the nine fields that differs.
        if (!JceUtil.equals(this.sTitle, that.sTitle) || !JceUtil.equals(this.sBackImage, that.sBackImage) || !JceUtil.equals(this.sIcon, that.sIcon) || !JceUtil.equals(this.vLives, that.vLives) || !JceUtil.equals(this.vVideoTopics, that.vVideoTopics) || !JceUtil.equals(this.iIsVideo, that.iIsVideo) || !JceUtil.equals(this.vVideos, that.vVideos) || !JceUtil.equals(this.vPageContext, that.vPageContext) || !JceUtil.equals(this.iHasMore, that.iHasMore)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSBackImage() {
        return this.sBackImage;
    }

    public void setSBackImage(String sBackImage) {
        this.sBackImage = sBackImage;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public ArrayList<UserRecItem> getVLives() {
        return this.vLives;
    }

    public void setVLives(ArrayList<UserRecItem> vLives) {
        this.vLives = vLives;
    }

    public ArrayList<SSVideoAlbumInfo> getVVideoTopics() {
        return this.vVideoTopics;
    }

    public void setVVideoTopics(ArrayList<SSVideoAlbumInfo> vVideoTopics) {
        this.vVideoTopics = vVideoTopics;
    }

    public int getIIsVideo() {
        return this.iIsVideo;
    }

    public void setIIsVideo(int iIsVideo) {
        this.iIsVideo = iIsVideo;
    }

    public ArrayList<VideoInfo> getVVideos() {
        return this.vVideos;
    }

    public void setVVideos(ArrayList<VideoInfo> vVideos) {
        this.vVideos = vVideos;
    }

    public byte[] getVPageContext() {
        return this.vPageContext;
    }

    public void setVPageContext(byte[] vPageContext) {
        this.vPageContext = vPageContext;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    /**
     * The three strings, three lists and page context are written only when non-null, but iIsVideo
     * and iHasMore are always written. For example, a default instance yields tags 0, 1 and 2 with
     * empty strings, plus tags 6 and 9 with zero.
     */
    public void writeTo(JceOutputStream _os) {
        String sTitle = this.sTitle;
        if (sTitle != null) {
            _os.write(sTitle, 0);
        }
        String sBackImage = this.sBackImage;
        if (sBackImage != null) {
            _os.write(sBackImage, 1);
        }
        String sIcon = this.sIcon;
        if (sIcon != null) {
            _os.write(sIcon, 2);
        }
        ArrayList<UserRecItem> vLives = this.vLives;
        if (vLives != null) {
            _os.write(vLives, 3);
        }
        ArrayList<SSVideoAlbumInfo> vVideoTopics = this.vVideoTopics;
        if (vVideoTopics != null) {
            _os.write(vVideoTopics, 4);
        }
        // iIsVideo goes under tag 6, and readFrom reads it from tag 6 too; tag 5 is written and
        // read by neither method.
        _os.write(this.iIsVideo, 6);
        ArrayList<VideoInfo> vVideos = this.vVideos;
        if (vVideos != null) {
            _os.write(vVideos, 7);
        }
        byte[] vPageContext = this.vPageContext;
        if (vPageContext != null) {
            _os.write(vPageContext, 8);
        }
        _os.write(this.iHasMore, 9);
    }

    /**
     * Reads fields in ascending tag order, the same order writeTo uses, and each call marks its
     * tag optional with false.
     */
    public void readFrom(JceInputStream _is) {
        setSTitle(_is.readString(0, false));
        setSBackImage(_is.readString(1, false));
        setSIcon(_is.readString(2, false));
        if (cache_vLives == null) {
            // The list gets one sample UserRecItem so the reader knows the element type.
            // vVideoTopics and vVideos follow the same pattern below.
            cache_vLives = new ArrayList<>();
            cache_vLives.add(new UserRecItem());
        }
        setVLives((ArrayList) _is.read(cache_vLives, 3, false));
        if (cache_vVideoTopics == null) {
            cache_vVideoTopics = new ArrayList<>();
            cache_vVideoTopics.add(new SSVideoAlbumInfo());
        }
        setVVideoTopics((ArrayList) _is.read(cache_vVideoTopics, 4, false));
        // The current iIsVideo value is passed in, which selects the int overload of read.
        setIIsVideo(_is.read(this.iIsVideo, 6, false));
        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            cache_vVideos.add(new VideoInfo());
        }
        setVVideos((ArrayList) _is.read(cache_vVideos, 7, false));
        if (cache_vPageContext == null) {
            // A one-byte array marks tag 8 as a byte field; its zero is only a placeholder.
            cache_vPageContext = new byte[1];
            cache_vPageContext[0] = 0;
        }
        setVPageContext(_is.read(cache_vPageContext, 8, false));
        setIHasMore(_is.read(this.iHasMore, 9, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sBackImage, "sBackImage");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.vLives, "vLives");
        _ds.display(this.vVideoTopics, "vVideoTopics");
        _ds.display(this.iIsVideo, "iIsVideo");
        _ds.display(this.vVideos, "vVideos");
        _ds.display(this.vPageContext, "vPageContext");
        _ds.display(this.iHasMore, "iHasMore");
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEventTagRsp";
    }

    /**
     * Writes the struct as one JCE byte array and ignores flags. createFromParcel below reads that
     * array back and decodes it with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetEventTagRsp> CREATOR = new Parcelable.Creator<GetEventTagRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetEventTagRsp createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            // The no-argument constructor sets the defaults first, then readFrom assigns every
            // field through its setter from the decoded bytes.
            GetEventTagRsp jceStruct = new GetEventTagRsp();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetEventTagRsp[] newArray(int size) {
            return new GetEventTagRsp[size];
        }
    };
}
