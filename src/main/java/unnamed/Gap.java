/*
 * A pattern item of type 2 whose length is fixed at 20, since Math.max(20.0f, 0.0f) always yields
 * 20; toString prints it.
 */
package unnamed;

import com.google.android.gms.maps.model.PatternItem;

public final class Gap extends PatternItem
{
    public final float length;

    public Gap()
    {
        super(2, Math.max(20.0f, 0.0f));
        this.length = Math.max(20.0f, 0.0f);
    }

    public final String toString()
    {
        final float length = this.length;
        return new StringBuilder(29).append("[Gap: length=").append(length).append("]").toString();
    }
}
