/*
 * A FrameLayout that inflates the crop layout into itself, sets itself as the layout's view model
 * and starts an asynchronous load of the picked image. getCroppedBitmap only asks the crop view
 * for the selected region.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.zenvonix.lwp.diffuse.R;

import app.ui.binding.CropFragmentBinding;

/**
 * The crop dialog's content: the picked image in a crop view, and the cropped part on request.
 */
public class CropViewModel extends FrameLayout {

    private final CropFragmentBinding binding;

    public CropViewModel(Context context, Uri uri) {
        super(context);
        // attachToParent is true, so the layout's root becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_crop_image_dialog_content_view, this, true);
        binding.setViewModel(this);
        // Loads in the background, so the constructor returns before the image is decoded.
        binding.cropImageView.setImageUriAsync(uri);
    }

    /**
     * Null while the image has not loaded.
     */
    public Bitmap getCroppedBitmap() {
        return binding.cropImageView.getCroppedImage();
    }
}
