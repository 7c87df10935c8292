/*
 * Lets a host receive a UCropFragment listener and switch a loading state.
 */
package app.core;

import com.yalantis.ucrop.UCropFragment;

public interface CropCallback {
    void setCropListener(UCropFragment.i cropListener);

    void setLoading(boolean isLoading);
}
