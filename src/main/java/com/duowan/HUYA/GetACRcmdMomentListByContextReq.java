/*
 * Request for recommended moments that carries a user id, two strings, an action context, a
 * sliding string and an int flag, each under its own JCE tag from 0 to 5 in declaration order.
 * readFrom reads the tags in the same order that writeTo emits them, using two shared static
 * templates for the two struct fields. Parcel transport goes through the same JCE bytes via
 * writeToParcel and CREATOR. equals, hashCode and display cover the same six fields, so a new
 * field must be added to each of them and to both codec methods.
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

public class GetACRcmdMomentListByContextReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACRcmdMomentListByContextReq> CREATOR =
            new Parcelable.Creator<GetACRcmdMomentListByContextReq>() {
                @Override
                public GetACRcmdMomentListByContextReq[] newArray(int size) {
                    return new GetACRcmdMomentListByContextReq[size];
                }

                @Override
                public GetACRcmdMomentListByContextReq createFromParcel(Parcel parcel) {
                    // Decodes the JCE bytes that writeToParcel stored, so any change to the tags
                    // applies to both paths.
                    byte[] bs = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bs);
                    GetACRcmdMomentListByContextReq req = new GetACRcmdMomentListByContextReq();
                    req.readFrom(stream);
                    return req;
                }
            };

    /**
     * Decoding templates shared by every instance for the struct fields at tags 0 and 3; each is
     * created on first use and never replaced.
     */
    public static UserId cache_tId;
    public static ACRcmdMomentUserActionContext cache_tContext;

    @Nullable
    public UserId tId = null;
    @Nullable
    public String sLaunchBy = "";
    @Nullable
    public String sTracing = "";
    @Nullable
    public ACRcmdMomentUserActionContext tContext = null;
    @Nullable
    public String sSliding = "";
    public int iFreeFlag = 0;

    /**
     * Fields keep their declared defaults: null structs, empty strings and a flag of 0.
     */
    public GetACRcmdMomentListByContextReq() {
    }

    /**
     * Stores the arguments exactly as given; null strings and structs are accepted and are later
     * skipped by writeTo.
     */
    public GetACRcmdMomentListByContextReq(UserId tId, String sLaunchBy, String sTracing, ACRcmdMomentUserActionContext tContext, String sSliding, int iFreeFlag) {
        this.tId = tId;
        this.sLaunchBy = sLaunchBy;
        this.sTracing = sTracing;
        this.tContext = tContext;
        this.sSliding = sSliding;
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Built lazily on the first decode; every later decode reuses the same template.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = stream.read(cache_tId, 0, false);

        sLaunchBy = stream.readString(1, false);

        sTracing = stream.readString(2, false);

        if (cache_tContext == null) {
            cache_tContext = new ACRcmdMomentUserActionContext();
        }
        // Same template pattern as tId, here for the context struct at tag 3.
        tContext = stream.read(cache_tContext, 3, false);

        sSliding = stream.readString(4, false);

        // The current iFreeFlag is passed as the fallback if tag 5 is missing, so a fresh object
        // keeps 0.
        iFreeFlag = stream.read(iFreeFlag, 5, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.GetACRcmdMomentListByContextReq";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(tId, "tId");
        displayer.display(sLaunchBy, "sLaunchBy");
        displayer.display(sTracing, "sTracing");
        displayer.display(tContext, "tContext");
        displayer.display(sSliding, "sSliding");
        displayer.display(iFreeFlag, "iFreeFlag");
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            // Shallow copy: the clone shares the tId and tContext objects with this request.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null != obj && (GetACRcmdMomentListByContextReq.class == obj.getClass())) {
            GetACRcmdMomentListByContextReq req = (GetACRcmdMomentListByContextReq) obj;
            return (JceUtil.equals(tId, req.tId) &&
                    JceUtil.equals(sLaunchBy, req.sLaunchBy) &&
                    JceUtil.equals(sTracing, req.sTracing) &&
                    JceUtil.equals(tContext, req.tContext) &&
                    JceUtil.equals(sSliding, req.sSliding) &&
                    JceUtil.equals(iFreeFlag, req.iFreeFlag));

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Six field hashes are combined in order, giving 887503681 when every hash is 0; because
        // order matters, swapping the values of sLaunchBy and sTracing generally changes the
        // result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tId),
                JceUtil.hashCode(sLaunchBy),
                JceUtil.hashCode(sTracing),
                JceUtil.hashCode(tContext),
                JceUtil.hashCode(sSliding),
                JceUtil.hashCode(iFreeFlag)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRcmdMomentListByContextReq";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each nullable field is written only when it is non-null, and the tag order from 0 to 5
        // matches readFrom.
        if (null != tId) {
            stream.write(tId, 0);
        }

        if (null != sLaunchBy) {
            stream.write(sLaunchBy, 1);
        }

        if (null != sTracing) {
            stream.write(sTracing, 2);
        }

        if (null != tContext) {
            stream.write(tContext, 3);
        }

        if (null != sSliding) {
            stream.write(sSliding, 4);
        }

        // iFreeFlag is a primitive and is always written, even when it is 0.
        stream.write(iFreeFlag, 5);
    }
}
