/*
 * Keeps a settings card's check boxes, sliders, range slider, text view and three included boolean
 * layouts in step with LiveData fields of a DiffuseViewModel and a PlayerViewModel, and sends two
 * clicks to a MainFragment. Variable setters and LiveData change callbacks only record work as
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits, re-reads
 * just the affected LiveData, re-registers their observers and pushes the values into the views
 * and includes. User edits travel back through the inverse listeners, which write view values into
 * the matching LiveData, and through the click and slider callbacks, which call the fragment or
 * view model. Listener wiring happens only on a full rebind, which the constructor starts by
 * calling invalidateAll.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ClickHandler;
import callback.SliderHandler;
import slider.RangeSliderBindingAdapter;
import slider.SliderBindingAdapter;

/**
 * Implements both callback interfaces so the ClickHandler and SliderHandler objects built in the
 * constructor can call back into onClick and onSliderChange, each passing the numeric id it was
 * built with.
 */
public class LayoutLineBindingImpl extends RangeSliderBinding implements ClickHandler.BindingClickCallback, SliderHandler.SliderCallback {

    /**
     * Describes 23 binding slots; the entry for slot 1 says that layout holds three included
     * layouts whose bindings fill slots 20, 21 and 22, and the constructor casts those slots to
     * BooleanValueBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id alone; every view used below comes from its slot in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1,
                new String[] {"layout_line_binding", "layout_line_binding", "layout_line_binding"},
                new int[] {20, 21, 22},
                new int[] {R.layout.layout_line_binding, R.layout.layout_line_binding,
                        R.layout.layout_line_binding});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mCardView;
    @NonNull
    private final LinearLayoutCompat mLayoutOne;
    @NonNull
    private final MaterialCheckBox mCheckBoxOne;
    /**
     * Included binding inside mLayoutOne; executeBindings hands it the boxed
     * enableGraphicsOverride value, which can be null.
     */
    @NonNull
    private final BooleanValueBinding mIncludeOne;
    @NonNull
    private final LinearLayoutCompat mLayoutTwo;
    @NonNull
    private final Slider mSliderOne;
    /**
     * Included binding that receives the boxed enableLiveBeats value, null included.
     */
    @NonNull
    private final BooleanValueBinding mIncludeTwo;
    @NonNull
    private final MaterialCheckBox mCheckBoxTwo;
    @NonNull
    private final LinearLayoutCompat mLayoutThree;
    @NonNull
    private final MaterialCheckBox mCheckBoxThree;
    @NonNull
    private final MaterialCheckBox mCheckBoxFour;
    @NonNull
    private final MaterialButton mButton;
    /**
     * Included binding that receives the boxed enablePreserveState value, null included.
     */
    @NonNull
    private final BooleanValueBinding mIncludeThree;
    /**
     * Its checked state follows enablePerformanceMode one way only; there is no inverse listener
     * for it, and a click goes to the fragment through mCallback1.
     */
    @NonNull
    private final MaterialCheckBox mCheckBoxFive;
    @NonNull
    private final MaterialCheckBox mCheckBoxSix;
    /**
     * Shown only while the player model's audioPermissionNeeded is true, otherwise GONE.
     */
    @NonNull
    private final MaterialTextView mTextView;
    @NonNull
    private final MaterialCheckBox mCheckBoxSeven;
    @NonNull
    private final LinearLayoutCompat mLayoutFour;
    @NonNull
    private final Slider mSliderTwo;
    /**
     * Two sources drive this box: supportsAdaptiveIcons sets its visibility and
     * enableWallpaperColorApi its checked state.
     */
    @NonNull
    private final MaterialCheckBox mCheckBoxEight;
    @NonNull
    private final LinearLayoutCompat mLayoutFive;
    @NonNull
    private final Slider mSliderThree;
    /**
     * Built with id 4 and attached to mCheckBoxFive, so a click there reaches the
     * togglePerformanceMode branch of onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Built with id 1 and attached to mSliderTwo, so its changes reach setNoiseScale through
     * onSliderChange.
     */
    @Nullable
    private final SliderBindingAdapter.OnSliderChangeListener mCallback2;
    /**
     * Built with id 2 and attached to mSliderOne, so its changes reach setLiveBeatsStrength
     * through onSliderChange.
     */
    @Nullable
    private final SliderBindingAdapter.OnSliderChangeListener mCallback3;
    /**
     * Built with id 3 and attached to mButton, so a click reaches the openPaletteSelection branch
     * of onClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    // bit 0x100000 requests a full rebind, including the listener setup
    private long mDirtyFlags = -1L;

    /**
     * Inverse listener for the range slider's upper thumb. It reads mainViewModel when it fires,
     * not when attached, so a later setMainViewModel redirects writes without re-attaching; a null
     * model or null noiseSpeedMax drops the value.
     */
    private InverseBindingListener noiseSpeedMaxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // slider is the RangeSlider from slot 6 that the private constructor hands to the
            // superclass.
            float newValue = RangeSliderBindingAdapter.getValueTo(slider);
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.noiseSpeedMax != null)) {
                viewModel.noiseSpeedMax.setValue(newValue);
            }
        }
    };
    /**
     * Same as the upper-thumb listener but for the lower thumb, writing into noiseSpeedMin; both
     * feed the 0x185000 group that re-reads min and max together.
     */
    private InverseBindingListener noiseSpeedMinListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = RangeSliderBindingAdapter.getValueFrom(slider);
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.noiseSpeedMin != null)) {
                viewModel.noiseSpeedMin.setValue(newValue);
            }
        }
    };
    /**
     * Writes the box state into enableLiveBeats. Because executeBindings observes that LiveData
     * under id 4, the write sets bit 0x10 and the next pass also updates mLayoutTwo's visibility
     * and mIncludeTwo from the same value.
     */
    private InverseBindingListener checkBoxOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxOne.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.enableLiveBeats != null)) {
                viewModel.enableLiveBeats.setValue(newValue);
            }
        }
    };
    /**
     * Writes into enablePreserveState; the observer for id 1 then sets bit 0x2, which also toggles
     * mLayoutThree and refreshes mIncludeThree.
     */
    private InverseBindingListener checkBoxTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxTwo.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.enablePreserveState != null)) {
                viewModel.enablePreserveState.setValue(newValue);
            }
        }
    };
    /**
     * Writes into preserveStateAfterRestart, observed under id 5 (bit 0x20).
     */
    private InverseBindingListener checkBoxThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxThree.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.preserveStateAfterRestart != null)) {
                viewModel.preserveStateAfterRestart.setValue(newValue);
            }
        }
    };
    /**
     * Writes into preserveStateAfterPause, observed under id 11 (bit 0x800).
     */
    private InverseBindingListener checkBoxFourListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxFour.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.preserveStateAfterPause != null)) {
                viewModel.preserveStateAfterPause.setValue(newValue);
            }
        }
    };
    /**
     * Writes into enableDebugMode, observed under id 0 (bit 0x1).
     */
    private InverseBindingListener checkBoxSixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxSix.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.enableDebugMode != null)) {
                viewModel.enableDebugMode.setValue(newValue);
            }
        }
    };
    /**
     * Writes into enableGraphicsOverride; its observer under id 16 sets bit 0x10000, which also
     * drives mLayoutFour and mIncludeOne.
     */
    private InverseBindingListener checkBoxSevenListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxSeven.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.enableGraphicsOverride != null)) {
                viewModel.enableGraphicsOverride.setValue(newValue);
            }
        }
    };
    /**
     * Writes into enableWallpaperColorApi; its observer under id 2 sets bit 0x4, which also flips
     * mLayoutFive's visibility.
     */
    private InverseBindingListener checkBoxEightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = mCheckBoxEight.isChecked();
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.enableWallpaperColorApi != null)) {
                viewModel.enableWallpaperColorApi.setValue(newValue);
            }
        }
    };
    /**
     * The slider value is written back to brightnessOffset. Nothing is written when the model or
     * its field is null.
     */
    private InverseBindingListener sliderThreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float newValue = SliderBindingAdapter.getValue(mSliderThree);
            DiffuseViewModel viewModel = mainViewModel;
            if ((viewModel != null) &&
                    (viewModel.brightnessOffset != null)) {
                viewModel.brightnessOffset.setValue(newValue);
            }
        }
    };

    /**
     * mapBindings walks the root's tagged views into a 23-slot array guided by sIncludes, then the
     * private constructor takes that array apart.
     */
    public LayoutLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type, so a layout whose slots don't match throws
     * ClassCastException here. The 17 passed up is the number of LiveData registration ids, 0
     * through 16, used by executeBindings and onFieldChange.
     */
    private LayoutLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (RangeSlider) bindings[6]
            );
        // Clearing each view's tag after mapping leaves the tag slot empty for other uses once the
        // views are held in fields.
        this.slider.setTag(null);
        this.mCardView = (MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mLayoutOne = (LinearLayoutCompat) bindings[1];
        this.mLayoutOne.setTag(null);
        this.mCheckBoxOne = (MaterialCheckBox) bindings[10];
        this.mCheckBoxOne.setTag(null);
        this.mIncludeOne = (BooleanValueBinding) bindings[20];
        // Registering the include as contained ties it to this binding; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to each include.
        setContainedBinding(this.mIncludeOne);
        this.mLayoutTwo = (LinearLayoutCompat) bindings[11];
        this.mLayoutTwo.setTag(null);
        this.mSliderOne = (Slider) bindings[12];
        this.mSliderOne.setTag(null);
        this.mIncludeTwo = (BooleanValueBinding) bindings[21];
        setContainedBinding(this.mIncludeTwo);
        this.mCheckBoxTwo = (MaterialCheckBox) bindings[13];
        this.mCheckBoxTwo.setTag(null);
        this.mLayoutThree = (LinearLayoutCompat) bindings[14];
        this.mLayoutThree.setTag(null);
        this.mCheckBoxThree = (MaterialCheckBox) bindings[15];
        this.mCheckBoxThree.setTag(null);
        this.mCheckBoxFour = (MaterialCheckBox) bindings[16];
        this.mCheckBoxFour.setTag(null);
        this.mButton = (MaterialButton) bindings[17];
        this.mButton.setTag(null);
        this.mIncludeThree = (BooleanValueBinding) bindings[22];
        setContainedBinding(this.mIncludeThree);
        this.mCheckBoxFive = (MaterialCheckBox) bindings[18];
        this.mCheckBoxFive.setTag(null);
        this.mCheckBoxSix = (MaterialCheckBox) bindings[19];
        this.mCheckBoxSix.setTag(null);
        this.mTextView = (MaterialTextView) bindings[2];
        this.mTextView.setTag(null);
        this.mCheckBoxSeven = (MaterialCheckBox) bindings[3];
        this.mCheckBoxSeven.setTag(null);
        this.mLayoutFour = (LinearLayoutCompat) bindings[4];
        this.mLayoutFour.setTag(null);
        this.mSliderTwo = (Slider) bindings[5];
        this.mSliderTwo.setTag(null);
        this.mCheckBoxEight = (MaterialCheckBox) bindings[7];
        this.mCheckBoxEight.setTag(null);
        this.mLayoutFive = (LinearLayoutCompat) bindings[8];
        this.mLayoutFive.setTag(null);
        this.mSliderThree = (Slider) bindings[9];
        this.mSliderThree.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 4);
        mCallback2 = new SliderHandler(this, 1);
        mCallback3 = new SliderHandler(this, 2);
        mCallback4 = new ClickHandler(this, 3);
        // Guarantees the first executeBindings is a full pass, which is the only pass that
        // attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: any pending bits are replaced by the full-rebind bit, and
        // nothing is lost because every mask in executeBindings includes 0x100000.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Includes keep their own dirty state, so they must be invalidated separately to redraw
        // fully.
        mIncludeOne.invalidateAll();
        mIncludeTwo.invalidateAll();
        mIncludeThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means work is pending; otherwise each include is asked in turn and the
            // first true answer wins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeOne.hasPendingBindings()) {
            return true;
        }
        if (mIncludeTwo.hasPendingBindings()) {
            return true;
        }
        if (mIncludeThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 5 and 6 are the variables this layout accepts; a value of the wrong type for its
        // id throws ClassCastException from the cast, and any other id is ignored and reported as
        // false.
        if (2 == variableId) {
            setFragment((MainFragment) variable);
        }
        else if (5 == variableId) {
            setSliderViewModel((PlayerViewModel) variable);
        }
        else if (6 == variableId) {
            setMainViewModel((DiffuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable MainFragment Fragment) {
        // Only bit 0x20000 is set, and no mask in executeBindings tests it; clicks read
        // this.fragment when they happen, so a new fragment takes effect on the next click without
        // any view update.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 2 changed before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSliderViewModel(@Nullable PlayerViewModel SliderViewModel) {
        // Bit 0x40000 is part of the 0x140100 and 0x148000 masks, so the next pass re-reads
        // liveBeatsEnabled and audioPermissionNeeded from the new model and moves their observers
        // to it.
        this.sliderViewModel = SliderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable DiffuseViewModel MainViewModel) {
        // Bit 0x80000 is part of every main-model mask, so the next pass re-reads and re-registers
        // all fifteen LiveData fields taken from DiffuseViewModel.
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveDataFlag1((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLiveDataFlag2((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveDataFlag4((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelLiveDataFlag8((MutableLiveData<Float>) object, fieldId);
            case 4 :
                return onChangeViewModelLiveDataFlag0x10((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLiveDataFlag0x20((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelLiveDataFlag0x40((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLiveDataFlag0x80((MutableLiveData<Float>) object, fieldId);
            case 8 :
                // Id 8 holds the PlayerViewModel's liveBeatsEnabled, the only MediatorLiveData
                // registered here.
                return onChangeViewModelLiveDataFlag0x100((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelLiveDataFlag0x200((MutableLiveData<Float>) object, fieldId);
            case 10 :
                return onChangeViewModelLiveDataFlag0x400((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelLiveDataFlag0x800((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelLiveDataFlag0x1000((MutableLiveData<Float>) object, fieldId);
            case 13 :
                return onChangeViewModelLiveDataFlag0x2000((MutableLiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLiveDataFlag0x4000((MutableLiveData<Float>) object, fieldId);
            // Id 15 holds the PlayerViewModel's audioPermissionNeeded; ids 8 and 15 are the only
            // ones not drawn from the main model.
            case 15 :
                return onChangeViewModelLiveDataFlag0x8000((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelLiveDataFlag0x10000((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * All seventeen handlers follow this shape: only fieldId 0 marks the bit and reports a change,
     * any other fieldId returns false and leaves the flags alone, and the LiveData argument itself
     * is not inspected.
     */
    private boolean onChangeViewModelLiveDataFlag1(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            // Same lock that executeBindings uses to snapshot and clear, so a bit set after a
            // snapshot survives into the next pass instead of being wiped.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag2(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag4(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag8(MutableLiveData<Float> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x10(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x20(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x40(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x80(MutableLiveData<Float> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x100(androidx.lifecycle.MediatorLiveData ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x200(MutableLiveData<Float> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x400(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x800(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x1000(MutableLiveData<Float> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x2000(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x4000(MutableLiveData<Float> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x8000(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataFlag0x10000(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the includes' LiveData observation tied to the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mIncludeOne.setLifecycleOwner(lifecycleOwner);
        mIncludeTwo.setLifecycleOwner(lifecycleOwner);
        mIncludeThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Works in two phases: it computes values for each group whose mask meets the snapshot, then
     * applies them to views under the same masks, then runs the includes. Each mask is the group's
     * LiveData bit plus 0x100000 plus the bit of the model it reads from, so a change, a model
     * swap or a full rebind all recompute that group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during this pass
        // queue a fresh rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once so the whole pass uses one consistent model even if a setter
        // runs meanwhile.
        PlayerViewModel sliderViewModel = this.sliderViewModel;
        DiffuseViewModel mainViewModel = this.mainViewModel;

        // These defaults only matter when a group is skipped, and then its apply block is skipped
        // too, so a default never reaches a view.
        boolean liveBeatsAvailable = false;
        int textViewVis = 0;
        // Union of the two PlayerViewModel groups: id 8 (0x100) and id 15 (0x8000) with the
        // player-model and full bits.
        if ((dirtyFlags & 0x148100L) != 0) {
            if ((dirtyFlags & 0x140100L) != 0) {
                LiveData liveBeatsAvailableData = null;
                if (sliderViewModel != null) {
                    liveBeatsAvailableData = sliderViewModel.liveBeatsEnabled;
                }
                // Registering id 8 replaces whatever LiveData was observed under that id; with a
                // null model, null is passed and observation for that id is dropped.
                updateLiveDataRegistration(8, liveBeatsAvailableData);
                // safeUnbox turns a null model, null LiveData or unset value into false, so the
                // check box ends up disabled in all three cases.
                liveBeatsAvailable = ViewDataBinding.safeUnbox(liveBeatsAvailableData != null ? (Boolean) liveBeatsAvailableData.getValue() : null);
            }
            if ((dirtyFlags & 0x148000L) != 0) {
                LiveData textViewVisibleData = null;
                if (sliderViewModel != null) {
                    textViewVisibleData = sliderViewModel.audioPermissionNeeded;
                }
                updateLiveDataRegistration(15, textViewVisibleData);
                boolean textViewVisible = ViewDataBinding.safeUnbox(textViewVisibleData != null ? (Boolean) textViewVisibleData.getValue() : null);
                dirtyFlags |= textViewVisible ? 0x1000000L : 0x800000L;
                // GONE rather than INVISIBLE, so the hidden text takes no space in the card.
                textViewVis = textViewVisible ? View.VISIBLE : View.GONE;
            }
        }

        boolean checkBoxSixChecked = false;
        Boolean checkBoxTwoValue = null;
        boolean checkBoxTwoChecked = false;
        int layoutThreeVis = 0;
        boolean checkBoxEightChecked = false;
        int layoutFiveVis = 0;
        float liveBeatsStrength = 0.0F;
        Boolean liveBeatsValue = null;
        boolean liveBeatsEnabled = false;
        int layoutTwoVis = 0;
        boolean checkBoxThreeChecked = false;
        boolean performanceMode = false;
        float noiseScale = 0.0F;
        float brightnessOffset = 0.0F;
        String liveBeatsText = null;
        boolean checkBoxFourChecked = false;
        float noiseSpeedMin = 0.0F;
        float noiseSpeedMax = 0.0F;
        int checkBoxEightVis = 0;
        Boolean checkBoxSevenValue = null;
        boolean checkBoxSevenChecked = false;
        int layoutFourVis = 0;
        // Covers ids 0 to 7, 9 to 14 and 16 (0x17eff) plus the main-model and full bits, leaving
        // out ids 8 and 15 that belong to the player model.
        if ((dirtyFlags & 0x197effL) != 0) {
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.enableDebugMode;
                }
                updateLiveDataRegistration(0, data);
                checkBoxSixChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.enablePreserveState;
                }
                updateLiveDataRegistration(1, data);
                // The boxed value is kept apart from the unboxed one: mIncludeThree receives null
                // when unset, while the check box and layout see false and GONE.
                if (data != null) {
                    checkBoxTwoValue = (Boolean) data.getValue();
                }
                checkBoxTwoChecked = ViewDataBinding.safeUnbox(checkBoxTwoValue);
                dirtyFlags |= checkBoxTwoChecked ? 0x100000000L : 0x80000000L;
                layoutThreeVis = checkBoxTwoChecked ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.enableWallpaperColorApi;
                }
                updateLiveDataRegistration(2, data);
                checkBoxEightChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= checkBoxEightChecked ? 0x400000L : 0x200000L;
                // the layout is hidden while the box is checked
                layoutFiveVis = checkBoxEightChecked ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.liveBeatsStrength;
                }
                updateLiveDataRegistration(3, data);
                liveBeatsStrength = ViewDataBinding.safeUnbox(data != null ? (Float) data.getValue() : null);
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.enableLiveBeats;
                }
                updateLiveDataRegistration(4, data);
                // As with enablePreserveState, mIncludeTwo gets the possibly-null boxed value
                // while the check box and mLayoutTwo get the unboxed one.
                if (data != null) {
                    liveBeatsValue = (Boolean) data.getValue();
                }
                liveBeatsEnabled = ViewDataBinding.safeUnbox(liveBeatsValue);
                dirtyFlags |= liveBeatsEnabled ? 0x40000000L : 0x20000000L;
                layoutTwoVis = liveBeatsEnabled ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.preserveStateAfterRestart;
                }
                updateLiveDataRegistration(5, data);
                checkBoxThreeChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.enablePerformanceMode;
                }
                updateLiveDataRegistration(6, data);
                performanceMode = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.noiseScale;
                }
                updateLiveDataRegistration(7, data);
                noiseScale = ViewDataBinding.safeUnbox(data != null ? (Float) data.getValue() : null);
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.brightnessOffset;
                }
                updateLiveDataRegistration(9, data);
                brightnessOffset = ViewDataBinding.safeUnbox(data != null ? (Float) data.getValue() : null);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.audioPermissionGranted;
                }
                updateLiveDataRegistration(10, data);
                boolean permissionGranted = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= permissionGranted ? 0x10000000L : 0x8000000L;
                // The label of mCheckBoxOne is picked from two string resources by
                // audioPermissionGranted; a null or unset value counts as not granted.
                Resources resources = mCheckBoxOne.getResources();
                liveBeatsText = resources.getString(permissionGranted ? R.string.button_live_beats : R.string.button_live_beats_need_permission);
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.preserveStateAfterPause;
                }
                updateLiveDataRegistration(11, data);
                checkBoxFourChecked = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            }
            // Both LiveData share one mask, 0x185000, because the range slider takes both thumbs
            // in one call; a change to noiseSpeedMax alone sets 0x4000 and still re-reads min, and
            // an unset value on either side becomes 0.0.
            if ((dirtyFlags & 0x185000L) != 0) {
                LiveData minData = null;
                LiveData maxData = null;
                if (mainViewModel != null) {
                    minData = mainViewModel.noiseSpeedMin;
                    maxData = mainViewModel.noiseSpeedMax;
                }
                updateLiveDataRegistration(12, minData);
                updateLiveDataRegistration(14, maxData);
                Float minValue = minData != null ? (Float) minData.getValue() : null;
                Float maxValue = maxData != null ? (Float) maxData.getValue() : null;
                noiseSpeedMin = ViewDataBinding.safeUnbox(minValue);
                noiseSpeedMax = ViewDataBinding.safeUnbox(maxValue);
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.supportsAdaptiveIcons;
                }
                updateLiveDataRegistration(13, data);
                // supportsAdaptiveIcons only controls whether check box eight is shown; its
                // checked state comes from the id 2 group.
                boolean checkBoxEightVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                dirtyFlags |= checkBoxEightVisible ? 0x4000000L : 0x2000000L;
                checkBoxEightVis = checkBoxEightVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData data = null;
                if (mainViewModel != null) {
                    data = mainViewModel.enableGraphicsOverride;
                }
                updateLiveDataRegistration(16, data);
                if (data != null) {
                    checkBoxSevenValue = (Boolean) data.getValue();
                }
                checkBoxSevenChecked = ViewDataBinding.safeUnbox(checkBoxSevenValue);
                dirtyFlags |= checkBoxSevenChecked ? 0x400000000L : 0x200000000L;
                layoutFourVis = checkBoxSevenChecked ? View.VISIBLE : View.GONE;
            }
        }

        // Apply phase: each block reuses its compute mask, so only views whose data changed are
        // touched.
        if ((dirtyFlags & 0x185000L) != 0) {
            RangeSliderBindingAdapter.setValues(this.slider, noiseSpeedMin, noiseSpeedMax);
        }
        // Listeners are attached only on a full rebind; they read mainViewModel and fragment when
        // they fire, so model changes need no re-attachment.
        if ((dirtyFlags & 0x100000L) != 0) {
            RangeSliderBindingAdapter.setListeners(this.slider, noiseSpeedMinListener, noiseSpeedMaxListener);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxOne, null, checkBoxOneListener);
            // mSliderOne reports changes through mCallback3 to setLiveBeatsStrength rather than an
            // inverse listener, whereas mSliderThree below writes straight into brightnessOffset
            // through its inverse listener.
            SliderBindingAdapter.setListeners(this.mSliderOne, null, mCallback3, null);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxTwo, null, checkBoxTwoListener);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxThree, null, checkBoxThreeListener);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxFour, null, checkBoxFourListener);
            this.mButton.setOnClickListener(mCallback4);
            // mCheckBoxFive gets only a click listener; its state returns to the model through the
            // fragment, not by writing enablePerformanceMode here.
            this.mCheckBoxFive.setOnClickListener(mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxSix, null, checkBoxSixListener);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxSeven, null, checkBoxSevenListener);
            SliderBindingAdapter.setListeners(this.mSliderTwo, null, mCallback2, null);
            CompoundButtonBindingAdapter.setListeners(this.mCheckBoxEight, null, checkBoxEightListener);
            SliderBindingAdapter.setListeners(this.mSliderThree, null, null, sliderThreeListener);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // One LiveData, enableLiveBeats, drives the check, mLayoutTwo's visibility and
            // mIncludeTwo in the same step.
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxOne, liveBeatsEnabled);
            this.mLayoutTwo.setVisibility(layoutTwoVis);
            this.mIncludeTwo.setValue(liveBeatsValue);
        }
        if ((dirtyFlags & 0x140100L) != 0) {
            // Enabled only when the player model's liveBeatsEnabled is true; with no player model
            // the box stays disabled.
            this.mCheckBoxOne.setEnabled(liveBeatsAvailable);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            TextViewBindingAdapter.setText(this.mCheckBoxOne, liveBeatsText);
        }
        // enableGraphicsOverride drives mIncludeOne, mCheckBoxSeven and mLayoutFour together.
        if ((dirtyFlags & 0x190000L) != 0) {
            this.mIncludeOne.setValue(checkBoxSevenValue);
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxSeven, checkBoxSevenChecked);
            this.mLayoutFour.setVisibility(layoutFourVis);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            SliderBindingAdapter.setValue(this.mSliderOne, liveBeatsStrength);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxTwo, checkBoxTwoChecked);
            this.mLayoutThree.setVisibility(layoutThreeVis);
            this.mIncludeThree.setValue(checkBoxTwoValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxThree, checkBoxThreeChecked);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxFour, checkBoxFourChecked);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxFive, performanceMode);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxSix, checkBoxSixChecked);
        }
        // Visibility is set only when the player model or audioPermissionNeeded changed, or on a
        // full rebind.
        if ((dirtyFlags & 0x148000L) != 0) {
            this.mTextView.setVisibility(textViewVis);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            SliderBindingAdapter.setValue(this.mSliderTwo, noiseScale);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mCheckBoxEight, checkBoxEightChecked);
            this.mLayoutFive.setVisibility(layoutFiveVis);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            this.mCheckBoxEight.setVisibility(checkBoxEightVis);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            SliderBindingAdapter.setValue(this.mSliderThree, brightnessOffset);
        }
        // Includes run last, after setValue has handed them this pass's values, so they bind the
        // latest state in the same frame.
        ViewDataBinding.executeBindingsOn(mIncludeOne);
        ViewDataBinding.executeBindingsOn(mIncludeTwo);
        ViewDataBinding.executeBindingsOn(mIncludeThree);
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {


        // Id 4 comes from mCheckBoxFive and id 3 from mButton; the clicked view is passed on, a
        // null fragment drops the click, and any other id does nothing.
        switch(callbackArg_0) {
            case 4: {
                // fragment::togglePerformanceMode
                MainFragment fragment = this.fragment;
                Boolean fragmentInitBooleanFalseFragmentInitBooleanTrueFragment = false;

                fragmentInitBooleanFalseFragmentInitBooleanTrueFragment = (fragment != null);
                if (fragmentInitBooleanFalseFragmentInitBooleanTrueFragment) {


                    fragment.togglePerformanceMode(callbackArg_1);
                }
                break;
            }
            case 3: {
                // fragment::openPaletteSelection
                MainFragment fragment = this.fragment;
                Boolean fragmentInitBooleanFalseFragmentInitBooleanTrueFragment = false;

                fragmentInitBooleanFalseFragmentInitBooleanTrueFragment = (fragment != null);
                if (fragmentInitBooleanFalseFragmentInitBooleanTrueFragment) {



                    fragment.openPaletteSelection(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void onSliderChange(int callbackArg_0, float callbackArg_1) {


        // Id 1 comes from mSliderTwo and id 2 from mSliderOne; the slider value is passed through
        // unchanged, and a null model drops it.
        switch(callbackArg_0) {
            case 1: {
                // mainViewModel::setNoiseScale
                DiffuseViewModel mainViewModel = this.mainViewModel;
                Boolean mainViewModelInitBooleanFalseMainViewModelInitBooleanTrueMainViewModel = false;

                mainViewModelInitBooleanFalseMainViewModelInitBooleanTrueMainViewModel = (mainViewModel != null);
                if (mainViewModelInitBooleanFalseMainViewModelInitBooleanTrueMainViewModel) {


                    mainViewModel.setNoiseScale(callbackArg_1);
                }
                break;
            }
            case 2: {
                // mainViewModel::setLiveBeatsStrength
                DiffuseViewModel mainViewModel = this.mainViewModel;
                Boolean mainViewModelInitBooleanFalseMainViewModelInitBooleanTrueMainViewModel = false;

                mainViewModelInitBooleanFalseMainViewModelInitBooleanTrueMainViewModel = (mainViewModel != null);
                if (mainViewModelInitBooleanFalseMainViewModelInitBooleanTrueMainViewModel) {


                    mainViewModel.setLiveBeatsStrength(callbackArg_1);
                }
                break;
            }
        }
    }

}
