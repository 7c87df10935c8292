package com.duowan.ark.monitor;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 显示 AnrChecker 抓到的卡顿堆栈
 */
public class ANRInfoDialog extends AlertDialog {

    public ANRInfoDialog(Context context, String content) {
        super(context);
        setTitle("ANR");
        setMessage(content);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }

    public static class Builder {
        private final Context mContext;
        private String mContent;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public ANRInfoDialog create() {
            return new ANRInfoDialog(mContext, mContent);
        }
    }
}
