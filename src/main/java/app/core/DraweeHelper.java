package app.core;

import android.content.Context;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.span.WebpImageSpan;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.widget.text.span.BetterImageSpan;

/**
 * Builds Fresco drawee holders for images drawn outside a drawee view (barrage elements, spans,
 * captured animation frames).
 */
public class DraweeHelper {

    /**
     * A holder whose controller loads path (a uri string); autoPlay starts an animated image as
     * soon as it is loaded.
     */
    public static DraweeHolder<GenericDraweeHierarchy> prepareDraweeHolder(Context context, String path,
                                                                           RoundingParams roundingParams,
                                                                           boolean autoPlay) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setRoundingParams(roundingParams)
                .build();
        DraweeHolder<GenericDraweeHierarchy> holder = DraweeHolder.create(hierarchy, context);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(path))
                .setAutoPlayAnimations(autoPlay)
                .setOldController(holder.getController())
                .build();
        holder.setController(controller);
        return holder;
    }

    /**
     * A square webp span of the given size for the image at path, centred on the text (as the
     * emoticons are drawn).
     */
    public static WebpImageSpan getWebpImageSpan(String path, int size) {
        return new WebpImageSpan(path, prepareDraweeHolder(BaseApp.gContext, path, null, true), size, size, true, BetterImageSpan.ALIGN_CENTER);
    }
}
