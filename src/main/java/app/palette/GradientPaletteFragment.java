/*
 * Shows the pool's default palettes as a grid of 2 to 6 columns; tapping one stores its key as the
 * default album-art id and finishes the activity. onCreateView inflates the layout and hands the
 * shared layout manager and the adapter to the recycler view. onResume registers the focus
 * listener, which sizes the columns from the view's width, and onPause removes it again. The
 * anonymous adapter supplies the list and the finishing step, and because its confirmAction does
 * nothing, a long press never deletes anything here.
 */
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

import app.ui.binding.RecyclerOnlyBinding;

import java.util.List;
import java.util.stream.Collectors;

import app.diffuse2.PalettePool;
import app.diffuse2.ViewModelHolder;

import app.util.AppLog;

public class GradientPaletteFragment extends Fragment  {

    private RecyclerOnlyBinding binding;
    /**
     * Starts at three columns; the focus listener replaces this count once the view has a width.
     */
    private final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

    /**
     * Supplies the three hooks PaletteAdapter needs. Its loadPalettes already runs inside the base
     * constructor, so the list is filled when this field is initialised.
     */
    private final PaletteAdapter adapter = new PaletteAdapter () {
        @Override
        void loadPalettes() {
            // valueOr is given "monochrome" as the fallback id.
            String defaultAlbumArtId = AppLog.valueOr(ViewModelHolder.INSTANCE.getViewModel().defaultAlbumArtId, "monochrome");
            // Marking compares background.key to defaultAlbumArtId. A background with a null key
            // would throw here.
            List<BackgroundSelection> palettes = PalettePool.getInstance().defaultPalettes.stream().map(background -> toSelection(defaultAlbumArtId, background)).collect(Collectors.toList());
            submitList( palettes );
        }

        private static BackgroundSelection toSelection(String defaultAlbumArtId, app.wallpaper.model.Background background) {
            return new BackgroundSelection(background, background.key.equals(defaultAlbumArtId), true);
        }

        // requestDelete hands the delete callback to this method, and dropping it is what keeps
        // long presses from deleting.
        @Override
        void confirmAction(Runnable action) {
            // Palettes in this list are never deleted
        }

        @Override
        void finishActivity() {
            GradientPaletteFragment.this.requireActivity().finish();
        }
    };

    ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged (boolean hasFocus){
                // Columns are the view width divided by dpToPx(120), with the fraction dropped.
                // For example, with a width of 1000 and dpToPx returning 360, 1000 / 360 = 2.77
                // becomes 2. A width of 0, before layout, also gives 0 and is raised to 2, and
                // very wide views stop at 6.
                int spanCount = (int) ((float)binding.mRecyclerView.getWidth() / AppLog.dpToPx(requireContext(), 120f));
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
        // Paired with the removal in onPause so the listener does not pile up. Needs the binding
        // created in onCreateView.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_palette_selection_gradient_fragment, container, false);
        binding.setLifecycleOwner(this);

        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.setNestedScrollingEnabled(true);

        return binding.getRoot();
    }
}
