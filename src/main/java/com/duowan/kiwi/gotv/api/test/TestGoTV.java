/*
 * A LinearLayout that inflates test_go_tv_view into itself and exposes the inflated text field,
 * whose content getPartic reads back as an integer from 0 to 3.
 */
package com.duowan.kiwi.gotv.api.test;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

public class TestGoTV extends LinearLayout{

    public static final String TAG="TestGoTV";

    public EditText mEditText ;

    public TestGoTV(Context context) {
        this(context,null);
    }

    public TestGoTV(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TestGoTV(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.test_go_tv_view,this,true);

        mEditText = findViewById(R.id.rate_text_view);
    }

    /**
     * Empty or non-numeric text makes parseInt throw, so the method logs and returns 0; a parsed
     * value outside 0..3 is also mapped to 0, e.g. "5" gives 0 while "2" gives 2.
     */
    public int getPartic(){
        int rate = 0;
        try {
            rate = Integer.parseInt(mEditText.getText().toString());
            rate = rate<0||rate>3 ? 0 : rate;
        }catch (Exception e){
            KLog.error(TAG,"===== parse wrong =====");
        }
        return rate;
    }
}
