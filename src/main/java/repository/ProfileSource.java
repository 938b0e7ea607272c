/*
 * Supplies a user profile as a Single in one of two roles, fixed by the constructor used. With
 * schedulers and a Function1, load calls the function with the service from ServiceHolder on the
 * io scheduler. With a ValueSource and a Request, load flat-maps the upstream result through a
 * CallbackHandler bound to this object. fetchProfile requests details by the basic profile's id
 * and maps them through MultiCallback. mergeProfile combines basic and detail data into one
 * ProfileModel.
 */
package repository;

import app.chatsync.CallbackHandler;
import app.network.MultiCallback;
import app.network.ServiceHolder;
import app.profile.StateFlows;
import app.users.UserDetailsLoader;
import com.quanedor.domain.data.entity.main.profile.ProfileData;
import com.quanedor.domain.data.entity.main.profile.ProfileDetails;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;
import app.network.request.Request;
import java.util.Objects;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Источник данных для профиля пользователя.
 * Загружает базовую информацию профиля и дополнительную (детализированную)
 * и объединяет их в единый ProfileModel.
 */
public final class ProfileSource<T> implements ValueSource<T>, UserDetailsLoader {

    /**
     * mode fixes how the other fields are read: 0 holds schedulers and a Function1, 1 holds a
     * ValueSource and a Mapper. The casts below rely on this.
     */
    public final int mode;
    /**
     * Holds either a StateFlows or a ValueSource, depending on mode.
     */
    public final Object upstream;
    /**
     * Holds either a Function1 or a Request, depending on mode.
     */
    public final Object provider;

    public ProfileSource(
            ValueSource upstream,
            Request provider
    ) {
        // This constructor does no null checks. A null upstream surfaces later, when load runs.
        this.mode = 1;
        this.upstream = upstream;
        this.provider = provider;
    }

    @Override
    public Single load() {
        switch (mode) {
            case 0:
                Function1 fetchBasic = (Function1) this.provider;
                // The service is fetched anew on every load. Only subscription moves to the io
                // scheduler.
                return ((Single) fetchBasic.invoke(ServiceHolder.getService())).subscribeOn(((StateFlows) this.upstream).getIoScheduler());
            default:
                Single source = ((ValueSource) this.upstream).load();
                CallbackHandler handler = new CallbackHandler(this);
                // If upstream.load returns null, this throws NullPointerException before the
                // operator is built.
                Objects.requireNonNull(source);
                // Building SingleFlatMap directly has the same effect as source.flatMap(handler).
                return new SingleFlatMap<>(source, (io.reactivex.functions.Function) handler);
        }
    }

    /**
     * Valid only for instances built with the Mapper constructor; with a Function1 provider the cast
     * fails with ClassCastException.
     */
    public Single<ProfileModel> fetchProfile(ProfileData basic) {
        // Details are requested with the basic profile's ID as the argument to execute.
        Single details = ((Request) this.provider).execute(basic.getID());
        MultiCallback merger = new MultiCallback(this, basic);
        Objects.requireNonNull(details);
        return new SingleMap<>(details, merger);
    }

    public ProfileSource(StateFlows schedulers, Function1 fetchBasic) {
        this.mode = 0;
        // Only schedulers is checked. fetchBasic is stored as given.
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.upstream = schedulers;

        this.provider = fetchBasic;
    }

    /**
     * Identity, contact and location fields, the birthday and the photo come from basic; gender
     * and social and about data come from details. vk, fb, instagram, about and citizenship fall
     * back to "" when null, and the remaining slots get fixed "" or false values.
     */
    public ProfileModel mergeProfile(ProfileData basic, ProfileDetails details) {
        return new ProfileModel(basic.getID(), basic.getEmail(), basic.getFirstName(), basic.getLastName(), basic.getFatherName(),
                basic.getBirthday(), details.getGender(), basic.getCity(), basic.getCountry(), basic.getHomeCity(), basic.getPhone(),
                "", "", false, basic.getPhotoUrl(), details.getVk() != null ? details.getVk() : "",
                details.getFb() != null ? details.getFb() : "", details.getInstagram() != null ? details.getInstagram() : "",
                details.getAbout() != null ? details.getAbout() : "", details.getCitizenship() != null ?
                details.getCitizenship() : "", "");
    }

    @Override
    public ProfileModel merge(ProfileData basic, ProfileDetails details) {
        // Implements the UserDetailsLoader entry point by delegating to mergeProfile.
        return mergeProfile(basic, details);
    }
}
