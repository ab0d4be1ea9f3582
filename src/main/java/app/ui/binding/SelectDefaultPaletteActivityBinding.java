/*
 * Abstract binding for the default-palette selection screen. It keeps four views supplied by a
 * subclass, a guideline, a tab layout, a SheetViewPager and a coordinator layout, plus a bindable
 * SelectDefaultPaletteActivity that subclasses assign through setActivity.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvonix.lwp.diffuse.activity.SelectDefaultPaletteActivity;
import com.zenvonix.lwp.diffuse.view.SheetViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class SelectDefaultPaletteActivityBinding extends ViewDataBinding {

	public final Guideline topGuideline;
	public final TabLayout tabLayout;
	public final SheetViewPager viewPager;
	public final CoordinatorLayout coordinatorLayout;
	@Bindable
	protected SelectDefaultPaletteActivity activity;

	/**
	 * The constructor only records the given views, after passing the binding component, root and
	 * local field count to the superclass.
	 */
	protected SelectDefaultPaletteActivityBinding(
			Object bindingComponent, View root, int localFieldCount,
			Guideline topGuideline, TabLayout tabLayout, SheetViewPager viewPager,
			CoordinatorLayout coordinatorLayout) {
		super(bindingComponent, root, localFieldCount);
		this.topGuideline = topGuideline;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
		this.coordinatorLayout = coordinatorLayout;
	}

	public abstract void setActivity(@Nullable SelectDefaultPaletteActivity activity);
}
