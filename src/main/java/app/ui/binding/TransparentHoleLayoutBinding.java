/*
 * Abstract binding base that exposes a ConstraintLayout, a MaterialCardView and a
 * TransparentHoleView given by the subclass constructor, and holds a DiffuseViewModel and a
 * TimelineViewModel. Subclasses implement the two setters. RecordingLayoutBinding stores each
 * model in these fields and reads them in executeBindings to fill its labels and album art.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.view.TransparentHoleView;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.TimelineViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class TransparentHoleLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout recordingLayout;

    public final MaterialCardView cardView;

    public final TransparentHoleView transparentHole;

    protected DiffuseViewModel mainViewModel;

    protected TimelineViewModel recordingViewModel;

    protected TransparentHoleLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout recordingLayout, MaterialCardView cardView, TransparentHoleView transparentHole) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordingLayout = recordingLayout;
        this.cardView = cardView;
        this.transparentHole = transparentHole;
    }

    public abstract void setRecordingViewModel(TimelineViewModel recordingViewModel);

    public abstract void setMainViewModel(DiffuseViewModel mainViewModel);
}
