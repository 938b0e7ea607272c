package app.registration

import com.quanedor.domain.data.entity.main.City
import com.quanedor.domain.data.entity.main.Country
import com.quanedor.domain.data.entity.main.events.BasePlaces
import com.quanedor.domain.data.entity.main.profile.ProfileModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The form's date format, the one RegistrationPresenter.onDateSelected writes. */
internal const val BIRTH_DATE_FORMAT = "dd.MM.yyyy"

/** A place's id under the name the registration lookups read it by. */
internal val BasePlaces.id: String get() = ID

/** City.copy with the id under the name the registration form sets it by. */
internal fun City.copy(id: String, name: String): City = copy(ID = id, name = name)

/** Country.copy with the id under the name the registration form sets it by. */
internal fun Country.copy(id: String, name: String): Country = copy(ID = id, name = name)

/**
 * ProfileModel.copy with the birthday as the form's text (dd.MM.yyyy; text of another form clears
 * it) and the push token, under the names the registration form sets them by.
 */
internal fun ProfileModel.copy(birthDate: String? = null, deviceToken: String? = null): ProfileModel = copy(
    birthday = if (birthDate == null) birthday else runCatching {
        // A null birthDate keeps the current birthday, and text that fails to parse gives null.
        // For example, "31.12.1990" parses, while "1990-12-31" clears the birthday.
        Calendar.getInstance().apply {
            // Locale.US keeps parsing independent of the device locale. The parser is lenient, so
            // "32.01.2000" becomes 1 February 2000.
            time = SimpleDateFormat(BIRTH_DATE_FORMAT, Locale.US).parse(birthDate)!!
        }
    }.getOrNull(),
    userDeviceToken = deviceToken ?: userDeviceToken
)
