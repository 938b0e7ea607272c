/*
 * Abstract callback that receives either a Status result or a runtime failure.
 */
package app.gms;

import com.google.android.gms.common.api.Status;

public abstract class ApiResultCallback {

    public abstract void onResult(Status status);

    public abstract void onFailure(RuntimeException e);
}
