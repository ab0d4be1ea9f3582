/*
 * Builds an Android slice for the "/settings" path from the view model held by ViewModelHolder.
 * When music is playing, the slice has a header row, a grid cell with album art that can launch
 * the playing app, and a row with the title and subtitle; otherwise it has a single "nothing
 * playing" row. onMapIntentToUri turns an incoming intent into a content URI whose path
 * onBindSlice then matches. Each row that has an action gets the same open-app action that starts
 * LiveWallpaperActivity. The provider keeps no state of its own, so every bind reads the shared
 * view model again.
 */
package com.zenvonix.lwp.diffuse.provider;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;
import androidx.slice.SliceProvider;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.activity.LiveWallpaperActivity;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import app.diffuse2.ViewModelHolder;

import app.util.AppLog;

import androidx.slice.builders.GridRowBuilder;
import androidx.slice.builders.ListBuilder;
import androidx.slice.builders.SliceAction;

/**
 * Slice provider that shows the last playing track's metadata and album art,
 * read from the shared view model in ViewModelHolder.
 */
public class SettingsSliceProvider extends SliceProvider {

    /**
     * Builds the action used as the primary action for most rows: an immutable PendingIntent that
     * starts LiveWallpaperActivity, shown with the tonality icon as an icon image.
     */
    private SliceAction createOpenAppAction(Context context) {
        Intent intent = new Intent(getContext(), LiveWallpaperActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        IconCompat icon = IconCompat.createWithResource(context, R.drawable.ic_tonality_24px);
        return SliceAction.create(pendingIntent, icon, ListBuilder.ICON_IMAGE, "Open App");
    }

    @Override
    public Slice onBindSlice(Uri sliceUri) {
        Slice slice = null;
        Context context = getContext();
        SliceAction action = createOpenAppAction(getContext());
        // Without a context no strings or builders can be made, so the bind gives no slice.
        if (context == null) {
            return null;
        }

        // ListBuilder.INFINITY as the time-to-live means the content never expires on its own; it
        // changes only when the slice is bound again.
        ListBuilder builder = new ListBuilder(getContext(), sliceUri, ListBuilder.INFINITY);
        // String.valueOf turns a null path into the text "null", so a URI without a path falls to
        // the not-found branch instead of throwing on equals.
        String uriPath = String.valueOf(sliceUri.getPath());

        if ("/settings".equals(uriPath)) {
            ViewModelHolder holder = ViewModelHolder.INSTANCE;
            // false is the fallback passed to valueOr, so a playing flag that was never set shows
            // the "nothing playing" row.
            Boolean isPlaying = AppLog
                    .valueOr(holder.getViewModel().playing, false);
            CharSequence title;
            CharSequence subtitle;

            // Three parts are added in this order: a header row, a grid row with the art cell, and
            // a text row with title and subtitle.
            if (isPlaying) {
                builder.addRow(
                        new ListBuilder.RowBuilder()
                                .setTitle(getContext().getString(R.string.label_last_playing))
                                .setPrimaryAction(action));

                GridRowBuilder.CellBuilder cellBuilder = new GridRowBuilder.CellBuilder();
                Bitmap albumArt = AppLog.valueOr(holder.getViewModel().albumArt, null);
                // Without a bitmap the cell is still added, but it has no image.
                if (albumArt != null) {
                    cellBuilder.addImage(IconCompat.createWithBitmap(albumArt), ListBuilder.LARGE_IMAGE);
                }

                // packageName is the one NotificationPeekService stores from the media
                // notification, so tapping the cell opens the app that posted it;
                // getLaunchIntentForPackage gives null for a package with no launcher activity,
                // and then the cell has no content intent.
                String pkgName = holder.getViewModel().packageName.getValue();
                if (pkgName != null) {
                    Intent launchIntent = DiffuseApplication.getAppContext()
                            .getPackageManager().getLaunchIntentForPackage(pkgName);
                    if (launchIntent != null) {
                        PendingIntent launchPendingIntent = PendingIntent.getActivity(
                                getContext(), 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
                        cellBuilder.setContentIntent(launchPendingIntent);
                    }
                }

                builder.addGridRow(new GridRowBuilder()
                        .addCell(cellBuilder)
                        .setPrimaryAction(action));

                // The placeholder strings are the fallbacks for when the view model holds no title
                // or subtitle.
                title = AppLog.valueOr(holder.getViewModel().title, "Music Title");
                subtitle = AppLog.valueOr(holder.getViewModel().subtitle, "Music Subtitle");

                builder.addRow(
                        new ListBuilder.RowBuilder()
                                .setTitle(title)
                                .setSubtitle(subtitle));
            }

            else {
                builder.addRow(
                        new ListBuilder.RowBuilder()
                                .setTitle(context.getString(R.string.label_no_current_playing))
                                .setSubtitle(context.getString(R.string.label_no_current_playing_desc))
                                .setPrimaryAction(action));
            }

            slice = builder.build();
        }

        else {
            // Any other path, including the "null" text for a missing path, still gets a slice
            // with one row rather than null.
            builder.addRow(
                    new ListBuilder.RowBuilder().setTitle("URI not found.").setPrimaryAction(action));
            slice = builder.build();
        }

        return slice;
    }

    /**
     * Returning true reports that the provider loaded; it needs no setup because all data is read
     * at bind time.
     */
    @Override
    public boolean onCreateSliceProvider() {
        return true;
    }

    /**
     * Builds a content URI from the intent's data path with every slash removed and the package
     * name as authority; for example, "/settings" becomes "settings", and Uri.Builder makes it
     * absolute again as "/settings" because a scheme is set, while "/a/b" would become "/ab". A
     * null intent gives a URI with only the scheme.
     */
    @Override
    public Uri onMapIntentToUri(Intent intent) {
        Uri.Builder uriBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT);
        if (intent == null)
            return uriBuilder.build();
        Uri intentData = intent.getData();
        if (intentData != null && intentData.getPath() != null) {
            String path = intentData.getPath().replace("/", "");
            uriBuilder = uriBuilder.path(path);
        }

        Context context = getContext();
        if (context != null) {
            uriBuilder = uriBuilder.authority(context.getPackageName());
        }

        return uriBuilder.build();
    }

    /**
     * Pinning is ignored, because content is rebuilt on each bind instead of being pushed.
     */
    @Override
    public void onSlicePinned(Uri sliceUri) {
    }

    @Override
    public void onSliceUnpinned(Uri sliceUri) {
    }

}
