/*
 * Shows each Question as one page: onCreateViewHolder inflates an item binding and
 * onBindViewHolder hands the question at that position to its holder. The holder always fills the
 * title, body and answered notice, and only when questionModel is non-null does it also set the
 * access icon and rebuild the answer buttons from model.answerOptions. Every button click goes to
 * QuestionClickHelper.handleClick with the model, the clicked type and an index into
 * model.questions. Both of its callbacks call fetchQuestion, so the owner can reload the data once
 * the user acts.
 */
package com.talvafen.panther.sdk.feature.question.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.databinding.QuestionItemLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.question.callback.AnswerOptionClickListener
import com.talvafen.panther.sdk.feature.question.model.Question
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import com.talvafen.panther.sdk.feature.question.utils.QuestionClickHelper
import com.talvafen.panther.sdk.options.ShowIconType
import com.talvafen.panther.sdk.options.UserTypeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * questionTitle is shared by every page, questions sets the page count and content, and a null
 * questionModel leaves pages with text only and no icons or buttons.
 */
class QuestionPagerAdapter(
    private val activity: FragmentActivity,
    private val questionTitle: String,
    private val questionModel: QuestionModel?,
    private val questions: List<Question>,
    val fetchQuestion : () -> Unit
) : RecyclerView.Adapter<QuestionPagerAdapter.QuestionItemHolder>() {

    // Read on every access so the current user type is used
    private val userType
        get() = BALSharedPreferencesManager.getString(
            "user_type",
            ""
        )

    override fun getItemCount(): Int = questions.size

    override fun onBindViewHolder(holder: QuestionItemHolder, position: Int) {
        // position is always below questions.size because getItemCount reports that size, so the
        // direct index cannot overrun.
        holder.bind(questions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionItemHolder {
        // attachToParent is false because RecyclerView attaches the returned item view itself.
        val binding = QuestionItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestionItemHolder(binding)
    }

    inner class QuestionItemHolder(private val binding: QuestionItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the item view and used for string lookups and for building buttons and
         * spacers.
         */
        val context: Context = itemView.context

        fun bind(question: Question) {
            setupTitleAndBody(question)
            questionModel?.let {
                updateAccessIcon(it)
                setupButtons(it, question)
            }
        }

        private fun updateAnsweredStatus(question: Question) {
            with(binding) {
                // With no user answer the notice is hidden; otherwise its wording depends on
                // questionModel.questions: size 1 gives the one-question string, while size 3, an
                // empty list or a null model or list all give the multiple-question string.
                if (question.userAnswer == null) {
                    tvAllQuestionAnswered.gone()
                } else {
                    tvAllQuestionAnswered.visible()
                    if (questionModel?.questions?.size == 1) {
                        tvAllQuestionAnswered.text =
                            context.getString(R.string.question_answered_one_question)
                    } else {
                        tvAllQuestionAnswered.text =
                            context.getString(R.string.question_answered_multiple_question)
                    }
                }

            }
        }

        private fun setupTitleAndBody(question: Question) {
            with(binding) {
                tvQuestionBody.text = question.questionText
                txtQuestionTitle.text = questionTitle
                updateAnsweredStatus(question)
            }
        }

        private fun updateAccessIcon(model: QuestionModel) {
            // Each branch shows at most one of lock, premium badge and premium unlock and hides
            // the others, so a recycled holder keeps no icon from an earlier binding.
            when (UserTypeUtils.findIconToShow(userType, model.accessLevel)) {
                ShowIconType.SHOW_LOCK_ICON -> {
                    binding.lockImage.visible()
                    binding.premiumBadge.gone()
                    binding.premiumUnlock.gone()
                }

                ShowIconType.DO_NOT_SNOW_ICON -> {
                    binding.premiumBadge.gone()
                    binding.lockImage.gone()
                    binding.premiumUnlock.gone()
                }

                ShowIconType.SHOW_PREMIUM_ICON -> {
                    binding.premiumBadge.visible()
                    binding.premiumUnlock.gone()
                    binding.lockImage.gone()
                }

                ShowIconType.SHOW_PREMIUM_UNLOCK -> {
                    binding.premiumUnlock.visible()
                    binding.premiumBadge.gone()
                    binding.lockImage.gone()
                }
            }
        }

        private fun setupButtons(model: QuestionModel, question: Question) {
            val isAnswered = question.userAnswer != null
            val hasNoVotes = question.votes.isEmpty()
            // Cleared first so that rebinding a recycled holder replaces the old buttons instead
            // of adding a second set.
            binding.answerButtonContainer.removeAllViews()
            model.answerOptions.forEachIndexed { index, answerType ->
                val isFirst = index == 0
                // Same value on every pass: the question's position in model.questions when it is
                // answered and has votes, else 0; e.g. an answered, voted third question gives 2.
                // model.questions must be non-null in the answered-with-votes case or the !!
                // throws, and indexOf gives -1 if the question is absent.
                val questionIndex =
                    if (isAnswered && !hasNoVotes) model.questions!!.indexOf(question) else 0

                // TEXT gets an icon button unless it is first; POLL anywhere and TEXT in first
                // place get a text button labelled by getText(context, isAnswered). All other
                // types get an icon button, so options [TEXT, POLL, TEXT] become text, text, icon.
                val button = when (answerType) {
                    AnswerType.POLL, AnswerType.TEXT -> {
                        if (answerType == AnswerType.TEXT && !isFirst) {
                            IconButtonAnswer(
                                context,
                                iconRes = answerType.iconRes,
                                isFirstAnswerOption = isFirst,
                                answerType = answerType,
                                answerOptionClickListener = object : AnswerOptionClickListener {
                                    // The answerType parameter shadows the loop variable; it is
                                    // the type the button reports, and it is what handleClick
                                    // receives.
                                    override fun onAnswerOptionClick(answerType: AnswerType) {
                                        // Closing the sheet reloads at once, while an answer
                                        // launches the reload in a coroutine on Dispatchers.Main.
                                        QuestionClickHelper.handleClick(
                                            activity,
                                            model,
                                            answerType,
                                            questionIndex,
                                            questionSheetDialogCallback = {
                                                fetchQuestion.invoke()
                                            },
                                            onAnswerCallback = {
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    // Launching on Dispatchers.Main keeps the reload on
                                                    // the main thread whatever thread invokes
                                                    // onAnswerCallback.
                                                    fetchQuestion.invoke()
                                                }
                                            }
                                        )
                                    }
                                }
                            )
                        } else {
                            TextButtonAnswer(
                                context,
                                text = answerType.getText(context,isAnswered),
                                isFirstAnswerOption = isFirst,
                                answerType = answerType,
                                answerOptionClickListener = object : AnswerOptionClickListener {
                                    override fun onAnswerOptionClick(answerType: AnswerType) {
                                        // Handled the same way as the icon button above: closing
                                        // reloads at once, an answer reloads in a coroutine.
                                        QuestionClickHelper.handleClick(
                                            activity,
                                            model,
                                            answerType,
                                            questionIndex,
                                            questionSheetDialogCallback = {
                                                fetchQuestion.invoke()
                                            },
                                            onAnswerCallback = {
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    fetchQuestion.invoke()
                                                }
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    }

                    else -> {
                        IconButtonAnswer(
                            context,
                            iconRes = answerType.iconRes,
                            isFirstAnswerOption = isFirst,
                            answerType = answerType,
                            answerOptionClickListener = object : AnswerOptionClickListener {
                                // All non-POLL, non-TEXT types share this handler, passing the
                                // shared questionIndex just like the branches above.
                                override fun onAnswerOptionClick(answerType: AnswerType) {
                                    QuestionClickHelper.handleClick(
                                        activity,
                                        model,
                                        answerType,
                                        questionIndex,
                                        questionSheetDialogCallback = {
                                            fetchQuestion.invoke()
                                        },
                                        onAnswerCallback = {
                                            CoroutineScope(Dispatchers.Main).launch {
                                                fetchQuestion.invoke()
                                            }
                                        }
                                    )
                                }
                            }
                        )
                    }
                }

                binding.answerButtonContainer.addView(button)

                // Spacers go only between buttons, so n options give n - 1 spacers; three options
                // yield button, spacer, button, spacer, button.
                if (index < model.answerOptions.size - 1) {
                    val spacer = View(context).apply {
                        // 10 converted with toDp sets the gap width, and the spacer fills the
                        // container's height.
                        layoutParams = LinearLayout.LayoutParams(10.toDp(), LinearLayout.LayoutParams.MATCH_PARENT)
                    }
                    binding.answerButtonContainer.addView(spacer)
                }
            }
            // Called once after the loop, when every button and spacer is already in the
            // container.
            binding.answerButtonContainer.fadeIn()
        }
    }
}
