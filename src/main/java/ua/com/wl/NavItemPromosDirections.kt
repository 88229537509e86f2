/*
 * Declares only an empty companion object and no other members.
 */
package ua.com.wl

class NavItemPromosDirections {
  public companion object
}
