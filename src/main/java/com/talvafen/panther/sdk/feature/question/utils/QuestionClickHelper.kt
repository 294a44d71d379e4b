/*
 * Decides what happens when a question's answer option is tapped. A click first clears the stored
 * answer payload and logs an attempt. It then checks the question's access level against the user
 * type from shared preferences: a locked question only posts a LockElementEvent on the default
 * EventBus. An unlocked question with outstanding requirements opens a registration bottom
 * fragment that carries an AnswerQuestionPayload and forwards its data-sent signal to the caller's
 * callback. Otherwise the answer type picks the question sheet, the list of external channels, or
 * a direct external link.
 */
package com.talvafen.panther.sdk.feature.question.utils

import androidx.fragment.app.FragmentActivity
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.types.BALMissingRequirementsTypes
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsQuestionModel
import com.talvafen.panther.sdk.commons.ui.fragment.BALProcessFragment
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.feature.login.ui.RegisterAddressPhoneProcessFragment
import com.talvafen.panther.sdk.feature.login.ui.RegisterAddressSlidingFragment
import com.talvafen.panther.sdk.feature.login.ui.RegisterBirthdateSlidingFragment
import com.talvafen.panther.sdk.feature.login.ui.RegisterMultiStepProcessFragment
import com.talvafen.panther.sdk.feature.login.ui.RegisterPhoneSlidingFragment
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import com.talvafen.panther.sdk.feature.question.dialog.ExternalChannelSheetDialogFragment
import com.talvafen.panther.sdk.feature.question.dialog.QuestionSheetDialogFragment
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import com.talvafen.panther.sdk.helpers.MissingRequirementUtils
import com.talvafen.panther.sdk.options.UserTypeUtils
import app.bridge.case_
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Helper class to centralize question click handling logic
 */
object QuestionClickHelper {
    /**
     * Retrieves the user type from shared preferences.
     */
    fun getUserType(): String {
        return case_.a(BALSharedPreferencesManager.Companion, "user_type", "")
    }

    /**
     * The enum name is lowercased for analytics and is also passed to QuestionSheetDialogFragment
     * as is.
     */
    enum class QuestionClickSource {
        SECTION, CONTEST
    }

    /**
     * Handles additional operations before launching question dialog.
     *
     * @param questionSheetDialogCallback Optional callback passed to the question dialog and invoked once missing requirement data is sent
     * @param questionClickSource Question click source, either SECTION or CONTEST
     */
    fun handleClick(
        activity: FragmentActivity,
        questionModel: QuestionModel,
        answerType: AnswerType,
        questionIndex: Int,
        questionSheetDialogCallback: (() -> Unit)? = null,
        onAnswerCallback: (() -> Unit)? = null,
        questionClickSource: QuestionClickSource = QuestionClickSource.SECTION
    ) {
        // This runs before any branch, so every path, including the locked one, starts with the
        // answer payload cleared.
        QuestionViewModel.clearAnswerQuestionPayload()

        // Because of short-circuit evaluation, questions[questionIndex] is read only for POLL, so
        // only polls need a valid index here. A TEXT click is always tracked, and a poll is
        // tracked only while its question at that index has no userAnswer.
        if (answerType != AnswerType.POLL || questionModel.questions[questionIndex].userAnswer == null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so SECTION
            // always becomes "section".
            trackQuestionAnswerAttempt(
                questionId = questionModel.id,
                clickSource = questionClickSource.name.lowercase(Locale.ROOT),
                answerType = answerType.name.lowercase(Locale.ROOT)
            )
        }

        // The user type is read once and used both for the access check and as userLockType in the
        // lock event.
        val userType = getUserType()

        // Only unlocked items reach the requirement and answer logic; everything else goes to the
        // else branch.
        if (UserTypeUtils.isItemUnlocked(userType, questionModel.accessLevel)) {
            // Filtering keeps the order of questionModel.missingRequirements, and that order
            // matters for the single-requirement selection below.
            val completedDataTypes = MissingRequirementUtils.getCompletedDataTypes()
            val uncompletedMissingRequirements =
                questionModel.missingRequirements.filter { !completedDataTypes.contains(it) }
            // An empty list, meaning none are required or all are completed, skips straight to the
            // answer-type dispatch.
            if (uncompletedMissingRequirements.isNotEmpty()) {
                val containsAddressPhone =
                    uncompletedMissingRequirements.contains(BALMissingRequirementsTypes.ADDRESS_PHONE.value)
                val containsAddress =
                    uncompletedMissingRequirements.contains(BALMissingRequirementsTypes.ADDRESS.value)
                val containsPhone =
                    uncompletedMissingRequirements.contains(BALMissingRequirementsTypes.PHONE_NUMBER.value)
                val containsBirthdate =
                    uncompletedMissingRequirements.contains(BALMissingRequirementsTypes.BIRTHDATE.value)

                // Combined cases are checked before single ones, in this order, so birthdate
                // paired with another requirement always gets one multi-step flow. For example,
                // uncompleted [ADDRESS_PHONE, ADDRESS, BIRTHDATE] matches this first branch, and
                // [PHONE_NUMBER, BIRTHDATE] falls to the third.
                if (containsAddressPhone && containsBirthdate) {
                    BALNavigatorUtils.addSlidingBottomFragment(
                        activity = activity,
                        fragment = RegisterMultiStepProcessFragment().apply {
                            // The payload ties the registration flow to this question id and
                            // answer type.
                            payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                            // When the fragment reports its data as sent, the caller's
                            // questionSheetDialogCallback runs; if it is null, nothing happens.
                            missingRequirementInterface = object : MissingRequirementInterface {
                                override fun onDataSend() {
                                    questionSheetDialogCallback?.invoke()
                                }
                            }
                            requirementType = RegisterMultiStepProcessFragment.RequirementType.ADDRESS_PHONE_BIRTHDATE
                        },
                        tag = BALProcessFragment::class.simpleName
                    )
                    // Returning here means no answer sheet or link opens on this click.
                    return
                } else if (containsAddress && containsBirthdate) {
                    BALNavigatorUtils.addSlidingBottomFragment(
                        activity = activity,
                        fragment = RegisterMultiStepProcessFragment().apply {
                            payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                            missingRequirementInterface = object : MissingRequirementInterface {
                                override fun onDataSend() {
                                    questionSheetDialogCallback?.invoke()
                                }
                            }
                            requirementType = RegisterMultiStepProcessFragment.RequirementType.ADDRESS_BIRTHDATE
                        },
                        tag = BALProcessFragment::class.simpleName
                    )
                    return
                } else if (containsPhone && containsBirthdate) {
                    BALNavigatorUtils.addSlidingBottomFragment(
                        activity = activity,
                        fragment = RegisterMultiStepProcessFragment().apply {
                            payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                            missingRequirementInterface = object : MissingRequirementInterface {
                                override fun onDataSend() {
                                    questionSheetDialogCallback?.invoke()
                                }
                            }
                            requirementType = RegisterMultiStepProcessFragment.RequirementType.PHONE_BIRTHDATE
                        },
                        tag = BALProcessFragment::class.simpleName
                    )
                    return
                }

                // An unrecognized first requirement falls through to the regular answer flow
                when (uncompletedMissingRequirements[0]) {
                    // Only the first uncompleted requirement is acted on. For example, [ADDRESS,
                    // PHONE_NUMBER] without birthdate opens just the address fragment, even though
                    // the phone number is missing as well.
                    BALMissingRequirementsTypes.PHONE_NUMBER.value -> {
                        BALNavigatorUtils.addSlidingBottomFragment(
                            activity = activity,
                            fragment = RegisterPhoneSlidingFragment().apply {
                                payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                                missingRequirementInterface = object : MissingRequirementInterface {
                                    override fun onDataSend() {
                                        questionSheetDialogCallback?.invoke()
                                    }
                                }
                            })
                        return
                    }

                    // This fragment is added without a tag, like the phone and birthdate sliders,
                    // whereas the process and multi-step fragments use the BALProcessFragment tag.
                    BALMissingRequirementsTypes.ADDRESS.value -> {
                        BALNavigatorUtils.addSlidingBottomFragment(
                            activity = activity,
                            fragment = RegisterAddressSlidingFragment().apply {
                                payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                                missingRequirementInterface = object : MissingRequirementInterface {
                                    override fun onDataSend() {
                                        questionSheetDialogCallback?.invoke()
                                    }
                                }
                            })
                        return
                    }

                    // ADDRESS_PHONE alone uses the two-step process fragment instead of the
                    // multi-step one, which is reserved for combinations that include birthdate.
                    BALMissingRequirementsTypes.ADDRESS_PHONE.value -> {
                        BALNavigatorUtils.addSlidingBottomFragment(
                            activity = activity,
                            fragment = RegisterAddressPhoneProcessFragment().apply {
                                payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                                missingRequirementInterface = object : MissingRequirementInterface {
                                    override fun onDataSend() {
                                        questionSheetDialogCallback?.invoke()
                                    }
                                }
                            },
                            tag = BALProcessFragment::class.simpleName
                        )
                        return
                    }

                    // Birthdate reaches this branch only when it comes first and none of
                    // ADDRESS_PHONE, ADDRESS or PHONE_NUMBER is also uncompleted, since each of
                    // those pairs was handled above.
                    BALMissingRequirementsTypes.BIRTHDATE.value -> {
                        BALNavigatorUtils.addSlidingBottomFragment(
                            activity = activity,
                            fragment = RegisterBirthdateSlidingFragment().apply {
                                payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
                                missingRequirementInterface = object : MissingRequirementInterface {
                                    override fun onDataSend() {
                                        questionSheetDialogCallback?.invoke()
                                    }
                                }
                            })
                        return
                    }
                }
            }

            // This dispatch is reached only for an unlocked question with no outstanding
            // requirements, or when the first requirement matches none of the known values.
            when (answerType) {
                AnswerType.TEXT,
                AnswerType.VOICE,
                AnswerType.POLL -> {
                    // Text, voice and poll answers all use the same in-app sheet; the answer type
                    // and index decide what it shows.
                    showQuestionSheetDialog(
                        activity,
                        questionModel,
                        answerType,
                        questionIndex,
                        questionSheetDialogCallback,
                        onAnswerCallback,
                        questionClickSource
                    )
                }

                // MORE shows every external provider and leaves the choice to the user.
                AnswerType.MORE -> {
                    showExternalChannelSheet(activity, questionModel)
                }

                else -> {
                    // The first provider whose channel type maps to this answer type is used. If
                    // none matches, provider?.link is null, and that null is what
                    // openExternalChannelLink receives.
                    val provider =
                        questionModel.externalMessagingProviders.firstOrNull { it.channelType.mapToQuestionAnswerType() == answerType }
                    ExternalChannelLinkUtils.openExternalChannelLink(activity, provider?.link)
                }
            }
        } else {
            // The locked path shows no requirement or answer UI of its own; what the user sees
            // depends on whoever handles the posted event.
            postLockElementEvent(questionModel, userType, answerType)
            return
        }
    }

    /**
     * Posts a lock element event when access is denied.
     */
    fun postLockElementEvent(
        questionModel: QuestionModel,
        userType: String,
        answerType: AnswerType
    ) {
        // isPaymentActive falls back to false when getPaymentAllowed() returns null. The payload
        // has the same shape as in the requirement flows, and isOpeningQuestion is always true
        // from this helper.
        EventBus.getDefault().post(
            LockElementEvent(
                isPaymentActive = (BALPlayer.Companion.getPaymentAllowed()?.isPaymentAllowed
                    ?: false),

                itemLockType = UserTypeUtils.mapItemType(questionModel.accessLevel),
                userLockType = userType,
                requiredLockType = questionModel.accessLevel,
                isOpeningQuestion = true,
                payload = Payload.AnswerQuestionPayload(questionModel.id, answerType)
            )
        )
    }

    /**
     * Show question sheet dialog.
     *
     * @param questionSheetDialogCallback Optional callback passed to the question sheet dialog
     */
    fun showQuestionSheetDialog(
        activity: FragmentActivity,
        questionModel: QuestionModel,
        answerType: AnswerType,
        questionIndex: Int,
        questionSheetDialogCallback: (() -> Unit)? = null,
        onAnswerCallback: (() -> Unit)? = null,
        questionClickSource: QuestionClickSource = QuestionClickSource.SECTION
    ) {
        // All arguments, including both callbacks and the click source, go to the dialog
        // unchanged; this method does no access or requirement checks itself.
        BALNavigatorUtils.showBottomSheetDialog(
            activity, QuestionSheetDialogFragment(
                questionModel,
                answerType,
                questionIndex,
                questionSheetDialogCallback,
                onAnswerCallback,
                questionClickSource
            )
        )
    }

    /**
     * Shows a sheet dialog with the list of external channels for a given question
     */
    fun showExternalChannelSheet(activity: FragmentActivity, questionModel: QuestionModel) {
        // The full provider list is passed without filtering by answer type.
        BALNavigatorUtils.showBottomSheetDialog(
            activity, ExternalChannelSheetDialogFragment(questionModel.externalMessagingProviders)
        )
    }

    /**
     * Tracks a question answer attempt with the specified parameters.
     *
     * This function sends an analytics event to the BALAnalytics service with the provided
     * question details to record that a user has attempted to answer a question.
     *
     * @param questionId The unique identifier of the question being answered
     * @param clickSource The source from which the question answer attempt was initiated,
     *                    either "section" or "contest"
     * @param answerType The type of answer format being used (e.g., "text", "voice", "poll", etc.)
     */
    fun trackQuestionAnswerAttempt(
        questionId: Int, clickSource: String, answerType: String
    ) {
        // The question details are nested inside a generic model, which becomes the event's
        // properties.
        val analyticsGenericModel = AnalyticsGenericModel(
            question = AnalyticsQuestionModel(
                questionId = questionId,
                clickSource = clickSource,
                answerType = answerType
            )
        )

        // The event name is fixed, so all answer types and click sources share one event and are
        // told apart only by the lowercased properties.
        BALAnalytics.instance.track(
            eventName = "question_answer_attempt",
            properties = analyticsGenericModel
        )
    }
}
