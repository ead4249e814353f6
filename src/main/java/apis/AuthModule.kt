package apis

import `is`.mdk.app.i_auth.AuthApi
import retrofit2.Retrofit

/**
 * Builds the AuthApi from the app's Retrofit.
 */
class AuthModule {

    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)
}
