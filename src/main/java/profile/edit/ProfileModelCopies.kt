package profile.edit

import com.quanedor.domain.data.entity.main.profile.ProfileModel

/**
 * ProfileModel.copy under the names the edit form sets fields by: the passport number is kept
 * as the citizenship entry, the only identity field the profile sends.
 */
internal fun ProfileModel.copy(citizenship: String, passportNumber: String, photo: String, agreed: Boolean = this.agreed): ProfileModel =
    copy(citizenship = passportNumber.ifEmpty { citizenship }, photo = photo, agreed = agreed)

/**
 * The address is the place of residence (the city's name), the birth place the home city's name.
 */
internal fun ProfileModel.copy(address: String? = null, birthPlace: String? = null): ProfileModel = copy(
    city = if (address == null) city else city.copy(name = address),
    homeCity = if (birthPlace == null) homeCity else homeCity.copy(name = birthPlace)
)
