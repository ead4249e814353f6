package app.jalranix

import app.country.Country
import app.profile2.ProfileStep
import b20.b_2

/**
 * Mutable fields are updated in place by the presenter and rendered again after each change.
 */
data class JalraNixSettingsScreenModel(
    val screenActionType: ProfileStep,
    var countriesList: List<Country>? = emptyList(),
    var selectedCountry: Country? = null
) : b_2()
