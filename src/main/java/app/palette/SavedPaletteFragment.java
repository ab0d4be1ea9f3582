/*
 * Lists the user's saved palettes and adds two ways of creating new ones: saving the view model's
 * current album art, or picking an image and cropping it. The image path runs pickImage, then
 * onActivityResult with request code 0, then showCropDialog, then saveCroppedImage. Each new
 * palette is saved in the pool, its key becomes the default album-art id, and the list is
 * reloaded. Unlike the gradient list, its adapter asks for confirmation in a dialog before
 * deleting. The focus listener sizes the grid the same way as the other palette tabs.
 */
package app.palette;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenvonix.lwp.diffuse.R;

import app.wallpaper.model.BackgroundSelection;

import app.ui.binding.PaletteFragmentBaseBinding;

import java.util.List;
import java.util.stream.Collectors;

import app.diffuse2.PalettePool;
import app.diffuse2.ViewModelHolder;

import app.crop.CropViewModel;

import app.util.AppLog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import pub.devrel.easypermissions.EasyPermissions;

public class SavedPaletteFragment extends Fragment{

    private PaletteFragmentBaseBinding binding;
    private final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

    private final PaletteAdapter adapter = new PaletteAdapter () {
        @Override
        void confirmAction(Runnable confirm) {
            // Only the agree button runs the delete callback; cancel closes the dialog and leaves
            // the pool as it was.
            new MaterialAlertDialogBuilder(SavedPaletteFragment.this.requireContext())
                .setTitle(R.string.label_delete_palette_confirm)
                .setPositiveButton(R.string.button_agree, (dialog, which) -> onConfirm(confirm, dialog, which))
                .setNeutralButton(R.string.button_cancel, (dialog, which) -> onCancel(dialog, which))
                .show();
        }

        @Override
        void loadPalettes() {
            String defaultAlbumArtId = AppLog.valueOr(ViewModelHolder.INSTANCE.getViewModel().defaultAlbumArtId, "monochrome");
            // Reads the pool's savedPalettes list. Marking depends on background.key.equals, so
            // each saved background needs a non-null key.
            List<BackgroundSelection> palettes = PalettePool.getInstance().savedPalettes.stream().map(background -> toSelection(defaultAlbumArtId, background)).collect(Collectors.toList());
            submitList( palettes );
        }

        private static void onConfirm(Runnable confirm, DialogInterface dialog, int which) {
            confirm.run();
        }

        private static void onCancel(DialogInterface dialog, int which) {
            // do nothing
        }

        private static BackgroundSelection toSelection(String defaultAlbumArtId, app.wallpaper.model.Background background) {
            // Unlike the gradient and album lists, the third argument here is false.
            return new BackgroundSelection(background, background.key.equals(defaultAlbumArtId), false);
        }

        @Override
        void finishActivity() {
            SavedPaletteFragment.this.requireActivity().finish();
        }
    };

    ViewTreeObserver.OnWindowFocusChangeListener focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
        @Override
        public void onWindowFocusChanged (boolean hasFocus){
            // Columns are the width divided by dpToPx(120), truncated and kept within 2 to 6. For
            // example, a width of 1500 with dpToPx returning 360 gives 4.16, so 4 columns.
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

    private void saveCroppedImage(CropViewModel model, DialogInterface dialog, int which) {
        // A null crop result means nothing is saved and the list stays as it is.
        Bitmap croppedBitmap = model.getCroppedBitmap();
        if( croppedBitmap != null ) {
            // savePalette returns the new palette's key, which then becomes the default id before
            // the list is rebuilt from the pool.
            String key = PalettePool.getInstance().savePalette(croppedBitmap);
            AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().defaultAlbumArtId, key, true);

            adapter.loadPalettes();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode , String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode , permissions ,grantResults);
        // Forwards the result to EasyPermissions, which dispatches it to this fragment's
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult( requestCode, permissions, grantResults, this);
    }


    /**
     * Takes a View so it fits a click-handler signature. With no album art in the view model,
     * nothing is saved.
     */
    public void applyCurrentBitmap(View view) {
        Bitmap currentBitmap = AppLog.valueOr(ViewModelHolder.INSTANCE.getViewModel().albumArt, null);
        if( currentBitmap != null ) {
            String key = PalettePool.getInstance().savePalette(currentBitmap);
            AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().defaultAlbumArtId, key, true);

            adapter.loadPalettes();
        }
    }

    public void showCropDialog(Uri uri){
        // The crop view model is built from the picked uri and then used as the dialog's content
        // view.
        CropViewModel model = new CropViewModel(requireContext(), uri);

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
        .setPositiveButton(R.string.button_set, (dialogInterface, which) -> saveCroppedImage(model, dialogInterface, which))
        .setNegativeButton(R.string.button_cancel, (dialogInterface, which) -> ignoreDialogCancel(dialogInterface, which))
        .create();

        dialog.setView(model);

        dialog.show();
    }

    public void pickImage() {
        Intent photoPickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickIntent.setType("image/*");
        // Offer the gallery app next to the content chooser
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // The chooser lists content providers for any image type, with the gallery pick offered as
        // an extra initial entry.
        Intent chooserIntent = Intent.createChooser(photoPickIntent, "Select Image");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { galleryIntent });
        // Request code 0 is the value onActivityResult checks before opening the crop dialog.
        startActivityForResult(chooserIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppLog.log("onActivityResult requestCode "+requestCode+" resultCode "+resultCode);
        // Cancelled picks, other request codes and results without a uri are only logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null && data.getData() != null) {
            showCropDialog(data.getData());
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Undone in onPause so the listener is not added twice. binding must already exist from
        // onCreateView.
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

        binding = DataBindingUtil.inflate(inflater, R.layout.layout_palette_selection_saved_fragment, container, false);
        // The layout receives the shared view model and this fragment as its handler.
        binding.setViewModel(ViewModelHolder.INSTANCE.getViewModel());
        binding.setHandler(this);
        binding.setLifecycleOwner(this);

        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter );
        binding.mRecyclerView.setNestedScrollingEnabled(true);

        return binding.getRoot();
    }

    /**
     * Used as the negative-button listener in showCropDialog.
     */
    private static void ignoreDialogCancel(DialogInterface dialogInterface, int which) {}
}
