package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.activity.FeedbackActivity;

/**
 * Base binding for the feedback screen. It exposes the bottom-sheet coordinator, the root layout
 * and a guideline, and holds the activity that the click handlers use.
 */
public abstract class FeedbackActivityBinding extends ViewDataBinding {

	public final CoordinatorLayout coordinatorLayout;
	public final ConstraintLayout rootLayout;
	public final Guideline topGuideline;
	@Bindable
	protected FeedbackActivity activity;

	protected FeedbackActivityBinding(
			Object bindingComponent, View root, int localFieldCount,
			CoordinatorLayout coordinatorLayout, ConstraintLayout rootLayout,
			Guideline topGuideline) {
		super(bindingComponent, root, localFieldCount);
		this.coordinatorLayout = coordinatorLayout;
		this.rootLayout = rootLayout;
		this.topGuideline = topGuideline;
	}

	/**
	 * Implementations store the activity for the click handlers to read.
	 */
	public abstract void setActivity(@Nullable FeedbackActivity activity);
}
