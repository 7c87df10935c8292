/*
 * Shows one queued red box: the failure message, with a repeat count when the same message
 * recurred, above the list of captured stack frames. On creation it registers with
 * LZAssertActivityCache and removes its own queued intent by index. Last, it starts the next
 * queued intent, so pending red boxes open one after another. One button closes this screen, and
 * the other finishes every registered red box.
 */
package com.dallevex.lizard.devtools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import java.util.ArrayList;
import java.util.Map;

public class LZAssertActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131494958);
        LZAssertActivityCache.getInstance().addActivity(this);
        Intent intent = getIntent();
        int index = intent.getIntExtra("index", -1);
        // Removed before getTopIntent below; otherwise this screen would find its own intent and
        // start it again.
        LZAssertActivityCache.getInstance().removeIntent(index);
        String message = intent.getStringExtra("message");
        ArrayList<Map<String, String>> list = (ArrayList<Map<String, String>>) intent.getSerializableExtra("stack");
        ListView listView = findViewById(R.id.list_item);
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, list, 2131494961,
                new String[]{"method", "file"}, new int[]{R.id.message, 2131298151});
        listView.setAdapter(simpleAdapter);

        View headerView = LayoutInflater.from(this).inflate(2131494960, null);
        TextView messageTv = headerView.findViewById(2131298853);
        // The cache raises errorTime for each duplicate message. A value of 3, for example,
        // appends "The error occurred 3 times in this round".
        int count = intent.getIntExtra("errorTime", 1);
        if (count > 1) {
            String errorCount = String.format("The error occurred %d times in this round", count);
            message = String.format("%s\n%s", message, errorCount);
        }
        messageTv.setText(message);
        listView.addHeaderView(headerView);

        Button back = findViewById(2131297710);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button note = findViewById(2131297709);
        note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LZAssertActivityCache.getInstance().finishActivity();
            }
        });
        // Null when nothing else is queued, and then the chain ends here.
        intent = LZAssertActivityCache.getInstance().getTopIntent();
        if (intent != null) {
            startActivity(intent);
        }
    }
}
