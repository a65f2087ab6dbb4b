/*
 * Declares what a report details screen offers its presenter: its Activity and Context, getters
 * and setters for comment, email and title so entered text can be read back and restored,
 * progress, error and empty states, attachment list and add-button controls, and switches for the
 * send button, draft notice, discard dialog and branding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

import java.util.List;

public interface ReportDetailsView extends BaseContract.View<Fragment> {

    Activity getActivity();

    Context getContext();

    void setComment(String comment);

    String getComment();

    String getEmail();

    void setEmail(String email);

    void setReportTitle(String title);

    String getReportHeader();

    String getCommentHint();

    void showProgress();

    void hideProgress();

    void showTitle(String title);

    void showError(String message);

    void clearAttachments();

    void addAttachment(Attachment attachment);

    void showAttachments(List<Attachment> attachments);

    void showAddAttachmentButton();

    void hideAddAttachmentButton();

    void resetFields();

    void hideSendButton();

    void showDraftSaved();

    void showDiscardDialog();

    void hidePoweredBy();

    /**
     * Header and placeholder take Spanned, so styled text can be passed rather than plain strings.
     */
    void setHeader(Spanned text);

    void setPlaceholder(Spanned text);

    void setSendEnabled();

    void showEmptyState();
}
