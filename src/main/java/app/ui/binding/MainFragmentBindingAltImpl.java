/*
 * Binds the main fragment screen, a scroll view with two containers into which seven layouts are
 * included, and fans its three variables out to those included bindings. setFragment,
 * setPlaybackViewModel and setSettingsViewModel each store a value, set one dirty bit and request
 * a rebind; executeBindings then pushes only the values whose bits are set into the children and
 * flushes every child's own pending bindings. Bit 8 stands for a full invalidate and makes all
 * three values and the root's window insets apply. Invalidation, pending checks and the lifecycle
 * owner are all forwarded to each of the seven children.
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

public class MainFragmentBindingAltImpl extends MainFragmentBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		// Container slot 2 holds the requirements, playing and config layouts, whose bindings go
		// to slots 4 to 6; container slot 3 holds debug, experimental, faq and about in slots 7 to
		// 10. With slots 0 to 3 that makes the 11 that mapBindings is sized to.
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

	public MainFragmentBindingAltImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private MainFragmentBindingAltImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 1 is passed up as the base class's rootLayout; slot 0, the outer NestedScrollView,
		// is kept here.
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
		// A child with its own unflushed changes also counts as pending, checked in the same order
		// the children are flushed.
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
			// Only bit 8 is set; every mask in executeBindings includes 8, so this one bit
			// re-applies insets and all three variables. The children are invalidated too, so
			// their own bindings rerun when executeBindingsOn reaches them.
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
		// Every included binding gets the same lifecycle owner as this one.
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
		// Ids 2, 6 and 5 map to the fragment, the playback view model and the settings view model;
		// other ids return false.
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
			// Bit 1 is tested only through mask 9, so a new fragment reaches the children without
			// either view model being sent again.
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
		// The flags are snapshotted and reset under the lock, so a setter that runs during this
		// pass leaves its bit for the next one.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The three fields are read once so every child in this pass gets the same values.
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
		// Example: after only setSettingsViewModel the flags are 4; 4 & 9 and 4 & 10 are 0 and 4 &
		// 12 is 4, so just this block runs. The settings view model goes to four children, not to
		// experimental, faq or about.
		if ((dirtyFlags & 12) != 0) {
			this.requirementsBinding.setListViewModel(settingsViewModel);
			this.playingBinding.setListViewModel(settingsViewModel);
			this.configBinding.setSliderViewModel(settingsViewModel);
			this.debugBinding.setSliderViewModel(settingsViewModel);
		}
		// The playback view model goes to all seven children, under whichever setter name each one
		// exposes.
		if ((dirtyFlags & 10) != 0) {
			this.requirementsBinding.setViewModel(playbackViewModel);
			this.playingBinding.setViewModel(playbackViewModel);
			this.configBinding.setMainViewModel(playbackViewModel);
			this.debugBinding.setMainViewModel(playbackViewModel);
			this.experimentalBinding.setMainViewModel(playbackViewModel);
			this.faqBinding.setViewModel(playbackViewModel);
			this.aboutBinding.setViewModel(playbackViewModel);
		}
		// These run whatever the flags are, so children whose own state changed are flushed in the
		// same pass as this binding.
		ViewDataBinding.executeBindingsOn(this.requirementsBinding);
		ViewDataBinding.executeBindingsOn(this.playingBinding);
		ViewDataBinding.executeBindingsOn(this.configBinding);
		ViewDataBinding.executeBindingsOn(this.debugBinding);
		ViewDataBinding.executeBindingsOn(this.experimentalBinding);
		ViewDataBinding.executeBindingsOn(this.faqBinding);
		ViewDataBinding.executeBindingsOn(this.aboutBinding);
	}
}
