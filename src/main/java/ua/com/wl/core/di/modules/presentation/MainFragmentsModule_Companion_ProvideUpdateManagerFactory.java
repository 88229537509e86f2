/*
 * Supplies an UpdateManager through its no-argument constructor; it takes no dependencies, and
 * each get call returns a new instance.
 */
package ua.com.wl.core.di.modules.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ua.com.wl.dlp.core.update.UpdateManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MainFragmentsModule_Companion_ProvideUpdateManagerFactory
    implements Factory<UpdateManager> {
  @Override
  public UpdateManager get() {
    return new UpdateManager();
  }
}
