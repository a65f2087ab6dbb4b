/*
 * Task call that asks the connected OssLicensesServiceClient for getLicenseText of the stored
 * LicenseEntry and completes the task with the result. A RemoteException leaves doExecute before
 * any result is set.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.RemoteException;

public final class SingleLicenseOperation extends TaskApiCall {
    private final LicenseEntry license;

    public SingleLicenseOperation(LicenseEntry licenseEntry) {
        this.license = licenseEntry;
    }

    @Override
    public final void doExecute(Api.AnyClient apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenseText(this.license));
    }
}
