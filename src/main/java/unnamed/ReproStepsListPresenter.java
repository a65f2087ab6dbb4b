package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.visualusersteps.VisualUserStep;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

import java.io.File;
import java.util.ArrayList;
import io.reactivex.disposables.Disposable;

/**
 * The Presenter for the list of visual user steps
 */
public final class ReproStepsListPresenter extends BasePresenter<StepsListView> implements StepsListPresenterContract {
    // Lets the fragments of this package read the view reference that BasePresenter keeps protected.
    java.lang.ref.WeakReference<StepsListView> view() { return view; }

    /**
     * Replaced completely by StepsLoadedConsumer and changed in place by removeStep.
     */
    ArrayList<com.instabug.bug.model.c> steps = new ArrayList<>();
    Disposable subscription;

    public ReproStepsListPresenter(StepsListView view) {
        super(view);
    }


    /**
     * Reads the stored steps, and decrypts and decodes each existing screenshot; call it off the
     * main thread.
     */
    public static ArrayList<com.instabug.bug.model.c> loadSteps(Context context) {
        ArrayList<com.instabug.bug.model.c> steps = new ArrayList<>();

        // Numbering starts at 1. A step whose screenshot id is set but whose file is missing still
        // takes a number, so with steps A, missing B and C, they are numbered 1 and 3.
        int number=1;
        for (VisualUserStep visualUserStep : VisualUserStepsHelper.fetchSteps()) {
            String path = VisualUserStepsHelper.getVisualUserStepsDirectory(context).getAbsolutePath()
                    + "/" + visualUserStep.getScreenshotId();
            boolean isFileExists = new File(path).exists();

            if(!isFileExists && visualUserStep.getScreenshotId()!=null)
                number++;
            // only steps with a screen id and an existing screenshot file are listed
            if (visualUserStep.getScreenId() != null && visualUserStep.getScreenshotId() != null && isFileExists) {
                // Despite the name, these bytes are the decrypted image.
                byte[] encryptedBytes = InstabugCore.decryptOnTheFly(path).getFileBytes();


                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 2 halves each dimension, so a 1080x1920 screenshot becomes
                // 540x960, a quarter of the memory.
                options.inSampleSize = 2; // scale down the bitmap for the list previews
                // decodeByteArray returns null for bytes it cannot decode; the step is still
                // added, with a null bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(encryptedBytes, 0, encryptedBytes.length,options);
                // Adding the step to ArrayList to be shown to the user
                steps.add(new com.instabug.bug.model.c(
                        number,
                        visualUserStep.getScreenName(),
                        visualUserStep.getScreenshotId(),
                        path,
                        bitmap));
                number++;

            }
        }

        return steps;
    }
}
