/*
 * Holds one record of 58 float values, a long frame counter, a list of HuyaTsInfo entries and a
 * name string, and moves it between JCE tagged binary form and Android Parcels. writeTo emits
 * every field under a fixed tag from 0 to 60 in ascending order, and readFrom pulls the same tags
 * back in the same order, sending each decoded value through its setter. writeToParcel wraps the
 * JCE bytes as one byte array, and CREATOR reverses this by unwrapping the array into a fresh
 * default instance and calling readFrom. The one state shared across instances is the static
 * cache_vecTsInfo template, built lazily on the first decode. Adding or reordering a field means
 * keeping the constructor, display, equals, hashCode, readFrom and writeTo in step, because each
 * one lists the fields by hand in tag order.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Plain JCE struct that is also Parcelable, so the same tagged encoding serves both network-style
 * serialization and Android inter-component transfer; every field is public and is also reachable
 * through a getter and setter pair.
 */
public class HuyaVirtualActorAppleAnchors extends JceStruct implements Cloneable, Parcelable{
    // Template list telling the stream which element type to decode for tag 59
    public static ArrayList<HuyaTsInfo> cache_vecTsInfo;

    /**
     * Tags 0 to 2 on the wire; like every float field here it starts at 0.0F, which is also what a
     * decoded instance keeps when the tag is absent from the bytes.
     */
    public float faceOrientationX = 0.0F;

    public float faceOrientationY = 0.0F;

    public float faceOrientationZ = 0.0F;

    /**
     * Tags 3 to 5, written and read right after the three faceOrientation values.
     */
    public float lookAtX = 0.0F;

    public float lookAtY = 0.0F;

    public float lookAtZ = 0.0F;

    /**
     * The seven left-eye values take tags 6 to 12 in declaration order, and the matching right-eye
     * values below take tags 13 to 19 in the same order.
     */
    public float eyeBlinkLeft = 0.0F;

    public float eyeLookDownLeft = 0.0F;

    public float eyeLookInLeft = 0.0F;

    public float eyeLookOutLeft = 0.0F;

    public float eyeLookUpLeft = 0.0F;

    public float eyeSquintLeft = 0.0F;

    public float eyeWideLeft = 0.0F;

    /**
     * Right-eye group begins here at tag 13; its members mirror the left group one for one, so tag
     * 13 pairs with tag 6, tag 14 with tag 7 and so on.
     */
    public float eyeBlinkRight = 0.0F;

    public float eyeLookDownRight = 0.0F;

    public float eyeLookInRight = 0.0F;

    public float eyeLookOutRight = 0.0F;

    public float eyeLookUpRight = 0.0F;

    public float eyeSquintRight = 0.0F;

    public float eyeWideRight = 0.0F;

    /**
     * Jaw values occupy tags 20 to 23, in the declared order jawForward, jawLeft, jawRight,
     * jawOpen; that order differs from the alphabetical order of the getters and setters, so
     * always check the tag in readFrom and writeTo rather than the accessor order.
     */
    public float jawForward = 0.0F;

    public float jawLeft = 0.0F;

    public float jawRight = 0.0F;

    public float jawOpen = 0.0F;

    /**
     * Mouth values span tags 24 to 46, the largest contiguous block in the struct, one tag per
     * field in declaration order.
     */
    public float mouthClose = 0.0F;

    public float mouthFunnel = 0.0F;

    public float mouthPucker = 0.0F;

    public float mouthLeft = 0.0F;

    public float mouthRight = 0.0F;

    public float mouthSmileLeft = 0.0F;

    public float mouthSmileRight = 0.0F;

    public float mouthFrownLeft = 0.0F;

    public float mouthFrownRight = 0.0F;

    public float mouthDimpleLeft = 0.0F;

    public float mouthDimpleRight = 0.0F;

    public float mouthStretchLeft = 0.0F;

    public float mouthStretchRight = 0.0F;

    public float mouthRollLower = 0.0F;

    public float mouthRollUpper = 0.0F;

    public float mouthShrugLower = 0.0F;

    public float mouthShrugUpper = 0.0F;

    public float mouthPressLeft = 0.0F;

    public float mouthPressRight = 0.0F;

    public float mouthLowerDownLeft = 0.0F;

    public float mouthLowerDownRight = 0.0F;

    public float mouthUpperUpLeft = 0.0F;

    public float mouthUpperUpRight = 0.0F;

    /**
     * Brow values use tags 47 to 51.
     */
    public float browDownLeft = 0.0F;

    public float browDownRight = 0.0F;

    public float browInnerUp = 0.0F;

    public float browOuterUpLeft = 0.0F;

    public float browOuterUpRight = 0.0F;

    /**
     * Cheek values use tags 52 to 54, nose values 55 and 56, and tongueOut 57, the last float tag.
     */
    public float cheekPuff = 0.0F;

    public float cheekSquintLeft = 0.0F;

    public float cheekSquintRight = 0.0F;

    public float noseSneerLeft = 0.0F;

    public float noseSneerRight = 0.0F;

    public float tongueOut = 0.0F;

    /**
     * Only long field, tag 58; it starts at 0L and stays there after decoding when the tag is
     * absent.
     */
    public long iFrameIndex = 0L;

    /**
     * Tag 59; null by default, and writeTo omits the tag entirely while it stays null, so a
     * default instance encodes no list at all.
     */
    public ArrayList<HuyaTsInfo> vecTsInfo = null;

    /**
     * Tag 60; starts as an empty string rather than null, so a default instance does emit this
     * tag, while a null value set later makes writeTo skip it.
     */
    public String actorname = "";

    public HuyaVirtualActorAppleAnchors() {
    }

    /**
     * Assigns all 61 fields positionally in tag order; because 58 of the parameters are floats,
     * swapping two arguments compiles silently and only shows up as wrong values, so callers must
     * match the exact tag order. The list argument is stored as the same object the caller passed,
     * so later changes to that list are visible through this instance.
     */
    public HuyaVirtualActorAppleAnchors(float faceOrientationX, float faceOrientationY, float faceOrientationZ, float lookAtX, float lookAtY, float lookAtZ, float eyeBlinkLeft, float eyeLookDownLeft, float eyeLookInLeft, float eyeLookOutLeft, float eyeLookUpLeft, float eyeSquintLeft, float eyeWideLeft, float eyeBlinkRight, float eyeLookDownRight, float eyeLookInRight, float eyeLookOutRight, float eyeLookUpRight, float eyeSquintRight, float eyeWideRight, float jawForward, float jawLeft, float jawRight, float jawOpen, float mouthClose, float mouthFunnel, float mouthPucker, float mouthLeft, float mouthRight, float mouthSmileLeft, float mouthSmileRight, float mouthFrownLeft, float mouthFrownRight, float mouthDimpleLeft, float mouthDimpleRight, float mouthStretchLeft, float mouthStretchRight, float mouthRollLower, float mouthRollUpper, float mouthShrugLower, float mouthShrugUpper, float mouthPressLeft, float mouthPressRight, float mouthLowerDownLeft, float mouthLowerDownRight, float mouthUpperUpLeft, float mouthUpperUpRight, float browDownLeft, float browDownRight, float browInnerUp, float browOuterUpLeft, float browOuterUpRight, float cheekPuff, float cheekSquintLeft, float cheekSquintRight, float noseSneerLeft, float noseSneerRight, float tongueOut, long iFrameIndex, ArrayList<HuyaTsInfo> vecTsInfo, String actorname) {
        this.faceOrientationX = faceOrientationX;
        this.faceOrientationY = faceOrientationY;
        this.faceOrientationZ = faceOrientationZ;
        this.lookAtX = lookAtX;
        this.lookAtY = lookAtY;
        this.lookAtZ = lookAtZ;
        this.eyeBlinkLeft = eyeBlinkLeft;
        this.eyeLookDownLeft = eyeLookDownLeft;
        this.eyeLookInLeft = eyeLookInLeft;
        this.eyeLookOutLeft = eyeLookOutLeft;
        this.eyeLookUpLeft = eyeLookUpLeft;
        this.eyeSquintLeft = eyeSquintLeft;
        this.eyeWideLeft = eyeWideLeft;
        this.eyeBlinkRight = eyeBlinkRight;
        this.eyeLookDownRight = eyeLookDownRight;
        this.eyeLookInRight = eyeLookInRight;
        this.eyeLookOutRight = eyeLookOutRight;
        this.eyeLookUpRight = eyeLookUpRight;
        this.eyeSquintRight = eyeSquintRight;
        this.eyeWideRight = eyeWideRight;
        this.jawForward = jawForward;
        this.jawLeft = jawLeft;
        this.jawRight = jawRight;
        this.jawOpen = jawOpen;
        this.mouthClose = mouthClose;
        this.mouthFunnel = mouthFunnel;
        this.mouthPucker = mouthPucker;
        this.mouthLeft = mouthLeft;
        this.mouthRight = mouthRight;
        this.mouthSmileLeft = mouthSmileLeft;
        this.mouthSmileRight = mouthSmileRight;
        this.mouthFrownLeft = mouthFrownLeft;
        this.mouthFrownRight = mouthFrownRight;
        this.mouthDimpleLeft = mouthDimpleLeft;
        this.mouthDimpleRight = mouthDimpleRight;
        this.mouthStretchLeft = mouthStretchLeft;
        this.mouthStretchRight = mouthStretchRight;
        this.mouthRollLower = mouthRollLower;
        this.mouthRollUpper = mouthRollUpper;
        this.mouthShrugLower = mouthShrugLower;
        this.mouthShrugUpper = mouthShrugUpper;
        this.mouthPressLeft = mouthPressLeft;
        this.mouthPressRight = mouthPressRight;
        this.mouthLowerDownLeft = mouthLowerDownLeft;
        this.mouthLowerDownRight = mouthLowerDownRight;
        this.mouthUpperUpLeft = mouthUpperUpLeft;
        this.mouthUpperUpRight = mouthUpperUpRight;
        this.browDownLeft = browDownLeft;
        this.browDownRight = browDownRight;
        this.browInnerUp = browInnerUp;
        this.browOuterUpLeft = browOuterUpLeft;
        this.browOuterUpRight = browOuterUpRight;
        this.cheekPuff = cheekPuff;
        this.cheekSquintLeft = cheekSquintLeft;
        this.cheekSquintRight = cheekSquintRight;
        this.noseSneerLeft = noseSneerLeft;
        this.noseSneerRight = noseSneerRight;
        this.tongueOut = tongueOut;
        this.iFrameIndex = iFrameIndex;
        this.vecTsInfo = vecTsInfo;
        this.actorname = actorname;
    }

    /**
     * Delegates to the superclass clone and returns its result; if that call throws
     * CloneNotSupportedException the exception is swallowed and null is returned, so callers that
     * cast and use the result must handle a null return.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Hands each of the 61 fields, with its name as the label, to one JceDisplayer built over the
     * caller's StringBuilder and nesting level, in the same order as the tags, so the text output
     * lists the fields in wire order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.faceOrientationX, "faceOrientationX");
        _os.display(this.faceOrientationY, "faceOrientationY");
        _os.display(this.faceOrientationZ, "faceOrientationZ");
        _os.display(this.lookAtX, "lookAtX");
        _os.display(this.lookAtY, "lookAtY");
        _os.display(this.lookAtZ, "lookAtZ");
        _os.display(this.eyeBlinkLeft, "eyeBlinkLeft");
        _os.display(this.eyeLookDownLeft, "eyeLookDownLeft");
        _os.display(this.eyeLookInLeft, "eyeLookInLeft");
        _os.display(this.eyeLookOutLeft, "eyeLookOutLeft");
        _os.display(this.eyeLookUpLeft, "eyeLookUpLeft");
        _os.display(this.eyeSquintLeft, "eyeSquintLeft");
        _os.display(this.eyeWideLeft, "eyeWideLeft");
        _os.display(this.eyeBlinkRight, "eyeBlinkRight");
        _os.display(this.eyeLookDownRight, "eyeLookDownRight");
        _os.display(this.eyeLookInRight, "eyeLookInRight");
        _os.display(this.eyeLookOutRight, "eyeLookOutRight");
        _os.display(this.eyeLookUpRight, "eyeLookUpRight");
        _os.display(this.eyeSquintRight, "eyeSquintRight");
        _os.display(this.eyeWideRight, "eyeWideRight");
        _os.display(this.jawForward, "jawForward");
        _os.display(this.jawLeft, "jawLeft");
        _os.display(this.jawRight, "jawRight");
        _os.display(this.jawOpen, "jawOpen");
        _os.display(this.mouthClose, "mouthClose");
        _os.display(this.mouthFunnel, "mouthFunnel");
        _os.display(this.mouthPucker, "mouthPucker");
        _os.display(this.mouthLeft, "mouthLeft");
        _os.display(this.mouthRight, "mouthRight");
        _os.display(this.mouthSmileLeft, "mouthSmileLeft");
        _os.display(this.mouthSmileRight, "mouthSmileRight");
        _os.display(this.mouthFrownLeft, "mouthFrownLeft");
        _os.display(this.mouthFrownRight, "mouthFrownRight");
        _os.display(this.mouthDimpleLeft, "mouthDimpleLeft");
        _os.display(this.mouthDimpleRight, "mouthDimpleRight");
        _os.display(this.mouthStretchLeft, "mouthStretchLeft");
        _os.display(this.mouthStretchRight, "mouthStretchRight");
        _os.display(this.mouthRollLower, "mouthRollLower");
        _os.display(this.mouthRollUpper, "mouthRollUpper");
        _os.display(this.mouthShrugLower, "mouthShrugLower");
        _os.display(this.mouthShrugUpper, "mouthShrugUpper");
        _os.display(this.mouthPressLeft, "mouthPressLeft");
        _os.display(this.mouthPressRight, "mouthPressRight");
        _os.display(this.mouthLowerDownLeft, "mouthLowerDownLeft");
        _os.display(this.mouthLowerDownRight, "mouthLowerDownRight");
        _os.display(this.mouthUpperUpLeft, "mouthUpperUpLeft");
        _os.display(this.mouthUpperUpRight, "mouthUpperUpRight");
        _os.display(this.browDownLeft, "browDownLeft");
        _os.display(this.browDownRight, "browDownRight");
        _os.display(this.browInnerUp, "browInnerUp");
        _os.display(this.browOuterUpLeft, "browOuterUpLeft");
        _os.display(this.browOuterUpRight, "browOuterUpRight");
        _os.display(this.cheekPuff, "cheekPuff");
        _os.display(this.cheekSquintLeft, "cheekSquintLeft");
        _os.display(this.cheekSquintRight, "cheekSquintRight");
        _os.display(this.noseSneerLeft, "noseSneerLeft");
        _os.display(this.noseSneerRight, "noseSneerRight");
        _os.display(this.tongueOut, "tongueOut");
        _os.display(this.iFrameIndex, "iFrameIndex");
        _os.display(this.vecTsInfo, "vecTsInfo");
        _os.display(this.actorname, "actorname");
    }

    /**
     * Two instances are equal only when every one of the 61 fields matches under JceUtil.equals,
     * checked in tag order; the identity check lets a comparison with itself skip all 61 field
     * checks.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires the exact runtime class, not instanceof, so an instance of any subclass never
        // equals an instance of this class, and the check stays symmetric either way round.
        if (HuyaVirtualActorAppleAnchors.class != obj.getClass()) {
            return false;
        }
        HuyaVirtualActorAppleAnchors other = (HuyaVirtualActorAppleAnchors) obj;
        // The && chain stops at the first field that differs, so two frames that differ in
        // faceOrientationX return after one comparison, while two equal frames always cost all 61.
        return JceUtil.equals(this.faceOrientationX, other.faceOrientationX) && JceUtil.equals(this.faceOrientationY, other.faceOrientationY) && JceUtil.equals(this.faceOrientationZ, other.faceOrientationZ) && JceUtil.equals(this.lookAtX, other.lookAtX) && JceUtil.equals(this.lookAtY, other.lookAtY) && JceUtil.equals(this.lookAtZ, other.lookAtZ) && JceUtil.equals(this.eyeBlinkLeft, other.eyeBlinkLeft) && JceUtil.equals(this.eyeLookDownLeft, other.eyeLookDownLeft) && JceUtil.equals(this.eyeLookInLeft, other.eyeLookInLeft) && JceUtil.equals(this.eyeLookOutLeft, other.eyeLookOutLeft) && JceUtil.equals(this.eyeLookUpLeft, other.eyeLookUpLeft) && JceUtil.equals(this.eyeSquintLeft, other.eyeSquintLeft) && JceUtil.equals(this.eyeWideLeft, other.eyeWideLeft) && JceUtil.equals(this.eyeBlinkRight, other.eyeBlinkRight) && JceUtil.equals(this.eyeLookDownRight, other.eyeLookDownRight) && JceUtil.equals(this.eyeLookInRight, other.eyeLookInRight) && JceUtil.equals(this.eyeLookOutRight, other.eyeLookOutRight) && JceUtil.equals(this.eyeLookUpRight, other.eyeLookUpRight) && JceUtil.equals(this.eyeSquintRight, other.eyeSquintRight) && JceUtil.equals(this.eyeWideRight, other.eyeWideRight) && JceUtil.equals(this.jawForward, other.jawForward) && JceUtil.equals(this.jawLeft, other.jawLeft) && JceUtil.equals(this.jawRight, other.jawRight) && JceUtil.equals(this.jawOpen, other.jawOpen) && JceUtil.equals(this.mouthClose, other.mouthClose) && JceUtil.equals(this.mouthFunnel, other.mouthFunnel) && JceUtil.equals(this.mouthPucker, other.mouthPucker) && JceUtil.equals(this.mouthLeft, other.mouthLeft) && JceUtil.equals(this.mouthRight, other.mouthRight) && JceUtil.equals(this.mouthSmileLeft, other.mouthSmileLeft) && JceUtil.equals(this.mouthSmileRight, other.mouthSmileRight) && JceUtil.equals(this.mouthFrownLeft, other.mouthFrownLeft) && JceUtil.equals(this.mouthFrownRight, other.mouthFrownRight) && JceUtil.equals(this.mouthDimpleLeft, other.mouthDimpleLeft) && JceUtil.equals(this.mouthDimpleRight, other.mouthDimpleRight) && JceUtil.equals(this.mouthStretchLeft, other.mouthStretchLeft) && JceUtil.equals(this.mouthStretchRight, other.mouthStretchRight) && JceUtil.equals(this.mouthRollLower, other.mouthRollLower) && JceUtil.equals(this.mouthRollUpper, other.mouthRollUpper) && JceUtil.equals(this.mouthShrugLower, other.mouthShrugLower) && JceUtil.equals(this.mouthShrugUpper, other.mouthShrugUpper) && JceUtil.equals(this.mouthPressLeft, other.mouthPressLeft) && JceUtil.equals(this.mouthPressRight, other.mouthPressRight) && JceUtil.equals(this.mouthLowerDownLeft, other.mouthLowerDownLeft) && JceUtil.equals(this.mouthLowerDownRight, other.mouthLowerDownRight) && JceUtil.equals(this.mouthUpperUpLeft, other.mouthUpperUpLeft) && JceUtil.equals(this.mouthUpperUpRight, other.mouthUpperUpRight) && JceUtil.equals(this.browDownLeft, other.browDownLeft) && JceUtil.equals(this.browDownRight, other.browDownRight) && JceUtil.equals(this.browInnerUp, other.browInnerUp) && JceUtil.equals(this.browOuterUpLeft, other.browOuterUpLeft) && JceUtil.equals(this.browOuterUpRight, other.browOuterUpRight) && JceUtil.equals(this.cheekPuff, other.cheekPuff) && JceUtil.equals(this.cheekSquintLeft, other.cheekSquintLeft) && JceUtil.equals(this.cheekSquintRight, other.cheekSquintRight) && JceUtil.equals(this.noseSneerLeft, other.noseSneerLeft) && JceUtil.equals(this.noseSneerRight, other.noseSneerRight) && JceUtil.equals(this.tongueOut, other.tongueOut) && JceUtil.equals(this.iFrameIndex, other.iFrameIndex) && JceUtil.equals(this.vecTsInfo, other.vecTsInfo) && JceUtil.equals(this.actorname, other.actorname);
    }

    /**
     * Returns 0 because writeToParcel writes only a byte array, with no file descriptors or other
     * special objects in the parcel.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * The getters below are plain reads of the public fields, listed alphabetically rather than in
     * tag order; none of them copies or checks anything.
     */
    public String getActorname() {
        return this.actorname;
    }

    public float getBrowDownLeft() {
        return this.browDownLeft;
    }

    public float getBrowDownRight() {
        return this.browDownRight;
    }

    public float getBrowInnerUp() {
        return this.browInnerUp;
    }

    public float getBrowOuterUpLeft() {
        return this.browOuterUpLeft;
    }

    public float getBrowOuterUpRight() {
        return this.browOuterUpRight;
    }

    public float getCheekPuff() {
        return this.cheekPuff;
    }

    public float getCheekSquintLeft() {
        return this.cheekSquintLeft;
    }

    public float getCheekSquintRight() {
        return this.cheekSquintRight;
    }

    public float getEyeBlinkLeft() {
        return this.eyeBlinkLeft;
    }

    public float getEyeBlinkRight() {
        return this.eyeBlinkRight;
    }

    public float getEyeLookDownLeft() {
        return this.eyeLookDownLeft;
    }

    public float getEyeLookDownRight() {
        return this.eyeLookDownRight;
    }

    public float getEyeLookInLeft() {
        return this.eyeLookInLeft;
    }

    public float getEyeLookInRight() {
        return this.eyeLookInRight;
    }

    public float getEyeLookOutLeft() {
        return this.eyeLookOutLeft;
    }

    public float getEyeLookOutRight() {
        return this.eyeLookOutRight;
    }

    public float getEyeLookUpLeft() {
        return this.eyeLookUpLeft;
    }

    public float getEyeLookUpRight() {
        return this.eyeLookUpRight;
    }

    public float getEyeSquintLeft() {
        return this.eyeSquintLeft;
    }

    public float getEyeSquintRight() {
        return this.eyeSquintRight;
    }

    public float getEyeWideLeft() {
        return this.eyeWideLeft;
    }

    public float getEyeWideRight() {
        return this.eyeWideRight;
    }

    public float getFaceOrientationX() {
        return this.faceOrientationX;
    }

    public float getFaceOrientationY() {
        return this.faceOrientationY;
    }

    public float getFaceOrientationZ() {
        return this.faceOrientationZ;
    }

    /**
     * Returns the long stored under tag 58, which writeTo always emits, even when it is 0L.
     */
    public long getIFrameIndex() {
        return this.iFrameIndex;
    }

    public float getJawForward() {
        return this.jawForward;
    }

    public float getJawLeft() {
        return this.jawLeft;
    }

    public float getJawOpen() {
        return this.jawOpen;
    }

    public float getJawRight() {
        return this.jawRight;
    }

    public float getLookAtX() {
        return this.lookAtX;
    }

    public float getLookAtY() {
        return this.lookAtY;
    }

    public float getLookAtZ() {
        return this.lookAtZ;
    }

    public float getMouthClose() {
        return this.mouthClose;
    }

    public float getMouthDimpleLeft() {
        return this.mouthDimpleLeft;
    }

    public float getMouthDimpleRight() {
        return this.mouthDimpleRight;
    }

    public float getMouthFrownLeft() {
        return this.mouthFrownLeft;
    }

    public float getMouthFrownRight() {
        return this.mouthFrownRight;
    }

    public float getMouthFunnel() {
        return this.mouthFunnel;
    }

    public float getMouthLeft() {
        return this.mouthLeft;
    }

    public float getMouthLowerDownLeft() {
        return this.mouthLowerDownLeft;
    }

    public float getMouthLowerDownRight() {
        return this.mouthLowerDownRight;
    }

    public float getMouthPressLeft() {
        return this.mouthPressLeft;
    }

    public float getMouthPressRight() {
        return this.mouthPressRight;
    }

    public float getMouthPucker() {
        return this.mouthPucker;
    }

    public float getMouthRight() {
        return this.mouthRight;
    }

    public float getMouthRollLower() {
        return this.mouthRollLower;
    }

    public float getMouthRollUpper() {
        return this.mouthRollUpper;
    }

    public float getMouthShrugLower() {
        return this.mouthShrugLower;
    }

    public float getMouthShrugUpper() {
        return this.mouthShrugUpper;
    }

    public float getMouthSmileLeft() {
        return this.mouthSmileLeft;
    }

    public float getMouthSmileRight() {
        return this.mouthSmileRight;
    }

    public float getMouthStretchLeft() {
        return this.mouthStretchLeft;
    }

    public float getMouthStretchRight() {
        return this.mouthStretchRight;
    }

    public float getMouthUpperUpLeft() {
        return this.mouthUpperUpLeft;
    }

    public float getMouthUpperUpRight() {
        return this.mouthUpperUpRight;
    }

    public float getNoseSneerLeft() {
        return this.noseSneerLeft;
    }

    public float getNoseSneerRight() {
        return this.noseSneerRight;
    }

    public float getTongueOut() {
        return this.tongueOut;
    }

    /**
     * Returns the stored list itself, so a caller that edits the returned list changes this
     * instance and whatever it writes next; the result is null when no list was set and none was
     * decoded.
     */
    public ArrayList<HuyaTsInfo> getVecTsInfo() {
        return this.vecTsInfo;
    }

    /**
     * Feeds the JceUtil hash of each of the same 61 fields equals compares, in the same order,
     * into Arrays.hashCode, which starts at 1 and folds each entry as 31 times the running value
     * plus the entry. For two entries 5 and 7 that gives (31 * 1 + 5) * 31 + 7 = 1123, so
     * reordering the array changes every hash even when the values do not.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.faceOrientationX), JceUtil.hashCode(this.faceOrientationY), JceUtil.hashCode(this.faceOrientationZ), JceUtil.hashCode(this.lookAtX), JceUtil.hashCode(this.lookAtY), JceUtil.hashCode(this.lookAtZ), JceUtil.hashCode(this.eyeBlinkLeft), JceUtil.hashCode(this.eyeLookDownLeft), JceUtil.hashCode(this.eyeLookInLeft), JceUtil.hashCode(this.eyeLookOutLeft), JceUtil.hashCode(this.eyeLookUpLeft), JceUtil.hashCode(this.eyeSquintLeft), JceUtil.hashCode(this.eyeWideLeft), JceUtil.hashCode(this.eyeBlinkRight), JceUtil.hashCode(this.eyeLookDownRight), JceUtil.hashCode(this.eyeLookInRight), JceUtil.hashCode(this.eyeLookOutRight), JceUtil.hashCode(this.eyeLookUpRight), JceUtil.hashCode(this.eyeSquintRight), JceUtil.hashCode(this.eyeWideRight), JceUtil.hashCode(this.jawForward), JceUtil.hashCode(this.jawLeft), JceUtil.hashCode(this.jawRight), JceUtil.hashCode(this.jawOpen), JceUtil.hashCode(this.mouthClose), JceUtil.hashCode(this.mouthFunnel), JceUtil.hashCode(this.mouthPucker), JceUtil.hashCode(this.mouthLeft), JceUtil.hashCode(this.mouthRight), JceUtil.hashCode(this.mouthSmileLeft), JceUtil.hashCode(this.mouthSmileRight), JceUtil.hashCode(this.mouthFrownLeft), JceUtil.hashCode(this.mouthFrownRight), JceUtil.hashCode(this.mouthDimpleLeft), JceUtil.hashCode(this.mouthDimpleRight), JceUtil.hashCode(this.mouthStretchLeft), JceUtil.hashCode(this.mouthStretchRight), JceUtil.hashCode(this.mouthRollLower), JceUtil.hashCode(this.mouthRollUpper), JceUtil.hashCode(this.mouthShrugLower), JceUtil.hashCode(this.mouthShrugUpper), JceUtil.hashCode(this.mouthPressLeft), JceUtil.hashCode(this.mouthPressRight), JceUtil.hashCode(this.mouthLowerDownLeft), JceUtil.hashCode(this.mouthLowerDownRight), JceUtil.hashCode(this.mouthUpperUpLeft), JceUtil.hashCode(this.mouthUpperUpRight), JceUtil.hashCode(this.browDownLeft), JceUtil.hashCode(this.browDownRight), JceUtil.hashCode(this.browInnerUp), JceUtil.hashCode(this.browOuterUpLeft), JceUtil.hashCode(this.browOuterUpRight), JceUtil.hashCode(this.cheekPuff), JceUtil.hashCode(this.cheekSquintLeft), JceUtil.hashCode(this.cheekSquintRight), JceUtil.hashCode(this.noseSneerLeft), JceUtil.hashCode(this.noseSneerRight), JceUtil.hashCode(this.tongueOut), JceUtil.hashCode(this.iFrameIndex), JceUtil.hashCode(this.vecTsInfo), JceUtil.hashCode(this.actorname)});
    }

    /**
     * Short name used by the JCE layer, the package path without its leading com.duowan segment;
     * fullClassName below returns the complete path.
     */
    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorAppleAnchors";
    }

    /**
     * Fully qualified form of the name, which matches this class's real package and simple name.
     */
    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorAppleAnchors";
    }

    /**
     * Decodes tags 0 to 60 in ascending order, the same order writeTo emits them, and stores each
     * result through the matching setter. Every read passes false for the required flag, so a
     * missing tag does not throw; for the numeric fields the current field value is passed in and
     * comes back unchanged when its tag is absent, so an instance from the no-argument constructor
     * keeps 0.0F or 0L.
     */
    public void readFrom(JceInputStream _is) {
        // The first argument is both the type selector for the read overload and the fallback
        // value, which is why each line passes the field's own current value.
        setFaceOrientationX(_is.read(this.faceOrientationX, 0, false));
        setFaceOrientationY(_is.read(this.faceOrientationY, 1, false));
        setFaceOrientationZ(_is.read(this.faceOrientationZ, 2, false));
        setLookAtX(_is.read(this.lookAtX, 3, false));
        setLookAtY(_is.read(this.lookAtY, 4, false));
        setLookAtZ(_is.read(this.lookAtZ, 5, false));
        setEyeBlinkLeft(_is.read(this.eyeBlinkLeft, 6, false));
        setEyeLookDownLeft(_is.read(this.eyeLookDownLeft, 7, false));
        setEyeLookInLeft(_is.read(this.eyeLookInLeft, 8, false));
        setEyeLookOutLeft(_is.read(this.eyeLookOutLeft, 9, false));
        setEyeLookUpLeft(_is.read(this.eyeLookUpLeft, 10, false));
        setEyeSquintLeft(_is.read(this.eyeSquintLeft, 11, false));
        setEyeWideLeft(_is.read(this.eyeWideLeft, 12, false));
        setEyeBlinkRight(_is.read(this.eyeBlinkRight, 13, false));
        setEyeLookDownRight(_is.read(this.eyeLookDownRight, 14, false));
        setEyeLookInRight(_is.read(this.eyeLookInRight, 15, false));
        setEyeLookOutRight(_is.read(this.eyeLookOutRight, 16, false));
        setEyeLookUpRight(_is.read(this.eyeLookUpRight, 17, false));
        setEyeSquintRight(_is.read(this.eyeSquintRight, 18, false));
        setEyeWideRight(_is.read(this.eyeWideRight, 19, false));
        setJawForward(_is.read(this.jawForward, 20, false));
        setJawLeft(_is.read(this.jawLeft, 21, false));
        setJawRight(_is.read(this.jawRight, 22, false));
        setJawOpen(_is.read(this.jawOpen, 23, false));
        setMouthClose(_is.read(this.mouthClose, 24, false));
        setMouthFunnel(_is.read(this.mouthFunnel, 25, false));
        setMouthPucker(_is.read(this.mouthPucker, 26, false));
        setMouthLeft(_is.read(this.mouthLeft, 27, false));
        setMouthRight(_is.read(this.mouthRight, 28, false));
        setMouthSmileLeft(_is.read(this.mouthSmileLeft, 29, false));
        setMouthSmileRight(_is.read(this.mouthSmileRight, 30, false));
        setMouthFrownLeft(_is.read(this.mouthFrownLeft, 31, false));
        setMouthFrownRight(_is.read(this.mouthFrownRight, 32, false));
        setMouthDimpleLeft(_is.read(this.mouthDimpleLeft, 33, false));
        setMouthDimpleRight(_is.read(this.mouthDimpleRight, 34, false));
        setMouthStretchLeft(_is.read(this.mouthStretchLeft, 35, false));
        setMouthStretchRight(_is.read(this.mouthStretchRight, 36, false));
        setMouthRollLower(_is.read(this.mouthRollLower, 37, false));
        setMouthRollUpper(_is.read(this.mouthRollUpper, 38, false));
        setMouthShrugLower(_is.read(this.mouthShrugLower, 39, false));
        setMouthShrugUpper(_is.read(this.mouthShrugUpper, 40, false));
        setMouthPressLeft(_is.read(this.mouthPressLeft, 41, false));
        setMouthPressRight(_is.read(this.mouthPressRight, 42, false));
        setMouthLowerDownLeft(_is.read(this.mouthLowerDownLeft, 43, false));
        setMouthLowerDownRight(_is.read(this.mouthLowerDownRight, 44, false));
        setMouthUpperUpLeft(_is.read(this.mouthUpperUpLeft, 45, false));
        setMouthUpperUpRight(_is.read(this.mouthUpperUpRight, 46, false));
        setBrowDownLeft(_is.read(this.browDownLeft, 47, false));
        setBrowDownRight(_is.read(this.browDownRight, 48, false));
        setBrowInnerUp(_is.read(this.browInnerUp, 49, false));
        setBrowOuterUpLeft(_is.read(this.browOuterUpLeft, 50, false));
        setBrowOuterUpRight(_is.read(this.browOuterUpRight, 51, false));
        setCheekPuff(_is.read(this.cheekPuff, 52, false));
        setCheekSquintLeft(_is.read(this.cheekSquintLeft, 53, false));
        setCheekSquintRight(_is.read(this.cheekSquintRight, 54, false));
        setNoseSneerLeft(_is.read(this.noseSneerLeft, 55, false));
        setNoseSneerRight(_is.read(this.noseSneerRight, 56, false));
        setTongueOut(_is.read(this.tongueOut, 57, false));
        // Passing the long field selects the long overload, so tag 58 is decoded as a long and
        // never narrowed to a float like the neighbouring tags.
        setIFrameIndex(_is.read(this.iFrameIndex, 58, false));
        // The template list must hold exactly one sample element so the stream knows to decode
        // HuyaTsInfo entries under tag 59; it is created only once, and every later decode reuses
        // the same static object.
        if (null == cache_vecTsInfo) {
            cache_vecTsInfo = new ArrayList<>();
            cache_vecTsInfo.add(new HuyaTsInfo());
        }
        // The read returns an untyped Object, so the raw ArrayList cast is unchecked and relies on
        // the template's element type matching what was written under tag 59.
        setVecTsInfo((ArrayList) _is.read(cache_vecTsInfo, 59, false));
        // Read last because tag 60 is the highest tag, keeping the strictly ascending order that
        // matches writeTo.
        setActorname(_is.readString(60, false));
    }

    /**
     * The setters below are plain assignments with no checks; readFrom routes every decoded value
     * through them, so any logic added to a setter also runs on every decode and on every Parcel
     * read.
     */
    public void setActorname(String actorname) {
        this.actorname = actorname;
    }

    public void setBrowDownLeft(float browDownLeft) {
        this.browDownLeft = browDownLeft;
    }

    public void setBrowDownRight(float browDownRight) {
        this.browDownRight = browDownRight;
    }

    public void setBrowInnerUp(float browInnerUp) {
        this.browInnerUp = browInnerUp;
    }

    public void setBrowOuterUpLeft(float browOuterUpLeft) {
        this.browOuterUpLeft = browOuterUpLeft;
    }

    public void setBrowOuterUpRight(float browOuterUpRight) {
        this.browOuterUpRight = browOuterUpRight;
    }

    public void setCheekPuff(float cheekPuff) {
        this.cheekPuff = cheekPuff;
    }

    public void setCheekSquintLeft(float cheekSquintLeft) {
        this.cheekSquintLeft = cheekSquintLeft;
    }

    public void setCheekSquintRight(float cheekSquintRight) {
        this.cheekSquintRight = cheekSquintRight;
    }

    public void setEyeBlinkLeft(float eyeBlinkLeft) {
        this.eyeBlinkLeft = eyeBlinkLeft;
    }

    public void setEyeBlinkRight(float eyeBlinkRight) {
        this.eyeBlinkRight = eyeBlinkRight;
    }

    public void setEyeLookDownLeft(float eyeLookDownLeft) {
        this.eyeLookDownLeft = eyeLookDownLeft;
    }

    public void setEyeLookDownRight(float eyeLookDownRight) {
        this.eyeLookDownRight = eyeLookDownRight;
    }

    public void setEyeLookInLeft(float eyeLookInLeft) {
        this.eyeLookInLeft = eyeLookInLeft;
    }

    public void setEyeLookInRight(float eyeLookInRight) {
        this.eyeLookInRight = eyeLookInRight;
    }

    public void setEyeLookOutLeft(float eyeLookOutLeft) {
        this.eyeLookOutLeft = eyeLookOutLeft;
    }

    public void setEyeLookOutRight(float eyeLookOutRight) {
        this.eyeLookOutRight = eyeLookOutRight;
    }

    public void setEyeLookUpLeft(float eyeLookUpLeft) {
        this.eyeLookUpLeft = eyeLookUpLeft;
    }

    public void setEyeLookUpRight(float eyeLookUpRight) {
        this.eyeLookUpRight = eyeLookUpRight;
    }

    public void setEyeSquintLeft(float eyeSquintLeft) {
        this.eyeSquintLeft = eyeSquintLeft;
    }

    public void setEyeSquintRight(float eyeSquintRight) {
        this.eyeSquintRight = eyeSquintRight;
    }

    public void setEyeWideLeft(float eyeWideLeft) {
        this.eyeWideLeft = eyeWideLeft;
    }

    public void setEyeWideRight(float eyeWideRight) {
        this.eyeWideRight = eyeWideRight;
    }

    public void setFaceOrientationX(float faceOrientationX) {
        this.faceOrientationX = faceOrientationX;
    }

    public void setFaceOrientationY(float faceOrientationY) {
        this.faceOrientationY = faceOrientationY;
    }

    public void setFaceOrientationZ(float faceOrientationZ) {
        this.faceOrientationZ = faceOrientationZ;
    }

    /**
     * Takes a long, matching the tag 58 encoding; passing an int widens without loss.
     */
    public void setIFrameIndex(long iFrameIndex) {
        this.iFrameIndex = iFrameIndex;
    }

    public void setJawForward(float jawForward) {
        this.jawForward = jawForward;
    }

    public void setJawLeft(float jawLeft) {
        this.jawLeft = jawLeft;
    }

    public void setJawOpen(float jawOpen) {
        this.jawOpen = jawOpen;
    }

    public void setJawRight(float jawRight) {
        this.jawRight = jawRight;
    }

    public void setLookAtX(float lookAtX) {
        this.lookAtX = lookAtX;
    }

    public void setLookAtY(float lookAtY) {
        this.lookAtY = lookAtY;
    }

    public void setLookAtZ(float lookAtZ) {
        this.lookAtZ = lookAtZ;
    }

    public void setMouthClose(float mouthClose) {
        this.mouthClose = mouthClose;
    }

    public void setMouthDimpleLeft(float mouthDimpleLeft) {
        this.mouthDimpleLeft = mouthDimpleLeft;
    }

    public void setMouthDimpleRight(float mouthDimpleRight) {
        this.mouthDimpleRight = mouthDimpleRight;
    }

    public void setMouthFrownLeft(float mouthFrownLeft) {
        this.mouthFrownLeft = mouthFrownLeft;
    }

    public void setMouthFrownRight(float mouthFrownRight) {
        this.mouthFrownRight = mouthFrownRight;
    }

    public void setMouthFunnel(float mouthFunnel) {
        this.mouthFunnel = mouthFunnel;
    }

    public void setMouthLeft(float mouthLeft) {
        this.mouthLeft = mouthLeft;
    }

    public void setMouthLowerDownLeft(float mouthLowerDownLeft) {
        this.mouthLowerDownLeft = mouthLowerDownLeft;
    }

    public void setMouthLowerDownRight(float mouthLowerDownRight) {
        this.mouthLowerDownRight = mouthLowerDownRight;
    }

    public void setMouthPressLeft(float mouthPressLeft) {
        this.mouthPressLeft = mouthPressLeft;
    }

    public void setMouthPressRight(float mouthPressRight) {
        this.mouthPressRight = mouthPressRight;
    }

    public void setMouthPucker(float mouthPucker) {
        this.mouthPucker = mouthPucker;
    }

    public void setMouthRight(float mouthRight) {
        this.mouthRight = mouthRight;
    }

    public void setMouthRollLower(float mouthRollLower) {
        this.mouthRollLower = mouthRollLower;
    }

    public void setMouthRollUpper(float mouthRollUpper) {
        this.mouthRollUpper = mouthRollUpper;
    }

    public void setMouthShrugLower(float mouthShrugLower) {
        this.mouthShrugLower = mouthShrugLower;
    }

    public void setMouthShrugUpper(float mouthShrugUpper) {
        this.mouthShrugUpper = mouthShrugUpper;
    }

    public void setMouthSmileLeft(float mouthSmileLeft) {
        this.mouthSmileLeft = mouthSmileLeft;
    }

    public void setMouthSmileRight(float mouthSmileRight) {
        this.mouthSmileRight = mouthSmileRight;
    }

    public void setMouthStretchLeft(float mouthStretchLeft) {
        this.mouthStretchLeft = mouthStretchLeft;
    }

    public void setMouthStretchRight(float mouthStretchRight) {
        this.mouthStretchRight = mouthStretchRight;
    }

    public void setMouthUpperUpLeft(float mouthUpperUpLeft) {
        this.mouthUpperUpLeft = mouthUpperUpLeft;
    }

    public void setMouthUpperUpRight(float mouthUpperUpRight) {
        this.mouthUpperUpRight = mouthUpperUpRight;
    }

    public void setNoseSneerLeft(float noseSneerLeft) {
        this.noseSneerLeft = noseSneerLeft;
    }

    public void setNoseSneerRight(float noseSneerRight) {
        this.noseSneerRight = noseSneerRight;
    }

    public void setTongueOut(float tongueOut) {
        this.tongueOut = tongueOut;
    }

    /**
     * Stores the reference as given, with no copy, so the caller and this instance share one list;
     * readFrom also stores its decoded list here.
     */
    public void setVecTsInfo(ArrayList<HuyaTsInfo> vecTsInfo) {
        this.vecTsInfo = vecTsInfo;
    }

    /**
     * Emits tags 0 to 60 in ascending order, the order readFrom expects; the 58 float values and
     * the long are always written, even when zero, while the list and the string are written only
     * when they are non-null.
     */
    public void writeTo(JceOutputStream _os) {
        // Each call picks the write overload from the field's Java type, so changing a field's
        // type changes its wire encoding under the same tag and breaks readers that expect the old
        // type.
        _os.write(this.faceOrientationX, 0);
        _os.write(this.faceOrientationY, 1);
        _os.write(this.faceOrientationZ, 2);
        _os.write(this.lookAtX, 3);
        _os.write(this.lookAtY, 4);
        _os.write(this.lookAtZ, 5);
        _os.write(this.eyeBlinkLeft, 6);
        _os.write(this.eyeLookDownLeft, 7);
        _os.write(this.eyeLookInLeft, 8);
        _os.write(this.eyeLookOutLeft, 9);
        _os.write(this.eyeLookUpLeft, 10);
        _os.write(this.eyeSquintLeft, 11);
        _os.write(this.eyeWideLeft, 12);
        _os.write(this.eyeBlinkRight, 13);
        _os.write(this.eyeLookDownRight, 14);
        _os.write(this.eyeLookInRight, 15);
        _os.write(this.eyeLookOutRight, 16);
        _os.write(this.eyeLookUpRight, 17);
        _os.write(this.eyeSquintRight, 18);
        _os.write(this.eyeWideRight, 19);
        _os.write(this.jawForward, 20);
        _os.write(this.jawLeft, 21);
        _os.write(this.jawRight, 22);
        _os.write(this.jawOpen, 23);
        _os.write(this.mouthClose, 24);
        _os.write(this.mouthFunnel, 25);
        _os.write(this.mouthPucker, 26);
        _os.write(this.mouthLeft, 27);
        _os.write(this.mouthRight, 28);
        _os.write(this.mouthSmileLeft, 29);
        _os.write(this.mouthSmileRight, 30);
        _os.write(this.mouthFrownLeft, 31);
        _os.write(this.mouthFrownRight, 32);
        _os.write(this.mouthDimpleLeft, 33);
        _os.write(this.mouthDimpleRight, 34);
        _os.write(this.mouthStretchLeft, 35);
        _os.write(this.mouthStretchRight, 36);
        _os.write(this.mouthRollLower, 37);
        _os.write(this.mouthRollUpper, 38);
        _os.write(this.mouthShrugLower, 39);
        _os.write(this.mouthShrugUpper, 40);
        _os.write(this.mouthPressLeft, 41);
        _os.write(this.mouthPressRight, 42);
        _os.write(this.mouthLowerDownLeft, 43);
        _os.write(this.mouthLowerDownRight, 44);
        _os.write(this.mouthUpperUpLeft, 45);
        _os.write(this.mouthUpperUpRight, 46);
        _os.write(this.browDownLeft, 47);
        _os.write(this.browDownRight, 48);
        _os.write(this.browInnerUp, 49);
        _os.write(this.browOuterUpLeft, 50);
        _os.write(this.browOuterUpRight, 51);
        _os.write(this.cheekPuff, 52);
        _os.write(this.cheekSquintLeft, 53);
        _os.write(this.cheekSquintRight, 54);
        _os.write(this.noseSneerLeft, 55);
        _os.write(this.noseSneerRight, 56);
        _os.write(this.tongueOut, 57);
        // Written as a long under tag 58, pairing with the long read in readFrom.
        _os.write(this.iFrameIndex, 58);
        // Skipping a null list keeps the stream from being asked to encode null, so tag 59 is
        // simply absent; a decoder then treats the list as missing rather than empty, so an empty
        // list and a null list do not produce the same bytes.
        if (null != this.vecTsInfo) {
            _os.write(this.vecTsInfo, 59);
        }
        // Same null guard for the name under tag 60; the default empty string is non-null and is
        // therefore written.
        if (null != this.actorname) {
            _os.write(this.actorname, 60);
        }
    }

    /**
     * The parcel carries one byte array holding the full JCE encoding, so the parcel layout
     * follows writeTo's tag order rather than writing individual Parcel fields.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // A fresh stream per call keeps concurrent parcel writes from sharing a buffer; flags is
        // not consulted.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // writeTo must finish before toByteArray is taken, or the array would miss trailing tags
        // such as the name under tag 60.
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * Required static field for Parcelable; Android looks it up by the exact name CREATOR to
     * rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<HuyaVirtualActorAppleAnchors> CREATOR = new Parcelable.Creator<HuyaVirtualActorAppleAnchors>() {

        @Override // android.os.Parcelable.Creator
        public HuyaVirtualActorAppleAnchors createFromParcel(Parcel parcel) {
            // Reads the array written by writeByteArray; parcel reads must mirror parcel writes
            // one for one, so anything added to writeToParcel needs a matching read here.
            byte[] mapData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            // Attaches the byte array to the stream so readFrom decodes from it; the method name
            // is used as the library spells it.
            jis.warp(mapData);
            // Starting from the no-argument constructor means any tag missing from the bytes keeps
            // its default of 0.0F or 0L rather than stale data from another object.
            HuyaVirtualActorAppleAnchors result = new HuyaVirtualActorAppleAnchors();
            // Decoding happens in readFrom, so tag order and the required flags live in one place
            // for both Parcel and non-Parcel use.
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public HuyaVirtualActorAppleAnchors[] newArray(int size) {
            return new HuyaVirtualActorAppleAnchors[size];
        }
    };
}
