/*
 * Wraps an explicit intent for InstabugMessageUploaderService and passes it, with the context, to
 * the service's static a method.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.instabug.chat.network.InstabugMessageUploaderService;

 final class ChatUploadStarter {
    static void startMessageUpload(Context context) {
        // Start the message uploader service
        Intent intent = new Intent(context, InstabugMessageUploaderService.class);
        InstabugMessageUploaderService.a(context, intent);
    }
}
