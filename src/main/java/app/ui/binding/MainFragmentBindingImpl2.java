/*
 * Binds the main fragment screen: a scroll view whose two containers include seven layouts, each
 * with its own binding that this class drives. Each of the three setters stores its value, ORs in
 * one dirty bit and requests a rebind, and executeBindings forwards just the values whose bits are
 * set before flushing all children. Bit 8 means a full invalidate and re-applies the root's window
 * insets plus all three values. Pending checks, invalidation and the lifecycle owner are all
 * passed on to the seven included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.util.LayoutUtils;
import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

public class MainFragmentBindingImpl2 extends MainFragmentBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		// The view in slot 2 includes the requirements, playing and config layouts, bound into
		// slots 4, 5 and 6; the view in slot 3 includes debug, experimental, faq and about, bound
		// into slots 7 to 10, giving the 11 slots requested from mapBindings.
		sIncludes.setIncludes(2, new String[]{"layout_main_frag_requirements", "layout_main_frag_playing",
				"layout_main_frag_config"}, new int[]{4, 5, 6},
				new int[]{R.layout.layout_main_frag_requirements, R.layout.layout_main_frag_playing, R.layout.layout_main_frag_config});
		sIncludes.setIncludes(3, new String[]{"layout_main_frag_debug", "layout_main_frag_experimental",
				"layout_main_frag_faq", "layout_main_frag_about"}, new int[]{7, 8,
				9, 10}, new int[]{R.layout.layout_main_frag_debug, R.layout.layout_main_frag_experimental, R.layout.layout_main_frag_faq, R.layout.layout_main_frag_about});
		sViewsWithIds = null;
	}

	private final NestedScrollView mainScrollView;
	private final LinearLayoutCompat mainContainer;
	private final MainFragmentBinding2 requirementsBinding;
	private final ListViewModelBaseBinding playingBinding;
	private final RangeSliderBinding configBinding;
	private final LinearLayoutCompat settingsContainer;
	private final ViewModelFragmentBinding debugBinding;
	private final MainFragmentBinding experimentalBinding;
	private final FragmentBaseBinding faqBinding;
	private final MainFragmentBaseBinding aboutBinding;
	private long dirtyFlags = -1L;

	public MainFragmentBindingImpl2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private MainFragmentBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base class receives slot 1 as its rootLayout, while the NestedScrollView in slot 0
		// stays in this class.
		super(bindingComponent, root, 0
				, (LinearLayoutCompat) bindings[1]
		);
		this.rootLayout.setTag(null);
		this.mainScrollView = (NestedScrollView) bindings[0];
		this.mainScrollView.setTag(null);
		this.mainContainer = (LinearLayoutCompat) bindings[2];
		this.mainContainer.setTag(null);
		this.requirementsBinding = (MainFragmentBinding2) bindings[4];
		setContainedBinding(this.requirementsBinding);
		this.playingBinding = (ListViewModelBaseBinding) bindings[5];
		setContainedBinding(this.playingBinding);
		this.configBinding = (RangeSliderBinding) bindings[6];
		setContainedBinding(this.configBinding);
		this.settingsContainer = (LinearLayoutCompat) bindings[3];
		this.settingsContainer.setTag(null);
		this.debugBinding = (ViewModelFragmentBinding) bindings[7];
		setContainedBinding(this.debugBinding);
		this.experimentalBinding = (MainFragmentBinding) bindings[8];
		setContainedBinding(this.experimentalBinding);
		this.faqBinding = (FragmentBaseBinding) bindings[9];
		setContainedBinding(this.faqBinding);
		this.aboutBinding = (MainFragmentBaseBinding) bindings[10];
		setContainedBinding(this.aboutBinding);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Even with no own dirty bits, any child still holding unflushed changes makes this
		// binding report pending work.
		if (requirementsBinding.hasPendingBindings()) {
			return true;
		}
		if (playingBinding.hasPendingBindings()) {
			return true;
		}
		if (configBinding.hasPendingBindings()) {
			return true;
		}
		if (debugBinding.hasPendingBindings()) {
			return true;
		}
		if (experimentalBinding.hasPendingBindings()) {
			return true;
		}
		if (faqBinding.hasPendingBindings()) {
			return true;
		}
		if (aboutBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 8 alone is enough, since masks 9, 12 and 10 all contain it; each child is also
			// invalidated so its own views rebind when it is flushed below.
			dirtyFlags = 8;
		}
		requirementsBinding.invalidateAll();
		playingBinding.invalidateAll();
		configBinding.invalidateAll();
		debugBinding.invalidateAll();
		experimentalBinding.invalidateAll();
		faqBinding.invalidateAll();
		aboutBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The owner is handed to each included binding so all of them use the same one as this
		// binding.
		super.setLifecycleOwner(lifecycleOwner);
		requirementsBinding.setLifecycleOwner(lifecycleOwner);
		playingBinding.setLifecycleOwner(lifecycleOwner);
		configBinding.setLifecycleOwner(lifecycleOwner);
		debugBinding.setLifecycleOwner(lifecycleOwner);
		experimentalBinding.setLifecycleOwner(lifecycleOwner);
		faqBinding.setLifecycleOwner(lifecycleOwner);
		aboutBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 2 is the fragment, 6 the DiffuseViewModel and 5 the PlayerViewModel; any other id is
		// reported as not set.
		if (2 == variableId) {
			setFragment((MainFragment) variable);
		}
		else if (6 == variableId) {
			setPlaybackViewModel((DiffuseViewModel) variable);
		}
		else if (5 == variableId) {
			setSettingsViewModel((PlayerViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable MainFragment Fragment) {
		this.fragment = Fragment;
		synchronized (this) {
			// Only mask 9 contains bit 1, so changing the fragment re-sends just the fragment to
			// the children.
			dirtyFlags |= 1;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setSettingsViewModel(@Nullable PlayerViewModel ViewModel) {
		this.settingsViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 4;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	public void setPlaybackViewModel(@Nullable DiffuseViewModel ViewModel) {
		this.playbackViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 2;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock keeps bits set by a concurrent setter for the next
		// pass rather than dropping them.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Reading the fields once gives all children in this pass one consistent set of values.
		final MainFragment fragment = this.fragment;
		final DiffuseViewModel playbackViewModel = this.playbackViewModel;
		final PlayerViewModel settingsViewModel = this.settingsViewModel;
		if ((dirtyFlags & 8) != 0) {
			LayoutUtils.applySystemWindowInsets(rootLayout, false, false, false, true);
		}
		if ((dirtyFlags & 9) != 0) {
			this.requirementsBinding.setFragment(fragment);
			this.playingBinding.setFragment(fragment);
			this.configBinding.setFragment(fragment);
			this.debugBinding.setFragment(fragment);
			this.experimentalBinding.setFragment(fragment);
			this.faqBinding.setFragment(fragment);
			this.aboutBinding.setFragment(fragment);
		}
		// Example: after only setPlaybackViewModel the flags are 2; 2 & 12 is 0, so this block is
		// skipped and the settings view model is not re-sent, while 2 & 10 is 2 and the block
		// below runs. This one reaches only requirements, playing, config and debug.
		if ((dirtyFlags & 12) != 0) {
			this.requirementsBinding.setListViewModel(settingsViewModel);
			this.playingBinding.setListViewModel(settingsViewModel);
			this.configBinding.setSliderViewModel(settingsViewModel);
			this.debugBinding.setSliderViewModel(settingsViewModel);
		}
		// All seven children receive the playback view model, each through its own setter name.
		if ((dirtyFlags & 10) != 0) {
			this.requirementsBinding.setViewModel(playbackViewModel);
			this.playingBinding.setViewModel(playbackViewModel);
			this.configBinding.setMainViewModel(playbackViewModel);
			this.debugBinding.setMainViewModel(playbackViewModel);
			this.experimentalBinding.setMainViewModel(playbackViewModel);
			this.faqBinding.setViewModel(playbackViewModel);
			this.aboutBinding.setViewModel(playbackViewModel);
		}
		// Flushing is unconditional, so a child's own changes are applied even when none of this
		// binding's bits were set.
		ViewDataBinding.executeBindingsOn(this.requirementsBinding);
		ViewDataBinding.executeBindingsOn(this.playingBinding);
		ViewDataBinding.executeBindingsOn(this.configBinding);
		ViewDataBinding.executeBindingsOn(this.debugBinding);
		ViewDataBinding.executeBindingsOn(this.experimentalBinding);
		ViewDataBinding.executeBindingsOn(this.faqBinding);
		ViewDataBinding.executeBindingsOn(this.aboutBinding);
	}
}
