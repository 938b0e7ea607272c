package app.gms;

import com.google.android.gms.common.Feature;

/**
 * Callback that also reports which features an API needs.
 */
public abstract class ApiFeatureProvider extends ApiResultCallback {

    // Features requested for the given API options.
    public abstract Feature[] getFeatures(com.google.android.gms.common.api.internal.zabq apiOptions);
}
