/*
 * Task call that, once the client is connected, asks the OssLicensesServiceClient for licenses
 * based on the stored list and completes the task with the returned result.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

import java.util.List;

final class LicenseListOperation extends TaskApiCall {
    private final List licenses;

    LicenseListOperation(List list) {
        this.licenses = list;
    }

    @Override
    public final void doExecute(Api.AnyClient apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        // The cast requires the client created by OssLicensesClientBuilder; any other client type
        // would throw ClassCastException.
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenses(this.licenses));
    }
}
