/*
 * Decides when to show the Google Play in-app review dialog, and shows it, using two values kept
 * in shared preferences: a session counter and the time of the last prompt. Other code calls
 * incrementUserSession to raise the counter. A prompt is allowed once at least three sessions
 * exist and either no prompt was ever recorded or 30 days have passed since the last one.
 * requestReviewIfEligible checks this, asks Play for a ReviewInfo asynchronously, launches the
 * flow from that listener, and records the timestamp only when the launched flow finishes.
 * resetMetrics clears both keys, so the gating starts over.
 */
package com.talvafen.analytics.sdk

import android.app.Activity

import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import timber.log.Timber

object InAppReviewManager {
    private const val USER_SESSION_COUNT_KEY = "user_session_count"
    private const val LAST_PROMPT_TIMESTAMP_KEY = "last_review_prompt_timestamp"
    /**
     * The product is 2,592,000,000 ms. The L on 30 makes the math run in Long, which matters
     * because the value is larger than the Int maximum of about 2.147e9.
     */
    private const val PROMPT_INTERVAL_MS = 30L * 24 * 60 * 60 * 1000 // 30 days in milliseconds
    private const val MIN_SESSIONS_REQUIRED = 3

    // Increment user session count
    fun incrementUserSession() {
        val sp = BALSharedPreferencesManager.getInstance().sp
        // A missing key reads as 0, so the first call stores 1.
        val currentCount = sp.getInt(USER_SESSION_COUNT_KEY, 0)
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // isEligibleForPrompt already sees the new count.
        sp.edit()
            .putInt(USER_SESSION_COUNT_KEY, currentCount + 1)
            .apply()
        Timber.d("InAppReview: Livestream session count: ${currentCount + 1}")
    }

    // Record when we last showed the prompt
    fun recordPromptTimestamp() {
        BALSharedPreferencesManager.getInstance().sp
            .edit()
            .putLong(LAST_PROMPT_TIMESTAMP_KEY, System.currentTimeMillis())
            .apply()
        Timber.d("InAppReview: Review prompt timestamp updated")
    }

    // Check if user is eligible for review prompt
    fun isEligibleForPrompt(): Boolean {
        val sp = BALSharedPreferencesManager.getInstance().sp
        
        // Check session count requirement
        val sessionCount = sp.getInt(USER_SESSION_COUNT_KEY, 0)
        // With counts 0, 1 and 2 this returns false. The third session makes the user eligible.
        if (sessionCount < MIN_SESSIONS_REQUIRED) {
            Timber.d("InAppReview: Not enough sessions. Current: $sessionCount, Required: $MIN_SESSIONS_REQUIRED")
            return false
        }
        
        // Check time interval requirement
        val lastPromptTime = sp.getLong(LAST_PROMPT_TIMESTAMP_KEY, 0)
        // 0 is the default for an absent key, which means no prompt was ever recorded or
        // resetMetrics has run.
        if (lastPromptTime == 0L) {
            // Never shown before, allow first prompt if session count is met
            Timber.d("InAppReview: First time prompt allowed after $sessionCount sessions")
            return true
        }
        
        val currentTime = System.currentTimeMillis()
        // If the device clock moved backwards, this difference is negative, stays below the
        // interval, and is treated as too soon.
        val timeSinceLastPrompt = currentTime - lastPromptTime
        
        if (timeSinceLastPrompt < PROMPT_INTERVAL_MS) {
            // Integer division rounds down. With 19.5 days elapsed, 10.5 days remain and the log
            // shows 10.
            val daysRemaining = (PROMPT_INTERVAL_MS - timeSinceLastPrompt) / (24 * 60 * 60 * 1000)
            Timber.d("InAppReview: Too soon. $daysRemaining days remaining until next prompt")
            return false
        }
        
        Timber.d("InAppReview: 30 days passed, eligible for prompt again")
        return true
    }

    // Reset metrics
    fun resetMetrics() {
        BALSharedPreferencesManager.getInstance().sp
            .edit()
            .remove(LAST_PROMPT_TIMESTAMP_KEY)
            .remove(USER_SESSION_COUNT_KEY)
            .apply()
            
        Timber.d("InAppReview: Metrics reset")
    }

    // Request in-app review if all conditions are met
    fun requestReviewIfEligible(activity: Activity?) {
        // A missing or finishing activity skips everything silently, and no timestamp is recorded.
        if (activity == null || activity.isFinishing) return
            
        // Check if eligible based on all conditions
        if (!isEligibleForPrompt()) {
            Timber.d("InAppReview: Conditions not met for showing review")
            return
        }
        
        // The try only covers creating the manager and starting the request. Failures of the
        // asynchronous request arrive in the listener instead.
        try {
            val reviewManager = ReviewManagerFactory.create(activity)
            val request = reviewManager.requestReviewFlow()
            
            request.addOnCompleteListener { task ->
                onReviewRequestComplete(reviewManager, activity, task)
            }
        } catch (e: Exception) {
            Timber.e(e, "InAppReview: Exception while requesting review")
        }
    }

    // Handle review request completion
    private fun onReviewRequestComplete(
        reviewManager: ReviewManager,
        activity: Activity,
        task: Task<ReviewInfo>,
    ) {
        // On failure no timestamp is stored, so the next eligible call tries again.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { flowTask ->
                onReviewFlowFinished(flowTask)
            }
        } else {
            Timber.e(task.exception, "InAppReview: Failed to request review flow")
        }
    }

    // This is called when the review flow finishes
    private fun onReviewFlowFinished(flowTask: Task<Void>) {
        // Record the prompt time whatever the outcome
        recordPromptTimestamp()
        
        // Both branches only log; the timestamp is already saved by this point.
        if (flowTask.isSuccessful) {
            Timber.d("InAppReview: Review flow completed successfully")
        } else {
            Timber.w("InAppReview: Review flow failed or was cancelled")
        }
    }
}
