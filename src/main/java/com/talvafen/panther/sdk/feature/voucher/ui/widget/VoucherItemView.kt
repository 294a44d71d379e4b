/*
 * Shows one voucher card and keeps its remaining-time label and progress bar ticking until expiry.
 * The setup calls fill in the text, logo and colors. setupExpirationTime then takes one of two
 * paths: the activated path hides the bar and counts down from now plus a duration, and the other
 * path counts from the received and expiry times and also draws progress. Both store expiryMillis
 * and call scheduleUpdates, which queues a per-minute or per-second runnable on the main looper.
 * Each runnable reschedules itself; the minutes one hands over to the seconds one, which posts a
 * VoucherExpiredEvent when time runs out.
 */
package com.talvafen.panther.sdk.feature.voucher.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.talvafen.commons.extensions.crossFade
import com.talvafen.commons.extensions.fadeOut
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.utils.BALDateUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ItemVoucherBinding
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherExpiredEvent
import com.bumptech.glide.Glide
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class VoucherItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    private val binding = ItemVoucherBinding.inflate(LayoutInflater.from(context), this)
    private var voucherId = ""
    private var color: String? = null
    /**
     * The tickers update progress only when this is exactly false, so a null passed to
     * setupExpirationTime keeps the bar still.
     */
    private var activated: Boolean? = false
    /**
     * The expiry that both tickers and onAttachedToWindow count down to. While it stays 0,
     * reattaching schedules nothing.
     */
    private var expiryMillis = 0L
    /**
     * Length of the whole validity window in seconds, used as the progress denominator. While it
     * is 0 or below, updateProgress leaves the bar untouched.
     */
    private var totalSeconds = 0L
    /**
     * Every assignment, each tick included, is passed to the remaining-time listener if one is
     * set.
     */
    var currentRemainingTimeText: String = ""
        set(value) {
            field = value
            remainingTimeListener?.onRemainingTimeChange(value)
        }
    private var remainingTimeListener: OnRemainingTimeChangeListener? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        transitionName = "voucherView"

        // Clips the container's children to the container's outline shape.
        binding.voucherContainer.clipToOutline = true
    }

    fun setRemainingTimeListener(listener: OnRemainingTimeChangeListener) {
        remainingTimeListener = listener
    }

    fun setupId(id: String?) {
        id?.let {
            voucherId = it
        }
    }

    fun setupBrandName(brandName: String?) {
        binding.voucherName.text = brandName
    }

    fun setupTitle(title: String?) {
        binding.voucherTitle.text = title
    }

    fun setupSubtitle(subtitle: String?) {
        binding.voucherSubtitle.text = subtitle
    }

    fun setupLogo(logo: String?) {
        Glide.with(context)
            .load(logo)
            .memoryTreatment()
            .crossFade()
            .into(binding.voucherLogo)
    }

    fun setupColor(color: String?) {
        this.color = color
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so color
        // must be a form it accepts, such as "#FF6600".
        ImageViewCompat.setImageTintList(
            binding.waveRightView,
            ColorStateList.valueOf(Color.parseColor(color))
        )
        ImageViewCompat.setImageTintList(
            binding.waveLeftView,
            ColorStateList.valueOf(Color.parseColor(this.color))
        )

        // The outline shadow color properties exist only from API 28, so older devices keep the
        // default shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.voucherCardView.outlineAmbientShadowColor =
                ContextCompat.getColor(context, com.talvafen.commons.R.color.balBgSecondary)
            binding.voucherCardView.outlineSpotShadowColor =
                ContextCompat.getColor(context, com.talvafen.commons.R.color.balBgSecondary)
        }
    }

    fun setupExpirationTime(
        activated: Boolean?,
        userReceivedTime: String?,
        userExpiry: String?,
        activationExpiry: String?
    ) {
        this.activated = activated

        // Only an explicit true takes the activation path. Both false and null count down from the
        // received and expiry times.
        if (activated == true) {
            setupExpirationActivationDate(activationExpiry)
        } else {
            updateRemainingTime(userReceivedTime, userExpiry)
        }

    }

    private fun setupExpirationActivationDate(activationExpiry: String?) {
        val millis = BALDateUtils.timeRemaining(activationExpiry)
        prepareActivationView(millis)
    }

    fun updateRemainingTime(userReceivedTime: String?, userExpiry: String?) {
        // toLong throws NumberFormatException unless the converted string is a plain number.
        val receivedMillis = BALDateUtils.toMillisStr(userReceivedTime).toLong()
        val expiryMillisStr = BALDateUtils.toMillisStr(userExpiry).toLong()
        expiryMillis = BALDateUtils.toMillis(userExpiry)
        // A voucher received at 10:00 that expires at 12:00 gives 7200 s, the span the progress
        // bar measures against.
        totalSeconds = (expiryMillisStr - receivedMillis) / 1000

        val millisRemaining = BALDateUtils.timeRemaining(userExpiry)
        val secondsRemaining = BALDateUtils.toSeconds(millisRemaining)

        updateProgress(secondsRemaining)
        color?.let {
            binding.timeLineProgress.progressTintList =
                ColorStateList.valueOf(Color.parseColor(it))
        }
        currentRemainingTimeText = BALDateUtils.convertRemainingToText(context, millisRemaining)
        binding.voucherTiming.text = currentRemainingTimeText
        binding.voucherTiming.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.balTextMutedColor
            )
        )
        scheduleUpdates(secondsRemaining)
    }


    fun updateProgress(secondsRemaining: Long) {
        if (totalSeconds > 0) {
            // With totalSeconds at 7200 and 1800 s left, this gives 25. The result is then capped
            // at the bar's max.
            val progress = (secondsRemaining * 100 / totalSeconds).toInt()
            binding.timeLineProgress.progress = when {
                binding.timeLineProgress.max <= progress -> {
                    binding.timeLineProgress.max
                }

                else -> progress
            }
            binding.timeLineProgress.visibility = VISIBLE
        }
    }

    fun hideRemainingTime() {
        binding.timeLineProgress.fadeOut()
        binding.voucherTiming.fadeOut()
    }

    /**
     * Pending ticks are cancelled when a child view is removed from this layout and when this
     * view itself is detached; they resume on reattach while time remains.
     */
    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        minutesHandler.removeCallbacks(minutesRunnable)
        secondsHandler.removeCallbacks(secondsRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown after reattach, for example when a recycled row comes back. It
        // works out the time left from the stored expiry, not from the old label.
        if (expiryMillis > 0L) {
            val secondsLeft = BALDateUtils.secondsRemaining(expiryMillis)
            if (secondsLeft > 0) {
                scheduleUpdates(secondsLeft)
            }
        }
    }

    override fun onDetachedFromWindow() {
        minutesHandler.removeCallbacks(minutesRunnable)
        secondsHandler.removeCallbacks(secondsRunnable)
        super.onDetachedFromWindow()
    }

    interface OnRemainingTimeChangeListener {
        fun onRemainingTimeChange(value: String)
    }

    private val minutesHandler = Handler(Looper.getMainLooper())

    private val minutesRunnable: Runnable = object : Runnable {
        override fun run() {
            // Any exception skips the reschedule, so this ticker stops until scheduleUpdates runs
            // again.
            try {
                // This local shadows the field totalSeconds; here it means the time left, not the
                // length of the window.
                val totalSeconds = BALDateUtils.secondsRemaining(expiryMillis)
                // Integer division rounds down, so anything from 60 to 119 s left shows the
                // singular one-minute text.
                val minutes = totalSeconds / 60
                if (minutes > 0) {
                    currentRemainingTimeText = when (minutes) {
                        1L -> {
                            context.resources.getString(com.talvafen.commons.R.string.time_minute_left)
                        }
                        else -> {
                            context.resources.getString(com.talvafen.commons.R.string.time_minutes_left).replace(
                                "{time}",
                                minutes.toString()
                            )
                        }
                    }

                    binding.voucherTiming.text = currentRemainingTimeText

                    if (activated == false) {
                        // Progress snaps to whole minutes here; for example, 150 s left is
                        // reported as 120 s.
                        updateProgress(minutes * 60)
                    }
                    // Repeats every 10 s, so the minute label changes within 10 s of each
                    // boundary.
                    minutesHandler.postDelayed(this, 10000)
                } else {
                    // Last minute: hand over to the per-second ticker
                    minutesHandler.removeCallbacks(this)
                    secondsHandler.postDelayed(secondsRunnable, 1000)
                }
            } catch (_: Exception) {
            }
        }
    }

    private val secondsHandler = Handler(Looper.getMainLooper())

    private val secondsRunnable = object : Runnable {
        override fun run() {
            try {
                val secondsRemaining = BALDateUtils.secondsRemaining(expiryMillis)
                if (secondsRemaining > 0) {
                    currentRemainingTimeText = context.getString(
                        com.talvafen.commons.R.string.time_seconds_left
                    ).replace("{time}", secondsRemaining.toString())

                    binding.voucherTiming.text = currentRemainingTimeText
                    if (activated == false) {
                        updateProgress(secondsRemaining)
                    }
                    secondsHandler.postDelayed(this, 1000)
                } else {
                    // INVISIBLE keeps the label's space, so the card layout does not shift.
                    binding.voucherTiming.visibility = INVISIBLE
                    // GlobalScope is not tied to this view, so the event is still posted 3 s later
                    // even if the view is detached in the meantime. voucherId is read when the
                    // post runs.
                    @OptIn(DelicateCoroutinesApi::class)
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(3000)
                        EventBus.getDefault().post(VoucherExpiredEvent(voucherId))
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    // Seconds ticker for the last minute, minutes ticker below an hour, nothing otherwise
    private fun scheduleUpdates(seconds: Long) {
        // Each call removes any runnable already queued, so only one ticker runs per view.
        binding.voucherTiming.visibility = VISIBLE
        secondsHandler.removeCallbacks(secondsRunnable)
        minutesHandler.removeCallbacks(minutesRunnable)
        when {
            // Zero or negative values also land here; the seconds ticker then hides the label and
            // posts the expiry event.
            seconds <= 60 -> {
                secondsHandler.postDelayed(secondsRunnable, 100)
            }
            seconds in 61..3599 -> {
                minutesHandler.postDelayed(minutesRunnable, 100)
            }
            else -> {
                // With an hour or more left, nothing is queued. The label keeps its initial text
                // until a later call or a reattach finds less than an hour left.
                secondsHandler.removeCallbacks(secondsRunnable)
                minutesHandler.removeCallbacks(minutesRunnable)
            }
        }
    }

    fun prepareActivationView(millis: Long) {
        activated = true
        val currentMillis = System.currentTimeMillis()
        // For example, 90 000 ms passed at time T sets the expiry to T + 90 000 ms.
        expiryMillis = currentMillis + millis
        currentRemainingTimeText = BALDateUtils.convertRemainingToText(context, millis)
        binding.timeLineProgress.visibility = INVISIBLE
        scheduleUpdates(BALDateUtils.toSeconds(millis))
        binding.voucherTiming.text = currentRemainingTimeText
        // Relies on setupColor having already stored a color that Color.parseColor accepts.
        binding.voucherTiming.setTextColor(Color.parseColor(color))
    }

}
