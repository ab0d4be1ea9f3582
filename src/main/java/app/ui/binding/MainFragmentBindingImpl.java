/*
 * Binds the main fragment's screen, which is a scroll view around a root linear layout that
 * includes seven section layouts, each with its own child binding. A fragment and two view models
 * are set on this binding. Each setter records a dirty bit and requests a rebind, and
 * executeBindings then forwards whichever values changed to the children before flushing their
 * pending bindings in the same pass. Lifecycle owner, invalidation and pending-binding checks all
 * cascade to the seven children, so the parent keeps them in step.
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

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

import app.ui.util.LayoutUtils;

public class MainFragmentBindingImpl extends MainFragmentBindingBase {

    /**
     * Sized 9 to match the nine binding slots that mapBindings fills; only slot 1 carries
     * includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final MainFragmentBinding2 requirementsBinding; // requirements
    @NonNull
    private final ListViewModelBaseBinding playingBinding; // playing features
    @NonNull
    private final RangeSliderBinding configBinding; // config settings
    @NonNull
    private final ViewModelFragmentBinding debugBinding; // debug settings
    @NonNull
    private final MainFragmentBinding experimentalBinding; // experimental settings
    @NonNull
    private final FragmentBaseBinding faqBinding; // faq
    @NonNull
    private final MainFragmentBaseBinding aboutBinding; // about
    // dynamic bit field
    private long dirtyFlags = -1;

    static {
        // Slot 1 is the root linear layout. The seven include names, the slot indices 2 to 8 they
        // land in and the layout ids are matched by position, so an entry must be added or moved
        // in all three arrays together and in the constructor casts.
        sIncludes.setIncludes(1, // index of the view holding the includes
                new String[]{
                        "layout_main_frag_requirements",
                        "layout_main_frag_playing",
                        "layout_main_frag_config",
                        "layout_main_frag_debug",
                        "layout_main_frag_experimental",
                        "layout_main_frag_faq",
                        "layout_main_frag_about",
                },
                new int[]{
                        2,
                        3,
                        4,
                        5,
                        6,
                        7,
                        8,
                },
                new int[]{
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_requirements,
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_playing,
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_config,
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_debug,
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_experimental,
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_faq,
                        com.zenvonix.lwp.diffuse.R.layout.layout_main_frag_about,
                });
    }

    public MainFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the scroll view, slot 1 the root layout, and slots 2 to 8 the included child
        // bindings in the order of the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private MainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout comes from slot 1 and is stored by the base class, which is why its tag
        // is cleared through the inherited field.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1]);
        rootLayout.setTag(null);
        scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        // Each cast must match the binding class of the include in the same slot; a mismatch
        // throws ClassCastException here.
        requirementsBinding = (MainFragmentBinding2) bindings[2];
        setContainedBinding(requirementsBinding);
        playingBinding = (ListViewModelBaseBinding) bindings[3];
        setContainedBinding(playingBinding);
        configBinding = (RangeSliderBinding) bindings[4];
        setContainedBinding(configBinding);
        debugBinding = (ViewModelFragmentBinding) bindings[5];
        setContainedBinding(debugBinding);
        experimentalBinding = (MainFragmentBinding) bindings[6];
        setContainedBinding(experimentalBinding);
        faqBinding = (FragmentBaseBinding) bindings[7];
        setContainedBinding(faqBinding);
        aboutBinding = (MainFragmentBaseBinding) bindings[8];
        setContainedBinding(aboutBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so observing expressions in the sections follow the
        // same lifecycle as this binding.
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
    public boolean setVariable(int var, @Nullable Object val) {
        boolean result = true;

        // Ids 2, 5 and 6 match the ids each setter passes to notifyPropertyChanged. A value of the
        // wrong type for its id throws ClassCastException, and unknown ids return false.
        if (2 == var) {
            setFragment((MainFragment) val);
        } else if (5 == var) {
            setSettingsViewModel((PlayerViewModel) val);
		} else if (6 == var) {
			setPlaybackViewModel((DiffuseViewModel) val);
		} else {
		    result = false;
        }

        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no local observable fields (count 0), so a field change never marks this
        // binding dirty.
        return false;
    }

    @Override
    public void setFragment(@Nullable MainFragment fragment) {
        this.fragment = fragment;

        synchronized (this) {
            // Bit 0x1 marks the fragment, 0x2 the playback model and 0x4 the settings model; the
            // masks in executeBindings read these bits back.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSettingsViewModel(@Nullable PlayerViewModel vm) {
        this.settingsViewModel = vm;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPlaybackViewModel(@Nullable DiffuseViewModel vm) {
        this.playbackViewModel = vm;

        synchronized (this) {
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing under the lock means a setter called during this pass sets a
            // fresh bit, which the next rebind handles instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // local copies of the bound variables
        DiffuseViewModel playbackViewModel = this.playbackViewModel;
        PlayerViewModel settingsViewModel = this.settingsViewModel;
        MainFragment fragment = this.fragment;

        // Each mask is the variable's own bit plus 0x8, the bit invalidateAll sets, so a full
        // invalidation forwards all three values. Example: after setSettingsViewModel alone the
        // flags are 0x4, giving 0x9&0x4=0, 0xa&0x4=0 and 0xc&0x4=4, so only the settings block
        // runs.
        long fragmentDirty = 0x9L & dirtyFlags;
        long playbackViewModelDirty = 0xaL & dirtyFlags;
        long settingsViewModelDirty = 0xcL & dirtyFlags;

        // Insets are applied only on a full invalidation, which the constructor triggers, and not
        // on later variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            LayoutUtils.applySystemWindowInsets(rootLayout, false, false, false, true);
        }

        // pass the variables on to the included layouts
        if (fragmentDirty != 0) {
            // The fragment goes to all seven sections whenever bit 0x1 or 0x8 is set.
            this.requirementsBinding.setFragment(fragment);
            this.playingBinding.setFragment(fragment);
            this.configBinding.setFragment(fragment);
            this.debugBinding.setFragment(fragment);
            this.experimentalBinding.setFragment(fragment);
            this.faqBinding.setFragment(fragment);
            this.aboutBinding.setFragment(fragment);
        }

        // Only the first four sections take the settings model, under setter names that differ by
        // child type; the other three never receive it.
        if (settingsViewModelDirty != 0) {
            this.requirementsBinding.setListViewModel(settingsViewModel);
            this.playingBinding.setListViewModel(settingsViewModel);
            this.configBinding.setSliderViewModel(settingsViewModel);
            this.debugBinding.setSliderViewModel(settingsViewModel);
        }

        if (playbackViewModelDirty != 0) {
            this.requirementsBinding.setViewModel(playbackViewModel);
            this.playingBinding.setViewModel(playbackViewModel);
            this.configBinding.setMainViewModel(playbackViewModel);
            this.debugBinding.setMainViewModel(playbackViewModel);
            this.experimentalBinding.setMainViewModel(playbackViewModel);
            this.faqBinding.setViewModel(playbackViewModel);
            this.aboutBinding.setViewModel(playbackViewModel);
		}

        // execute the pending bindings of the included layouts
        ViewDataBinding.executeBindingsOn(this.requirementsBinding);
        ViewDataBinding.executeBindingsOn(this.playingBinding);
        ViewDataBinding.executeBindingsOn(this.configBinding);
        ViewDataBinding.executeBindingsOn(this.debugBinding);
        ViewDataBinding.executeBindingsOn(this.experimentalBinding);
        ViewDataBinding.executeBindingsOn(this.faqBinding);
        ViewDataBinding.executeBindingsOn(this.aboutBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first. Each child is then asked in turn, and the first
            // one with pending work ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (this.requirementsBinding.hasPendingBindings()) {
            return true;
        }

		if (this.playingBinding.hasPendingBindings()) {
			return true;
		}

		if (this.configBinding.hasPendingBindings()) {
			return true;
		}

		if (this.debugBinding.hasPendingBindings()) {
			return true;
		}

		if (this.experimentalBinding.hasPendingBindings()) {
			return true;
		}

		if (this.faqBinding.hasPendingBindings()) {
			return true;
		}

		if (this.aboutBinding.hasPendingBindings()) {
			return true;
		}

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 is in every mask executeBindings uses, so any
            // earlier variable bit it overwrites is still covered.
            dirtyFlags = 0x8L;
        }

        this.requirementsBinding.invalidateAll();
        this.playingBinding.invalidateAll();
        this.configBinding.invalidateAll();
        this.debugBinding.invalidateAll();
        this.experimentalBinding.invalidateAll();
        this.faqBinding.invalidateAll();
        this.aboutBinding.invalidateAll();

        // Children are invalidated first, so when the requested rebind runs, executeBindings finds
        // them dirty and flushes them.
        requestRebind();
    }
}
