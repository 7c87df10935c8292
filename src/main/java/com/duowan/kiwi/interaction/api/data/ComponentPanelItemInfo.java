/*
 * Pairs a server-supplied interactive component record with its component type and adds two
 * mutable timestamps. Built-in types count as one item per type. The server web and react items
 * are told apart by the horizontal and vertical URLs in their static info, and equals and hashCode
 * follow that same rule. The id and name getters fall back to INVALID_ID and INVALID_NAME when the
 * record has no static info.
 */
package com.duowan.kiwi.interaction.api.data;

import androidx.annotation.NonNull;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;

import java.util.Objects;

public class ComponentPanelItemInfo {
    public static final String INVALID_NAME = "";
    public static final int INVALID_ID = -1;

    public final InteractionComponentType mComponentType;
    public final interactiveComInfo mInteractiveComInfo;
    /**
     * Both timestamps start at 0 and take no part in equals, hashCode or toString, so changing
     * them does not move the item within a hashed collection.
     */
    public long mCountDownStartTimeMs = 0L;
    public long mStateChangeTimeMs = 0L;

    /**
     * The NonNull annotations are not checked here; the constructor stores whatever it is given.
     */
    public ComponentPanelItemInfo(@NonNull final InteractionComponentType componentType,
                                  @NonNull final interactiveComInfo componentInfo) {
        this.mComponentType = componentType;
        this.mInteractiveComInfo = componentInfo;
    }

    /**
     * Two null URLs count as equal. A null first URL against a non-null second is unequal, and a
     * non-null first defers to String.equals, which is false for null.
     */
    private boolean isWebUrlEqual(final String s1, final String s2) {
        return (s1 == null && s2 == null) || (s1 != null && s1.equals(s2));
    }

    /**
     * Native types are equal by type alone; the two server types are equal only when both
     * horizontal and vertical URLs match. A server item without static info equals only another
     * server item without static info.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentPanelItemInfo)) {
            return false;
        } else if (mInteractiveComInfo == null) {
            // A missing record on either side gives false, even when both items have the same
            // native type.
            return false;
        } else {
            ComponentPanelItemInfo copy = (ComponentPanelItemInfo) o;
            if (copy.mInteractiveComInfo == null) {
                return false;
            }

            // For a native type only the type is compared, so two LOTTERY items with different
            // records are equal.
            if (this.mComponentType != InteractionComponentType.SERVER_REACT &&
                    this.mComponentType != InteractionComponentType.SERVER_WEB) {
                return this.mComponentType == copy.mComponentType;
            }
            // A server item never equals a native item, but SERVER_WEB and SERVER_REACT are not
            // told apart: a web item and a react item with the same two URLs are equal.
            if (copy.mComponentType != InteractionComponentType.SERVER_REACT &&
                    copy.mComponentType != InteractionComponentType.SERVER_WEB) {
                return false;
            }
            if (this.mInteractiveComInfo.tStaticInfo == null || copy.mInteractiveComInfo.tStaticInfo == null) {
                return this.mInteractiveComInfo.tStaticInfo == copy.mInteractiveComInfo.tStaticInfo;
            }

            boolean isHorizontalUrlEqual = isWebUrlEqual(this.mInteractiveComInfo.tStaticInfo.sHUrl,
                    copy.mInteractiveComInfo.tStaticInfo.sHUrl);
            boolean isVerticalUrlEqual = isWebUrlEqual(this.mInteractiveComInfo.tStaticInfo.sVUrl,
                    copy.mInteractiveComInfo.tStaticInfo.sVUrl);
            return isHorizontalUrlEqual && isVerticalUrlEqual;
        }
    }

    public int getComponentId() {
        interactiveComInfoStatic staticInfo = mInteractiveComInfo.tStaticInfo;
        if (staticInfo == null) {
            return INVALID_ID;
        }
        return staticInfo.iComID;
    }

    public String getComponentName() {
        interactiveComInfoStatic staticInfo = mInteractiveComInfo.tStaticInfo;
        if (staticInfo == null) {
            return INVALID_NAME;
        }
        return staticInfo.sComName;
    }

    @NonNull
    public InteractionComponentType getComponentType() {
        return mComponentType;
    }

    public long getCountDownStartTimeMs() {
        return mCountDownStartTimeMs;
    }

    @NonNull
    public interactiveComInfo getInteractiveComInfo() {
        return mInteractiveComInfo;
    }

    public long getStateChangeTimeMs() {
        return mStateChangeTimeMs;
    }

    @Override
    public int hashCode() {
        // Matches equals: native types hash by type, server types by their URLs.
        if (mComponentType != InteractionComponentType.SERVER_REACT &&
                mComponentType != InteractionComponentType.SERVER_WEB) {
            return Objects.hashCode(mComponentType);
        }
        // Server items lacking a record or static info all hash to 0, which agrees with equals
        // treating two missing static infos as a match.
        if (mInteractiveComInfo == null || mInteractiveComInfo.tStaticInfo == null) {
            return 0;
        }
        return Objects.hash(mInteractiveComInfo.tStaticInfo.sHUrl, mInteractiveComInfo.tStaticInfo.sVUrl);
    }

    public void setCountDownStartTimeMs(final long countDownStartTimeMs) {
        this.mCountDownStartTimeMs = countDownStartTimeMs;
    }

    public void setStateChangeTimeMs(final long stateChangeTimeMs) {
        this.mStateChangeTimeMs = stateChangeTimeMs;
    }

    @Override
    public String toString() {
        return "ComponentPanelItemInfo{" +
                "mComponentType=" + mComponentType +
                ", mInteractiveComInfo=" + mInteractiveComInfo +
                '}';
    }
}
