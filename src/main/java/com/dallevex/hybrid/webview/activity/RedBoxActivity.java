package com.dallevex.hybrid.webview.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 调试用红屏：显示页面Js报错的信息、出错的脚本和行号（RedBoxUtils.showRedBox 打开）
 */
public class RedBoxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int lineNumber = getIntent().getIntExtra("lineNumber", 0);
        String message = getIntent().getStringExtra("message");
        String sourceId = getIntent().getStringExtra("sourceId");

        TextView textView = new TextView(this);
        textView.setTextColor(Color.WHITE);
        textView.setText(message + "\n\n" + sourceId + ":" + lineNumber);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.rgb(0xCC, 0x00, 0x00));
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
