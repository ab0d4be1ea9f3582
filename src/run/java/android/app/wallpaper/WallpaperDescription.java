package android.app.wallpaper;

/**
 * Stand-in for the host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class, which the SDK 35 android-all jar lacks, so WallpaperManager could not load under it. The
 * app never uses it.
 */
public final class WallpaperDescription {
}
