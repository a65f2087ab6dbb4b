/*
 * Holds one BitmapDescriptorSource, rejected at construction if null, and keeps it package-visible
 * for other classes here.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class BitmapDescriptor
{
    final BitmapDescriptorSource remoteObject;

    public BitmapDescriptor(final BitmapDescriptorSource remoteObject)
    {
        this.remoteObject = Preconditions.checkNotNull(remoteObject);
    }
}
