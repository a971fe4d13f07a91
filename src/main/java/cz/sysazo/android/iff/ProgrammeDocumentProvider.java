package cz.sysazo.android.iff;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's content provider (authority cz.sysazo.android.iff): serves the match programme shipped
 * in the assets, content://cz.sysazo.android.iff/MATCH PROGRAMME.pdf, which ProgrammeDocumentOpener
 * hands to a PDF viewer with a read grant. An asset may be stored compressed, so it can't be given
 * out as a file descriptor: it is copied to the cache directory first.
 */
public class ProgrammeDocumentProvider extends ContentProvider {

    /**
     * The one document served, named as in the URI and in the assets.
     */
    static final String PROGRAMME = "MATCH PROGRAMME.pdf";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return PROGRAMME.equals(uri.getLastPathSegment()) ? "application/pdf" : null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!PROGRAMME.equals(uri.getLastPathSegment()))
            throw new FileNotFoundException(uri.toString());
        File copy = new File(getContext().getCacheDir(), PROGRAMME);
        try (InputStream in = getContext().getAssets().open(PROGRAMME);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        return ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
