package action;

import app.network.request.ProfileUpdateRequest;
import app.profile.StateFlows;
import com.quanedor.domain.data.entity.main.auth.AuthRes;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;

/**
 * Signs up or logs in with a profile: a ProfileUpdateRequest builds the multipart body from the
 * ProfileModel (with its avatar from cacheDir) and sends it through call.
 */
public final class AuthActionImpl implements ActionSource<ProfileModel, AuthRes> {
    public final ProfileUpdateRequest request;

    /**
     * cacheDir, encoded and call go unchanged to one ProfileUpdateRequest, which every execute
     * then reuses.
     */
    public AuthActionImpl(StateFlows schedulers, String cacheDir, boolean encoded, Function2 call) {
        this.request = new ProfileUpdateRequest(schedulers, cacheDir, encoded, call);
    }

    @Override
    public Single<AuthRes> execute(ProfileModel data) {
        return request.execute(data);
    }
}
