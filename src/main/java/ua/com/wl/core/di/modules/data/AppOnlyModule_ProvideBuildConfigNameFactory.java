/*
 * Supplies a fixed string for the build config name binding; get returns the same literal on every
 * call and never reads the stored module.
 */
package ua.com.wl.core.di.modules.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppOnlyModule_ProvideBuildConfigNameFactory implements Factory<String> {
  public final AppOnlyModule module;

  public AppOnlyModule_ProvideBuildConfigNameFactory(AppOnlyModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return "2024.10.07.13.49";
  }

}
