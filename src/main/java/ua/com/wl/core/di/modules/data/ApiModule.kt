/*
 * Builds the networking stack as app-wide singletons in a chain. Gson and an OkHttpClient feed one
 * Retrofit bound to the build's base URL, and the client's interceptor reads the access token from
 * AuthDataStore. Every API interface is a Retrofit proxy made from that one instance. Because all
 * of them share the client, a changed token applies to the next request without rebuilding
 * anything.
 */
package ua.com.wl.core.di.modules.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.wl.BuildConfig
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.BookingApiV2
import ua.com.wl.dlp.data.api.CouponsApiV2
import ua.com.wl.dlp.data.api.PromotionsApiV2
import ua.com.wl.dlp.data.api.CitiesApiV2
import ua.com.wl.dlp.data.api.ConsumerApiV1
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.HistoryApiV2
import ua.com.wl.dlp.data.api.NewsFeedApiV2
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.OffersApiV1
import ua.com.wl.dlp.data.api.OffersApiV2
import ua.com.wl.dlp.data.api.OrdersApiV2
import ua.com.wl.dlp.data.api.SocialProjectsApiV2
import ua.com.wl.dlp.data.store.AuthDataStore

/** The HTTP client, JSON and Retrofit that every API interface is made from. */
@Module
class ApiModule {

    /**
     * Default Gson with no custom adapters; the Retrofit converter uses this instance, so any
     * naming policy or type adapter belongs here.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    /**
     * getAccessToken runs on every request, inside the interceptor, not once when the client is
     * built.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authDataStore: AuthDataStore): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            // Every call of a signed-in consumer carries the session's access token.
            val token = authDataStore.getAccessToken()
            val request = chain.request()
            // With a null token the original request goes out unchanged; otherwise a copy carries
            // an Authorization header of the form JWT <token>, and header() replaces any existing
            // header of that name.
            chain.proceed(
                if (token == null) request
                else request.newBuilder().header("Authorization", "JWT $token").build()
            )
        }
        .build()

    /**
     * Retrofit requires the base URL to end in a slash, and relative endpoint paths in the API
     * interfaces resolve against it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Every binding below follows one pattern: a singleton proxy whose calls go through the shared
     * client and converter. V1 and V2 interfaces are separate types, each bound on its own.
     */
    @Provides
    @Singleton
    fun providesCitiesApiV2(retrofit: Retrofit): CitiesApiV2 = retrofit.create(CitiesApiV2::class.java)

    @Provides
    @Singleton
    fun providesAuthApiV2(retrofit: Retrofit): AuthApiV2 = retrofit.create(AuthApiV2::class.java)

    @Provides
    @Singleton
    fun providesConsumerApiV1(retrofit: Retrofit): ConsumerApiV1 = retrofit.create(ConsumerApiV1::class.java)

    @Provides
    @Singleton
    fun providesConsumerApiV2(retrofit: Retrofit): ConsumerApiV2 = retrofit.create(ConsumerApiV2::class.java)

    @Provides
    @Singleton
    fun providesNewsFeedApiV2(retrofit: Retrofit): NewsFeedApiV2 = retrofit.create(NewsFeedApiV2::class.java)

    @Provides
    @Singleton
    fun providesOffersApiV1(retrofit: Retrofit): OffersApiV1 = retrofit.create(OffersApiV1::class.java)

    @Provides
    @Singleton
    fun providesOffersApiV2(retrofit: Retrofit): OffersApiV2 = retrofit.create(OffersApiV2::class.java)

    @Provides
    @Singleton
    fun providesShopsApiV2(retrofit: Retrofit): ShopsApiV2 = retrofit.create(ShopsApiV2::class.java)

    @Provides
    @Singleton
    fun providesHistoryApiV2(retrofit: Retrofit): HistoryApiV2 = retrofit.create(HistoryApiV2::class.java)

    @Provides
    @Singleton
    fun providesSocialProjectsApiV2(retrofit: Retrofit): SocialProjectsApiV2 = retrofit.create(SocialProjectsApiV2::class.java)

    @Provides
    @Singleton
    fun providesBookingApiV2(retrofit: Retrofit): BookingApiV2 = retrofit.create(BookingApiV2::class.java)

    @Provides
    @Singleton
    fun providesCouponsApiV2(retrofit: Retrofit): CouponsApiV2 = retrofit.create(CouponsApiV2::class.java)

    @Provides
    @Singleton
    fun providesOrdersApiV2(retrofit: Retrofit): OrdersApiV2 = retrofit.create(OrdersApiV2::class.java)

    @Provides
    @Singleton
    fun providesPromotionsApiV2(retrofit: Retrofit): PromotionsApiV2 = retrofit.create(PromotionsApiV2::class.java)
}
