package app.core;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ImageSpan;

/**
 * Placeholder span put over a decoration's text until its image loads: draws nothing and takes
 * no room.
 */
public class EmptyImageSpan extends ImageSpan {
    public EmptyImageSpan() {
        super(new ColorDrawable(Color.TRANSPARENT));
        getDrawable().setBounds(0, 0, 0, 0);
    }
}
