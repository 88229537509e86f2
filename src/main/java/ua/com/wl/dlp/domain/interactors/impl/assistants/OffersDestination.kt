package ua.com.wl.dlp.domain.interactors.impl.assistants

/** The list that a page of offers is stored for (its index table), or IN_MEMORY for none. */
enum class OffersDestination { RUBRIC, SEARCH, PROMOS, NOVELTIES, FAVOURITES, IN_MEMORY }
