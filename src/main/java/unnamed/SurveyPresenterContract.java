/*
 * Marker presenter contract that adds nothing to BaseContract.Presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

public interface SurveyPresenterContract extends BaseContract.Presenter {

}
