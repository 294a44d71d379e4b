/*
 * Sealed, so a when expression over a Payload can cover every case without an else branch. Cases
 * without data are objects and are compared by identity. The others are data classes, so two
 * payloads for the same target are equal and can be copied with changed fields. VideoPayload nests
 * a News class that holds only the fields needed to open the item.
 */
package com.talvafen.commons.utils

import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.api.pojo.response.timeline.Article

/**
 * What the user was about to open or do when a lock, login or data requirement stopped them, so
 * the flow can resume afterwards (see BALPayloadManager and LockElementEvent).
 */
sealed class Payload {

    /** Nothing to resume. */
    object EmptyPayload : Payload()

    /** Answer question questionID with answerType once the requirements are met. */
    data class AnswerQuestionPayload(
        val questionID: Int,
        val answerType: AnswerType
    ) : Payload()

    /** Open the article or PDF with this id. */
    data class ArticleIdPayload(
        val id: Int,
        val type: ArticleType
    ) : Payload()

    /** Open this timeline article; type is the highlight type it was opened from. */
    data class ArticlePayload(
        val article: Article,
        val type: String
    ) : Payload()

    /**
     * Open a news item: its detail screen, its video, or its external link.
     * needsDetailFromServer and isVideo are passed on to FragmentNavigator.openNewsDetail.
     */
    data class VideoPayload(
        val news: News,
        val needsDetailFromServer: Boolean,
        val isVideo: Boolean
    ) : Payload() {

        /**
         * The news fields needed to open it; a non-empty externalLink wins over videoUrl, which
         * wins over the in-app detail.
         */
        data class News(
            val id: Int?,
            val imageUrl: String?,
            val title: String?,
            val externalLink: String? = null,
            val videoUrl: String? = null,
            val playable: Boolean? = null
        )
    }

    /** Open the playlist, podcast or live stream with this id. */
    data class MediaContentPayload(
        val id: Int
    ) : Payload()

    /** Create a new mix. */
    object CreateMixPayload : Payload()

    /**
     * Tells ArticleIdPayload whether its id refers to an article or a PDF, since the id alone does
     * not say which.
     */
    enum class ArticleType {
        ARTICLE,
        PDF
    }
}
