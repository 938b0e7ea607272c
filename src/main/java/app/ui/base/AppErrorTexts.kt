package app.ui.base

import com.quanedor.R
import com.quanedor.domain.data.entity.enums.AppErrors

/**
 * The text each [AppErrors] is shown with on an activity, the same texts BaseMvpFragment.showError
 * uses.
 */
fun errorText(error: AppErrors): Int =
    when (error) {
        AppErrors.FIRST_NAME -> R.string.hint_error_name
        AppErrors.LAST_NAME -> R.string.hint_error_last_name
        AppErrors.PHOTO -> R.string.hint_error_photo
        AppErrors.BIRTHDAY -> R.string.hint_error_birthday
        AppErrors.COUNTRY -> R.string.hint_error_country
        AppErrors.BIRTH_COUNTRY -> R.string.hint_error_birth_country
        AppErrors.BIRTH_CITY -> R.string.hint_error_birth_city
        AppErrors.LIVE_COUNTRY -> R.string.hint_error_live_country
        AppErrors.LIVE_CITY -> R.string.hint_error_live_city
        AppErrors.EMAIL -> R.string.hint_error_email
        AppErrors.INCORRECT_EMAIL -> R.string.hint_error_incorrect_email
        AppErrors.PHONE -> R.string.hint_error_phone
        AppErrors.PASSWORD -> R.string.hint_error_password
        AppErrors.INCORRECT_PASSWORD -> R.string.hint_error_incorrect_password
        AppErrors.GENDER -> R.string.hint_error_gender
        AppErrors.OLD_PASSWORD -> R.string.hint_error_old_pass
        AppErrors.NEW_PASSWORD -> R.string.hint_error_new_pass
        AppErrors.OLD_INCORRECT_PASSWORD -> R.string.hint_error_old_pass_incorrect
        AppErrors.INTERNET_PROBLEMS -> R.string.hint_error_internet
        AppErrors.INSTITUTION -> R.string.hint_error_institution
        AppErrors.FACULTY -> R.string.hint_error_faculty
        AppErrors.SPECIALITY -> R.string.hint_error_speciality
        AppErrors.YEAR -> R.string.hint_error_end_year
        AppErrors.LEVEL -> R.string.hint_error_level
        AppErrors.CLOSED_GROUP -> R.string.hint_private_group
    }
