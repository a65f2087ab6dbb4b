/*
 * Binder interface for the license service: one list lookup plus three string lookups keyed by a
 * string, each of which can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface OssLicenseService extends IInterface {
    List<LicenseEntry> getLicenses(List<LicenseEntry> list) throws RemoteException;

    String getLicenseContent(String str) throws RemoteException;

    String getLicenseTitle(String str) throws RemoteException;

    String getLicenseUrl(String str) throws RemoteException;
}
