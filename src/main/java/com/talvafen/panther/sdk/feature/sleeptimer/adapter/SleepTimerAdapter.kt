/*
 * RecyclerView adapter over a list of minute values, one platform simple_list_item_1 row each.
 * Every bind sets the row text and a click listener that reports that row's value, converted to
 * milliseconds, to the listener.
 */
package com.talvafen.panther.sdk.feature.sleeptimer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.R

/**
 * The sleep timer's choices, in minutes; a tap passes the chosen time in milliseconds on.
 */
class SleepTimerAdapter(
    private val minutes: List<Int>,
    private val listener: OnSleepTimerClicked
) : RecyclerView.Adapter<SleepTimerAdapter.ViewHolder>() {

    /**
     * The root of simple_list_item_1 is cast to TextView, so the holder's view is the text itself.
     */
    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value = minutes[position]
        holder.text.text = holder.text.context.getString(R.string.sleep_timer_minutes, value)
        /**
         * Minutes to milliseconds in Int: 45 * 60 * 1000 = 2700000. Values above 35791 minutes
         * would exceed Int.MAX_VALUE.
         */
        holder.text.setOnClickListener { listener.onClickSleepTimer(value * 60 * 1000) }
    }

    override fun getItemCount(): Int = minutes.size
}
