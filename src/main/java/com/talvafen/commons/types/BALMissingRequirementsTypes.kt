/*
 * Each constant carries the exact lowercase string the server sends, so server lists are matched
 * on value, not on the constant name.
 */
package com.talvafen.commons.types

/**
 * User data a question can require before it is answered; value is the string the server lists in
 * "missing_requirements". ADDRESS_PHONE stands for both address and phone number.
 */
enum class BALMissingRequirementsTypes(val value: String) {
    ADDRESS("address"),
    PHONE_NUMBER("phone_number"),
    ADDRESS_PHONE("address_phone"),
    BIRTHDATE("birthdate")
}
