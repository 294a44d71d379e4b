package com.talvafen.commons.api.pojo.response.login

import com.google.gson.annotations.SerializedName

/**
 * The user profile as read from and sent to the user endpoint. Every field is nullable with a null
 * default: Gson leaves null fields out, so an update body carries only the fields that were set.
 */
data class LoginUserDataResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("username") var username: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("birthdate") var birthdate: String? = null,
    @SerializedName("user_type") var userType: String? = null,
    @SerializedName("country_code") var countryCode: Int? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("phone_verified") var phoneVerified: Boolean? = null,
    @SerializedName("phone_verification_code") var phoneVerificationCode: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("house_number") var houseNumber: String? = null,
    @SerializedName("zipcode") var zipcode: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("notifications_enabled") var notificationEnabled: Boolean? = null,
    @SerializedName("analytics_enabled") var analyticsEnabled: Boolean? = null,
    @SerializedName("receive_news_letter") var receiveNewsLetter: Boolean? = null,
    @SerializedName("has_set_password") var has_set_password: Boolean? = null,
    @SerializedName("fcm_token") var fcmToken: String? = null
)
