/*
 * Declares the presenter side of a report details screen: adding, clearing, refreshing and
 * previewing attachments, setting email, comment and title, sending or discarding the report,
 * loading and saving drafts, and receiving activity results.
 */
package unnamed;

import android.content.Intent;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.library.model.Attachment;

public interface ReportDetailsPresenterContract extends BaseContract.Presenter {
    void addAttachment(Attachment attachment);

    boolean isAttachmentRequired();

    String getReportHeader();

    String getCommentHint();

    void setEmail(String email);

    void setComment(String comment);

    void sendReport();

    void discardReport();

    void addAttachmentClicked();

    void setReportTitle(String title);

    void showFeedbackForm();

    void refreshAttachments();

    void clearAttachments();

    /**
     * Takes a title and an image uri, the same pair that ReproStepPreviewFragment.newInstance
     * accepts.
     */
    void openAttachmentPreview(String attachmentTitle, String imageUri);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void loadDraft();

    void saveDraft();

}
