/*
 * Keeps a two-thumb RangeSlider in two-way data binding: setValues writes a model pair into it,
 * and the getters read the ends back as entries 0 and 1 of its value list. setListeners tells
 * binding when the user drags. The slider must hold at least two values, or get(1) throws.
 */
package slider;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.RangeSlider;

import java.util.Arrays;

/**
 * Binding adapters for the two ends of a Material RangeSlider.
 */
public final class RangeSliderBindingAdapter {

    private RangeSliderBindingAdapter() {
    }

    public static float getValueFrom(RangeSlider slider) {
        return slider.getValues().get(0);
    }

    public static float getValueTo(RangeSlider slider) {
        return slider.getValues().get(1);
    }

    public static void setValues(RangeSlider slider, float from, float to) {
        // Exact float compare, so the list is replaced only when an end differs: (2.0, 8.0)
        // against a slider already at (2.0, 8.0) does nothing.
        if (getValueFrom(slider) != from || getValueTo(slider) != to) {
            slider.setValues(Arrays.asList(from, to));
        }
    }

    /**
     * A move by the user reports both ends, each to its own listener.
     */
    public static void setListeners(RangeSlider slider, InverseBindingListener fromAttrChanged,
                                    InverseBindingListener toAttrChanged) {
        slider.addOnChangeListener((view, value, fromUser) -> {
            if (fromUser) {
                // Both listeners fire on any user move, whichever thumb moved; the unmoved end
                // just reads back its unchanged value.
                fromAttrChanged.onChange();
                toAttrChanged.onChange();
            }
        });
    }
}
