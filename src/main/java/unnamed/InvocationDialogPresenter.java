/*
 * Presenter contract that adds no members to BaseContract's presenter.
 */
package unnamed;

import com.instabug.library.core.ui.BaseContract;

public interface InvocationDialogPresenter extends BaseContract.Presenter {

}
