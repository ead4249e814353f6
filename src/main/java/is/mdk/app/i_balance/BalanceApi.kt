/*
 * Declares the Retrofit endpoints for wallet data: transaction history and details, withdrawal
 * limits and submission, a board's balance and donations to it, the coin list and the user's
 * address. Responses arrive as Rx streams whose Transformable bodies callers map to app models.
 */
package `is`.mdk.app.i_balance

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import `is`.mdk.app.i_balance.request.CompleteWithdrawalRequest
import `is`.mdk.app.i_balance.response.AddressObj
import `is`.mdk.app.i_balance.response.TransactionDetailsObj
import `is`.mdk.app.i_balance.response.TransactionsBundleObj
import `is`.mdk.app.i_balance.response.WithdrawalInfoObj
import `is`.mdk.app.i_network.response.bord.BoardBalance
import `is`.mdk.app.i_network.response.coins.CoinsResponse

import donate.DonateRequest

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BalanceApi {

    @GET("transactions/{transaction_id}")
    fun getTransactionDetails(@Path("transaction_id") transactionId: Long): Observable<TransactionDetailsObj>

    /**
     * offset and limit page the history, so Kotlin callers that omit them get the first 20 items;
     * hourOffset and the queryMode header go to the server as given.
     */
    @GET("transactions")
    fun getUserTransactions(@Header("queryMode") queryMode: Int, @Query("hourOffset") hourOffset: Int, @Query("offset") offset: Int = 0, @Query("limit") limit: Int = 20): Observable<TransactionsBundleObj>

    @GET("withdrawal/info")
    fun getWithdrawalInfo(): Observable<WithdrawalInfoObj>

    @POST("withdrawal")
    fun completeWithdrawal(@Body request: CompleteWithdrawalRequest): Completable

    @GET("tags/{id}/stats")
    fun getBoardBalance(@Path("id") boardId: Long): Single<BoardBalance>

    @POST("tags/{id}/donate")
    fun postDonate(@Path(value = "id") boardId: Long, @Body request: DonateRequest): Completable

    @GET("coins")
    fun coins(@Query("offset") offset: Int, @Query("limit") limit: Int = 20): Observable<CoinsResponse>

    /**
     * Retrofit leaves out a null query value, so a null region sends no region parameter and asks
     * for the same list as coins.
     */
    @GET("coins")
    fun coinsFilter(@Query("offset") offset: Int, @Query("limit") limit: Int = 20, @Query("region") region: Int?): Observable<CoinsResponse>

    @GET("users/me/address")
    fun getAddress(): Observable<AddressObj>
}
