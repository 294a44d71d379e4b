/*
 * Bottom sheet that lists fixed sleep-timer durations and, on a tap, starts the timer and closes
 * itself. binding() inflates the layout and stores it in the lateinit field that configureView
 * then reads, so binding() must run first. The adapter reports the chosen row back through
 * onClickSleepTimer, which passes it to the player service and to the parent full-screen player.
 */
package com.talvafen.panther.sdk.feature.sleeptimer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentSleepTimerBinding
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment.FullScreenPlayerFragment
import com.talvafen.panther.sdk.feature.sleeptimer.adapter.OnSleepTimerClicked
import com.talvafen.panther.sdk.feature.sleeptimer.adapter.SleepTimerAdapter

/**
 * Bottom sheet of the full-screen player that sets the sleep timer: playback stops when the
 * chosen time has passed.
 */
class SleepTimerFragment : BALBaseBottomSheetDialogFragment(), OnSleepTimerClicked {

    private lateinit var binding: FragmentSleepTimerBinding

    override fun binding(): ViewBinding {
        binding = FragmentSleepTimerBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        binding.connectedDeviceTitle.text = getString(R.string.sleep_timer_title)
        binding.timesList.layoutManager = LinearLayoutManager(requireContext())
        // The entries are minutes; the adapter converts them before calling back, so 15 arrives as
        // 900000.
        binding.timesList.adapter = SleepTimerAdapter(listOf(15, 30, 45, 60), this)
    }

    override fun onClickSleepTimer(endTimeMillis: Int) {
        // Both calls are null-safe: with no player service, or with a parent that is not
        // FullScreenPlayerFragment, that step is skipped and the sheet still dismisses.
        pantherPlayerService()?.startSleepTimer(endTimeMillis)
        (parentFragment as? FullScreenPlayerFragment)?.showSleepTimer(endTimeMillis)
        dismiss()
    }
}
