/*
 * Groups an AudienceUICfg and a PresenterUICfg into one struct, nested under JCE tags 2 and 3.
 * writeTo encodes each nested struct only when it is present. readFrom decodes them back, using
 * per-type template instances kept in static fields. The Parcel methods wrap that same encoding in
 * a single byte array, so the nested structs travel inside it rather than as separate Parcelables.
 */
package com.duowan.CfgRedBag;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UICfg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by readFrom and shared by every UICfg instance; this field and the next are
     * the objects handed to the stream when decoding tags 2 and 3.
     */
    public static AudienceUICfg cache_tAudienceUI;
    public static PresenterUICfg cache_tPresenterUI;
    /**
     * Null by default, unlike the string fields of the nested classes; writeTo writes nothing for
     * a null member.
     */
    @Nullable
    public AudienceUICfg tAudienceUI = null;
    @Nullable
    public PresenterUICfg tPresenterUI = null;

    public UICfg() {
    }

    public UICfg(AudienceUICfg tAudienceUI, PresenterUICfg tPresenterUI) {
        this.tAudienceUI = tAudienceUI;
        this.tPresenterUI = tPresenterUI;
    }

    public String fullClassName() {
        return "com.duowan.CfgRedBag.UICfg";
    }

    public String className() {
        return "CfgRedBag.UICfg";
    }

    /**
     * Shallow copy: the clone points at the same AudienceUICfg and PresenterUICfg objects, so a
     * change made to a nested field through one is seen through the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tAudienceUI, "tAudienceUI");
        jceDisplayer.display(this.tPresenterUI, "tPresenterUI");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class required; after that, both nested members must match under JceUtil.equals.
        if (obj == null || UICfg.class != obj.getClass()) {
            return false;
        }
        UICfg uiCfg = (UICfg) obj;
        if (JceUtil.equals(this.tAudienceUI, uiCfg.tAudienceUI)) {
            if (JceUtil.equals(this.tPresenterUI, uiCfg.tPresenterUI)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Combines the same two members that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAudienceUI), JceUtil.hashCode(this.tPresenterUI)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The templates are made once, on the first decode by any UICfg, and reused after that.
        if (cache_tAudienceUI == null) {
            cache_tAudienceUI = new AudienceUICfg();
        }
        // Tags start at 2, not 0; writeTo must use the same 2 and 3.
        this.tAudienceUI = jceInputStream.read(cache_tAudienceUI, 2, false);
        if (cache_tPresenterUI == null) {
            cache_tPresenterUI = new PresenterUICfg();
        }
        this.tPresenterUI = jceInputStream.read(cache_tPresenterUI, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: tAudienceUI set and tPresenterUI null encodes only tag 2, with the audience
        // struct's own tags nested inside it.
        AudienceUICfg audienceUICfg = this.tAudienceUI;
        if (audienceUICfg != null) {
            jceOutputStream.write(audienceUICfg, 2);
        }
        PresenterUICfg presenterUICfg = this.tPresenterUI;
        if (presenterUICfg != null) {
            jceOutputStream.write(presenterUICfg, 3);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes both nested structs into one byte array for the Parcel; flags is unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UICfg> CREATOR = new Creator<UICfg>() {
        public UICfg createFromParcel(Parcel parcel) {
            // Reads the array back and decodes it through readFrom, which may create the static
            // templates on first use.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            UICfg uiCfg = new UICfg();
            uiCfg.readFrom(jceInputStream);
            return uiCfg;
        }

        public UICfg[] newArray(int size) {
            return new UICfg[size];
        }
    };
}
