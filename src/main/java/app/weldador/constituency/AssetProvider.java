/*
 * Lets other apps read bundled assets through a content URI: openAssetFile takes the URI's last
 * path segment as an asset name and returns that asset's descriptor, and every other
 * ContentProvider callback returns a fixed null or zero.
 */
package app.weldador.constituency;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves content://app.weldador.constituency/<name> from the asset of that name, for the images
 * that MA shares. It is read-only, and other apps reach it only through a read grant.
 */
public final class AssetProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            // openFd works only for assets stored uncompressed in the APK, since it returns a
            // descriptor over a byte range of the APK file; a compressed asset fails with an
            // IOException. The mode argument is never consulted.
            return this.getContext().getAssets().openFd(uri.getLastPathSegment());
        } catch (IOException e) {
            // Rewrapped because openAssetFile may only throw FileNotFoundException; the message
            // carries the whole URI, not just the asset name.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // With no type reported here, a share intent must name its own MIME type.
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
