/*
 * Room row for table ads_tracker; an id of 0 lets Room generate the key on insert.
 */
package com.talvafen.commons.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ads_tracker")
data class AdsTracker(@PrimaryKey(autoGenerate = true)
val id: Long=0,
val placement_id: String,
val created_at: Long,
val is_shown: Boolean,
val adsType: String)
