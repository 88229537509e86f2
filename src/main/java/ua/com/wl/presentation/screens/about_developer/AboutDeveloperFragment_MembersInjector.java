package ua.com.wl.presentation.screens.about_developer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for AboutDeveloperFragment; it implements MembersInjector so
 * the component can hand it instances to inject.
 */
@QualifierMetadata
@DaggerGenerated
public final class AboutDeveloperFragment_MembersInjector implements MembersInjector<AboutDeveloperFragment> {
  @Override
  public void injectMembers(AboutDeveloperFragment instance) {
    throw null;
  }
}
