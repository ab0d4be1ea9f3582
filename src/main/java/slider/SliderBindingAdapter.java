/*
 * Keeps a single-value Material Slider in two-way data binding: setValue writes the model value
 * in, and getValue reads it back. setListeners forwards the user's touches and drags. On a drag,
 * the optional change listener runs first, and then binding is asked to read getValue, so the
 * model takes the slider's new value.
 */
package slider;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;

/**
 * Binding adapters for a Material Slider's value: set from the model, and reported back when the
 * user moves it.
 */
public final class SliderBindingAdapter {

    /**
     * Called with the slider and its new value for each change the user makes.
     */
    public interface OnSliderChangeListener {
        void onValueChange(Slider slider, float value);
    }

    private SliderBindingAdapter() {
    }

    public static float getValue(Slider slider) {
        return slider.getValue();
    }

    public static void setValue(Slider slider, float value) {
        // Skipping an equal value avoids a needless set when the model echoes what the slider
        // already shows.
        if (slider.getValue() != value) {
            slider.setValue(value);
        }
    }

    /**
     * Only changes made by the user are reported, so setting the value from the model does not
     * loop back into it.
     */
    public static void setListeners(Slider slider, Slider.OnSliderTouchListener touchListener,
                                    OnSliderChangeListener changeListener, InverseBindingListener valueAttrChanged) {
        // Each of the three listeners may be null; a null one is left out, never called.
        if (touchListener != null) {
            slider.addOnSliderTouchListener(touchListener);
        }
        slider.addOnChangeListener((view, value, fromUser) -> {
            if (!fromUser) {
                return;
            }
            if (changeListener != null) {
                changeListener.onValueChange(view, value);
            }
            if (valueAttrChanged != null) {
                valueAttrChanged.onChange();
            }
        });
    }
}
