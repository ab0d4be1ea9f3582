/*
 * Keeps the views of the main fragment's card in step with two view models, and routes the card's
 * three button clicks to the fragment. Setters and LiveData callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes those bits, re-reads just the LiveData whose
 * bits are set, re-registers observers on them and writes the affected views. One group of bits
 * follows listViewModel, another follows viewModel, and 0x8000 forces a full pass that also
 * attaches the click listeners. onClick reads the fragment only when a click arrives.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

/**
 * Bit layout of dirtyFlags: 0x1 through 0x800 are the twelve LiveData slots, with local id n at
 * bit 1 << n; 0x1000, 0x2000 and 0x4000 flag the fragment, listViewModel and viewModel setters;
 * 0x8000 is set only by invalidateAll. Higher bits appear only on the local copy inside
 * executeBindings.
 */
public class MainFragmentBindingImpl3 extends ListViewModelBaseBinding implements ClickHandler.BindingClickCallback {

    /**
     * Both are passed as null to mapBindings, so it resolves no included layouts and no id-only
     * views, and every view used here comes from the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat containerLayout;
    /**
     * Its text comes from listViewModel.playingProgress; unlike the other text views, its
     * visibility is not bound.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView progressText;
    @NonNull
    private final com.google.android.material.button.MaterialButton firstButton;
    /**
     * Visible only while viewModel.engineOnlineFlag holds true; a null view model, null LiveData
     * or null value counts as false and hides it.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton secondButton;
    /**
     * firstContainer and secondContainer are set to opposite visibilities from the same read of
     * viewModel.playing, so after any pass that touches them exactly one of the two is VISIBLE.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat firstContainer;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView emptyText;
    @NonNull
    private final com.google.android.material.button.MaterialButton emptyButton;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat secondContainer;
    /**
     * Fed by both view models: its visibility comes from listViewModel.albumArtVisible and its
     * drawable from viewModel.albumArtDrawable, each written under its own mask.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView artImage;
    /**
     * textOne, textTwo and textThree each pair a visibility flag from listViewModel with text from
     * viewModel: playingTitleVisible with title, playingTextVisible with subtitle, and
     * playingSubTextVisible with album.
     */
    @NonNull
    private final com.google.android.material.textview.MaterialTextView textOne;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView textTwo;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView textThree;
    // listeners
    @NonNull
    private final View.OnClickListener primaryClickListener;
    /**
     * The listeners are created once in the constructor and stay the same objects; executeBindings
     * hands them to the buttons only when bit 0x8000 is set.
     */
    @NonNull
    private final View.OnClickListener shareClickListener;
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Resolves the thirteen views from root with mapBindings and passes the resulting array to the
     * private constructor, which picks each view out by index.
     */
    public MainFragmentBindingImpl3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainFragmentBindingImpl3(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange
        // (local ids 0 to 11), which is separate from the 13 mapped views.
        super(bindingComponent, root, 12);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.containerLayout.setTag(null);
        // Indices 10 to 12 hold progressText and the two buttons, after the image and text views
        // at 6 to 9. Each index must match the view mapped into that slot, because a mismatch
        // casts the wrong view.
        this.progressText = (com.google.android.material.textview.MaterialTextView) bindings[10];
        this.progressText.setTag(null);
        this.firstButton = (com.google.android.material.button.MaterialButton) bindings[11];
        this.firstButton.setTag(null);
        this.secondButton = (com.google.android.material.button.MaterialButton) bindings[12];
        this.secondButton.setTag(null);
        this.firstContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.firstContainer.setTag(null);
        this.emptyText = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.emptyText.setTag(null);
        this.emptyButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.emptyButton.setTag(null);
        this.secondContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.secondContainer.setTag(null);
        this.artImage = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.artImage.setTag(null);
        this.textOne = (com.google.android.material.textview.MaterialTextView) bindings[7];
        this.textOne.setTag(null);
        this.textTwo = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.textTwo.setTag(null);
        this.textThree = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.textThree.setTag(null);
        // Ties this binding to its root view so the binding can be found from the root later.
        setRootTag(root);
        // listeners
        primaryClickListener = new ClickHandler(this, 2);
        // The callback ids chosen here are the cases in onClick. Id 2 goes to firstButton, id
        // 3 to secondButton and id 1 to emptyButton. Renumbering one side without the other sends
        // a click to the wrong action.
        shareClickListener = new ClickHandler(this, 3);
        secondaryClickListener = new ClickHandler(this, 1);
        // Runs last, after every view and listener field is assigned, so the first scheduled pass
        // sees a complete object; it replaces the initial -1L with 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8000L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {

            setFragment((MainFragment) variable);
        }
        else if (5 == variableId) {

            setListViewModel((PlayerViewModel) variable);
        }
        else if (6 == variableId) {

            setViewModel((DiffuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x1000 appears in no mask tested by executeBindings, so setting the fragment redraws
     * nothing. onClick reads this.fragment at click time, which means a new or null fragment
     * takes effect on the next click without re-attaching listeners.
     */
    @Override
    public void setFragment(@Nullable MainFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 lies in every listViewModel mask (0xa...), so the next pass re-reads and
     * re-registers all five of its LiveData. With null, every flag reads false and the text views,
     * artImage and the progress text go GONE or null.
     */
    @Override
    public void setListViewModel(@Nullable PlayerViewModel listViewModel) {
        // The field is written before the bit is set, so the pass triggered by that bit reads the
        // new value.
        this.listViewModel = listViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        // There is no equality check: setting the same view model again still re-reads and
        // re-registers all of its LiveData on the next pass.
        super.requestRebind();
    }
    /**
     * Bit 0x4000 lies in every viewModel mask (0xc...), so the next pass re-reads all seven of its
     * LiveData. With null, every flag reads false: secondButton, secondContainer and emptyButton
     * go GONE, firstContainer goes VISIBLE, and emptyText shows the no-permission string.
     */
    @Override
    public void setViewModel(@Nullable DiffuseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 6, 7, 8 and 10 belong to listViewModel, and slots 1 to 5, 9 and 11 belong to
        // viewModel. Each cast must agree with the LiveData that executeBindings registers under
        // the same slot.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged0((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLiveDataChanged1((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onLiveDataChanged2((androidx.lifecycle.MediatorLiveData<Drawable>) object, fieldId);
            case 3 :
                return onLiveDataChanged3((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onLiveDataChanged4((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onLiveDataChanged5((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onLiveDataChanged6((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 7 :
                return onLiveDataChanged7((androidx.lifecycle.MediatorLiveData<String>) object, fieldId);
            case 8 :
                return onLiveDataChanged8((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 9 :
                return onLiveDataChanged9((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onLiveDataChanged10((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 11 :
                return onLiveDataChanged11((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit, here 0x1 for listViewModel.playingTitleVisible, which drives
     * textOne's visibility; any other fieldId is ignored and returns false. The handlers below
     * follow the same pattern.
     */
    private boolean onLiveDataChanged0(androidx.lifecycle.MediatorLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: viewModel.subtitle, the text of textTwo.
     */
    private boolean onLiveDataChanged1(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: viewModel.albumArtDrawable, the image in artImage.
     */
    private boolean onLiveDataChanged2(androidx.lifecycle.MediatorLiveData<Drawable> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: viewModel.engineOnlineFlag, the visibility of secondButton.
     */
    private boolean onLiveDataChanged3(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: viewModel.title, the text of textOne.
     */
    private boolean onLiveDataChanged4(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: viewModel.album, the text of textThree.
     */
    private boolean onLiveDataChanged5(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: listViewModel.playingTextVisible, the visibility of textTwo.
     */
    private boolean onLiveDataChanged6(androidx.lifecycle.MediatorLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: listViewModel.playingProgress, the text of progressText.
     */
    private boolean onLiveDataChanged7(androidx.lifecycle.MediatorLiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: listViewModel.playingSubTextVisible, the visibility of textThree.
     */
    private boolean onLiveDataChanged8(androidx.lifecycle.MediatorLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: viewModel.notificationActive, which sets both emptyText's string and
     * emptyButton's visibility.
     */
    private boolean onLiveDataChanged9(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: listViewModel.albumArtVisible, the visibility of artImage.
     */
    private boolean onLiveDataChanged10(androidx.lifecycle.MediatorLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: viewModel.playing, which sets the visibility of both containers.
     */
    private boolean onLiveDataChanged11(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch(callbackId) {
            case 1: {
                // fragment
                MainFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.launchMusicApp(view);
                }
                break;
            }
            case 2: {
                // fragment
                MainFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.launchMusicApp(view);
                }
                break;
            }
            // The second flag is true exactly when the fragment is non-null, so this case reduces
            // to a null check before showShareDialog.
            case 3: {
                // fragment
                MainFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment.showShareDialog(view)
                boolean fragmentShowShareDialogViewJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragmentShowShareDialogViewJavaLangObjectNull = true;
                }
                if (fragmentShowShareDialogViewJavaLangObjectNull) {
                    fragment.showShareDialog(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and its own rebind request brings another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once here, so a setter called during the pass affects only the
        // next pass.
        PlayerViewModel listViewModel = this.listViewModel;
        DiffuseViewModel viewModel = this.viewModel;
        // read listViewModel.playingTitleVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int listViewModelPlayingTitleVisibleGetValueViewVISIBLEViewGONE = 0;
        // read listViewModel.playingTextVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int listViewModelPlayingTextVisibleGetValueViewVISIBLEViewGONE = 0;
        // read listViewModel.playingProgress.getValue()
        String listViewModelPlayingProgressGetValue = null;
        // read listViewModel.playingSubTextVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int listViewModelPlayingSubTextVisibleGetValueViewVISIBLEViewGONE = 0;
        // read listViewModel.albumArtVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int listViewModelAlbumArtVisibleGetValueViewVISIBLEViewGONE = 0;
        // read viewModel.subtitle.getValue()
        String viewModelSubtitleGetValue = null;
        // read viewModel.albumArtDrawable.getValue()
        Drawable viewModelAlbumArtDrawableGetValue = null;
        // read viewModel.engineOnlineFlag.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int viewModelEngineOnlineFlagGetValueViewVISIBLEViewGONE = 0;
        // read viewModel.title.getValue()
        String viewModelTitleGetValue = null;
        // read viewModel.album.getValue()
        String viewModelAlbumGetValue = null;
        // read viewModel.notificationActive.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int viewModelNotificationActiveGetValueViewVISIBLEViewGONE = 0;
        // text of emptyText, chosen by viewModel.notificationActive.getValue()
        String emptyTextText = null;
        // read viewModel.playing.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
        int viewModelPlayingGetValueViewVISIBLEViewGONE = 0;
        // read viewModel.playing.getValue() ? android.view.View.GONE : android.view.View.VISIBLE
        int viewModelPlayingGetValueViewGONEViewVISIBLE = 0;

        // 0xa5c1 is the union of the five listViewModel masks, 0x8000 | 0x2000 plus bits 0x1,
        // 0x40, 0x80, 0x100 and 0x400, so the whole group is skipped when none of these bits is
        // set.
        if ((dirtyFlags & 0xa5c1L) != 0) {


            if ((dirtyFlags & 0xa001L) != 0) {

                    // read listViewModel == null ? null : listViewModel.playingTitleVisible
                    LiveData<Boolean> listViewModelPlayingTitleVisible = listViewModel != null ? listViewModel.playingTitleVisible : null;
                    // Replaces the observer in slot 0 with one on the current LiveData, so after
                    // setListViewModel the changes that come back through onFieldChange are those
                    // of the new view model.
                    updateLiveDataRegistration(0, listViewModelPlayingTitleVisible);
                    // read listViewModel.playingTitleVisible.getValue()
                    boolean listViewModelPlayingTitleVisibleGetValue = ViewDataBinding.safeUnbox(listViewModelPlayingTitleVisible != null ? listViewModelPlayingTitleVisible.getValue() : null);
                if((dirtyFlags & 0xa001L) != 0) {
                    if(listViewModelPlayingTitleVisibleGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read listViewModel.playingTitleVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    listViewModelPlayingTitleVisibleGetValueViewVISIBLEViewGONE = listViewModelPlayingTitleVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xa040L) != 0) {

                    // read listViewModel == null ? null : listViewModel.playingTextVisible
                    LiveData<Boolean> listViewModelPlayingTextVisible = listViewModel != null ? listViewModel.playingTextVisible : null;
                    updateLiveDataRegistration(6, listViewModelPlayingTextVisible);
                    // read listViewModel.playingTextVisible.getValue()
                    boolean listViewModelPlayingTextVisibleGetValue = ViewDataBinding.safeUnbox(listViewModelPlayingTextVisible != null ? listViewModelPlayingTextVisible.getValue() : null);
                if((dirtyFlags & 0xa040L) != 0) {
                    if(listViewModelPlayingTextVisibleGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read listViewModel.playingTextVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    listViewModelPlayingTextVisibleGetValueViewVISIBLEViewGONE = listViewModelPlayingTextVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            // Strings are passed through as read, so null reaches setText when the view model, the
            // LiveData or its value is missing.
            if ((dirtyFlags & 0xa080L) != 0) {

                    // read listViewModel == null ? null : listViewModel.playingProgress
                    LiveData<String> listViewModelPlayingProgress = listViewModel != null ? listViewModel.playingProgress : null;
                    updateLiveDataRegistration(7, listViewModelPlayingProgress);
                    // read listViewModel.playingProgress.getValue()
                    listViewModelPlayingProgressGetValue = listViewModelPlayingProgress != null ? listViewModelPlayingProgress.getValue() : null;
            }

            if ((dirtyFlags & 0xa100L) != 0) {

                    // read listViewModel == null ? null : listViewModel.playingSubTextVisible
                    LiveData<Boolean> listViewModelPlayingSubTextVisible = listViewModel != null ? listViewModel.playingSubTextVisible : null;
                    updateLiveDataRegistration(8, listViewModelPlayingSubTextVisible);
                    // read listViewModel.playingSubTextVisible.getValue()
                    boolean listViewModelPlayingSubTextVisibleGetValue = ViewDataBinding.safeUnbox(listViewModelPlayingSubTextVisible != null ? listViewModelPlayingSubTextVisible.getValue() : null);
                if((dirtyFlags & 0xa100L) != 0) {
                    if(listViewModelPlayingSubTextVisibleGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read listViewModel.playingSubTextVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    listViewModelPlayingSubTextVisibleGetValueViewVISIBLEViewGONE = listViewModelPlayingSubTextVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xa400L) != 0) {

                    // read listViewModel == null ? null : listViewModel.albumArtVisible
                    LiveData<Boolean> listViewModelAlbumArtVisible = listViewModel != null ? listViewModel.albumArtVisible : null;
                    updateLiveDataRegistration(10, listViewModelAlbumArtVisible);
                    // read listViewModel.albumArtVisible.getValue()
                    boolean listViewModelAlbumArtVisibleGetValue = ViewDataBinding.safeUnbox(listViewModelAlbumArtVisible != null ? listViewModelAlbumArtVisible.getValue() : null);
                if((dirtyFlags & 0xa400L) != 0) {
                    if(listViewModelAlbumArtVisibleGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read listViewModel.albumArtVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    listViewModelAlbumArtVisibleGetValueViewVISIBLEViewGONE = listViewModelAlbumArtVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // 0xca3e is the union of the seven viewModel masks: 0x8000 | 0x4000 plus bits 0x2, 0x4,
        // 0x8, 0x10, 0x20, 0x200 and 0x800.
        if ((dirtyFlags & 0xca3eL) != 0) {


            if ((dirtyFlags & 0xc002L) != 0) {

                    // read viewModel == null ? null : viewModel.subtitle
                    LiveData<String> viewModelSubtitle = viewModel != null ? viewModel.subtitle : null;
                    updateLiveDataRegistration(1, viewModelSubtitle);
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle != null ? viewModelSubtitle.getValue() : null;
            }

            if ((dirtyFlags & 0xc004L) != 0) {

                    // read viewModel == null ? null : viewModel.albumArtDrawable
                    LiveData<Drawable> viewModelAlbumArtDrawable = viewModel != null ? viewModel.albumArtDrawable : null;
                    updateLiveDataRegistration(2, viewModelAlbumArtDrawable);
                    // read viewModel.albumArtDrawable.getValue()
                    viewModelAlbumArtDrawableGetValue = viewModelAlbumArtDrawable != null ? viewModelAlbumArtDrawable.getValue() : null;
            }

            if ((dirtyFlags & 0xc008L) != 0) {

                    // read viewModel == null ? null : viewModel.engineOnlineFlag
                    LiveData<Boolean> viewModelEngineOnlineFlag = viewModel != null ? viewModel.engineOnlineFlag : null;
                    updateLiveDataRegistration(3, viewModelEngineOnlineFlag);
                    // read viewModel.engineOnlineFlag.getValue()
                    boolean viewModelEngineOnlineFlagGetValue = ViewDataBinding.safeUnbox(viewModelEngineOnlineFlag != null ? viewModelEngineOnlineFlag.getValue() : null);
                if((dirtyFlags & 0xc008L) != 0) {
                    if(viewModelEngineOnlineFlagGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read viewModel.engineOnlineFlag.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelEngineOnlineFlagGetValueViewVISIBLEViewGONE = viewModelEngineOnlineFlagGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0xc010L) != 0) {

                    // read viewModel == null ? null : viewModel.title
                    LiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
                    updateLiveDataRegistration(4, viewModelTitle);
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            }

            if ((dirtyFlags & 0xc020L) != 0) {

                    // read viewModel == null ? null : viewModel.album
                    LiveData<String> viewModelAlbum = viewModel != null ? viewModel.album : null;
                    updateLiveDataRegistration(5, viewModelAlbum);
                    // read viewModel.album.getValue()
                    viewModelAlbumGetValue = viewModelAlbum != null ? viewModelAlbum.getValue() : null;
            }

            // One value drives two views, emptyButton's visibility and emptyText's string, and
            // both are written together under 0xc200.
            if ((dirtyFlags & 0xc200L) != 0) {

                    // read viewModel == null ? null : viewModel.notificationActive
                    LiveData<Boolean> viewModelNotificationActive = viewModel != null ? viewModel.notificationActive : null;
                    updateLiveDataRegistration(9, viewModelNotificationActive);
                    // read viewModel.notificationActive.getValue()
                    boolean viewModelNotificationActiveGetValue = ViewDataBinding.safeUnbox(viewModelNotificationActive != null ? viewModelNotificationActive.getValue() : null);
                if((dirtyFlags & 0xc200L) != 0) {
                    if(viewModelNotificationActiveGetValue) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read viewModel.notificationActive.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelNotificationActiveGetValueViewVISIBLEViewGONE = viewModelNotificationActiveGetValue ? View.VISIBLE : View.GONE;
                    // The text is resolved from emptyText's resources on each pass, so it follows
                    // the current configuration. A false or missing notificationActive value picks the
                    // no-permission string and also hides emptyButton.
                    emptyTextText = viewModelNotificationActiveGetValue
                            ? emptyText.getResources().getString(com.zenvonix.lwp.diffuse.R.string.label_no_current_playing_desc)
                            : emptyText.getResources().getString(com.zenvonix.lwp.diffuse.R.string.label_no_current_playing_desc_no_permission);
            }

            // Both container visibilities come from this single read, so the two containers can't
            // disagree within a pass.
            if ((dirtyFlags & 0xc800L) != 0) {

                    // read viewModel == null ? null : viewModel.playing
                    LiveData<Boolean> viewModelPlaying = viewModel != null ? viewModel.playing : null;
                    updateLiveDataRegistration(11, viewModelPlaying);
                    // read viewModel.playing.getValue()
                    boolean viewModelPlayingGetValue = ViewDataBinding.safeUnbox(viewModelPlaying != null ? viewModelPlaying.getValue() : null);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelPlayingGetValue) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read viewModel.playing.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelPlayingGetValueViewVISIBLEViewGONE = viewModelPlayingGetValue ? View.VISIBLE : View.GONE;
                    // read viewModel.playing.getValue() ? android.view.View.GONE : android.view.View.VISIBLE
                    viewModelPlayingGetValueViewGONEViewVISIBLE = viewModelPlayingGetValue ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa080L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.progressText, listViewModelPlayingProgressGetValue);
        }
        // Only invalidateAll sets 0x8000, so listeners are attached on the first pass and after
        // each invalidateAll, never when only a variable or a LiveData changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.firstButton.setOnClickListener(primaryClickListener);
            this.secondButton.setOnClickListener(shareClickListener);
            this.emptyButton.setOnClickListener(secondaryClickListener);
        }
        // Each apply mask repeats its compute mask above. If the two drifted apart, a view would
        // receive a default of 0 (View.VISIBLE) or null for a value that was never read.
        if ((dirtyFlags & 0xc008L) != 0) {
            // api target 1

            this.secondButton.setVisibility(viewModelEngineOnlineFlagGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // api target 1

            this.firstContainer.setVisibility(viewModelPlayingGetValueViewGONEViewVISIBLE);
            this.secondContainer.setVisibility(viewModelPlayingGetValueViewVISIBLEViewGONE);
        }
        // emptyText and emptyButton update together because both depend only on
        // notificationActive.
        if ((dirtyFlags & 0xc200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.emptyText, emptyTextText);
            this.emptyButton.setVisibility(viewModelNotificationActiveGetValueViewVISIBLEViewGONE);
        }
        // artImage is written under two independent masks, 0xa400 for visibility and 0xc004 for
        // the drawable, so a change in one view model leaves the other property as it was.
        if ((dirtyFlags & 0xa400L) != 0) {
            // api target 1

            this.artImage.setVisibility(listViewModelAlbumArtVisibleGetValueViewVISIBLEViewGONE);
        }
        // A null drawable, from a missing view model or value, is passed through and clears the
        // image.
        if ((dirtyFlags & 0xc004L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.artImage, viewModelAlbumArtDrawableGetValue);
        }
        // textOne's visibility and text are written under different masks, so a title change
        // leaves its visibility untouched.
        if ((dirtyFlags & 0xa001L) != 0) {
            // api target 1

            this.textOne.setVisibility(listViewModelPlayingTitleVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textOne, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            // api target 1

            this.textTwo.setVisibility(listViewModelPlayingTextVisibleGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textTwo, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            // api target 1

            this.textThree.setVisibility(listViewModelPlayingSubTextVisibleGetValueViewVISIBLEViewGONE);
        }
        // With viewModel null, textThree receives null text; its visibility still follows
        // listViewModel alone.
        if ((dirtyFlags & 0xc020L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.textThree, viewModelAlbumGetValue);
        }
    }
}
