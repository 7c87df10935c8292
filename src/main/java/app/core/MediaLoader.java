/*
 * Builds a CursorLoader over the external MediaStore files table that returns images, videos or
 * both, newest DATE_TAKEN first, with id, name, mime type, size and duration columns. createLoader
 * is the only entry point: it reads the global PhotoSelectionSpec to pick which media types to
 * match. For any album other than the all-media album, it also restricts rows to that album's
 * bucket id. The ? placeholders of each selection string are paired in order with an argument
 * array from the small helpers.
 */
package app.core;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.provider.MediaStore.MediaColumns;

import com.dallevex.live.rn.ui.photo.internal.entity.Album;

/**
 * Load images and videos into a single cursor.
 */
public class MediaLoader extends CursorLoader
{

    private static final Uri        FILES_URI = MediaStore.Files.getContentUri( "external" );
    /**
     * Column order here fixes the cursor column indexes that readers of the result rely on;
     * duration is requested by its raw column name.
     */
    private static final String[]   PROJECTION =
            {MediaStore.Files.FileColumns._ID, MediaColumns.DISPLAY_NAME, MediaColumns.MIME_TYPE,
                    MediaColumns.SIZE, "duration"};

    /**
     * Shared arguments for the two-placeholder image-or-video selection, in the order image then
     * video.
     */
    private static final String[]   MEDIA_TYPE_ARGS = {String.valueOf( FileColumns.MEDIA_TYPE_IMAGE ),
            String.valueOf( FileColumns.MEDIA_TYPE_VIDEO )};


    /**
     * Every instance sorts by DATE_TAKEN descending regardless of the arguments passed.
     */
    private MediaLoader(Context context, String selection, String[] selectionArgs, boolean order)
    {
        super( context, FILES_URI, PROJECTION, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC" );
    }

    /**
     * Argument order must match the bucket selection: image type, video type, then bucket id.
     */
    private static String[] mediaArgsWithBucket(String bucketId)
    {
        String[] args = {String.valueOf( FileColumns.MEDIA_TYPE_IMAGE ), String.valueOf( FileColumns.MEDIA_TYPE_VIDEO ), bucketId};
        return args;
    }

    private static String[] typeArgsWithBucket(int type, String bucketId) 
    {
        String[] args =
        { String.valueOf( type ), bucketId };
        return args;
    }

    private static String[] typeArgs(int type) 
    {
        String[] args =
        { String.valueOf( type ) };
        return args;
    }

    /**
     * Image-only is checked before video-only, so if both flags are set only images match.
     * Example: a specific album with neither flag set gives "(media_type=? OR media_type=?) AND
     * bucket_id=? AND _size>0" with arguments {image type, video type, album id}.
     */
    public static CursorLoader createLoader(Context context, Album album, boolean capture)
    {
        String selection = "";
        String[] selectionArgs = null ;
        boolean enableCapture = capture;
        if (album.isAll()){
            if ( PhotoSelectionSpec.getInstance().isImageOnly() )
            {
                // The size>0 clause in every branch drops zero-length entries.
                selection = FileColumns.MEDIA_TYPE + "=? AND " + FileColumns.SIZE + ">0";
                selectionArgs = typeArgs(FileColumns.MEDIA_TYPE_IMAGE);
            }
            else if ( PhotoSelectionSpec.getInstance().isVideoOnly() )
            {
                selection = FileColumns.MEDIA_TYPE + "=? AND " + FileColumns.SIZE + ">0";
                selectionArgs = typeArgs(FileColumns.MEDIA_TYPE_VIDEO);
            }
            else 
            {
                selection = "(" + FileColumns.MEDIA_TYPE + "=? OR " + FileColumns.MEDIA_TYPE + "=?)" + " AND " + FileColumns.SIZE + ">0";
                selectionArgs = MEDIA_TYPE_ARGS;
            }
        }
        else 
        {
            if ( PhotoSelectionSpec.getInstance().isImageOnly() )
            {
                selection = FileColumns.MEDIA_TYPE + "=? AND "+ " " + MediaStore.Files.FileColumns.BUCKET_ID + "=? AND " + FileColumns.SIZE + ">0";
                selectionArgs = typeArgsWithBucket(FileColumns.MEDIA_TYPE_IMAGE,album.getId());
            }
            else if ( PhotoSelectionSpec.getInstance().isVideoOnly() )
            {
                selection = FileColumns.MEDIA_TYPE + "=? AND "+ " " + MediaStore.Files.FileColumns.BUCKET_ID + "=? AND " + FileColumns.SIZE + ">0";
                selectionArgs = typeArgsWithBucket(FileColumns.MEDIA_TYPE_VIDEO,album.getId());
            }
            else 
            {
                selection = "(" + FileColumns.MEDIA_TYPE + "=? OR "  + FileColumns.MEDIA_TYPE + "=?)" + " AND" + "  "  +MediaStore.Files.FileColumns.BUCKET_ID + "=? AND " + FileColumns.SIZE + ">0";
                selectionArgs = mediaArgsWithBucket(album.getId());
            }
            enableCapture = false ;
        }

        return new MediaLoader(context, selection, selectionArgs, enableCapture);
    }


    @Override
    public  Cursor loadInBackground() {
        Cursor result = super.loadInBackground();
        return result;
    }

    /**
     * Left empty so MediaStore changes do not trigger a reload; the cursor keeps the rows of the
     * last load until a reload is requested some other way.
     */
    @Override
    public void onContentChanged() {
        // content changes are ignored
    }
}
