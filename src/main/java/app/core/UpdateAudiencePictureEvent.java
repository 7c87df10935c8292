package app.core;

import android.view.View;

/**
 * Carries the view whose picture is shown to the audience; a null view means the picture is
 * dropped.
 */
public class UpdateAudiencePictureEvent {
    public View view;

    public UpdateAudiencePictureEvent(View view) {
        this.view = view;
    }
}
