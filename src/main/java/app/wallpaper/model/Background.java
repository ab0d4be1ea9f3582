/*
 * Abstract base for a background with a key and a title. Subclasses decide how the image is loaded
 * as a Bitmap or Drawable and whether it is available. Two backgrounds are equal only when they
 * have the same concrete class, key and title.
 */
package app.wallpaper.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * Abstract representation of a Background
 */
public abstract class Background {

    ////////////////////////////////////////////////
    //Fields

    public static int thumbnailSize = 192;

    public String key;
    public String title;

    ////////////////////////////////////////////////
    //Construction

    public Background(String keyValue, String titleValue) {

        key = keyValue;
        title = titleValue;

    }

    ////////////////////////////////////////////////
    //Loading

    public abstract Bitmap loadBitmap();
    public abstract Drawable loadDrawable();
    public abstract boolean isAvailable();

    ////////////////////////////////////////////////
    //Comparison

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        // Comparing getClass() rather than using instanceof keeps a FileBackground and a
        // ResourceBackground unequal even when their key and title match.
        if (obj == null || getClass() != obj.getClass()) return false;

        Background that = (Background) obj;

        return Objects.equals(key, that.key) &&
                Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal backgrounds hash alike; either field may be
        // null.
        return Objects.hash(key, title);
    }

}
