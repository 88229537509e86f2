/*
 * Supplies a BookingApiV2 by passing a Retrofit taken from its provider to the module's
 * providesBookingApiV2 method; the module instance is fixed at construction.
 */
package ua.com.wl.core.di.modules.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import retrofit2.Retrofit;
import ua.com.wl.dlp.data.api.BookingApiV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesBookingApiV1Factory implements Factory<BookingApiV2> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesBookingApiV1Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BookingApiV2 get() {
    // Retrofit is fetched on each get call, so whether callers share one BookingApiV2 depends on
    // that provider and on the module method.
    return module.providesBookingApiV2(retrofitProvider.get());
  }
}
