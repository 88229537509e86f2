package ua.com.wl.dlp.data.db.entities.consumer.rank

/**
 * One criterion of the next rank: its [title], what counts of it ([achieved], at most
 * [required]) and how far along it is in percent.
 */
data class RankSelectionCriteriaContainer(
    val title: String?,
    val achieved: Int?,
    val required: Int?,
    val percent: Float?,
)

/** The part of [required] that [current] reaches (0 when nothing is counted yet), or null when nothing is required. */
fun achievedValue(current: Int?, required: Int?): Int? =
    required?.let { minOf(current ?: 0, it) }

/** [current] as a percent of [required], at most 100; null when nothing is required. */
fun progressPercent(current: Int?, required: Int?): Float? =
    required?.takeIf { it != 0 }?.let { minOf(100f, (current ?: 0) * 100f / it) }
