package com.dallevex.live.conventional.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginStickerMultilineListAdapterTest {

    @Test
    public void recycledBoxDoesNotOverwriteItsEarlierRow() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> lines = new ArrayList<>(Arrays.asList("first", "second"));
        PluginStickerMultilineListAdapter adapter = new PluginStickerMultilineListAdapter(app);
        adapter.setData(lines);
        adapter.setOnTextChangeClickListener(new PluginStickerMultilineListAdapter.OnTextChangeClickListener() {
            @Override
            public void onTextChange(int position, String content) {
                lines.set(position, content);
            }
        });

        PluginStickerMultilineListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        // The same box is recycled for the second row.
        adapter.onBindViewHolder(holder, 1);

        assertEquals(Arrays.asList("first", "second"), lines);
    }
}
