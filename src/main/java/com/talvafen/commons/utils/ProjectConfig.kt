/*
 * Keeps a per-episode log of skips in shared preferences and derives limits from it: each skip is
 * one string set entry made of the episode id, an underscore and a UTC ISO timestamp. addSkip
 * appends entries, getSkipTimes filters and sorts one episode's timestamps, and getSkipCount
 * deletes those an hour old or older from storage before counting the rest. The remaining-count
 * and remaining-minutes methods build on those two. One editor is shared by every write, and each
 * write commits synchronously.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.content.SharedPreferences
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Minutes

class ProjectConfig(val context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("preferences_bal_sdk", 0)
    private val editor: SharedPreferences.Editor = preferences.edit()
    private val skipArrayKey = "SKIP_ARRAY_KEY_VALUE"

    init {
        editor.apply()
    }

    fun getSkipEntries(): Set<String> {
        // A missing key yields an empty set; callers copy the result into a new HashSet before
        // editing it, since the set SharedPreferences returns must not be modified.
        return preferences.getStringSet(skipArrayKey, emptySet<String>()) ?: emptySet<String>()
    }

    fun addSkip(episodeId: Int) {
        val skipArray = hashSetOf<String>()
        skipArray.addAll(getSkipEntries())
        val time = DateTime(DateTimeZone.UTC).toString()
        // The timestamp holds no underscore, which getSkipTimes relies on when splitting.
        skipArray.add("${episodeId}_$time")
        editor.putStringSet(skipArrayKey, skipArray)
        editor.commit()
    }

    fun getRemainingSkipCount(episodeId: Int): Int {
        // Six minus the skips younger than an hour, clamped at zero: two recent skips give 4,
        // eight give 0.
        val count = 6 - getSkipCount(episodeId)
        return if (count < 0) 0 else count
    }

    fun getRemainingTimeInMin(episodeId: Int): Int {
        val times = getSkipTimes(episodeId)
        // Needs at least one stored time for the episode, as last() throws on an empty list; the
        // list is sorted, so a newest skip 20 minutes old gives 40.
        val lastTime = times.last()
        val lastTimePassed = getMinutesSince(DateTime(lastTime))
        return 60 - lastTimePassed
    }

    fun getSkipCount(episodeId: Int): Int {
        val skipArray = hashSetOf<String>()
        skipArray.addAll(getSkipEntries())
        val timesToRemove = arrayListOf<String>()
        // The cast holds because getSkipTimes builds an ArrayList.
        val times = getSkipTimes(episodeId) as ArrayList<String>

        val timesConsidered = arrayListOf<String>()
        try {
            for (time in times) {
                val uniqueId = "${episodeId}_$time"
                if (timesConsidered.contains(uniqueId)) {
                    continue
                }
                val timePassed = DateTime(time)
                val min = getMinutesSince(timePassed)
                // Example: with skips 70 and 20 minutes old, the inner loop marks only the
                // 70-minute one, so the count returned is 1.
                if (min >= 60) {
                    timesConsidered.add(uniqueId)
                    timesToRemove.add(time)

                    // Lets remove another hour from >1hr timePassed

                    for (ti in times) {
                        val ttt = DateTime(ti)
                        // Other times for this episode are dropped too, but only once they are
                        // an hour old or older themselves.
                        if (getMinutesSince(ttt) >= 60) {
                            timesToRemove.add(ti)
                            val ui = "${episodeId}_$ti"
                            timesConsidered.add(ui)
                        }
                    }
                }
            }


            var didModify = false
            // Removes the stored strings rebuilt from the id and time; storage is rewritten only
            // when something was marked.
            timesConsidered.forEach {
                skipArray.remove(it)
                didModify = true
            }
            if (didModify) {
                editor.putStringSet(skipArrayKey, skipArray)
                editor.commit()
            }
            timesToRemove.forEach {
                times.remove(it)
            }
        } catch (e: Exception) {
            // Any failure, such as an unparsable timestamp, wipes every episode's skips and makes
            // the count zero.
            editor.putStringSet(skipArrayKey, setOf())
            editor.commit()
            times.clear()
        }
        return times.size
    }

    fun getSkipTimes(episodeId: Int): List<String> {
        val skipArray = hashSetOf<String>()
        skipArray.addAll(getSkipEntries())
        val filteredSkipArray = arrayListOf<String>()
        skipArray.forEach {
            val split = it.split("_")
            // Entries that do not split into exactly two parts are ignored.
            if (split.size == 2) {
                val key = split[0]
                val value = split[1]
                val listKey = key.toInt()
                if (listKey == episodeId) {
                    filteredSkipArray.add(value)
                }
            }
        }
        // All times share one UTC ISO format, so string order is time order and the last element
        // is the newest.
        filteredSkipArray.sort()
        return filteredSkipArray
    }

    fun getMinutesSince(timePassed: DateTime): Int {
        val utcTime = DateTime(DateTimeZone.UTC)
        val minutes = Minutes.minutesBetween(timePassed, utcTime)
        // Whole minutes, rounded toward zero; negative for a time in the future.
        return minutes.minutes
    }

}
