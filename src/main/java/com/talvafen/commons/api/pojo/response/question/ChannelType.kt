/*
 * Maps the messaging channel names in question data to the answer button type for each channel.
 */
package com.talvafen.commons.api.pojo.response.question

/**
 * Messaging channels of external answer providers; value is the "channel_type" string. Any other
 * string reads as UNKNOWN.
 */
enum class ChannelType(val value: String) {
    WHATSAPP("whatsapp"),
    TELEGRAM("telegram"),
    VIBER("viber"),
    UNKNOWN("");

    /**
     * The answer type whose button opens this channel; UNKNOWN maps to NONE.
     */
    fun mapToQuestionAnswerType(): AnswerType = when (this) {
        WHATSAPP -> AnswerType.WHATSAPP
        TELEGRAM -> AnswerType.TELEGRAM
        VIBER -> AnswerType.VIBER
        UNKNOWN -> AnswerType.NONE
    }
}
