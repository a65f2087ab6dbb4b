/*
 * Task call that asks the connected OssLicensesServiceClient for getLicenseContent of the stored
 * key and completes the task with the returned string.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

public final class LicenseTextOperation extends TaskApiCall {
    private final String licenseKey;

    public LicenseTextOperation(String str) {
        this.licenseKey = str;
    }

    @Override
    public final void doExecute(Api.AnyClient apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // The returned string is set as the result as is; a RemoteException leaves doExecute
        // before any result is set.
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenseContent(this.licenseKey));
    }
}
