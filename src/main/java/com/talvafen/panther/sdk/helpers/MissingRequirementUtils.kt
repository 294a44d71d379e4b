/*
 * Decides whether a user's address, phone and birthdate are complete, saves each answer as a
 * boolean preference, and later turns those flags into a list of requirement type values.
 * checkAllMissingRequirements writes under the keys that getCompletedDataTypes reads; any flag not
 * yet written reads as false.
 */
package com.talvafen.panther.sdk.helpers

import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.types.BALMissingRequirementsTypes

object MissingRequirementUtils {

    fun isAddressComplete(response: LoginUserDataResponse): Boolean {
        return !response.street.isNullOrEmpty() &&
                !response.city.isNullOrEmpty() &&
                !response.zipcode.isNullOrEmpty() &&
                !response.country.isNullOrEmpty()
    }

    fun isPhoneNumberComplete(response: LoginUserDataResponse): Boolean {
        // A stored number alone is not enough; phoneVerified must be exactly true, so null counts
        // as incomplete.
        return !response.phoneNumber.isNullOrEmpty() && response.phoneVerified == true
    }

    fun isBirthdateComplete(response: LoginUserDataResponse): Boolean {
        return !response.birthdate.isNullOrEmpty()
    }

    internal fun getCompletedDataTypes(): List<String> {
        val sp = BALSharedPreferencesManager.getInstance().sp
        val isAddressDataFilled = sp.getBoolean("isAddressDataFilled", false)
        val isPhoneDataComplete = sp.getBoolean("isPhoneDataComplete", false)
        val isBirthdateDataComplete =
            sp.getBoolean("isBirthdateDataComplete", false)
        val completedList = mutableListOf<String>()

        if (isAddressDataFilled) {
            completedList.add(
                BALMissingRequirementsTypes.ADDRESS.value
            )
        }

        if (isPhoneDataComplete) {
            completedList.add(
                BALMissingRequirementsTypes.PHONE_NUMBER.value
            )
        }

        // The combined ADDRESS_PHONE value is added only when both flags are set, so a fully
        // complete user yields four entries in this order: ADDRESS, PHONE_NUMBER, ADDRESS_PHONE,
        // BIRTHDATE.
        if (isAddressDataFilled && isPhoneDataComplete) {
            completedList.add(
                BALMissingRequirementsTypes.ADDRESS_PHONE.value
            )
        }

        if (isBirthdateDataComplete) {
            completedList.add(
                BALMissingRequirementsTypes.BIRTHDATE.value
            )
        }
        return completedList
    }

    internal fun checkAllMissingRequirements(user: LoginUserDataResponse) {
        updateRequirementStatus("isAddressDataFilled", isAddressComplete(user))
        updateRequirementStatus("isPhoneDataComplete", isPhoneNumberComplete(user))
        updateRequirementStatus("isBirthdateDataComplete", isBirthdateComplete(user))
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so nothing
     * is returned to the caller.
     */
    fun updateRequirementStatus(key: String, value: Boolean) {
        BALSharedPreferencesManager.getInstance().edit()
            .putBoolean(key, value)
            .apply()
    }

}
