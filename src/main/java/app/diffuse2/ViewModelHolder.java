/*
 * Holds the one DiffuseViewModel, created when the enum is first used and shared by every caller.
 */
package app.diffuse2;

import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

public enum ViewModelHolder {
    INSTANCE;

    private final DiffuseViewModel viewModel = new DiffuseViewModel();

    public DiffuseViewModel getViewModel() {
        return viewModel;
    }
}
