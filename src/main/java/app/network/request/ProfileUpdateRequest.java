/*
 * Builds a multipart profile form from a ProfileModel and sends it through the supplied loadData
 * function, using the shared ApiClient. execute writes one part per field through sendPart,
 * passing the encoded flag to each. It then attaches the photo file, or an empty photo field, runs
 * the call on the io scheduler and maps the AuthRes through CallbackHandler.
 */
package app.network.request;

import com.quanedor.domain.data.entity.main.Country;
import com.quanedor.domain.data.entity.main.auth.AuthRes;
import com.quanedor.domain.data.entity.main.profile.ProfileModel;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.chatsync.CallbackHandler;

import app.network.ApiClient;
import app.network.RequestBodiesKt;
import app.network.ServiceHolder;

import app.profile.StateFlows;

import app.util.AppUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function2;

import io.reactivex.Single;

public final class ProfileUpdateRequest implements Request {
	public final StateFlows schedulers;
	public final String cacheDir;
	/**
	 * Passed to every sendPart and formatFormName call; its effect is decided there.
	 */
	public final boolean encoded;
	
	/**
	 * Performs the actual API call from the service and the built parts list; its Single is the
	 * result before io scheduling and mapping.
	 */
	public final Function2<ApiClient, List<MultipartBody.Part>, Single<AuthRes>> loadData;
	
	@Override
	public final Single execute(final Object body) {
		// The body must be a ProfileModel; otherwise this cast throws ClassCastException.
		final ProfileModel model = (ProfileModel) body;
		final ApiClient service = ServiceHolder.getService();		
		final MultipartBody.Builder builder = new MultipartBody.Builder();
		RequestBodiesKt.sendPart(builder, "email", model.getEmail(), encoded);
		RequestBodiesKt.sendPart(builder, "firstName", model.getFirstName(), encoded);
		RequestBodiesKt.sendPart(builder, "lastName", model.getLastName(), encoded);
		RequestBodiesKt.sendPart(builder, "fatherName", model.getPatronymic(), encoded);
		final Calendar birthday = model.getBirthday();
		// A null birthday sends null for day, month and year alike.
		RequestBodiesKt.sendPart(builder, "birthdayDay", birthday == null ? null : Integer.valueOf(AppUtils.getDayOfMonth(birthday)).toString(), encoded);
		// The month read from the birthday gets 1 added, so a value of 2 is sent as "3".
		final Calendar birthdayForMonth = model.getBirthday();
		// months are zero-based in Calendar
		RequestBodiesKt.sendPart(builder, "birthdayMonth", birthdayForMonth == null ? null : Integer.valueOf(Integer.valueOf(AppUtils.getMonth(birthdayForMonth)).intValue() + 1).toString(), encoded);
		final Calendar birthdayForYear = model.getBirthday();
		RequestBodiesKt.sendPart(builder, "birthdayYear", birthdayForYear == null ? null : Integer.valueOf(AppUtils.getYear(birthdayForYear)).toString(), encoded);
		// Gender, city and home city must be non-null, since their getters are called directly;
		// only the countries within the cities are null-checked.
		RequestBodiesKt.sendPart(builder, "gender", model.getGender().getSex(), encoded);
		final Country country = model.getCity().getCountry();
		RequestBodiesKt.sendPart(builder, "countryID", country == null ? null : country.getID(), encoded);
		final Country countryForLabel = model.getCity().getCountry();
		RequestBodiesKt.sendPart(builder, "countryLabel", countryForLabel == null ? null : countryForLabel.getName(), encoded);
		RequestBodiesKt.sendPart(builder, "cityID", model.getCity().getID(), encoded);
		RequestBodiesKt.sendPart(builder, "cityLabel", model.getCity().getName(), encoded);
		final Country homeCountry = model.getHomeCity().getCountry();
		RequestBodiesKt.sendPart(builder, "homeCountryID", homeCountry == null ? null : homeCountry.getID(), encoded);
		final Country homeCountryForLabel = model.getHomeCity().getCountry();
		RequestBodiesKt.sendPart(builder, "homeCountryLabel", homeCountryForLabel != null ? homeCountryForLabel.getName() : null, encoded);
		RequestBodiesKt.sendPart(builder, "homeCityID", model.getHomeCity().getID(), encoded);
		RequestBodiesKt.sendPart(builder, "homeCityLabel", model.getHomeCity().getName(), encoded);
		RequestBodiesKt.sendPart(builder, "phone", model.getPhone(), encoded);
		RequestBodiesKt.sendPart(builder, "password", model.getPass(), encoded);
		RequestBodiesKt.sendPart(builder, "passwordConfirmation", model.getRepeatPass(), encoded);
		RequestBodiesKt.sendPart(builder, "agreed", String.valueOf(model.getAgreed()), encoded);
		RequestBodiesKt.sendPart(builder, "sonetVk", model.getVk(), encoded);
		RequestBodiesKt.sendPart(builder, "sonetFb", model.getFb(), encoded);
		RequestBodiesKt.sendPart(builder, "sonetIn", model.getInstagram(), encoded);
		RequestBodiesKt.sendPart(builder, "about", model.getAbout(), encoded);
		RequestBodiesKt.sendPart(builder, "citizenship", model.getCitizenship(), encoded);
		RequestBodiesKt.sendPart(builder, "userDeviceType", "android", encoded);
		RequestBodiesKt.sendPart(builder, "userDeviceToken", model.getUserDeviceToken(), encoded);
		// A non-empty path is uploaded as a file part, using the file's own name and a form name
		// from formatFormName; an empty path sends an empty photo field. A null path throws here.
		if (model.getPhoto().length() > 0) {
			final File photoFile = new File(model.getPhoto());
			String formName = RequestBodiesKt.formatFormName("photo", encoded);
			String fileName = photoFile.getName();
			// The part is declared as multipart/form-data, not with a type derived from the file.
			MediaType mediaType = MediaType.get("multipart/form-data");
			builder.addPart(MultipartBody.Part.createFormData(formName, fileName, RequestBody.create(mediaType, photoFile)));
		} else
			RequestBodiesKt.sendPart(builder, "photo", "", encoded);

		// loadData runs at once on the calling thread; subscribeOn moves only the subscription to
		// the io scheduler, and a CallbackHandler built around this request maps the result.
		return loadData.invoke(service, builder.build().parts()).subscribeOn(schedulers.getIoScheduler()).map(new CallbackHandler(this));
	}

	public ProfileUpdateRequest(final StateFlows schedulers, final String cacheDir, final boolean encoded, final Function2<? super ApiClient, ? super List<MultipartBody.Part>, ? extends Single<AuthRes>> loadData) {
		super();
		this.schedulers = schedulers;
		this.cacheDir = cacheDir;
		this.encoded = encoded;
		// The unchecked cast only narrows the wildcard function type so that invoke takes exact
		// types.
		this.loadData = (Function2<ApiClient, List<MultipartBody.Part>, Single<AuthRes>>) (Function2) loadData;
	}
}
