/*
 * Checks that PlayerViewModel's display LiveData follow the shared view model from
 * ViewModelHolder. The sources are set first, and each derived value is then read through an
 * observer. A later change of a source must then show without observing again.
 */
package com.zenvonix.lwp.diffuse.viewModel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.diffuse2.ViewModelHolder;

@RunWith(RobolectricTestRunner.class)
public class PlayerViewModelTest {

    /**
     * Attaches a do-nothing forever observer before reading, so a value that is only computed
     * while observed is present. The observer is never removed, which is what lets the last two
     * checks read getValue directly.
     */
    private static <T> T observed(LiveData<T> data) {
        data.observeForever(value -> { });
        return data.getValue();
    }

    @Test
    public void derivedFlagsFollowTheirSources() {
        DiffuseViewModel main = ViewModelHolder.INSTANCE.getViewModel();
        PlayerViewModel viewModel = new PlayerViewModel();

        main.audioPermissionGranted.setValue(false);
        main.wallpaperSet.setValue(true);
        main.notificationActive.setValue(true);
        main.title.setValue("Song");
        main.subtitle.setValue("");
        // 83000 ms is 83 s, which playingProgress is expected to show as 1:23.
        main.playbackPosition.setValue(83000L);

        assertEquals(false, observed(viewModel.liveBeatsEnabled));
        assertEquals(true, observed(viewModel.audioPermissionNeeded));
        assertEquals(false, observed(viewModel.wallpaperButtonVisible));
        assertEquals(true, observed(viewModel.setupPanelVisible));
        assertEquals(true, observed(viewModel.playingTitleVisible));
        assertEquals(false, observed(viewModel.playingTextVisible));
        assertEquals("1:23", observed(viewModel.playingProgress));

        main.audioPermissionGranted.setValue(true);
        assertEquals(true, viewModel.liveBeatsEnabled.getValue());
        assertEquals(false, viewModel.setupPanelVisible.getValue());
    }
}
