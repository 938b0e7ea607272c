package app.gms;

import app.gms.common.ApiFeature;

/**
 * Callback that also reports which features an API needs.
 */
public abstract class ApiFeatureProvider extends ApiResultCallback {

    // Features requested for the given API options.
    public abstract ApiFeature[] getFeatures(ApiClient.Options apiOptions);
}
