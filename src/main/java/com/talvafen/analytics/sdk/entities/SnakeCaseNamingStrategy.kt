/*
 * Gives Gson a field-naming rule that turns camelCase field names into snake_case keys.
 */
package com.talvafen.analytics.sdk.entities

import com.google.gson.FieldNamingStrategy

import java.lang.reflect.Field

class SnakeCaseNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        val input = field.name

        val snakeCaseName = StringBuilder()

        val length = input.length
        for (i in 0 until length) {
            val currentChar = input[i]

            // A leading capital gets no underscore, and every later capital gets one, so ipAddress
            // becomes ip_address and URL becomes u_r_l.
            if (currentChar.isUpperCase() && i > 0) {
                snakeCaseName.append('_')
            }

            snakeCaseName.append(currentChar.lowercaseChar())
        }

        return snakeCaseName.toString()
    }
}
