/*
 * Built-in background whose image comes from an Android resource id. It loads through the
 * application context via BitmapFactory for a Bitmap and ContextCompat for a Drawable. It reports
 * availability through AppLog.hasResource, and equality adds resourceId to the key and title
 * checks.
 */
package app.wallpaper.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import java.util.Objects;

import app.util.AppLog;

/**
 * Build-in background model
 */
public class ResourceBackground extends Background {

    ////////////////////////////////////////////////
    //Fields

    public int resourceId;

    ////////////////////////////////////////////////
    //Construction

    public ResourceBackground(String key, String titleValue, int resourceIdValue) {

        super(key, titleValue);

        resourceId = resourceIdValue;

    }


    ////////////////////////////////////////////////
    //Bitmap loading

    @Override
    public Bitmap loadBitmap() {

        Context context = DiffuseApplication.getAppContext();
        // decodeResource returns null when the resource cannot be decoded as a bitmap; no
        // exception is caught here.
        return BitmapFactory.decodeResource(context.getResources(), resourceId);

    }

    ////////////////////////////////////////////////
    //Drawable loading

    @Override
    public Drawable loadDrawable() {

        Context context = DiffuseApplication.getAppContext();
        // ContextCompat picks the resource's drawable for the current theme and API level.
        return ContextCompat.getDrawable(context, resourceId);

    }


    ////////////////////////////////////////////////
    //Information

    @Override
    public boolean isAvailable() {

        Context context = DiffuseApplication.getAppContext();
        // Availability depends entirely on AppLog.hasResource being given the app context and this
        // id.
        return AppLog.hasResource(context, resourceId);

    }

    ////////////////////////////////////////////////
    //Comparison

    @Override
    public boolean equals(Object obj) {

        if(this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // The class and super.equals checks run first, so the cast below cannot fail and key and
        // title already match.
        if (!super.equals(obj)) return false;

        ResourceBackground that = (ResourceBackground) obj;

        // An int id is compared directly; two backgrounds with the same key and title but
        // different ids are unequal.
        return resourceId == that.resourceId;
    }

    @Override
    public int hashCode() {
        // Combines the base hash of key and title with resourceId, so it stays consistent with
        // equals.
        return Objects.hash(super.hashCode(), resourceId);
    }
}
