/*
 * Abstract binding for the main fragment layout that keeps its root linear layout and the fragment
 * and two view models bound to it. Subclasses store these values and schedule rebinding through
 * the three setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.fragment.MainFragment;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;
import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

/**
 * Base data binding class for the main fragment layout
 */
public abstract class MainFragmentBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat rootLayout;
    protected MainFragment fragment;
    /**
     * Types follow the names as shown: playbackViewModel holds a DiffuseViewModel and
     * settingsViewModel holds a PlayerViewModel.
     */
    protected DiffuseViewModel playbackViewModel;
    protected PlayerViewModel settingsViewModel;

    protected MainFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat rootView) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootView;
    }

    public abstract void setFragment(MainFragment frag);
    public abstract void setSettingsViewModel(PlayerViewModel vm);
    public abstract void setPlaybackViewModel(DiffuseViewModel vm);
}
