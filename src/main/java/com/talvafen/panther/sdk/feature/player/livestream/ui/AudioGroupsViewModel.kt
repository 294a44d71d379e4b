/*
 * Exposes a paged stream of audio-group results for one id from the playlist repository, cached in
 * the view model's scope, plus a progress flag that is raised before the stream is built and
 * lowered once it is returned.
 */
package com.talvafen.panther.sdk.feature.player.livestream.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talvafen.panther.sdk.commons.ui.viewmodel.BaseViewModel
import com.talvafen.panther.sdk.feature.player.livestream.entities.Results
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository

class AudioGroupsViewModel : BaseViewModel(){

  private val repository = PlaylistRepository()
   private val showProgressData = MutableLiveData<Boolean>()
   val showProgress = showProgressData as LiveData<Boolean>


   suspend fun getAudioGroups(audioGroupId : Int) : LiveData<PagingData<Results>> {
        showProgressData.postValue(true)

         // Caching in viewModelScope lets new observers reuse loaded pages while this view model
         // lives.
         val data = repository.getAudioGroups(audioGroupId).cachedIn(viewModelScope)
         showProgressData.postValue(false)
        return data
      }

       }
