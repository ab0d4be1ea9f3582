/*
 * Shared helpers for the palette tests. open starts SelectDefaultPaletteActivity with window
 * focus, showTab switches pages, find and item locate views by their text, and waitFor polls for
 * work finished on other threads. Each helper runs the main looper, so posted work has happened
 * before it returns or checks.
 */
package app.palette;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Helpers for the palette sheet tests: start it as Android does and reach its views.
 */
public final class PaletteViews {

    private PaletteViews() {
    }

    /** Starts the sheet and gives its window focus, which opens it. */
    public static SelectDefaultPaletteActivity open(Intent intent) {
        SelectDefaultPaletteActivity activity = Robolectric.buildActivity(SelectDefaultPaletteActivity.class, intent)
                .setup().windowFocusChanged(true).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static void showTab(SelectDefaultPaletteActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.palette_category_tab_view_pager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
    }

    /** The first shown view whose text holds the given text. */
    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Fails with the text as the message when nothing shown contains it.
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    /** The grid cell whose label is the given title. */
    public static View item(SelectDefaultPaletteActivity activity, String title) {
        View view = find(activity.getWindow().getDecorView(), title);
        // Climbs parents until it reaches the grid's direct child, the whole cell; the text must
        // lie inside a RecyclerView, or the climb reaches the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Runs the main looper until the condition holds; list diffs and image loading finish on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with a 10 ms sleep allow about two seconds before the test fails.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }
}
