/*
 * Retrofit endpoints to list, list promotions, fetch detail, activate and remove vouchers, each
 * taking a full URL and returning an unstarted Call.
 */
package com.talvafen.panther.sdk.feature.voucher.rest;

import com.talvafen.panther.sdk.feature.voucher.entities.VoucherActivateResponse;
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel;
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface VoucherApi {
    @GET
    @NotNull Call<VoucherResponse> getVouchers(@NotNull @Url String paginationUrl, @Query("page_size") int limit);

    @GET
    @NotNull Call<VoucherResponse> getPromotionVouchers(@NotNull @Url String getPromotionVouchersUrl);

    @GET
    @NotNull Call<VoucherModel> getVoucherDetail(@NotNull @Url String vouchersUrl);

    @POST
    @NotNull Call<VoucherActivateResponse> activateVoucher(@NotNull @Url String activateVoucherUrl);

    @POST
    @NotNull Call<Object> removeVoucher(@NotNull @Url String removeVoucherUrl);

}
