// Stand-in for the device's media provider (authority "media"), for running under Robolectric here,
// which has none. Install it with Robolectric.setupContentProvider(MediaProviderStandIn.class, "media").
// Each insert into a MediaStore collection (Images, Files, Downloads) becomes a file at
// Environment.getExternalStorageDirectory()/RELATIVE_PATH/DISPLAY_NAME and gets a content URI
// <collection>/<id>, which openFile opens for reading and writing.
package dev.lanlanex.hamrahkargozar.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaProviderStandIn extends ContentProvider {
    private final Map<Long, File> files = new HashMap<>();
    private final Map<Long, String> mimeTypes = new HashMap<>();
    private long lastId;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Creates the (empty) file the item names, like the media provider does before the app
     * writes into it.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File folder = new File(Environment.getExternalStorageDirectory(),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            folder.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        long id = ++lastId;
        files.put(id, file);
        mimeTypes.put(id, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeTypes.get(ContentUris.parseId(uri));
    }

    /** The app does not query the media provider. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Gives null, unlike the media provider, which returns a cursor.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and reports 0, unlike the media provider, which removes the item and its
        // file.
        return 0;
    }
}
