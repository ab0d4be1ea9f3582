/*
 * Keeps the palettes offered to the user in three lists: fixed built-in entries, fixed album
 * entries, and user-saved JPEG thumbnails stored as files under filesDir/saved_palettes. The
 * constructor loads the saved files. savePalette, writeBitmap and deletePalette change that
 * directory and then call reload, which rebuilds savedPalettes from the listing, newest name
 * first. listPalettes joins the three lists, optionally reloading first. Because the field
 * initializers read string resources, the application context must exist before the enum is first
 * used.
 */
package app.diffuse2;

import android.graphics.Bitmap;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.application.DiffuseApplication;

import app.wallpaper.model.Background;
import app.wallpaper.model.FileBackground;
import app.wallpaper.model.ResourceBackground;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import app.util.AppLog;

public enum PalettePool {
    INSTANCE;

    /**
     * Titles are read from string resources once, when the enum is first used.
     */
    public ArrayList<Background> defaultPalettes = new ArrayList<Background>() {
        {
            add(new ResourceBackground("monochrome",
                    DiffuseApplication.getAppContext().getString(R.string.text_monochrome),
                    R.mipmap.album_monochrome));

            add(new ResourceBackground("rainbow",
                    DiffuseApplication.getAppContext().getString(R.string.text_rainbow),
                    R.mipmap.album_rainbow));

            add(new ResourceBackground("fire",
                    DiffuseApplication.getAppContext().getString(R.string.text_fire),
                    R.mipmap.album_fire));

            add(new ResourceBackground("beach",
                    DiffuseApplication.getAppContext().getString(R.string.text_beach),
                    R.mipmap.album_beach));

            add(new ResourceBackground("lime",
                    DiffuseApplication.getAppContext().getString(R.string.text_lime),
                    R.mipmap.album_lime));

            add(new ResourceBackground("twilight",
                    DiffuseApplication.getAppContext().getString(R.string.text_twilight),
                    R.mipmap.album_twilight));

            add(new ResourceBackground("blue_marble",
                    DiffuseApplication.getAppContext().getString(R.string.text_blue_marble),
                    R.mipmap.album_blue_marble));

            add(new ResourceBackground("nightclub",
                    DiffuseApplication.getAppContext().getString(R.string.text_night_club),
                    R.mipmap.album_nightclub));

            add(new ResourceBackground("flamingo_on_water",
                    DiffuseApplication.getAppContext().getString(R.string.text_flamingo_on_water),
                    R.mipmap.album_flamingo_on_water));

            add(new ResourceBackground("aurora",
                    DiffuseApplication.getAppContext().getString(R.string.text_aurora),
                    R.mipmap.album_aurora));
        }
    };

    public ArrayList<Background> albumPalettes = new ArrayList<Background>() {
        {

            add(new ResourceBackground("midnight_pretenders",
                    "Midnight Pretenders", R.mipmap.album_midnight_pretenders));

            add(new ResourceBackground("abbey_road",
                    "Abbey Road", R.mipmap.album_abbey_road));

            add(new ResourceBackground("color_of_autumn",
                    "Color Of Autumn", R.mipmap.album_color_of_autumn));

            add(new ResourceBackground("7_days",
                    "7 Days", R.mipmap.album_7_days));

            add(new ResourceBackground("sapphire",
                    "Sapphire", R.mipmap.album_sapphire));

            add(new ResourceBackground("caught_in_the_act",
                    "Caught in the Act", R.mipmap.album_caught_in_the_act));

            add(new ResourceBackground("modal_soul",
                    "Modal Soul", R.mipmap.album_modal_soul));

            add(new ResourceBackground("blue_neighbourhood",
                    "Blue Neighbourhood", R.mipmap.album_blue_neighbourhood));

            add(new ResourceBackground("dirty_bit",
                    "Dirty Bit", R.mipmap.album_dirty_bit));

            add(new ResourceBackground("my_jinji",
                    "My Jinji", R.mipmap.album_my_jinji));

            add(new ResourceBackground("summer_breeze",
                    "Summer Breeze", R.mipmap.album_summer_breeze));

            add(new ResourceBackground("little_bit",
                    "Little Bit", R.mipmap.album_little_bit));

            add(new ResourceBackground("broken_clocks",
                    "Broken Clocks", R.mipmap.album_broken_clocks));
        }
    };

    /**
     * reload rebuilds this list in place, so a reference held elsewhere sees the new contents.
     */
    public ArrayList<Background> savedPalettes = new ArrayList<>();

    /**
     * Field initializers run before this body, so the built-in lists are filled before the saved
     * ones are loaded.
     */
    PalettePool() {

        reload();
    }

    public List<Background> getPalettes() {
        return listPalettes(false);
    }

    /**
     * Returns a new list on each call, ordered built-in, album, then saved; the entries themselves
     * are shared.
     */
    public List<Background> listPalettes(boolean forceRefresh) {

        if (forceRefresh) {
            reload();
        }

        ArrayList<Background> list = new ArrayList<>();
        list.addAll(defaultPalettes);
        list.addAll(albumPalettes);
        list.addAll(savedPalettes);

        return list;
    }

    /**
     * Creates the directory on demand and returns it whether or not creation succeeded.
     */
    public File getPaletteDirectory() {

        File fileRoot = DiffuseApplication.getAppContext().getFilesDir();
        File directory = new File(fileRoot, "saved_palettes");

        if (!directory.exists()) {

            try {

                directory.mkdirs();

            } catch (Exception e) {

                AppLog.logException(e);
            }
        }

        return directory;
    }

    /**
     * The file name is the key. A name that parses as epoch milliseconds is shown as a
     * default-locale date-time. Any other name, such as "abc", is logged and kept as the title.
     */
    private static Background toSavedPalette(File file) {

        String key = file.getName();
        String title = key;

        try {

            Long time = Long.parseLong(key);

            Date date = new Date(time);
            DateFormat format = DateFormat.getDateTimeInstance();
            title = format.format(date);

        } catch (Exception e) {

            AppLog.logException(e);
        }

        return new FileBackground(key, title, file);
    }

    /**
     * Sorts in descending string order. For millisecond names of equal length this puts the newest
     * first: "1500" comes before "1499".
     */
    private static int compareByNameDesc(File lhs, File rhs) {
        return rhs.getName().compareTo(lhs.getName());
    }

    public void reload() {

        File directory = getPaletteDirectory();

        // listFiles returns null when the directory can't be read; savedPalettes then keeps its
        // previous contents.
        File[] files = directory.listFiles();

        if (files != null) {

            List<Background> palettes = Arrays.stream(files)
                    .sorted(PalettePool::compareByNameDesc)
                    .map(file -> toSavedPalette(file))
                    .collect(Collectors.toList());

            savedPalettes.clear();
            savedPalettes.addAll(palettes);
        }
    }

    public static PalettePool getInstance() {

        return INSTANCE;
    }

    /**
     * The key is the current time in milliseconds and becomes the file name, so two saves in the
     * same millisecond write the same file.
     */
    public String savePalette(Bitmap bitmap) {

        Long currentTime = System.currentTimeMillis();
        String key = currentTime.toString();
        writeBitmap(bitmap, key);
        return key;
    }

    public void deletePalette(FileBackground background) {

        ViewModelHolder viewModelHolder = ViewModelHolder.INSTANCE;
        String defaultAlbumArtId = AppLog.valueOr(viewModelHolder.getViewModel().defaultAlbumArtId, "monochrome");
        // If the palette being deleted is the current default, the default is reset to
        // "monochrome" before the file goes.
        if (defaultAlbumArtId.equals(background.key)) {
            AppLog.setValue(viewModelHolder.getViewModel().defaultAlbumArtId, "monochrome", false);
        }

        if (background.file != null) {
            background.file.delete();
        }

        reload();
    }

    /**
     * Scales the bitmap to a thumbnailSize square without keeping the aspect ratio. It URL-encodes
     * the key for use as a file name (digits pass unchanged), writes a JPEG at quality 90 and
     * reloads.
     */
    public void writeBitmap(Bitmap bitmap, String key) {

        int dimension = Background.thumbnailSize;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, dimension, dimension, false);

        try {
            key = URLEncoder.encode(key, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppLog.logException(e);
        }

        File file = new File(getPaletteDirectory(), key);

        // try-with-resources closes the stream. A write failure is only printed, and reload still
        // runs.
        try (FileOutputStream stream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {

            scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);

        } catch (Exception e) {
            e.printStackTrace();
        }

        reload();
    }
}
