/*
 * Shows a title, subtitle and album art from the main view model and a "position / duration" text
 * from the recording view model. The layout also holds a card and a transparent-hole view, which
 * are passed up to TransparentHoleLayoutBinding. Five LiveData values are observed in local slots
 * 0 to 4. Each change callback ORs one bit into dirtyFlags, and each view-model setter ORs a bit
 * that makes all of that model's values be read again. executeBindings takes and clears the flags,
 * re-registers only the LiveData groups that are dirty, reads their values and writes only the
 * matching views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvonix.lwp.diffuse.R;
import com.zenvonix.lwp.diffuse.view.TransparentHoleView;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.TimelineViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The dirty bits are 1 for title, 2 for durationMs, 4 for subtitle, 8 for
 * albumArtDrawable and 16 for positionMs. Bit 32 marks the recording view model, 64 the main view
 * model and 128 a full rebind.
 */
public class RecordingLayoutBinding extends TransparentHoleLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three resource ids to bindings indexes 5, 6 and 7, which the private constructor passes
     * up to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.transparent_hole_view, 5);
        sViewsWithIds.put(R.id.transparent_hole, 6);
        sViewsWithIds.put(R.id.recording_layout, 7);
    }
    private final CoordinatorLayout rootLayout;
    private final MaterialTextView durationLabel;
    private final MaterialTextView titleLabel;
    private final AppCompatImageView albumArtView;
    private final MaterialTextView subtitleLabel;
    /**
     * Starts at -1 until invalidateAll in the constructor sets it to 128.
     */
    private long dirtyFlags = -1L;

    public RecordingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the five bound views at 0 to 4 and the three id-mapped views at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RecordingLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (ConstraintLayout)bindings[7], (MaterialCardView)bindings[6], (TransparentHoleView)bindings[5]);
        this.rootLayout = (CoordinatorLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.durationLabel = (MaterialTextView)bindings[4];
        this.durationLabel.setTag(null);
        this.titleLabel = (MaterialTextView)bindings[2];
        this.titleLabel.setTag(null);
        this.albumArtView = (AppCompatImageView)bindings[1];
        this.albumArtView.setTag(null);
        this.subtitleLabel = (MaterialTextView)bindings[3];
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is in every mask executeBindings tests (178, 205, 193, 196 and 200), so a full
            // rebind refreshes all views.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 title,
        // 1 durationMs, 2 subtitle, 3 albumArtDrawable, 4 positionMs. Any other slot reports no
        // change.
        switch(localFieldId) {
            case 0:
                return this.onChangeMainViewModelTitle((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeRecordingViewModelDurationMs((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeMainViewModelSubtitle((MutableLiveData) object, fieldId);
            case 3:
                // Slot 3 holds the drawable LiveData and is cast to MediatorLiveData rather than MutableLiveData.
                return this.onChangeMainViewModelAlbumArtDrawable((MediatorLiveData) object, fieldId);
            case 4:
                return this.onChangeRecordingViewModelPositionMs((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 means the LiveData value itself changed. Each of the five handlers sets its
     * one bit and returns true, which has the library request a rebind.
     */
    private boolean onChangeMainViewModelTitle(MutableLiveData mainViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeRecordingViewModelDurationMs(MutableLiveData recordingViewModelDurationMs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeRecordingViewModelPositionMs(MutableLiveData recordingViewModelPositionMs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeMainViewModelAlbumArtDrawable(MediatorLiveData mainViewModelAlbumArtDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeMainViewModelSubtitle(MutableLiveData mainViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 is the recording view model and 6 the main view model; any other id is left unset
        // and reported with false.
        if (5 == variableId) {
            this.setRecordingViewModel((TimelineViewModel)variable);
        } else if (6 == variableId) {
            this.setMainViewModel((DiffuseViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setRecordingViewModel(TimelineViewModel recordingViewModel) {
        this.recordingViewModel = recordingViewModel;
        synchronized(this) {
            // Bit 32 is in mask 178, so the next pass re-registers both timing LiveData of the new
            // model and rebuilds the timing text.
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(DiffuseViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized(this) {
            // Bit 64 is in masks 193, 196 and 200, so the title, subtitle and art are all read
            // again from the new model.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TimelineViewModel recordingViewModel = this.recordingViewModel;
        DiffuseViewModel mainViewModel = this.mainViewModel;
        // 178 is bits 2, 16, 32 and 128: duration, position, the recording view model or a full
        // rebind. For example, a position update alone gives 16 and rebuilds only the timing text.
        long recordingTimeDirtyFlags = dirtyFlags & 178L;
        String recordingTimeText;
        if (recordingTimeDirtyFlags != 0L) {
            LiveData<Long> recordingViewModelDurationMs;
            LiveData<Long> recordingViewModelPositionMs;
            if (recordingViewModel != null) {
                recordingViewModelDurationMs = recordingViewModel.durationMs;
                recordingViewModelPositionMs = recordingViewModel.positionMs;
            } else {
                recordingViewModelPositionMs = null;
                recordingViewModelDurationMs = null;
            }

            // Both timing slots are re-registered together even if only one changed, so a new
            // model's pair replaces the old pair. A null LiveData empties its slot.
            this.updateLiveDataRegistration(1, recordingViewModelDurationMs);
            this.updateLiveDataRegistration(4, recordingViewModelPositionMs);
            Long durationMs = recordingViewModelDurationMs != null ? recordingViewModelDurationMs.getValue() : null;
            Long positionMs = recordingViewModelPositionMs != null ? recordingViewModelPositionMs.getValue() : null;
            // Position comes before duration, so 1200 of 5000 gives "1200 / 5000". A missing value
            // is written as the word null.
            recordingTimeText = positionMs + " / " + durationMs;
        } else {
            recordingTimeText = null;
        }

        String mainViewModelTitleGetValue;
        Drawable albumArtDrawable;
        String mainViewModelSubtitleGetValue;
        // 205 is the union of the three masks below, so one test skips all three branches when no
        // title, subtitle or art value and no main model changed.
        if ((dirtyFlags & 205L) != 0L) {
            // 193 is bits 1, 64 and 128: title value, main view model or full rebind.
            if ((dirtyFlags & 193L) != 0L) {
                LiveData<String> mainViewModelTitle;
                if (mainViewModel != null) {
                    mainViewModelTitle = mainViewModel.title;
                } else {
                    mainViewModelTitle = null;
                }

                this.updateLiveDataRegistration(0, mainViewModelTitle);
                if (mainViewModelTitle != null) {
                    mainViewModelTitleGetValue = mainViewModelTitle.getValue();
                } else {
                    mainViewModelTitleGetValue = null;
                }
            } else {
                mainViewModelTitleGetValue = null;
            }

            // 196 is bits 4, 64 and 128: subtitle value, main view model or full rebind.
            if ((dirtyFlags & 196L) != 0L) {
                LiveData<String> mainViewModelSubtitle;
                if (mainViewModel != null) {
                    mainViewModelSubtitle = mainViewModel.subtitle;
                } else {
                    mainViewModelSubtitle = null;
                }

                this.updateLiveDataRegistration(2, mainViewModelSubtitle);
                if (mainViewModelSubtitle != null) {
                    mainViewModelSubtitleGetValue = mainViewModelSubtitle.getValue();
                } else {
                    mainViewModelSubtitleGetValue = null;
                }
            } else {
                mainViewModelSubtitleGetValue = null;
            }

            // 200 is bits 8, 64 and 128: art value, main view model or full rebind. A null model
            // or LiveData leaves the drawable null, which clears the image.
            if ((dirtyFlags & 200L) != 0L) {
                LiveData<Drawable> albumArtDrawableLiveData;
                if (mainViewModel != null) {
                    albumArtDrawableLiveData = mainViewModel.albumArtDrawable;
                } else {
                    albumArtDrawableLiveData = null;
                }

                this.updateLiveDataRegistration(3, albumArtDrawableLiveData);
                if (albumArtDrawableLiveData != null) {
                    albumArtDrawable = albumArtDrawableLiveData.getValue();
                } else {
                    albumArtDrawable = null;
                }
            } else {
                albumArtDrawable = null;
            }
        } else {
            mainViewModelTitleGetValue = null;
            albumArtDrawable = null;
            mainViewModelSubtitleGetValue = null;
        }

        // Each view is written only when its own mask matches, so the null left by a skipped
        // branch never reaches a view.
        if ((dirtyFlags & 200L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.albumArtView, albumArtDrawable);
        }

        if ((dirtyFlags & 193L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, mainViewModelTitleGetValue);
        }

        if ((dirtyFlags & 196L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, mainViewModelSubtitleGetValue);
        }

        if (recordingTimeDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationLabel, recordingTimeText);
        }

    }
}
