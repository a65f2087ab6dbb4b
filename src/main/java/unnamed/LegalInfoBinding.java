/*
 * Holds the views of a legal-information screen as public final fields set once by the
 * constructor: app bar, toolbar, three constraint sections, the root layout, and header, body and
 * footer text. The screen's activity is kept in a protected field, which the subclass's
 * implementation of the abstract setActivity writes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.accenture.myrenault.features.profilesettings.LegalInfoActivity;
import com.google.android.material.appbar.AppBarLayout;

public abstract class LegalInfoBinding extends ViewDataBinding {
    protected LegalInfoActivity activity;
    public final AppBarLayout appBar;
    public final TextView bodyText;
    public final ConstraintLayout firstSection;
    public final TextView footerText;
    public final TextView headerText;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout secondSection;
    public final ConstraintLayout thirdSection;
    public final Toolbar toolbar;

	protected LegalInfoBinding(final Object bindingComponent, final View root, final AppBarLayout appBar,
			final ConstraintLayout firstSection, final ConstraintLayout secondSection,
			final ConstraintLayout thirdSection, final ConstraintLayout rootLayout, final Toolbar toolbar,
			final TextView headerText, final TextView bodyText, final TextView footerText) {
		// Zero observable local fields, so nothing bound here reports changes through
		// onFieldChange.
		super(bindingComponent, root, 0);
		this.appBar = appBar;
		this.firstSection = firstSection;
		this.secondSection = secondSection;
		this.thirdSection = thirdSection;
		this.rootLayout = rootLayout;
		this.toolbar = toolbar;
		this.headerText = headerText;
		this.bodyText = bodyText;
		this.footerText = footerText;
	}

	/**
	 * Subclasses store the given activity in the protected activity field.
	 */
	public abstract void setActivity(LegalInfoActivity activity);
}
