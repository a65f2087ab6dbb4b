/*
 * Activity-backed view contract the presenter uses to page the dialog at a given height and to
 * send and track survey submission.
 */
package unnamed;

import android.content.Intent;

import com.instabug.library.core.ui.BaseContract;

public interface SurveySubmitView extends BaseContract.View<androidx.appcompat.app.AppCompatActivity> {

    void showNextPage(int dialogHeight);

    void setSubmitting(boolean isSubmitting);

    void showPreviousPage(int dialogHeight);

    Intent getSubmitIntent();

    void setSubmitEnabled(boolean isEnabled);
}
