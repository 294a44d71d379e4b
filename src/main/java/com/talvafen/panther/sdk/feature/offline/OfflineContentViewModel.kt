/*
 * Gives a screen the stored offline entries as one LiveData taken from PantherDb's offline content
 * DAO.
 */
package com.talvafen.panther.sdk.feature.offline

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.talvafen.commons.db.OfflineContent
import com.talvafen.commons.db.PantherDb

/**
 * The offline content screen's data: every stored offline entry, as Room LiveData that re-emits
 * whenever the offline_content table changes (a download finishes or an entry is deleted).
 */
class OfflineContentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Fetched once at construction; observers only subscribe, and nothing triggers a reload.
     */
    val allOfflineContent: LiveData<List<OfflineContent>> =
        PantherDb.getDatabase(application).offlineContentDao.allOfflineData
}
