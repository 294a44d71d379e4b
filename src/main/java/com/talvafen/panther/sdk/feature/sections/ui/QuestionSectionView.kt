/*
 * Loads a question set by id through QuestionRepository, in a coroutine on the activity's
 * lifecycleScope, and shows a shimmer while it waits; the result then feeds a
 * QuestionPagerAdapter. setup extracts the id and starts fetchQuestion. The adapter's callback
 * calls fetchQuestion again, which cancels the job held in the base view's job field before it
 * launches the next one, so only the latest request binds its result.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.QuestionLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.question.api.QuestionRepository
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import com.talvafen.panther.sdk.feature.question.view.QuestionPagerAdapter
import kotlinx.coroutines.launch

/**
 * A question set from the backend, paged one question at a time. The set id is the target_id of
 * the section's first item; after each answer the set is fetched again so votes and answers show.
 */
class QuestionSectionView(context: Context) : BALSectionsView(context) {
    private val binding: QuestionLayoutBinding =
        QuestionLayoutBinding.inflate(LayoutInflater.from(context), this)

    private val repository = QuestionRepository()

    override fun setup(section: Section) {
        super.setup(section)
        val questionId = section.items?.firstOrNull()?.target_id
        // Without a first item or a target_id there is nothing to load, so the section is hidden.
        if (questionId == null) {
            gone()
            return
        }
        fetchQuestion(questionId, section)
    }

    private fun fetchQuestion(questionId: Int, section: Section) {
        binding.shimmer.visible()
        binding.shimmer.startShimmer()
        job?.cancel()
        job = activity.lifecycleScope.launch {
            val result = repository.getQuestionById(questionId)
            binding.shimmer.hideShimmer()
            binding.shimmer.gone()
            // Any result other than Success hides the whole section instead of showing an error.
            if (result !is Success) {
                gone()
                return@launch
            }
            val response = result.data
            // The set's own color tints it; an absent or malformed color falls back to the
            // section background.
            val color = runCatching { Color.parseColor(response.color) }
                .getOrDefault(ContextCompat.getColor(context, section.backgroundColor))
            val model = QuestionModel.mapToQuestionUI(response, color)
            if (model.questions.isEmpty()) {
                gone()
                return@launch
            }
            // This call is needed because an earlier failed fetch may have hidden the view.
            visible()
            // A new adapter is set on every fetch, so after an answer the pager is rebuilt from
            // the refreshed model.
            binding.viewPagerCTA.adapter = QuestionPagerAdapter(
                activity,
                model.title,
                model,
                model.questions
            ) { fetchQuestion(questionId, section) }
        }
    }
}
