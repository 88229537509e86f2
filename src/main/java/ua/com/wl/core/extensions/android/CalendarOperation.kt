/*
 * Two stateless subtypes, Add and Roll, carry no amount or field; only their type tells them
 * apart.
 */
package ua.com.wl.core.extensions.android

/**
 * A change applied to a calendar before it is formatted: added (carrying into larger fields) or
 * rolled (within its own field).
 */
abstract class CalendarOperation {
    class Add : CalendarOperation()

    class Roll : CalendarOperation()
}
