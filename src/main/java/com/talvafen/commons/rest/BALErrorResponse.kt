package com.talvafen.commons.rest

import com.google.gson.annotations.SerializedName

/**
 * Simple class which represents error model for response
 * **/
data class BALErrorResponse(
    @SerializedName("errors")
    val errors: List<String?>? = null
)
