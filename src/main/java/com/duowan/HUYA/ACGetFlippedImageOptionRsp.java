/*
 * Holds a reply made of a message string, a list of recommended image strings, a list of
 * ACFlippedImage entries and a voice image string, encoded under Jce tags 0 to 3 in that order.
 * readFrom and writeTo must use the same tag for each field. writeToParcel and CREATOR wrap that
 * encoding in a single byte array, so the Parcel path goes through the same two methods. Two
 * static list templates, shared by all instances and created on the first readFrom, give the
 * reader the element type of each list.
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

public class ACGetFlippedImageOptionRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list whose single empty-string element tells the reader to decode String elements
     * at tag 1.
     */
    public static ArrayList<String> cache_vRecommImages;
    /**
     * Template list whose single ACFlippedImage element is the element template for decoding tag
     * 2.
     */
    public static ArrayList<ACFlippedImage> cache_vUserImages;
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sVoiceImage = "";
    @Nullable
    public ArrayList<String> vRecommImages = null;
    @Nullable
    public ArrayList<ACFlippedImage> vUserImages = null;

    public ACGetFlippedImageOptionRsp() {
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Stores both lists by reference, so later changes to the caller's lists show up in this
     * object.
     */
    public ACGetFlippedImageOptionRsp(String sMessage, ArrayList<String> vRecommImages, ArrayList<ACFlippedImage> vUserImages, String sVoiceImage) {
        this.sMessage = sMessage;
        this.vRecommImages = vRecommImages;
        this.vUserImages = vUserImages;
        this.sVoiceImage = sVoiceImage;
    }

    public String className() {
        return "HUYA.ACGetFlippedImageOptionRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedImageOptionRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vRecommImages, "vRecommImages");
        jceDisplayer.display(this.vUserImages, "vUserImages");
        jceDisplayer.display(this.sVoiceImage, "sVoiceImage");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetFlippedImageOptionRsp.class != obj.getClass()) {
            return false;
        }
        ACGetFlippedImageOptionRsp aCGetFlippedImageOptionRsp = (ACGetFlippedImageOptionRsp) obj;
        // All four fields must match. hashCode combines the same four fields, so objects that are
        // equal also hash alike.
        if (!JceUtil.equals(this.sMessage, aCGetFlippedImageOptionRsp.sMessage) || !JceUtil.equals(this.vRecommImages, aCGetFlippedImageOptionRsp.vRecommImages) || !JceUtil.equals(this.vUserImages, aCGetFlippedImageOptionRsp.vUserImages) || !JceUtil.equals(this.sVoiceImage, aCGetFlippedImageOptionRsp.sVoiceImage)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vRecommImages), JceUtil.hashCode(this.vUserImages), JceUtil.hashCode(this.sVoiceImage)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
        // Built once and then reused. The single element serves as the element template that the
        // reader copies for each decoded entry.
        if (cache_vRecommImages == null) {
            cache_vRecommImages = new ArrayList<>();
            cache_vRecommImages.add("");
        }
        // The raw ArrayList cast skips the generic check, so the element type depends on the
        // template above.
        this.vRecommImages = (ArrayList) jceInputStream.read(cache_vRecommImages, 1, false);
        if (cache_vUserImages == null) {
            cache_vUserImages = new ArrayList<>();
            cache_vUserImages.add(new ACFlippedImage());
        }
        // Reads the ACFlippedImage list at tag 2, using the shared template created just above.
        this.vUserImages = (ArrayList) jceInputStream.read(cache_vUserImages, 2, false);
        // Tag 3 is read last, after both lists, which matches the order in writeTo.
        this.sVoiceImage = jceInputStream.readString(3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when it is non-null. For example, with sMessage "hi", both
        // lists null and sVoiceImage "", tags 0 and 3 are written and tags 1 and 2 are absent.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<String> recommImages = this.vRecommImages;
        if (recommImages != null) {
            jceOutputStream.write(recommImages, 1);
        }
        ArrayList<ACFlippedImage> userImages = this.vUserImages;
        if (userImages != null) {
            jceOutputStream.write(userImages, 2);
        }
        String voiceImage = this.sVoiceImage;
        if (voiceImage != null) {
            jceOutputStream.write(voiceImage, 3);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole Jce encoding becomes one byte array, so the parcel carries no per-field
        // structure of its own.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ACGetFlippedImageOptionRsp> CREATOR = new Parcelable.Creator<ACGetFlippedImageOptionRsp>() {
        // Decodes through readFrom, so the static templates are set up here as well if no earlier
        // decode has created them.
        public ACGetFlippedImageOptionRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedImageOptionRsp aCGetFlippedImageOptionRsp = new ACGetFlippedImageOptionRsp();
            aCGetFlippedImageOptionRsp.readFrom(jceInputStream);
            return aCGetFlippedImageOptionRsp;
        }

        public ACGetFlippedImageOptionRsp[] newArray(int size) {
            return new ACGetFlippedImageOptionRsp[size];
        }
    };
}
