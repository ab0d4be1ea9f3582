/*
 * A ViewPager that reorders its reported children so the page at the current item appears at index
 * 0, but only when the caller is the Material BottomSheetBehavior's findScrollingChild.
 * getCurrentView finds that page by reading each child's private LayoutParams position through
 * reflection, which initialize sets up once. A scroll-state listener requests a new layout on each
 * state change, so the bottom sheet gets a layout pass in which it can look for its scrolling
 * child again.
 */
package com.zenvonix.lwp.diffuse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.util.AppLog;

public class SheetViewPager extends ViewPager {

    /**
     * Reflective handle on ViewPager.LayoutParams.position. It stays null if the field is absent;
     * getCurrentView then returns null and getChildAt falls back to the normal order.
     */
    private Field positionField;

    public SheetViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize(){
        try {
            positionField = ViewPager.LayoutParams.class.getDeclaredField("position");
            positionField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPx) {}
            @Override public void onPageSelected(final int position) {}
            @Override public void onPageScrollStateChanged(final int state) {
                SheetViewPager.this.requestLayout();
            }
        });
    }

    @Override
    public View getChildAt(final int index) {

        // Element 0 is this method and element 1 its direct caller. Only that caller is matched,
        // so getCurrentView's own calls to getChildAt take the plain path and cannot recurse.
        final StackTraceElement[] e = new Throwable().getStackTrace();
        if (e.length > 1
                && e[1].getClassName().equals("com.google.android.material.bottomsheet.BottomSheetBehavior")
                && e[1].getMethodName().equals("findScrollingChild")) {
           // If the stack trace was generated from BottomSheetBehavior.findScrollingChild, use getCurrentView() in place of the index=0 view
            final View activeView = getCurrentView() != null ? getCurrentView() : super.getChildAt(index);
            if (index == 0) return activeView;
            View view = super.getChildAt(index);
            // The active page is swapped with the child at index 0, so each child is still
            // returned once: with children A, B, C and C active, indexes 0, 1, 2 give C, B, A.
            if (view == activeView) view = super.getChildAt(0);
            return view;
        }
        return super.getChildAt(index);
    }

    public View getCurrentView(){
        for (int i = 0; i < getChildCount(); i++){
            final View child = getChildAt(i);
            final ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
            if (layoutParams == null) continue;
            if(positionField != null) {
                int position = 0;
                try {
                    position = positionField.getInt(layoutParams);
                    // Decor views are not pages, so only a non-decor child whose position equals
                    // getCurrentItem is returned.
                    if (!layoutParams.isDecor){
                        if (getCurrentItem() == position) return child;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
