/*
 * Serializable bag of extra award data for the action-triggered video ad call, with toString
 * listing every field for logging.
 */
package com.duowan.biz.videoad.api.data;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

public class ExtraParams implements Serializable {
    /**
     * Fixed explicitly, so serialized instances stay readable for as long as this value is
     * unchanged.
     */
    public static final long serialVersionUID = 4054908880070767200L;

        public Map<String, Integer> mAward;
        public Map<Integer, Integer> mAwardValue;
        public Map<String, String> mExArgs;
        public int iRound;

    @Override
    public @NonNull
    String toString() {
        return "ExtraParams{" +
                "mAward=" + mAward +
                ", mAwardValue=" + mAwardValue +
                ", mExArgs=" + mExArgs +
                ", iRound=" + iRound +
                '}';
    }
}
