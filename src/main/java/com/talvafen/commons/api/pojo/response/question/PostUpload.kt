/*
 * Gson model that names an uploaded file and its storage class.
 */
package com.talvafen.commons.api.pojo.response.question

import com.google.gson.annotations.SerializedName

data class PostUpload(
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("storage_class")
    val storageClass: String = "STANDARD_IA"
)
