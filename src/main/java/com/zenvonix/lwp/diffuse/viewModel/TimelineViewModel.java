/*
 * Holds a position and a duration as observable Long values, both starting at 0; nothing in this
 * class updates them.
 */
package com.zenvonix.lwp.diffuse.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TimelineViewModel extends ViewModel {

    public MutableLiveData<Long> positionMs = new MutableLiveData<>(0L);
    public MutableLiveData<Long> durationMs = new MutableLiveData<>(0L);

}
