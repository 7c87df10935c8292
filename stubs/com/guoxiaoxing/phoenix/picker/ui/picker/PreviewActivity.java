// Stand-in for the Phoenix media picker's preview page (library not served): shows the picked entry at KEY_POSITION.
package com.guoxiaoxing.phoenix.picker.ui.picker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.util.List;

public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        List<?> medias = (List<?>) getIntent().getSerializableExtra("KEY_PICK_LIST");
        int pos = getIntent().getIntExtra("KEY_POSITION", 0);
        if (medias != null && pos >= 0 && pos < medias.size()) {
            image.setImageURI(Uri.fromFile(new File(((MediaEntity) medias.get(pos)).localPath)));
        }
        image.setOnClickListener(v -> finish());
        setContentView(image);
    }
}
