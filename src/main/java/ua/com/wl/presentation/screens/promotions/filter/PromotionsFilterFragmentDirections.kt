/*
 * Defines no navigation actions, and the private constructor stops any instance from being made.
 */
package ua.com.wl.presentation.screens.promotions.filter

class PromotionsFilterFragmentDirections private constructor() {
  companion object
}
