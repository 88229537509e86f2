/*
 * Offers a static prepare method whose body is empty, so calling it has no effect.
 */
package ua.com.wl.presentation.services;

public abstract class ServiceUtils {
    public static void prepare() {
    }
}
