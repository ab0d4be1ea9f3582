/*
 * Pairs a Background with selected and locked flags. Two selections are equal only when both flags
 * match and their backgrounds are equal under Background.equals.
 */
package app.wallpaper.model;

import java.util.Objects;

public class BackgroundSelection {

    ////////////////////////////////////////////////
    //Fields

    public Background background;

    public boolean selected;
    public boolean locked;

    ////////////////////////////////////////////////
    //Construction

    public BackgroundSelection(Background backgroundValue, boolean selectedValue, boolean lockedValue) {

        background = backgroundValue;
        selected = selectedValue;
        locked = lockedValue;

    }

    ////////////////////////////////////////////////////////
    //Comparison

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        BackgroundSelection that = (BackgroundSelection) obj;

        // The flags are compared first, as cheap primitives, and Objects.equals treats two null
        // backgrounds as equal.
        return selected == that.selected &&
                locked == that.locked &&
                Objects.equals(background, that.background);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal selections produce equal hashes.
        return Objects.hash(background, selected, locked);
    }

}
