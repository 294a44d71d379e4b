/*
 * Wraps the voucher repository's callback API in LiveData for the voucher screens. Each method
 * creates a new LiveData, hands the repository call to isBALSessionValid and returns the LiveData
 * at once. The callback posts the result later, so observers see a value only after the request
 * completes. postValue passes values to the main thread, which means the callbacks may run on any
 * thread. Error messages are dropped: a failure becomes null, or false in the case of removal.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherActivateResponse
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse
import com.talvafen.panther.sdk.feature.voucher.rest.VoucherRepository

class WalletViewModel(application: Application): BALBaseViewModel(application) {

    /**
     * Taken from VoucherRepository.instance rather than created by this view model.
     */
    val repository: VoucherRepository = VoucherRepository.instance

    /**
     * The nullable type lets onError post null, which WalletSectionFragment treats like an empty
     * result.
     */
    fun launchGetVouchers(): MutableLiveData<VoucherResponse?> {
        val liveData: MutableLiveData<VoucherResponse?> = MutableLiveData()


        // If isBALSessionValid does not run this block, nothing is ever posted and the observer
        // never fires.
        isBALSessionValid {
            repository.launchGetVouchers(object : BALRestCallback<VoucherResponse> {
                override fun onSuccess(response: VoucherResponse?) {
                    liveData.postValue(response)
                }

                override fun onError(errorMsg: String) {
                    liveData.postValue(null)
                }
            })
        }
        return liveData
    }

    fun launchGetVoucherDetail(voucherId: String): MutableLiveData<VoucherModel> {
        val liveData: MutableLiveData<VoucherModel> = MutableLiveData()

        // The type is declared non-null, but onError and a null success body both post null, so
        // observers must handle null.
        isBALSessionValid {repository.launchGetVoucherDetail(voucherId, object : BALRestCallback<VoucherModel> {
            override fun onSuccess(model: VoucherModel?) {
                liveData.postValue(model)
            }

            override fun onError(errorMsg: String) {
                liveData.postValue(null)
            }
        })}

        return liveData
    }

    fun launchRemoveVoucher(voucherId: String): MutableLiveData<Boolean> {
        val result: MutableLiveData<Boolean> = MutableLiveData()

        isBALSessionValid { repository.launchRemoveVoucher(voucherId, object : BALRestCallback<Any>{
            override fun onSuccess(response: Any?) {
                // Any success counts, whatever the body. A failure posts false rather than null,
                // so observers always receive a Boolean.
                result.postValue(true)
            }

            override fun onError(errorMsg: String) {
                result.postValue(false)
            }            
        })}
        
        return result
    }    

    fun launchGetPromotionVouchers(): MutableLiveData<VoucherResponse> {
        val data: MutableLiveData<VoucherResponse> = MutableLiveData()
        // Errors post null here too, despite the non-null type parameter.
        isBALSessionValid { repository.launchGetPromotionVouchers(object : BALRestCallback<VoucherResponse>{
            override fun onSuccess(response: VoucherResponse?) {
                data.postValue(response)
            }

            override fun onError(errorMsg: String) {
                data.postValue(null)
            }
        })}

        return data
    }

    fun launchActivateVoucher(voucherId: String): MutableLiveData<VoucherActivateResponse> {
        val response: MutableLiveData<VoucherActivateResponse> = MutableLiveData()
        // The activate response is passed on unchanged, and a failure posts null.
        isBALSessionValid { repository.launchActivateVoucher(voucherId, object : BALRestCallback<VoucherActivateResponse>{
            override fun onSuccess(activateResponse: VoucherActivateResponse?) {
                response.postValue(activateResponse)
            }

            override fun onError(errorMsg: String) {
                response.postValue(null)
            }
        })}

        return response
    }

}
