/*
 * Open base type for the events that LiveBus routes by class.
 */
package ua.com.wl.archetype.mvvm.livebus

open class Event
