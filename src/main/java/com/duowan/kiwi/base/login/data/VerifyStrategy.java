/*
 * Models the verification methods offered during login, each carrying a select title, prompt title
 * and prompt content. Every subclass returns a fixed priority, and compareTo orders strategies by
 * it in ascending order, so sorting a list puts PicCode (0) first and Unknown (Integer.MAX_VALUE)
 * last. Instances are Serializable under a fixed serialVersionUID.
 */
package com.duowan.kiwi.base.login.data;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.io.Serializable;

public abstract class VerifyStrategy implements Serializable, Comparable<VerifyStrategy> {

    /**
     * Fixed so serialized instances stay readable as long as the fields keep their shape.
     */
    public static final long serialVersionUID = -6091530422906030642L;
    public final String mSelectTitle;
    public final String mPromptTitle;
    public final String mPromptContent;

    public VerifyStrategy(String mSelectTitle, String mPromptTitle, String mPromptContent) {
        this.mSelectTitle = mSelectTitle;
        this.mPromptTitle = mPromptTitle;
        this.mPromptContent = mPromptContent;
    }

    /**
     * Lower values sort earlier in compareTo: PicCode 0, SmsDown 1, SmsUp 2, MobileCode 3, HwCode
     * 4, SlideCode 5, JumpUrl 6, Unknown Integer.MAX_VALUE.
     */
    public abstract int priority();

    public String getmPromptContent() {
        return mPromptContent;
    }

    public String getmPromptTitle() {
        return mPromptTitle;
    }

    public String getmSelectTitle() {
        return mSelectTitle;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" +
                "selectTitle='" + mSelectTitle + '\'' +
                ", promptTitle='" + mPromptTitle + '\'' +
                ", promptContent='" + mPromptContent + "}";
    }

    public static class PicCode extends VerifyStrategy {

        /**
         * Holds the image for the picture-code check alongside the prompt texts.
         */
        public final Bitmap picCode;

        public PicCode(String selectTitle, String promptTitle, String promptContent, Bitmap picCode) {
            super(selectTitle, promptTitle, promptContent);
            this.picCode = picCode;
        }

        @Override
        public int priority() {
            return 0;
        }
    }

    public static class SmsUp extends VerifyStrategy {

        public SmsUp(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 2;
        }
    }

    public static class SmsDown extends VerifyStrategy {

        public SmsDown(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 1;
        }
    }

    public static class HwCode extends VerifyStrategy {

        public HwCode(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 4;
        }
    }

    public static class MobileCode extends VerifyStrategy {

        public MobileCode(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            return 3;
        }
    }

    public static class SlideCode extends VerifyStrategy {

        /**
         * Extra payload for the slide check, passed in unchanged.
         */
        public String data;

        public SlideCode(String selectTitle, String promptTitle, String promptContent, String data) {
            super(selectTitle, promptTitle, promptContent);
            this.data = data;
        }

        @Override
        public int priority() {
            return 5;
        }
    }

    public static class JumpUrl extends VerifyStrategy {

        public String mData;

        /**
         * Only the data string is given, so all three titles are empty strings.
         */
        public JumpUrl(String data) {
            super("", "", "");
            this.mData = data;
        }

        @Override
        public int priority() {
            return 6;
        }
    }

    public static class Unknown extends VerifyStrategy {

        public Unknown(String selectTitle, String promptTitle, String promptContent) {
            super(selectTitle, promptTitle, promptContent);
        }

        @Override
        public int priority() {
            // Integer.MAX_VALUE places unknown strategies after every known one when sorted.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public int compareTo(@Nullable VerifyStrategy o) {
        // A null argument compares as Integer.MAX_VALUE, so any strategy ranks after null.
        if (o == null) {
            return Integer.MAX_VALUE;
        }

        // Subtraction does not overflow, because every priority is between 0 and
        // Integer.MAX_VALUE. For example, SmsUp against PicCode gives 2 - 0 = 2, and Unknown
        // against PicCode gives Integer.MAX_VALUE.
        return priority() - o.priority();
    }


}
