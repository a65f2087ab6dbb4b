/*
 * Task call that asks the connected OssLicensesServiceClient for getLicenseTitle of the stored key
 * and completes the task with the returned string.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

public final class LicenseUrlOperation extends TaskApiCall {
    private final String licenseKey;

    public LicenseUrlOperation(String str) {
        this.licenseKey = str;
    }

    @Override
    public final void doExecute(Api.AnyClient apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // The cast requires the client built by OssLicensesClientBuilder; a RemoteException
        // propagates without setting a result.
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenseTitle(this.licenseKey));
    }
}
