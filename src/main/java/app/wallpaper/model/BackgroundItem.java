/*
 * Mutable holder of a background's title, author and thumbnail drawable.
 */
package app.wallpaper.model;

import android.graphics.drawable.Drawable;

public class BackgroundItem {

    public String title;
    public String author;
    public Drawable thumbnail;

}
