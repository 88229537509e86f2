/*
 * Map key for methods that bind ViewModel entries; @MapKey unwraps by default, so the key stored
 * in the map is the ViewModel Class given as value.
 */
package ua.com.wl.core.di.dagger.factories.multibinding;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelKey {

    Class<? extends ViewModel> value();

}
