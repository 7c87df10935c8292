/*
 * Groups two optional nested structs, a FavorContent under tag 0 and a FavorRelatedCommunityGame
 * under tag 1, and converts them to and from the JCE binary format. writeTo and readFrom fix the
 * tag layout. The Parcelable methods reuse that layout by packing the whole JCE encoding into one
 * byte array, so a parcel round trip carries exactly what a JCE round trip does. Decoding relies
 * on two static prototype objects shared by all instances.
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

public class FavorNavigateContent extends JceStruct implements Cloneable, Parcelable {

    // Prototype instances reused when reading nested structs
    public static FavorRelatedCommunityGame cache_tCommunityGame;
    /**
     * Both prototypes are created by the first readFrom call and then shared by every instance of
     * this class.
     */
    public static FavorContent cache_tFavorBase;

    public static final Creator<FavorNavigateContent> CREATOR = new Creator<FavorNavigateContent>() {
        @Override
        public FavorNavigateContent createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it with
            // readFrom into a new object.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            FavorNavigateContent favorNavigateContent = new FavorNavigateContent();
            favorNavigateContent.readFrom(jceInputStream);
            return favorNavigateContent;
        }

        @Override
        public FavorNavigateContent[] newArray(int size) {
            return new FavorNavigateContent[size];
        }
    };

    /**
     * May be null; writeTo then leaves tag 0 out of the encoding.
     */
    @Nullable
    public FavorContent tFavorBase = null;

    /**
     * May be null; writeTo then leaves tag 1 out.
     */
    @Nullable
    public FavorRelatedCommunityGame tCommunityGame = null;

    public FavorNavigateContent() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tFavorBase, "tFavorBase");
        jceDisplayer.display(this.tCommunityGame, "tCommunityGame");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal; the two nested structs are then
        // compared with JceUtil.equals.
        if (obj == null || FavorNavigateContent.class != obj.getClass()) {
            return false;
        }
        FavorNavigateContent favorNavigateContent = (FavorNavigateContent) obj;
        return JceUtil.equals(this.tFavorBase, favorNavigateContent.tFavorBase) && JceUtil.equals(this.tCommunityGame, favorNavigateContent.tCommunityGame);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FavorNavigateContent";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tFavorBase), JceUtil.hashCode(this.tCommunityGame)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tFavorBase == null) {
            cache_tFavorBase = new FavorContent();
        }
        // The false argument makes tag 0 optional; the prototype only tells the stream which
        // struct type to build.
        this.tFavorBase = jceInputStream.read(cache_tFavorBase, 0, false);
        if (cache_tCommunityGame == null) {
            cache_tCommunityGame = new FavorRelatedCommunityGame();
        }
        this.tCommunityGame = jceInputStream.read(cache_tCommunityGame, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tFavorBase != null) {
            jceOutputStream.write(this.tFavorBase, 0);
        }
        if (this.tCommunityGame != null) {
            jceOutputStream.write(this.tCommunityGame, 1);
        }
    }

    public FavorNavigateContent(FavorContent favorContent, FavorRelatedCommunityGame favorRelatedCommunityGame) {
        this.tFavorBase = favorContent;
        this.tCommunityGame = favorRelatedCommunityGame;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array, the form CREATOR
        // expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.FavorNavigateContent";
    }
}
