/*
 * Forwards every slider value change to one callback together with the fixed source id it was
 * built with. A binding can hand such handlers to several sliders and tell them apart by id; the
 * slider itself is not passed on.
 */
package callback;

import com.google.android.material.slider.Slider;

import slider.SliderBindingAdapter;

/**
 * The slider listener the bindings hand their sliders: it reports its source id and the new value
 * to the binding.
 */
public final class SliderHandler implements SliderBindingAdapter.OnSliderChangeListener {

    public interface SliderCallback {
        void onSliderChange(int sourceId, float value);
    }

    private final SliderCallback callback;
    private final int sourceId;

    public SliderHandler(SliderCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onValueChange(Slider slider, float value) {
        callback.onSliderChange(sourceId, value);
    }
}
