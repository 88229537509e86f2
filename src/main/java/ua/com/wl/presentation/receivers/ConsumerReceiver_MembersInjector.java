/*
 * Dagger members injector for ConsumerReceiver whose injectMembers body is empty, so injecting
 * leaves the instance unchanged.
 */
package ua.com.wl.presentation.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ConsumerReceiver_MembersInjector implements MembersInjector<ConsumerReceiver> {

    @Override
    public void injectMembers(ConsumerReceiver instance) {
    }
}
