/*
 * Holds the screen's fixed action type, the shown list, the chosen country and the load state.
 */
package app.jalranix

import app.country.Country
import app.profile2.ProfileStep
import screenmodel.LoadableScreenModel

data class JalraNixSettingsScreenModel(
    val screenActionType: ProfileStep,
    var countriesList: List<Country>? = emptyList(),
    var selectedCountry: Country? = null
) : LoadableScreenModel()
