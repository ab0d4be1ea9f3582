/*
 * Binds the feedback sheet layout: it finds the root, card, inner layout and three buttons, wires
 * four click listeners that all route through onClick, and applies window insets on a full
 * invalidate. The root listener finishes the held FeedbackActivity, if one is set, while each
 * button asks the IntentLauncher singleton to start positive, neutral or negative feedback. Dirty
 * bit 2 marks a full invalidate and is the only bit executeBindings acts on; bit 1 records a new
 * activity. Because onClick reads the activity field at click time, a later setActivity needs no
 * rebinding of the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.diffuse2.IntentLauncher;
import app.ui.click.ClickHandler;
import app.ui.util.LayoutUtils;
import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.activity.FeedbackActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FeedbackActivityBindingImpl extends FeedbackActivityBinding implements ClickHandler.BindingClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The guideline and the bottom-sheet layout are found by view id and put in slots 6 and 7
		// of the eight-slot array; the base constructor casts them to Guideline and
		// CoordinatorLayout.
		sViewsWithIds.put(R.id.launch_music_bottom_sheet_top_guideline, 6);
		sViewsWithIds.put(R.id.feedback_bottom_sheet_layout, 7);
	}

	private final MaterialCardView feedbackCard;
	private final LinearLayoutCompat feedbackLayout;
	private final MaterialButton positiveButton;
	private final MaterialButton neutralButton;
	private final MaterialButton negativeButton;
	private final android.view.View.OnClickListener rootClickListener;
	private final android.view.View.OnClickListener positiveClickListener;
	private final android.view.View.OnClickListener neutralClickListener;
	private final android.view.View.OnClickListener negativeClickListener;
	private long dirtyFlags = -1L;

	public FeedbackActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private FeedbackActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0, passed to the base class as rootLayout, is the root layout.
		super(bindingComponent, root, 0
				, (CoordinatorLayout) bindings[7]
				, (ConstraintLayout) bindings[0]
				, (Guideline) bindings[6]
		);
		// Each mapped view's tag is cleared once the view has been taken from the array.
		this.rootLayout.setTag(null);
		this.feedbackCard = (MaterialCardView) bindings[1];
		this.feedbackCard.setTag(null);
		this.feedbackLayout = (LinearLayoutCompat) bindings[2];
		this.feedbackLayout.setTag(null);
		this.positiveButton = (MaterialButton) bindings[3];
		this.positiveButton.setTag(null);
		this.neutralButton = (MaterialButton) bindings[4];
		this.neutralButton.setTag(null);
		this.negativeButton = (MaterialButton) bindings[5];
		this.negativeButton.setTag(null);
		// Tags the root with this binding so the binding can be found again from the view.
		setRootTag(root);
		// Source ids 1 to 4 must match the cases in onClick. Id 1 is attached to the root
		// layout; ids 2, 3 and 4 go to the positive, neutral and negative buttons.
		this.rootClickListener = new ClickHandler(this, 1);
		this.positiveClickListener = new ClickHandler(this, 2);
		this.neutralClickListener = new ClickHandler(this, 3);
		this.negativeClickListener = new ClickHandler(this, 4);
		// Runs last so every listener field is assigned before the first rebind sets them on the
		// views.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs: bit 2 alone is enough, because executeBindings tests no
			// other bit.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setActivity((FeedbackActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setActivity(@Nullable FeedbackActivity Activity) {
		this.activity = Activity;
		synchronized (this) {
			// Bit 1 records the activity change; executeBindings does not test it, so the rebind
			// requested below changes no view.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void onClick(int sourceId , android.view.View callbackArg_0) {
		// sourceId is the number each ClickHandler was built with in the constructor; an id
		// outside 1 to 4 matches no case and does nothing.
		switch(sourceId) {
			case 1: {
				// activity
				com.zenvonix.lwp.diffuse.activity.FeedbackActivity activity = this.activity;
				// activity != null
				boolean activityJavaLangObjectNull = false;

				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {
					// With a null activity, as before setActivity is called, the root click does
					// nothing.
					activity.finish();
				}
				break;
			}
			case 2: {
				// IntentLauncher.getInstance() != null
				boolean intentLauncherGetInstanceJavaLangObjectNull = false;

				IntentLauncher.getInstance();
				// Each button case reads the singleton and does nothing when getInstance returns
				// null.
				intentLauncherGetInstanceJavaLangObjectNull = (IntentLauncher.getInstance()) != (null);
				if (intentLauncherGetInstanceJavaLangObjectNull) {
					IntentLauncher.getInstance().launchPositiveFeedback();
				}
				break;
			}
			case 3: {
				// IntentLauncher.getInstance() != null
				boolean intentLauncherGetInstanceJavaLangObjectNull = false;

				IntentLauncher.getInstance();
				intentLauncherGetInstanceJavaLangObjectNull = (IntentLauncher.getInstance()) != (null);
				if (intentLauncherGetInstanceJavaLangObjectNull) {
					IntentLauncher.getInstance().launchNeutralFeedback();
				}
				break;
			}
			case 4: {
				// IntentLauncher.getInstance() != null
				boolean intentLauncherGetInstanceJavaLangObjectNull = false;

				IntentLauncher.getInstance();
				intentLauncherGetInstanceJavaLangObjectNull = (IntentLauncher.getInstance()) != (null);
				if (intentLauncherGetInstanceJavaLangObjectNull) {
					IntentLauncher.getInstance().launchNegativeFeedback();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and reset under the lock, so a change made while views are
			// being updated sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: after construction the flags are 2, so this block runs; a later setActivity
		// alone leaves only bit 1, 1 & 2 is 0, and listeners and insets are not applied again.
		if ((dirtyFlags & 0b00000000_00000000_00000010) != 0) {
			this.rootLayout.setOnClickListener(rootClickListener);
			// The root and the card get opposite flag sets, so no flag is true for both views.
			LayoutUtils.applySystemWindowInsets(rootLayout, true, true, true, false);
			LayoutUtils.applySystemWindowInsets(feedbackCard, false, false, false, true);
			this.positiveButton.setOnClickListener(positiveClickListener);
			this.neutralButton.setOnClickListener(neutralClickListener);
			this.negativeButton.setOnClickListener(negativeClickListener);
		}
	}
}
