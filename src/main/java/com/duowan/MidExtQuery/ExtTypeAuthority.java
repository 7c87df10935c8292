/*
 * Holds display and permission settings as twenty tagged fields and converts them to and from the
 * Jce binary format. readFrom and writeTo walk the fields in tag order, from 0 through 19. The
 * Parcelable methods reuse that same encoding by wrapping the Jce bytes in one byte array, so
 * Parcel transfer and stream decoding share one code path. Icon settings nest as an
 * ExtTypeIconInfo struct at tag 10. Static cache fields are shared by all instances and filled on
 * the first decode, while equals, hashCode and display each cover all twenty fields.
 */
package com.duowan.MidExtQuery;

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

public class ExtTypeAuthority extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample values handed to the stream when decoding tags 10, 11 and 18; being static, they are
     * shared by every instance and are built lazily inside readFrom rather than when the class
     * loads.
     */
    public static ExtTypeIconInfo cache_extTypeIconInfo;
    public static ArrayList<ExtAPIAuthority> cache_apiAuthority;
    public static Map<String, String> cache_customParam;
    /**
     * Every int field defaults to 0; because readFrom passes each field's current value to the
     * stream for its optional tag, a fresh instance keeps 0 for any int tag a message leaves out.
     */
    public int width = 0;
    public int height = 0;
    public int posX = 0;
    public int posY = 0;
    public int isCanClose = 0;
    public int isCanDrag = 0;
    public int isProfileControlShow = 0;
    public int maxShowCount = 0;
    public int isNeedAuth = 0;
    public int isNeedLogin = 0;
    /**
     * Tag 10; writeTo writes it only when non-null, so a null value means tag 10 is absent from
     * the encoded bytes.
     */
    @Nullable
    public ExtTypeIconInfo extTypeIconInfo = null;
    /**
     * Tag 11; the full constructor stores the caller's list itself, so later changes to that list
     * show up here, and writeTo omits the tag when this is null.
     */
    @Nullable
    public ArrayList<ExtAPIAuthority> apiAuthority = null;
    public int weight = 0;
    public int frameType = 0;
    public int isSilenceRun = 0;
    public int popupContainer = 0;
    public int popupLevel = 0;
    public int autoRecovery = 0;
    /**
     * Tag 18; like the other two object fields, writeTo skips it when null.
     */
    @Nullable
    public Map<String, String> customParam = null;
    public int openType = 0;

    public ExtTypeAuthority() {
    }

    /**
     * Delegates to super.clone() and turns the checked exception into a null result, so callers
     * must cast the returned Object and may need to handle null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field's name and value to builder through JceDisplayer at the given indent
     * level, listed in tag order from width to openType.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.width, "width");
        displayer.display(this.height, "height");
        displayer.display(this.posX, "posX");
        displayer.display(this.posY, "posY");
        displayer.display(this.isCanClose, "isCanClose");
        displayer.display(this.isCanDrag, "isCanDrag");
        displayer.display(this.isProfileControlShow, "isProfileControlShow");
        displayer.display(this.maxShowCount, "maxShowCount");
        displayer.display(this.isNeedAuth, "isNeedAuth");
        displayer.display(this.isNeedLogin, "isNeedLogin");
        displayer.display(this.extTypeIconInfo, "extTypeIconInfo");
        displayer.display(this.apiAuthority, "apiAuthority");
        displayer.display(this.weight, "weight");
        displayer.display(this.frameType, "frameType");
        displayer.display(this.isSilenceRun, "isSilenceRun");
        displayer.display(this.popupContainer, "popupContainer");
        displayer.display(this.popupLevel, "popupLevel");
        displayer.display(this.autoRecovery, "autoRecovery");
        displayer.display(this.customParam, "customParam");
        displayer.display(this.openType, "openType");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an
     * ExtTypeAuthority; otherwise it compares all twenty fields, including the nested struct, list
     * and map, through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (ExtTypeAuthority.class != o.getClass()) {
                return false;
            }
            ExtTypeAuthority other = (ExtTypeAuthority) o;
            if (!JceUtil.equals(this.width, other.width)
                    || !JceUtil.equals(this.height, other.height)
                    || !JceUtil.equals(this.posX, other.posX)
                    || !JceUtil.equals(this.posY, other.posY)
                    || !JceUtil.equals(this.isCanClose, other.isCanClose)
                    || !JceUtil.equals(this.isCanDrag, other.isCanDrag)
                    || !JceUtil.equals(this.isProfileControlShow, other.isProfileControlShow)
                    || !JceUtil.equals(this.maxShowCount, other.maxShowCount)
                    || !JceUtil.equals(this.isNeedAuth, other.isNeedAuth)
                    || !JceUtil.equals(this.isNeedLogin, other.isNeedLogin)
                    || !JceUtil.equals(this.extTypeIconInfo, other.extTypeIconInfo)
                    || !JceUtil.equals(this.apiAuthority, other.apiAuthority)
                    || !JceUtil.equals(this.weight, other.weight)
                    || !JceUtil.equals(this.frameType, other.frameType)
                    || !JceUtil.equals(this.isSilenceRun, other.isSilenceRun)
                    || !JceUtil.equals(this.popupContainer, other.popupContainer)
                    || !JceUtil.equals(this.popupLevel, other.popupLevel)
                    || !JceUtil.equals(this.autoRecovery, other.autoRecovery)
                    || !JceUtil.equals(this.customParam, other.customParam)
                    || !JceUtil.equals(this.openType, other.openType)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Collects one JceUtil hash per field in the same order as equals and folds them with
     * Arrays.hashCode; a field added to equals must be added here too, with the array size raised,
     * so equal objects keep equal hashes.
     */
    public int hashCode() {
        int[] hashes = new int[20];
        hashes[0] = JceUtil.hashCode(this.width);
        hashes[1] = JceUtil.hashCode(this.height);
        hashes[2] = JceUtil.hashCode(this.posX);
        hashes[3] = JceUtil.hashCode(this.posY);
        hashes[4] = JceUtil.hashCode(this.isCanClose);
        hashes[5] = JceUtil.hashCode(this.isCanDrag);
        hashes[6] = JceUtil.hashCode(this.isProfileControlShow);
        hashes[7] = JceUtil.hashCode(this.maxShowCount);
        hashes[8] = JceUtil.hashCode(this.isNeedAuth);
        hashes[9] = JceUtil.hashCode(this.isNeedLogin);
        hashes[10] = JceUtil.hashCode(this.extTypeIconInfo);
        hashes[11] = JceUtil.hashCode(this.apiAuthority);
        hashes[12] = JceUtil.hashCode(this.weight);
        hashes[13] = JceUtil.hashCode(this.frameType);
        hashes[14] = JceUtil.hashCode(this.isSilenceRun);
        hashes[15] = JceUtil.hashCode(this.popupContainer);
        hashes[16] = JceUtil.hashCode(this.popupLevel);
        hashes[17] = JceUtil.hashCode(this.autoRecovery);
        hashes[18] = JceUtil.hashCode(this.customParam);
        hashes[19] = JceUtil.hashCode(this.openType);
        return Arrays.hashCode(hashes);
    }

    public String className() {
        return "MidExtQuery.ExtTypeAuthority";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.ExtTypeAuthority";
    }

    /**
     * Every tag is read as optional (false), so bytes that carry fewer fields still decode. Tag
     * numbers must stay in step with writeTo, for example width at 0, weight at 12 and openType at
     * 19.
     */
    public void readFrom(JceInputStream stream) {
        this.width = stream.read(this.width, 0, false);
        this.height = stream.read(this.height, 1, false);
        this.posX = stream.read(this.posX, 2, false);
        this.posY = stream.read(this.posY, 3, false);
        this.isCanClose = stream.read(this.isCanClose, 4, false);
        this.isCanDrag = stream.read(this.isCanDrag, 5, false);
        this.isProfileControlShow = stream.read(this.isProfileControlShow, 6, false);
        this.maxShowCount = stream.read(this.maxShowCount, 7, false);
        this.isNeedAuth = stream.read(this.isNeedAuth, 8, false);
        this.isNeedLogin = stream.read(this.isNeedLogin, 9, false);
        // The first decode builds the shared sample struct, and later decodes reuse it.
        if (cache_extTypeIconInfo == null) {
            cache_extTypeIconInfo = new ExtTypeIconInfo();
        }
        this.extTypeIconInfo = stream.read(cache_extTypeIconInfo, 10, false);
        // The sample list holds one ExtAPIAuthority as the element sample passed with tag 11.
        if (cache_apiAuthority == null) {
            cache_apiAuthority = new ArrayList();
            cache_apiAuthority.add(new ExtAPIAuthority());
        }
        this.apiAuthority = (ArrayList) stream.read(cache_apiAuthority, 11, false);
        this.weight = stream.read(this.weight, 12, false);
        this.frameType = stream.read(this.frameType, 13, false);
        this.isSilenceRun = stream.read(this.isSilenceRun, 14, false);
        this.popupContainer = stream.read(this.popupContainer, 15, false);
        this.popupLevel = stream.read(this.popupLevel, 16, false);
        this.autoRecovery = stream.read(this.autoRecovery, 17, false);
        // Same pattern for tag 18: a single String-to-String entry is the key and value sample.
        if (cache_customParam == null) {
            cache_customParam = new HashMap();
            cache_customParam.put("", "");
        }
        this.customParam = (Map) stream.read(cache_customParam, 18, false);
        this.openType = stream.read(this.openType, 19, false);
    }

    /**
     * Int fields are always written, while the three object fields are written only when non-null,
     * which leaves their tags out of the stream. Tags must match readFrom one for one, for example
     * height at 1 and customParam at 18.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.width, 0);
        stream.write(this.height, 1);
        stream.write(this.posX, 2);
        stream.write(this.posY, 3);
        stream.write(this.isCanClose, 4);
        stream.write(this.isCanDrag, 5);
        stream.write(this.isProfileControlShow, 6);
        stream.write(this.maxShowCount, 7);
        stream.write(this.isNeedAuth, 8);
        stream.write(this.isNeedLogin, 9);
        if (this.extTypeIconInfo != null) {
            stream.write(this.extTypeIconInfo, 10);
        }
        if (this.apiAuthority != null) {
            stream.write(this.apiAuthority, 11);
        }
        stream.write(this.weight, 12);
        stream.write(this.frameType, 13);
        stream.write(this.isSilenceRun, 14);
        stream.write(this.popupContainer, 15);
        stream.write(this.popupLevel, 16);
        stream.write(this.autoRecovery, 17);
        if (this.customParam != null) {
            stream.write(this.customParam, 18);
        }
        stream.write(this.openType, 19);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and writes the whole struct as one Jce-encoded byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Assigns every argument directly, so the icon struct, list and map are the caller's own
     * objects, not copies.
     */
    public ExtTypeAuthority(int width, int height, int posX, int posY, int isCanClose, int isCanDrag, int isProfileControlShow, int maxShowCount, int isNeedAuth, int isNeedLogin, ExtTypeIconInfo extTypeIconInfo, ArrayList<ExtAPIAuthority> apiAuthority, int weight, int frameType, int isSilenceRun, int popupContainer, int popupLevel, int autoRecovery, Map<String, String> customParam, int openType) {
        this.width = width;
        this.height = height;
        this.posX = posX;
        this.posY = posY;
        this.isCanClose = isCanClose;
        this.isCanDrag = isCanDrag;
        this.isProfileControlShow = isProfileControlShow;
        this.maxShowCount = maxShowCount;
        this.isNeedAuth = isNeedAuth;
        this.isNeedLogin = isNeedLogin;
        this.extTypeIconInfo = extTypeIconInfo;
        this.apiAuthority = apiAuthority;
        this.weight = weight;
        this.frameType = frameType;
        this.isSilenceRun = isSilenceRun;
        this.popupContainer = popupContainer;
        this.popupLevel = popupLevel;
        this.autoRecovery = autoRecovery;
        this.customParam = customParam;
        this.openType = openType;
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed object, so each int tag missing from the bytes keeps the
     * no-arg default of 0.
     */
    public static final Parcelable.Creator<ExtTypeAuthority> CREATOR = new Parcelable.Creator<ExtTypeAuthority>() {
        public ExtTypeAuthority[] newArray(int size) {
            return new ExtTypeAuthority[size];
        }

        public ExtTypeAuthority createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExtTypeAuthority authority = new ExtTypeAuthority();
            authority.readFrom(stream);
            return authority;
        }
    };
}
