package app.palette;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenvonix.lwp.diffuse.R;

import app.wallpaper.model.BackgroundSelection;

import app.ui.binding.PaletteRecyclerBinding;

import java.util.List;
import java.util.stream.Collectors;

import app.diffuse2.PalettePool;
import app.diffuse2.ViewModelHolder;

import app.util.AppLog;

/**
 * Grid of album palettes with 2 to 6 columns, depending on the current width.
 */
public class AlbumPaletteFragment extends Fragment  {

    private PaletteRecyclerBinding binding;
    /**
     * Starts at 3 columns until the focus listener sets a count from the measured width.
     */
    private final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

    private final PaletteAdapter adapter = new PaletteAdapter () {
        @Override
        void loadPalettes() {
            String defaultAlbumArtId = AppLog.valueOr(ViewModelHolder.INSTANCE.getViewModel().defaultAlbumArtId, "monochrome");
            // A palette is marked when its key equals defaultAlbumArtId. equals is called on
            // background.key, so every album background needs a non-null key.
            List<BackgroundSelection> palettes = PalettePool.getInstance().albumPalettes.stream().map(background -> toSelection(defaultAlbumArtId, background)).collect(Collectors.toList());
            submitList( palettes );
        }

        private static BackgroundSelection toSelection(String defaultAlbumArtId, app.wallpaper.model.Background background) {
            return new BackgroundSelection(background, background.key.equals(defaultAlbumArtId), true);
        }

        @Override
        void confirmAction(Runnable action) {
            // Palettes in this list are never deleted
        }

        @Override
        void finishActivity() {
            AlbumPaletteFragment.this.requireActivity().finish();
        }

    };

    ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged (boolean hasFocus){
            // Columns are about 120dp wide, rounded down. For example, a 1080 px view at 3 px per
            // dp gives 1080 / 360 = 3. hasFocus is ignored, so every focus change recomputes.
            int spanCount = (int) ((float)binding.mRecyclerView.getWidth() / AppLog.dpToPx(requireContext(), 120f));
            // Clamped to 2..6. A zero width before layout gives 0 and becomes 2. A 2400 px view at
            // 2 px per dp gives 10 and becomes 6.
            if( spanCount <= 2 ){
                spanCount = 2;
            }
            else if( spanCount >= 6 ){
                spanCount = 6;
            }

            layoutManager.setSpanCount(spanCount);
        }
    };

    @Override
    public void onResume(){
        super.onResume();
        // Removed again in onPause, so while the two alternate the listener is registered at most once.
        // binding is set in onCreateView and must exist by now.
        binding.getRoot().getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        // A tab resumed after the window got its focus sees no focus change, so its columns are
        // also set here, from the width it already has.
        focusListener.onWindowFocusChanged(true);
    }

    @Override
    public void onPause(){
        binding.getRoot().getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_palette_selection_album_fragment, container, false);
        binding.setLifecycleOwner(this);

        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.setNestedScrollingEnabled(true);

        return binding.getRoot();
    }
}
