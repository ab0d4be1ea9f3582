/*
 * Adds to MainFragmentBinding a protected listViewModel field that subclasses assign and read in
 * their bindings; the constructor only passes its arguments up.
 */
package app.ui.binding;

import android.view.View;

import com.zenvonix.lwp.diffuse.viewModel.PlayerViewModel;

/**
 * MainFragmentBinding with the list view model the experimental card also takes.
 */
public abstract class MainFragmentCardBaseBinding extends MainFragmentBinding {

    protected PlayerViewModel listViewModel;

    protected MainFragmentCardBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
