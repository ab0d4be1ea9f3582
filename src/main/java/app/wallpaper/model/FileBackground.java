/*
 * Background whose image is decoded from a file on disk. isAvailable and loadBitmap both test that
 * the file is non-null and exists. loadBitmap logs any exception and returns null, and
 * loadDrawable wraps a non-null bitmap using the application's resources. Equality adds the File
 * to the key and title checks.
 */
package app.wallpaper.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import java.io.File;
import java.util.Objects;

import app.util.AppLog;

/**
 * Background loaded from any arbitrary file
 */
public class FileBackground extends Background {

    ////////////////////////////////////////////////
    //Fields

    public File file;

    ////////////////////////////////////////////////
    //Construction

    public FileBackground(String key, String titleValue, File fileValue) {

        super(key, titleValue);

        file = fileValue;

    }

    ////////////////////////////////////////////////
    //Information

    @Override
    public boolean isAvailable() {

        try {

            // A null file reports unavailable; exceptions thrown while checking the file are
            // logged and also report false.
            return file != null && file.exists();

        } catch(Exception ex) {
            AppLog.logException(ex);
            return false;
        }

    }

    ////////////////////////////////////////////////
    //Bitmap loading

    @Override
    public Bitmap loadBitmap() {

        Bitmap bitmap = null;

        try {

            if (file != null && file.exists()) {

                // Default options decode the image at full size with no sampling.
                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile returns null when the file cannot be decoded as an image, and that
                // null is returned to the caller.
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            }

            return bitmap;

        } catch(Exception ex) {
            AppLog.logException(ex);
        }

        // This is reached only after a logged exception and returns null unless decoding had
        // already finished.
        return bitmap;

    }

    //Drawable loading

    @Override
    public Drawable loadDrawable() {

        Drawable result = null;

        Bitmap bitmap = loadBitmap();

        if (bitmap != null) {

            // The drawable is built with the app context's resources so it uses their display
            // metrics; a null bitmap leaves the result null.
            result = new BitmapDrawable(DiffuseApplication.getAppContext().getResources(), bitmap);

        }

        return result;

    }

    ////////////////////////////////////////////////
    //Comparison

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // super.equals compares key and title; after that only the File paths have to match.
        if (!super.equals(obj)) return false;

        FileBackground that = (FileBackground) obj;

        return Objects.equals(file, that.file);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), file);
    }

}
