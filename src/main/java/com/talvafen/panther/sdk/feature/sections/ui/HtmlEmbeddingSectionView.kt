/*
 * Binds a section to the title and WebView of HtmlEmbeddingLayoutBinding, which is inflated into
 * this view at construction. Each setup hides the view when it finds no embedding id and refreshes
 * the title. It skips the load when the same id is already showing.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager
import com.talvafen.panther.sdk.databinding.HtmlEmbeddingLayoutBinding
import com.talvafen.panther.sdk.extensions.gone

/**
 * Shows a backend HTML embedding in a WebView. The embedding id is the target_id of the section's
 * first item; its content is loaded from the embeddings endpoint by EmbeddingManager.
 */
class HtmlEmbeddingSectionView(context: Context) : BALSectionsView(context) {
    private val binding: HtmlEmbeddingLayoutBinding =
        HtmlEmbeddingLayoutBinding.inflate(LayoutInflater.from(context), this)

    /** The embedding last loaded, so a rebind of the same section does not reload the page. */
    private var loadedTargetId: Int? = null

    override fun setup(section: Section) {
        super.setup(section)
        // Only the first item counts. A section with no items, or whose first item has no
        // target_id, hides the whole view.
        val targetId = section.items?.firstOrNull()?.target_id
        if (targetId == null) {
            gone()
            return
        }
        binding.titleHtmlId.visibility =
            if (showTitle() && !section.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.titleHtmlId.text = section.title
        // The title is updated on every call, but the page loads only when the id changes.
        if (loadedTargetId == targetId) return
        loadedTargetId = targetId
        // The id is passed as text, together with the theme's primary background color and the
        // HOME embedding type.
        EmbeddingManager.loadHTMLEmbedding(
            targetId.toString(),
            binding.webViewHtmlEmbeddingId,
            context.getColor(R.color.balBgPrimary),
            EmbeddingManager.EmbeddingType.HOME
        )
    }
}
