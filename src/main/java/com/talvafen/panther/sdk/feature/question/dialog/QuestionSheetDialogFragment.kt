/*
 * configureView resolves the question from the constructor model and index, then builds exactly
 * one answer view for answerType. Text, poll and voice paths all submit through sendAnswer.
 * sendAnswer shows the loader, runs the suspend request on the view lifecycle scope, and on
 * success calls the callbacks and may close the sheet. The voice path is a three-state machine
 * driven by setVoiceState. The recorder, the MediaPlayer and one progressJob are shared between
 * the recording timer and the playback progress loop. onDestroyView stops and releases them.
 */
package com.talvafen.panther.sdk.feature.question.dialog

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.question.AnswerType
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.commons.utils.BALPermissionsConstants.RequestTypes
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.databinding.FragmentQuestionSheetDialogBinding
import com.talvafen.panther.sdk.databinding.PollsAnswerViewBinding
import com.talvafen.panther.sdk.databinding.PollsItemAnswerViewBinding
import com.talvafen.panther.sdk.databinding.VoiceAnswerViewBinding
import com.talvafen.panther.sdk.feature.permissions.PermissionsNavigator
import com.talvafen.panther.sdk.feature.question.answer.callback.AnswerViewInterface
import com.talvafen.panther.sdk.feature.question.answer.textanswer.TextAnswerView
import com.talvafen.panther.sdk.feature.question.answer.voiceanswer.LameMP3Recorder
import com.talvafen.panther.sdk.feature.question.answer.voiceanswer.VoiceAnswerState
import com.talvafen.panther.sdk.feature.question.api.QuestionRepository
import com.talvafen.panther.sdk.feature.question.model.Question
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import com.talvafen.panther.sdk.feature.question.utils.QuestionClickHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Bottom sheet that answers one question of a set in the app: a text field (TEXT), a recorder
 * (VOICE) or the poll options with their results (POLL). The indicator shows the question's
 * position when the set has more than one.
 *
 * onAnswerCallback runs once an answer was accepted by the backend; questionSheetDialogCallback
 * runs whenever the sheet goes away. A text or voice answer closes
 * the sheet and shows the "answer shared" sheet; a vote stays and shows the results.
 *
 * The arguments are constructor values, not in the arguments bundle, so a sheet recreated by the
 * system has no question and closes.
 */
class QuestionSheetDialogFragment(
    private val model: QuestionModel? = null,
    private val answerType: AnswerType = AnswerType.NONE,
    private val questionIndex: Int = 0,
    private val questionSheetDialogCallback: (() -> Unit)? = null,
    private val onAnswerCallback: (() -> Unit)? = null,
    /** Where the sheet was opened from, a question section or a contest. */
    val questionClickSource: QuestionClickHelper.QuestionClickSource = QuestionClickHelper.QuestionClickSource.SECTION
) : BALBaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentQuestionSheetDialogBinding
    /**
     * Created on first use, which is the first answer sent.
     */
    private val repository by lazy { QuestionRepository() }

    /**
     * The !! is reached only after configureView has found a question, and that requires a
     * non-null model.
     */
    private val questionModel: QuestionModel
        get() = model!!

    /**
     * Null when there is no model or the index is out of range, e.g. index 3 in a set of three
     * questions.
     */
    private val question: Question?
        get() = model?.questions?.getOrNull(questionIndex)

    /**
     * Set only when the voice view is built. It stays null for text and poll answers and is
     * cleared in onDestroyView, which makes setVoiceState and togglePlayback no-ops.
     */
    private var voiceBinding: VoiceAnswerViewBinding? = null
    private var voiceState = VoiceAnswerState.IDLE
    private var recorder: LameMP3Recorder? = null
    private var player: MediaPlayer? = null
    /**
     * One job at a time: either the recording timer or the playback progress loop. Every state
     * change cancels it.
     */
    private var progressJob: Job? = null
    /**
     * The path depends only on the question set's id, so recording again writes to the same file.
     */
    private val recordingFile: File
        get() = File(requireContext().cacheDir, "question_${questionModel.id}_answer.mp3")

    /**
     * Recording starts once the user grants the microphone; a refusal leaves the recorder idle.
     */
    private val microphonePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startRecording()
        }

    override fun binding(): ViewBinding {
        binding = FragmentQuestionSheetDialogBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        // A recreated sheet, or an index past the list, closes without building any view.
        val question = question ?: run {
            dismiss()
            return
        }
        val count = questionModel.questions.size
        // A set of three questions with index 1 shows "2/3"; a single question shows nothing.
        binding.txtMultipleQuestionIndicator.text =
            if (count > 1) "${questionIndex + 1}/$count" else ""
        binding.txtQuestionTitle.text = question.questionText
        // Cleared so the container holds only the one answer view added below.
        binding.viewContainer.removeAllViews()

        when (answerType) {
            AnswerType.TEXT -> showTextAnswer(question)
            AnswerType.VOICE -> showVoiceAnswer(question)
            AnswerType.POLL -> showPoll(question)
            // The other types are not answered in the app; QuestionClickHelper never opens the
            // sheet for them.
            else -> dismiss()
        }
    }

    private fun showTextAnswer(question: Question) {
        binding.viewContainer.addView(
            TextAnswerView(
                requireContext(),
                submitButtonColor = questionModel.color,
                answerViewInterface = AnswerViewInterface { text ->
                    // Blank text is not sent; the backend would reject it.
                    if (text.isNotBlank()) {
                        sendAnswer(closeOnSuccess = true) {
                            // The text is trimmed before posting, and the sheet closes once the
                            // backend accepts it.
                            repository.postAnswer(questionModel.id, question.questionId, text.trim())
                        }
                    }
                }
            )
        )
    }

    /**
     * Unanswered: one row per option, a tap votes for it. Answered: every option with its share of
     * the votes, the user's choice included.
     */
    private fun showPoll(question: Question) {
        // Inflated with attachToParent true, so it is already in viewContainer.
        val poll = PollsAnswerViewBinding.inflate(LayoutInflater.from(requireContext()), binding.viewContainer, true)
        poll.btnClose.setIconResource(R.drawable.ic_close)
        poll.btnClose.backgroundTintList = ColorStateList.valueOf(questionModel.color)
        poll.btnClose.setOnClickListener { dismiss() }
        // The first render uses the stored userAnswer; null means the user has not voted and the
        // rows stay tappable.
        showPollOptions(poll, question, question.userAnswer, question.votes)
    }

    private fun showPollOptions(
        poll: PollsAnswerViewBinding,
        question: Question,
        answer: String?,
        votes: Map<String, Int>
    ) {
        // Clears the rows so that the re-render after a vote replaces them instead of adding to
        // them.
        poll.pollsContainer.removeAllViews()
        // The total is summed over the votes map, not over question.options.
        val total = votes.values.sum()
        question.options.forEach { option ->
            val item = PollsItemAnswerViewBinding.inflate(layoutInflater, poll.pollsContainer, true)
            item.txtPoll.text = option
            if (answer == null) {
                item.txtPollPercentage.text = ""
                item.pollsProgress.progress = 0
                item.root.setOnClickListener {
                    // The sheet stays open. onSent re-renders with the chosen option as the answer
                    // and its count raised by one, e.g. votes A=2, B=1 become A=2, B=2 after
                    // voting B.
                    sendAnswer(closeOnSuccess = false, onSent = {
                        // The vote is counted locally, so the results show without a reload.
                        val newVotes = votes + (option to (votes[option] ?: 0) + 1)
                        showPollOptions(poll, question, option, newVotes)
                    }) {
                        repository.postAnswer(questionModel.id, question.questionId, option)
                    }
                }
            } else {
                // Integer division truncates: with A=1 and B=2 the rows show 33% and 66%. A zero
                // total gives 0% and avoids division by zero.
                val percent = if (total == 0) 0 else ((votes[option] ?: 0) * 100) / total
                item.txtPollPercentage.text = "$percent%"
                item.pollsProgress.progress = percent
                item.pollsProgress.progressTintList = ColorStateList.valueOf(questionModel.color)
                // Only the user's option is marked selected; every row shows its share.
                item.txtPoll.isSelected = option == answer
            }
        }
    }

    /**
     * IDLE: the button records. RECORDING: the button stops, the timer runs. RECORD_PREVIEW: the
     * button plays or pauses the recording, which can be recorded again or sent.
     */
    private fun showVoiceAnswer(question: Question) {
        val voice = VoiceAnswerViewBinding.inflate(LayoutInflater.from(requireContext()), binding.viewContainer, true)
        // Kept so that setVoiceState and togglePlayback can reach the voice views outside this
        // method.
        voiceBinding = voice
        voice.btnSendVoiceAnswer.setIconResource(R.drawable.ic_send)
        voice.btnSendVoiceAnswer.backgroundTintList = ColorStateList.valueOf(questionModel.color)
        voice.btnRecordAgain.setIconResource(R.drawable.ic_record_start)
        voice.btnRecordPlayBack.setOnClickListener {
            when (voiceState) {
                VoiceAnswerState.IDLE -> {
                    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_GRANTED
                    ) startRecording()
                    // PermissionsNavigator's microphone sheet asks when its stored flag calls for it;
                    // else the system asks.
                    else if (!PermissionsNavigator.launchPermissions(requireActivity(), RequestTypes.REQUEST_RECORD_AUDIO))
                        // When granted, the launcher's callback starts the recording.
                        microphonePermission.launch(Manifest.permission.RECORD_AUDIO)
                }
                VoiceAnswerState.RECORDING -> stopRecording()
                VoiceAnswerState.RECORD_PREVIEW -> togglePlayback()
            }
        }
        voice.btnRecordAgain.setOnClickListener {
            // Playback is released before the file is deleted; the next recording writes to the
            // same path.
            releasePlayer()
            recordingFile.delete()
            setVoiceState(VoiceAnswerState.IDLE)
        }
        voice.btnSendVoiceAnswer.setOnClickListener {
            releasePlayer()
            // The file is resolved now, on the main thread, before the request coroutine runs.
            val file = recordingFile
            sendAnswer(closeOnSuccess = true) {
                repository.postVoiceAnswer(questionModel.id, question.questionId, file)
            }
        }
        voice.pbRecording.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags seek. The playback loop also sets progress, but with fromUser false,
                // so it never seeks back.
                if (fromUser) player?.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        setVoiceState(VoiceAnswerState.IDLE)
    }

    private fun setVoiceState(state: VoiceAnswerState) {
        // Returns when no voice view exists, which is the case for text and poll answers.
        val voice = voiceBinding ?: return
        voiceState = state
        progressJob?.cancel()
        val preview = state == VoiceAnswerState.RECORD_PREVIEW
        voice.btnRecordPlayBack.setImageResource(
            when (state) {
                VoiceAnswerState.IDLE -> R.drawable.ic_record_start
                VoiceAnswerState.RECORDING -> R.drawable.ic_record_stop
                VoiceAnswerState.RECORD_PREVIEW -> R.drawable.ic_play
            }
        )
        voice.elapsedTimeContainer.visibility = if (state == VoiceAnswerState.RECORDING) View.VISIBLE else View.GONE
        // The seek bar, the times, record-again and send are shown only in preview.
        listOf(voice.pbRecording, voice.txtStartTime, voice.txtEndTime, voice.btnRecordAgain, voice.btnSendVoiceAnswer)
            .forEach { it.visibility = if (preview) View.VISIBLE else View.GONE }
        voice.pbRecording.progress = 0
        voice.txtStartTime.text = formatTime(0)
        if (state == VoiceAnswerState.RECORDING) {
            val start = SystemClock.elapsedRealtime()
            // Refreshes every 500 ms until the next setVoiceState or the end of the view lifecycle
            // cancels it. formatTime truncates, so the display changes once per second.
            progressJob = viewLifecycleOwner.lifecycleScope.launch {
                while (true) {
                    voice.txtRecordingTime.text = formatTime(SystemClock.elapsedRealtime() - start)
                    delay(500)
                }
            }
        }
    }

    private fun startRecording() {
        // Guards against a second start, e.g. a permission result that arrives while already
        // recording.
        if (voiceState != VoiceAnswerState.IDLE) return
        // MP3, mono, 44.1 kHz; the recorder releases whatever it opened when it cannot start.
        val newRecorder = LameMP3Recorder(recordingFile)
        try {
            newRecorder.start()
        } catch (e: IOException) {
            // The state stays IDLE, so the button offers to record again.
            BALSnackBarUtils.show(requireActivity(), e.message ?: "")
            return
        }
        // Assigned only after a successful start, so stop runs only on a started recorder.
        recorder = newRecorder
        setVoiceState(VoiceAnswerState.RECORDING)
    }

    private fun stopRecording() {
        // stop finishes the file and frees the microphone; an empty recording can be redone.
        recorder?.stop()
        recorder = null
        // setVoiceState resets progress and the start time before the duration fills the end time.
        setVoiceState(VoiceAnswerState.RECORD_PREVIEW)
        // A throwaway MediaPlayer reads the length in milliseconds; any exception yields 0.
        val duration = runCatching {
            MediaPlayer().run {
                setDataSource(recordingFile.absolutePath)
                prepare()
                duration.also { release() }
            }
        }.getOrDefault(0)
        // The max is in milliseconds, matching the currentPosition values the playback loop
        // writes.
        voiceBinding?.pbRecording?.max = duration
        voiceBinding?.txtEndTime?.text = formatTime(duration.toLong())
    }

    private fun togglePlayback() {
        val voice = voiceBinding ?: return
        val current = player
        // Pausing keeps the player, so the next tap resumes from the same position.
        if (current != null && current.isPlaying) {
            current.pause()
            progressJob?.cancel()
            voice.btnRecordPlayBack.setImageResource(R.drawable.ic_play)
            return
        }
        // A player is created only for the first play after a recording; otherwise the paused or
        // completed one is reused.
        val mediaPlayer = current ?: MediaPlayer().apply {
            try {
                setDataSource(recordingFile.absolutePath)
                prepare()
            } catch (e: IOException) {
                release()
                // Returns from togglePlayback: if the file cannot be opened, the icon and state
                // stay as they were.
                return
            }
            // Completion resets the display but keeps the player, so the next tap starts it again.
            setOnCompletionListener {
                progressJob?.cancel()
                voice.btnRecordPlayBack.setImageResource(R.drawable.ic_play)
                voice.pbRecording.progress = 0
                voice.txtStartTime.text = formatTime(0)
            }
        }.also { player = it }
        mediaPlayer.start()
        voice.btnRecordPlayBack.setImageResource(R.drawable.ic_pause)
        // Updates every 200 ms and ends on its own once isPlaying turns false.
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            while (mediaPlayer.isPlaying) {
                voice.pbRecording.progress = mediaPlayer.currentPosition
                voice.txtStartTime.text = formatTime(mediaPlayer.currentPosition.toLong())
                delay(200)
            }
        }
    }

    private fun releasePlayer() {
        // The loop is cancelled first so it no longer polls the player that is released next.
        progressJob?.cancel()
        player?.release()
        player = null
    }

    /**
     * Sends an answer with the loader shown. On success onAnswerCallback runs, then onSent, and
     * with closeOnSuccess the sheet closes and the "answer shared" sheet opens; a failure shows
     * the error and keeps the sheet.
     */
    private fun sendAnswer(
        closeOnSuccess: Boolean,
        onSent: (() -> Unit)? = null,
        request: suspend () -> ApiResult<Any>
    ) {
        // The loader goes away after the request returns, whatever the result.
        showLoader(true)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = request()
            hideLoader(true)
            when (result) {
                is Success -> {
                    // onAnswerCallback runs before onSent, so callers see the accepted answer
                    // before the poll re-renders.
                    onAnswerCallback?.invoke()
                    onSent?.invoke()
                    if (closeOnSuccess) {
                        // The activity is taken before dismiss; the "answer shared" sheet is shown
                        // on it after this sheet closes.
                        val activity = requireActivity()
                        dismiss()
                        BALNavigatorUtils.showBottomSheetDialog(
                            activity,
                            AnswerSharedSheetDialogFragment.newInstance(questionModel.color)
                        )
                    }
                }
                is Error -> result.message?.let { BALSnackBarUtils.show(requireActivity(), it) }
                else -> {}
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones configureView makes for a missing question
        // or an unsupported type.
        questionSheetDialogCallback?.invoke()
    }

    override fun onDestroyView() {
        // Leaving mid-recording stops the recorder. The binding is cleared last so later state
        // changes do nothing.
        recorder?.stop()
        recorder = null
        releasePlayer()
        voiceBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Whole seconds as minutes:seconds, e.g. 75,400 ms gives "01:15". Minutes are not capped,
         * so 3,700,000 ms gives "61:40". Locale.ROOT keeps the digits ASCII.
         */
        private fun formatTime(millis: Long): String {
            val seconds = millis / 1000
            return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
