/*
 * Records analytics for one question: its numeric id, a string question number, category, answer
 * type, click source and time spent, written by Gson under snake_case keys.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * question_no is written as a JSON string and question_id as a number; the base constructor gets
 * false.
 */
data class AnalyticsQuestionModel(
    @SerializedName("question_id")
    var questionId: Int? = null,
    @SerializedName("question_no")
    var questionNo: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("answer_type")
    var answerType: String? = null,
    @SerializedName("click_source")
    var clickSource: String? = null,
    @SerializedName("time_spent")
    var timeSpent: Int? = null) : AnalyticsBaseModel(false) {

    override fun toString(): String {
        return "AnalyticsQuestionModel(questionId=$questionId, questionNo=$questionNo, category=$category, answerType=$answerType, clickSource=$clickSource, timeSpent=$timeSpent)"
    }
}
