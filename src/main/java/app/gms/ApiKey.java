package app.gms;

import com.google.android.gms.common.internal.Objects;

/**
 * Key whose equality and hash ignore any per-instance data.
 */
public final class ApiKey<O> {

    @Override
    public final boolean equals(Object other) {
        // If these objects represent the exact same API object, then equality is trivially true.
        if (other == this) {
            return true;
        }

        if (!(other instanceof ApiKey)) {
            return false;
        }

        // Both checks compare null with null, so any two keys are treated as equal.
        return Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals.
        return 0;
    }
}
