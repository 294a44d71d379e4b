package com.talvafen.commons.api.pojo.response.timeline

import com.talvafen.commons.types.HighlightItemTypes
import java.io.Serializable

/**
 * One item as the sections show it, resolved from a timeline highlight (playlist, article, PDF,
 * person, live stream), a remote article or a recently played album. indexInParentList is the
 * position of the source in its timeline list, or -1 when there is none; genre holds the
 * secondary line (playlist subtitle2 or the article tags joined with " • ").
 * Section is Serializable and holds these items, so this class must be too.
 */
data class DisplayHighlight(
    val id: Int,
    val indexInParentList: Int = -1,
    val type: String = "",
    val title: String = "",
    val subTitle: String = "",
    val imageUrl: String? = null,
    val externalUrl: String? = null,
    val genre: String? = null,
    val articleId: Int? = null,
    val image: String? = null,
    val ogImageUrl: String? = null,
    val accessLevel: String? = null,
    val isSponsored: Boolean = false,
    val sponsorImage: String? = null,
    val sponsorLink: String? = null,
    val sponsorTitle: String? = null,
    val partOfAudioGroup: Boolean? = null,
    val audioGroupIds: List<Int>? = null,
    val publishedDate: String? = null,
    val contentType: String? = null
) : Serializable {

    /**
     * Built from a timeline playlist, live stream or article: subtitle2 becomes genre, imageUrl3
     * the og image and the promoted fields the sponsor data. A null title or subtitle becomes "".
     */
    constructor(
        id: Int,
        indexInParentList: Int,
        type: String,
        title: String?,
        subtitle: String?,
        imageUrl: String?,
        externalLink: String?,
        subtitle2: String? = null,
        articleId: Int? = null,
        image: String? = null,
        imageUrl3: String? = null,
        accessLevel: String? = null,
        isSponsored: Boolean = false,
        promoted_logo: String? = null,
        promotedLink: String? = null,
        promotedTitle: String? = null,
        partOfAudioGroup: Boolean? = null,
        audioGroupIds: List<Int>? = null,
        publishedDate: String? = null
    ) : this(
        id = id,
        indexInParentList = indexInParentList,
        type = type,
        title = title ?: "",
        subTitle = subtitle ?: "",
        imageUrl = imageUrl,
        externalUrl = externalLink,
        genre = subtitle2,
        articleId = articleId,
        image = image,
        ogImageUrl = imageUrl3,
        accessLevel = accessLevel,
        isSponsored = isSponsored,
        sponsorImage = promoted_logo,
        sponsorLink = promotedLink,
        sponsorTitle = promotedTitle,
        partOfAudioGroup = partOfAudioGroup,
        audioGroupIds = audioGroupIds,
        publishedDate = publishedDate
    )

    /**
     * Built from a news list item: description is the subtitle, tags the joined tag names,
     * accessLevelId the access level and createdDate the publishing date.
     */
    constructor(
        id: Int,
        orderNo: Int,
        type: String,
        title: String,
        description: String,
        imageUrl: String?,
        externalLink: String?,
        tags: String?,
        image: String?,
        accessLevelId: String?,
        contentType: String?,
        createdDate: String?
    ) : this(
        id = id,
        indexInParentList = orderNo,
        type = type,
        title = title,
        subTitle = description,
        imageUrl = imageUrl,
        externalUrl = externalLink,
        genre = tags,
        image = image,
        accessLevel = accessLevelId,
        publishedDate = createdDate,
        contentType = contentType
    )

    /**
     * Built from remote section data (remote articles, live stream history); label is kept as
     * image. Null title and subtitle become "", a null isSponsored false.
     */
    constructor(
        id: Int,
        order: Int,
        type: String,
        title: String?,
        subtitle: String?,
        imageUrl: String?,
        externalUrl: String?,
        contentType: String?,
        publishedDate: String?,
        label: String? = null,
        accessLevel: String? = null,
        isSponsored: Boolean? = false,
        tags: String? = null
    ) : this(
        id = id,
        indexInParentList = order,
        type = type,
        title = title ?: "",
        subTitle = subtitle ?: "",
        imageUrl = imageUrl,
        externalUrl = externalUrl,
        genre = tags,
        image = label,
        accessLevel = accessLevel,
        isSponsored = isSponsored ?: false,
        publishedDate = publishedDate,
        contentType = contentType
    )

    /**
     * Built from a recently played album; position is its index in the timeline playlists.
     */
    constructor(
        id: Int,
        position: Int,
        type: String,
        name: String,
        subtitle: String,
        cover_image_image: String?,
        contentType: String?,
        subtitle2: String?,
        og_image_image: String?,
        sponsored: Boolean
    ) : this(
        id = id,
        indexInParentList = position,
        type = type,
        title = name,
        subTitle = subtitle,
        imageUrl = cover_image_image,
        genre = subtitle2,
        ogImageUrl = og_image_image,
        isSponsored = sponsored,
        contentType = contentType
    )

    /**
     * Exact comparison against the playable type names, as for Album.isPlayable.
     */
    val isPlayable: Boolean
        get() = type == HighlightItemTypes.PLAYLIST.type
                || type == HighlightItemTypes.PODCAST.type
                || type == HighlightItemTypes.DJMIX.type
                || type == HighlightItemTypes.LIVESTREAM.type

    /** Built by the recently played list (contentType "recently_played"). */
    val isRecentlyPlayed: Boolean
        get() = contentType == "recently_played"

    /** Built from a live stream's track history (contentType "livestream_history"). */
    val isLivestreamHistory: Boolean
        get() = contentType == "livestream_history"

    /**
     * False for the placeholders with id -1 that stand for a highlight whose target was not found.
     */
    fun isValidHighlight(): Boolean = id != -1
}
