/*
 * A media-picker filter that rejects items larger than maxSize, for the MIME types given at
 * construction. Items that the inherited isAcceptable turns away are not size-checked and pass
 * with null.
 */
package app.core;

import android.content.Context;

import com.dallevex.live.rn.ui.photo.MimeType;
import com.dallevex.live.rn.ui.photo.internal.entity.IncapableCause;
import com.dallevex.live.rn.ui.photo.internal.entity.Item;

import java.util.Set;

public class MaxSizeFilter extends BaseFilter {

    public int maxSize;
    public Set<MimeType> mimeTypes;

    public MaxSizeFilter(int maxSize, Set<MimeType> originalTypes) {
        this.maxSize = maxSize;
        this.mimeTypes = originalTypes;
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!isAcceptable(context, item)) {
            return null;
        }

        // The test is strictly greater, so an item exactly at maxSize passes. The message shows
        // the limit after conversion by MediaFileUtils.getSizeInMb.
        if (item.size > maxSize) {
            return new IncapableCause(
                    1,
                    context.getString(
                            2131822895,
                            String.valueOf(MediaFileUtils.getSizeInMb(maxSize))));
        }

        return null;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return mimeTypes;
    }
}
