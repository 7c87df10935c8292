/*
 * Fills list items from an album cursor, showing each album's name, its item count and a cover
 * thumbnail. newView inflates a fresh item layout, and bindView turns the cursor's current row
 * into an Album and writes it into that layout. Both constructors read the same themed placeholder
 * drawable, which every thumbnail load shares.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.live.rn.ui.photo.internal.entity.Album;

import java.io.File;

public class AlbumAdapter extends CursorAdapter {

    /**
     * Resolved once from the current theme. If the attribute is undefined this is null, and that
     * null is passed straight to the thumbnail loader.
     */
    public final Drawable placeholder;

    public AlbumAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{2130968634});
        placeholder = a.getDrawable(0);
        // Recycling right after the drawable is taken keeps the TypedArray from being held past
        // construction.
        a.recycle();
    }

    public AlbumAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{2130968634});
        placeholder = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(2131493970, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.fromCursor(cursor);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.getDisplayName(context));
        ((TextView) view.findViewById(R.id.album_media_count)).setText(String.valueOf(album.getCount()));

        ImageView album_cover = view.findViewById(R.id.album_cover);
        // The size comes from a dimension resource already converted to pixels for the screen
        // density.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131167078);
        // The cover path is treated as a local file and passed to the loader as a file URI.
        ImageLoader2.loadThumbnail(context, dimensionPixelSize, placeholder, album_cover, Uri.fromFile(new File(album.getCoverPath())));
    }
}
