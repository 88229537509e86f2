/*
 * Map key for methods that bind ListenableWorker entries; unwrapValue makes the worker Class
 * itself the key, and runtime retention keeps the annotation visible to reflection.
 */
package ua.com.wl.core.di.dagger.factories.multibinding;

import androidx.work.ListenableWorker;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey(unwrapValue = true)
public @interface ListenableWorkerKey {

    Class<? extends ListenableWorker> value();

}
