/*
 * Base adapter for the palette grids. The subclass supplies the list, a confirmation step for
 * deletion and the way to close the screen. A tap stores the item's key as the default album-art
 * id and finishes the activity. A long press on an unlocked item goes through confirmAction, and
 * only if that runs the callback is the palette deleted from the pool and the list reloaded.
 */
package app.palette;

import androidx.recyclerview.widget.DiffUtil;

import com.zenvonix.lwp.diffuse.R;

import app.wallpaper.model.BackgroundSelection;
import app.wallpaper.model.FileBackground;

import app.diffuse2.PalettePool;
import app.diffuse2.ViewModelHolder;

import app.util.AppLog;
import app.adapter.SimpleListAdapter;

abstract class PaletteAdapter extends SimpleListAdapter {

    public PaletteAdapter() {
        // Both checks use equals, so an item whose fields changed counts as a different item and
        // is removed and inserted rather than rebound.
        super(new DiffUtil.ItemCallback<BackgroundSelection>() {
            @Override
            public final boolean areItemsTheSame(BackgroundSelection oldItem, BackgroundSelection newItem) {
                return sameItem(oldItem, newItem);
            }

            @Override
            public final boolean areContentsTheSame(BackgroundSelection oldItem, BackgroundSelection newItem) {
                return sameContent(oldItem, newItem);
            }

            public boolean sameItem(BackgroundSelection oldItem, BackgroundSelection newItem) {
                return oldItem.equals(newItem);
            }

            public boolean sameContent(BackgroundSelection oldItem,BackgroundSelection newItem) {
                return oldItem.equals(newItem);
            }
        });

        // Runs the subclass's loadPalettes during construction, so the first list is submitted
        // before the adapter is attached.
        loadPalettes();
    }
    abstract void loadPalettes();
    abstract void confirmAction(Runnable action);
    abstract void finishActivity();

    private void deletePalette(BackgroundSelection palette){
        app.wallpaper.model.Background b = palette.background;
        if( b != null ) {
            // The background is passed to the pool as a FileBackground. The reload afterwards
            // rebuilds the list from the pool so the deleted palette drops out.
            PalettePool.getInstance().deletePalette((FileBackground) b);
            loadPalettes();
        }
    }
    public void requestDelete(int position, BackgroundSelection palette) {
        // Locked items ignore long presses, and no dialog is shown for them.
        if (!palette.locked) {
            confirmAction(() -> deletePalette(palette));
        }
    }

    public void selectPalette(int position, BackgroundSelection palette) {
        // The tapped palette's key becomes the default id, the same id every loadPalettes compares
        // keys against.
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().defaultAlbumArtId, palette.background.key, false);
        finishActivity();
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.layout_palette_display_item;
    }

    @Override
    public int getBindingVariable() {
        return 4;
    }

    @Override
    public void onItemLongClick(int position,Object palette) {
        requestDelete( position, (BackgroundSelection) palette );
    }

    @Override
    public void onItemClick(int position,Object palette) {
        selectPalette( position,(BackgroundSelection) palette );
    }
}
