/*
 * A sealed result: either NoProjects, or Projects carrying how many there are.
 */
package ua.com.wl.presentation.screens.home.ui.social_projects

/** How many social projects the business has, as the home tab counts them for its empty state. */
sealed class SocialProjectCount {
    object NoProjects : SocialProjectCount()

    data class Projects(val count: Int) : SocialProjectCount()
}
