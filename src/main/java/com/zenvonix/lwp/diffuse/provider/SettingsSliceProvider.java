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

import u0.a_2;
import u0.b_2;

/**
 * Slice provider that shows the last playing track's metadata and album art,
 * read from the shared view model in ViewModelHolder.
 */
public class SettingsSliceProvider extends SliceProvider {

    /**
     * Builds the "Open App" action that launches LiveWallpaperActivity. Request code 0 and
     * FLAG_IMMUTABLE mean every bind gets an equivalent, unmodifiable PendingIntent.
     */
    private u0.c_2 createOpenAppAction(Context context) {
        Intent intent = new Intent(getContext(), LiveWallpaperActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        IconCompat icon = IconCompat.createWithResource(context, R.drawable.ic_tonality_24px);
        return u0.c_2.b(pendingIntent, icon, 0, "Open App");
    }

    @Override
    public Slice onBindSlice(Uri sliceUri) {
        Slice slice = null;
        Context context = getContext();
        u0.c_2 action = createOpenAppAction(getContext());
        // With no context the slice has no content, so null is returned instead of building rows.
        if (context == null) {
            return null;
        }

        b_2 builder = new b_2(getContext(), sliceUri, -1L);
        // String.valueOf turns a null path into the text "null". A URI without a path therefore
        // falls to the "URI not found." branch instead of throwing.
        String uriPath = String.valueOf(sliceUri.getPath());

        // Only "/settings" is served. onMapIntentToUri produces this path for intents whose data
        // path is "/settings".
        if ("/settings".equals(uriPath)) {
            ViewModelHolder holder = ViewModelHolder.INSTANCE;
            // isPlaying is unboxed in the if below, so this call must never yield null.
            Boolean isPlaying = (Boolean) AppLog
                    .valueOrDefault(holder.getViewModel().isPlaying, false);
            CharSequence title;
            CharSequence subtitle;

            // While playing, the slice has a header row with the action, an image cell, then a
            // title row. Otherwise it has a single row with the action.
            if (isPlaying) {
                builder.h(
                        new b_2.a_2()
                                .u(getContext().getString(R.string.label_last_playing))
                                .r(action));

                a_2.a_3 cellBuilder = new a_2.a_3();
                Bitmap albumArt = (Bitmap) AppLog.valueOr(holder.getViewModel().albumArt, null);
                // Without album art the cell is added with no image.
                if (albumArt != null) {
                    // 2: large image mode
                    cellBuilder.a(IconCompat.b(albumArt), 2);
                }

                String pkgName = (String) holder.getViewModel().packageName.e();
                // The cell only gets a tap target when a package name is known and that package
                // has a launcher intent.
                if (pkgName != null) {
                    Intent launchIntent = DiffuseApplication.getAppContext()
                            .getPackageManager().getLaunchIntentForPackage(pkgName);
                    if (launchIntent != null) {
                        PendingIntent launchPendingIntent = PendingIntent.getActivity(
                                getContext(), 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
                        cellBuilder.j(launchPendingIntent);
                    }
                }

                builder.g(new a_2()
                        .a(cellBuilder)
                        .h(action));

                // The literal placeholders are shown when the view model has no title or subtitle.
                title = (CharSequence) AppLog.valueOr(holder.getViewModel().title, "Music Title");
                subtitle = (CharSequence) AppLog.valueOr(holder.getViewModel().subtitle, "Music Subtitle");

                builder.h(
                        new b_2.a_2()
                                .u(title)
                                .s(subtitle));
            }

            else {
                builder.h(
                        new b_2.a_2()
                                .u(context.getString(R.string.label_no_current_playing))
                                .s(context.getString(R.string.label_no_current_playing_desc))
                                .r(action));
            }

            slice = builder.i();
        }

        else {
            builder.h(
                    new b_2.a_2().u("URI not found.").r(action));
            slice = builder.i();
        }

        return slice;
    }

    @Override
    public boolean onCreateSliceProvider() {
        // Returning true reports the provider as loaded; no setup happens here.
        return true;
    }

    @Override
    public Uri onMapIntentToUri(Intent intent) {
        Uri.Builder uriBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT);
        // A null intent yields a bare "content:" URI with no authority or path.
        if (intent == null)
            return uriBuilder.build();
        Uri intentData = intent.getData();
        if (intentData != null && intentData.getPath() != null) {
            String path = intentData.getPath().replace("/", "");
            uriBuilder = uriBuilder.path(path);
        }

        Context context = getContext();
        // Without a context the URI has no authority.
        if (context != null) {
            uriBuilder = uriBuilder.authority(context.getPackageName());
        }

        return uriBuilder.build();
    }

    @Override
    public void n(Uri sliceUri) {
    }

    @Override
    public void o(Uri sliceUri) {
    }

}
