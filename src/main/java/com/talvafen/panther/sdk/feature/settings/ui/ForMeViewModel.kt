/*
 * Backs the For Me screen with favorites, vouchers, the offline item count and the most recently
 * played album. Network data goes through repositories, and each call returns its own new LiveData
 * that the callbacks fill via postValue. Local data comes from database DAOs. The last album goes
 * into one shared LiveData, exposed read-only as lastAlbumAdded, so repeated recentlyPlayed calls
 * update the same observers.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.FavoritesDb
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesPaginationModelResponse
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesRepository
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse
import com.talvafen.panther.sdk.feature.voucher.rest.VoucherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForMeViewModel(application: Application)  : BALBaseViewModel(application) {

  /**
   * Only recentlyPlayed writes this, so lastAlbumAdded stays empty until that method runs.
   */
  private val lastAlbumLiveData = MutableLiveData<Album>()
  val lastAlbumAdded: LiveData<Album>
    get() = lastAlbumLiveData

  private val favoritesRepository = FavoritesRepository.getInstance()
  private val voucherRepository = VoucherRepository.instance

  /**
   * The returned LiveData gets a value only if isBALSessionValid runs the block and the request
   * succeeds.
   */
  fun downloadFavoritesForMeSection(): MutableLiveData<FavoritesPaginationModelResponse> {
    val data = MutableLiveData<FavoritesPaginationModelResponse>()
    isBALSessionValid {
      downloadFavoritesInto(this, data)
    }
    return data
  }

  fun launchGetVouchers(): MutableLiveData<VoucherResponse> {
    val data = MutableLiveData<VoucherResponse>()
    isBALSessionValid {
      launchVouchersInto(this, data)
    }
    return data
  }

  /**
   * Returns the DAO's LiveData directly, so the count comes from the database's own query.
   */
  fun getOfflineRowCount(context: Context): LiveData<Int> {
    val pantherDb = PantherDb.getDatabase(context)
    return pantherDb.offlineContentDao.getRowCount()
  }

  fun recentlyPlayed(context: Context) {
    // The database read runs on the IO dispatcher, so postValue is used to hand the result back
    // off the main thread.
    viewModelScope.launch(Dispatchers.IO) {
      val favoritesDb = FavoritesDb.getDatabase(context)

      val lastAlbum = favoritesDb.recentAlbumsDao.getLastAlbum()
      lastAlbumLiveData.postValue(lastAlbum)
    }
  }

  /**
   * A missing user_type key falls back to the default, which never equals guest_users, so the user
   * counts as not a guest.
   */
  fun isGuestUser(): Boolean = BALSharedPreferencesManager.getInstance().sp.getString(
    "user_type", "") == "guest_users"

  private companion object {
    fun downloadFavoritesInto(model: ForMeViewModel, data: MutableLiveData<FavoritesPaginationModelResponse>) {
      // The favorites request passes fixed values: 1, an empty string and 10.
      model.favoritesRepository.downloadPlaylistFavorites(1,"", object : BALRestCallback<FavoritesPaginationModelResponse?> {
        override fun onSuccess(response: FavoritesPaginationModelResponse?) {
          data.postValue(response)
        }

        // Errors post nothing, so observers of the favorites LiveData see no update on failure.
        override fun onError(errorMsg: String) {
        }

      },10)
    }
    fun launchVouchersInto(model: ForMeViewModel, data: MutableLiveData<VoucherResponse>){
      model.voucherRepository.launchGetVouchers(object : BALRestCallback<VoucherResponse>{
        // Posting null on error lets observers treat null as a failed voucher load.
        override fun onError(errorMsg: String) {
          data.postValue(null)
        }

        override fun onSuccess(response: VoucherResponse?) {
          data.postValue(response)
        }
      })
    }
  }
}
