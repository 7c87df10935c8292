/*
 * Carries a response made of two strings and seven lists of VideoSDKMaterialClass, and converts it
 * to and from the JCE tagged binary format and Android Parcels. readFrom and writeTo give each
 * field a fixed numeric tag: 0 to 4, then 6 to 9. Both Parcel paths go through those two methods,
 * so a Parcel holds one byte array with the same tagged encoding. Static cache_ lists are shared
 * by all instances; readFrom creates each one lazily and keeps it for every later read. equals,
 * hashCode and display walk the same nine fields in the same order.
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

public class GetVideoSDKMaterialPkgAbstractRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static read templates, one per list field, created on the first readFrom and shared by every
     * instance; each holds a single empty VideoSDKMaterialClass so the stream knows which element
     * type to build for that tag.
     */
    public static ArrayList<VideoSDKMaterialClass> cache_vAnimationTextTree;
    public static ArrayList<VideoSDKMaterialClass> cache_vAudioClassTree;
    public static ArrayList<VideoSDKMaterialClass> cache_vBubbleTextTree;
    public static ArrayList<VideoSDKMaterialClass> cache_vColorTextTree;
    public static ArrayList<VideoSDKMaterialClass> cache_vCoverClassTree;
    public static ArrayList<VideoSDKMaterialClass> cache_vPasterClassTree;
    public static ArrayList<VideoSDKMaterialClass> cache_vVideoClassTree;

    public GetVideoSDKMaterialPkgAbstractRsp() {
    }

    /**
     * Stores the given references as they are, without copying, so later changes made through the
     * passed lists show through this object.
     */
    public GetVideoSDKMaterialPkgAbstractRsp(String sMessage, ArrayList<VideoSDKMaterialClass> vVideoClassTree, ArrayList<VideoSDKMaterialClass> vPasterClassTree, ArrayList<VideoSDKMaterialClass> vAudioClassTree, String sQuickFunc, ArrayList<VideoSDKMaterialClass> vCoverClassTree, ArrayList<VideoSDKMaterialClass> vBubbleTextTree, ArrayList<VideoSDKMaterialClass> vColorTextTree, ArrayList<VideoSDKMaterialClass> vAnimationTextTree) {
        this.sMessage = sMessage;
        this.vVideoClassTree = vVideoClassTree;
        this.vPasterClassTree = vPasterClassTree;
        this.vAudioClassTree = vAudioClassTree;
        this.sQuickFunc = sQuickFunc;
        this.vCoverClassTree = vCoverClassTree;
        this.vBubbleTextTree = vBubbleTextTree;
        this.vColorTextTree = vColorTextTree;
        this.vAnimationTextTree = vAnimationTextTree;
    }

    /**
     * The two strings start as empty strings and the lists start as null; since writeTo skips null
     * fields, a default-built object writes only tags 0 and 4, each with an empty string.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vVideoClassTree = null;
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vPasterClassTree = null;
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vAudioClassTree = null;
    @Nullable
    public String sQuickFunc = "";
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vCoverClassTree = null;
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vBubbleTextTree = null;
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vColorTextTree = null;
    @Nullable
    public ArrayList<VideoSDKMaterialClass> vAnimationTextTree = null;

    /**
     * Relies on super.clone; if cloning is refused, null is returned instead of an exception, so
     * callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            return (GetVideoSDKMaterialPkgAbstractRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVideoSDKMaterialPkgAbstractRsp other = (GetVideoSDKMaterialPkgAbstractRsp) obj;
        // All nine fields must match under JceUtil.equals, checked in tag order; the first
        // mismatch ends the check.
        return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.vVideoClassTree, other.vVideoClassTree) && JceUtil.equals(this.vPasterClassTree, other.vPasterClassTree) && JceUtil.equals(this.vAudioClassTree, other.vAudioClassTree) && JceUtil.equals(this.sQuickFunc, other.sQuickFunc) && JceUtil.equals(this.vCoverClassTree, other.vCoverClassTree) && JceUtil.equals(this.vBubbleTextTree, other.vBubbleTextTree) && JceUtil.equals(this.vColorTextTree, other.vColorTextTree) && JceUtil.equals(this.vAnimationTextTree, other.vAnimationTextTree);
    }

    @Override
    public int hashCode() {
        // One slot per field compared in equals keeps hashCode in step with it; adding a field
        // means adding it to equals, to this array and to the array size.
        int[] hashes = new int[9];
        hashes[0] = JceUtil.hashCode(this.sMessage);
        hashes[1] = JceUtil.hashCode(this.vVideoClassTree);
        hashes[2] = JceUtil.hashCode(this.vPasterClassTree);
        hashes[3] = JceUtil.hashCode(this.vAudioClassTree);
        hashes[4] = JceUtil.hashCode(this.sQuickFunc);
        hashes[5] = JceUtil.hashCode(this.vCoverClassTree);
        hashes[6] = JceUtil.hashCode(this.vBubbleTextTree);
        hashes[7] = JceUtil.hashCode(this.vColorTextTree);
        hashes[8] = JceUtil.hashCode(this.vAnimationTextTree);
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags read here must match those in writeTo and in the peer's encoding; the false
        // argument marks every field as optional, so a missing tag does not fail the read.
        this.sMessage = jceInputStream.readString(0, false);
        // The template list is built only once, on first use; later reads reuse it, so its single
        // element must stay a VideoSDKMaterialClass.
        if (cache_vVideoClassTree == null) {
            cache_vVideoClassTree = new ArrayList<>();
            cache_vVideoClassTree.add(new VideoSDKMaterialClass());
        }
        // The raw ArrayList cast is unchecked; the element type comes only from the template
        // passed in.
        this.vVideoClassTree = (ArrayList) jceInputStream.read(cache_vVideoClassTree, 1, false);
        if (cache_vPasterClassTree == null) {
            cache_vPasterClassTree = new ArrayList<>();
            cache_vPasterClassTree.add(new VideoSDKMaterialClass());
        }
        this.vPasterClassTree = (ArrayList) jceInputStream.read(cache_vPasterClassTree, 2, false);
        if (cache_vAudioClassTree == null) {
            cache_vAudioClassTree = new ArrayList<>();
            cache_vAudioClassTree.add(new VideoSDKMaterialClass());
        }
        this.vAudioClassTree = (ArrayList) jceInputStream.read(cache_vAudioClassTree, 3, false);
        this.sQuickFunc = jceInputStream.readString(4, false);
        if (cache_vCoverClassTree == null) {
            cache_vCoverClassTree = new ArrayList<>();
            cache_vCoverClassTree.add(new VideoSDKMaterialClass());
        }
        // Tag 5 is not used: after sQuickFunc at tag 4, the next list is read at tag 6, and
        // writeTo uses the same numbering.
        this.vCoverClassTree = (ArrayList) jceInputStream.read(cache_vCoverClassTree, 6, false);
        if (cache_vBubbleTextTree == null) {
            cache_vBubbleTextTree = new ArrayList<>();
            cache_vBubbleTextTree.add(new VideoSDKMaterialClass());
        }
        this.vBubbleTextTree = (ArrayList) jceInputStream.read(cache_vBubbleTextTree, 7, false);
        if (cache_vColorTextTree == null) {
            cache_vColorTextTree = new ArrayList<>();
            cache_vColorTextTree.add(new VideoSDKMaterialClass());
        }
        this.vColorTextTree = (ArrayList) jceInputStream.read(cache_vColorTextTree, 8, false);
        if (cache_vAnimationTextTree == null) {
            cache_vAnimationTextTree = new ArrayList<>();
            cache_vAnimationTextTree.add(new VideoSDKMaterialClass());
        }
        this.vAnimationTextTree = (ArrayList) jceInputStream.read(cache_vAnimationTextTree, 9, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied to a local and written only when non-null, so a null field is left
        // out of the output and a reader sees it as an absent tag.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        ArrayList<VideoSDKMaterialClass> videoClassTree = this.vVideoClassTree;
        if (videoClassTree != null) {
            jceOutputStream.write(videoClassTree, 1);
        }
        ArrayList<VideoSDKMaterialClass> pasterClassTree = this.vPasterClassTree;
        if (pasterClassTree != null) {
            jceOutputStream.write(pasterClassTree, 2);
        }
        ArrayList<VideoSDKMaterialClass> audioClassTree = this.vAudioClassTree;
        if (audioClassTree != null) {
            jceOutputStream.write(audioClassTree, 3);
        }
        String quickFunc = this.sQuickFunc;
        if (quickFunc != null) {
            jceOutputStream.write(quickFunc, 4);
        }
        // Tag 6 follows tag 4 here to match readFrom.
        ArrayList<VideoSDKMaterialClass> coverClassTree = this.vCoverClassTree;
        if (coverClassTree != null) {
            jceOutputStream.write(coverClassTree, 6);
        }
        ArrayList<VideoSDKMaterialClass> bubbleTextTree = this.vBubbleTextTree;
        if (bubbleTextTree != null) {
            jceOutputStream.write(bubbleTextTree, 7);
        }
        ArrayList<VideoSDKMaterialClass> colorTextTree = this.vColorTextTree;
        if (colorTextTree != null) {
            jceOutputStream.write(colorTextTree, 8);
        }
        ArrayList<VideoSDKMaterialClass> animationTextTree = this.vAnimationTextTree;
        if (animationTextTree != null) {
            jceOutputStream.write(animationTextTree, 9);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints each field under its own name at the given nesting level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vVideoClassTree, "vVideoClassTree");
        jceDisplayer.display(this.vPasterClassTree, "vPasterClassTree");
        jceDisplayer.display(this.vAudioClassTree, "vAudioClassTree");
        jceDisplayer.display(this.sQuickFunc, "sQuickFunc");
        jceDisplayer.display(this.vCoverClassTree, "vCoverClassTree");
        jceDisplayer.display(this.vBubbleTextTree, "vBubbleTextTree");
        jceDisplayer.display(this.vColorTextTree, "vColorTextTree");
        jceDisplayer.display(this.vAnimationTextTree, "vAnimationTextTree");
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel; the bytes are passed to
     * the stream through warp and decoded by readFrom, so the Parcel payload is exactly the JCE
     * encoding.
     */
    public static final Creator<GetVideoSDKMaterialPkgAbstractRsp> CREATOR = new Creator<GetVideoSDKMaterialPkgAbstractRsp>() {
        @Override
        public GetVideoSDKMaterialPkgAbstractRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVideoSDKMaterialPkgAbstractRsp rsp = new GetVideoSDKMaterialPkgAbstractRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetVideoSDKMaterialPkgAbstractRsp[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new GetVideoSDKMaterialPkgAbstractRsp[size];
        }
    };

    /**
     * No file descriptors or other special objects are written, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and stores the whole result as one byte
        // array; flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the package-qualified name as a literal, so it must be edited by hand if the class
     * is renamed or moved.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractRsp";
    }

    /**
     * Same name as fullClassName, but with the com.duowan prefix dropped.
     */
    public String className() {
        return "HUYA.GetVideoSDKMaterialPkgAbstractRsp";
    }
}
