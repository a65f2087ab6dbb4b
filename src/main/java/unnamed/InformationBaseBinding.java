/*
 * Holds the toolbar binding, two information-item bindings, the root layout and an icon, and
 * registers the three included bindings as contained bindings. It declares the abstract
 * setViewModel, which subclasses implement to store an EngineStartViewModel in the protected
 * viewModel field.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InformationBaseBinding extends ViewDataBinding {
	@NonNull
	public final ToolbarBinding3 toolbarLayout;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final android.widget.ImageView infoIcon;
	@NonNull
	final public IconBindingBase firstInfoItem;
	@NonNull
	final public IconBindingBase secondInfoItem;
	/**
	 * Written by the subclass setViewModel; it is protected so that subclasses can read it.
	 */
	protected EngineStartViewModel viewModel;
	protected InformationBaseBinding(Object _bindingComponent, View _root, ToolbarBinding3 toolbarLayout
		, androidx.constraintlayout.widget.ConstraintLayout rootLayout
		, android.widget.ImageView infoIcon, IconBindingBase firstInfoItem, IconBindingBase secondInfoItem) {
		// Declares three local fields, one for each included binding: the subclass numbers them 0
		// for the first item, 1 for the second item and 2 for the toolbar.
		super(_bindingComponent, _root, 3);
		this.toolbarLayout = toolbarLayout;
		this.setContainedBinding(this.toolbarLayout);
		this.rootLayout = rootLayout;
		this.infoIcon = infoIcon;
		this.firstInfoItem = firstInfoItem;
		this.setContainedBinding(this.firstInfoItem);
		this.secondInfoItem = secondInfoItem;
		this.setContainedBinding(this.secondInfoItem);
	}
	public abstract void setViewModel(@Nullable EngineStartViewModel viewModel);

}
