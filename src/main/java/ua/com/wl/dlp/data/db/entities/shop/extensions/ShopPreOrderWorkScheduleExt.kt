/*
 * Turns a shop's pre-order schedule, whose entries are numbered 0 to 8 for single days and for the
 * Monday-Friday and Saturday-Sunday ranges, into display text, a list of selectable ordering
 * dates, an open or closed status and a first available slot. toWorkingDays converts raw entries
 * into WorkingDay values, which the text and status functions use. getPreOrderDates walks forward
 * a day at a time from now, and its result feeds getFirstAvailablePreOrderSlot.
 * getPreOrderDaysAhead sets how many dates to produce from the delivery option that matches the
 * shop's chosen delivery type. Times are compared as plain strings, so ordering depends on
 * zero-padded HH:mm values.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.utils.formatTimeOfDay
import ua.com.wl.dlp.utils.parseDateOrNull
import ua.com.wl.dlp.utils.parseTimeRange
import ua.com.wl.utils.addMinutesToTime
import ua.com.wl.utils.formatCalendarDate
import ua.com.wl.utils.formatDayOfWeekDate
import ua.com.wl.utils.formatIsoDate
import ua.com.wl.utils.formatTime
import ua.com.wl.utils.formatTimeCalendar
import ua.com.wl.utils.nowPlusMinutes
import ua.com.wl.utils.replaceAt
import java.util.Calendar
import java.util.Date

/**
 * Builds one text line per schedule entry. Entries are sorted by weekDay, so single days 0 to 6
 * come before the 7 and 8 ranges. An empty schedule yields the all-day string. Missing permissions
 * or a missing schedule throws instead.
 */
fun getPreOrderWorkScheduleText(context: Context, shop: Shop): String {
    val schedule =
            shop.permissions?.preOrderAvailableWorkSchedule
                    ?: throw IllegalStateException("Shop permissions are empty.")

    val workingDays = schedule.sortedBy { it.weekDay }.toWorkingDays()
    return when {
        workingDays.isEmpty() -> context.getString(R.string.ALL_DAY_LONG)
        else -> workingDays.joinToString(separator = "\n") { it.toText(context) }
    }
}

/**
 * Returns the dates a pre-order can be placed for, each with the hours taken from the entry that
 * applies. Without a usable schedule it returns whole-day dates built by the fallback at the end.
 */
fun Shop.getPreOrderDates(showDayNames: Boolean = false): List<OrderingDate> {
    val schedule = permissions?.preOrderAvailableWorkSchedule
    val dates =
            if (schedule == null || schedule.isEmpty()) {
                emptyList<OrderingDate>()
            } else {
                // A null rule means no configured limit. Three dates are then collected and
                // trimmed below by the pattern of their day labels.
                val daysAheadRule = getPreOrderDaysAhead()
                val daysAhead = daysAheadRule ?: 3
                val nowTimeMillis = Calendar.getInstance().timeInMillis
                // Each step adds 86,400,000 ms, one whole day, to the current instant, so every
                // probe keeps today's time of day. Tomorrow and the day after are kept as exact
                // values so the labels below can match them by equality.
                val tomorrowTimeMillis = nowTimeMillis + 86400000L
                val afterTomorrowMillis = tomorrowTimeMillis + 86400000L

                // Day numbers: Monday = 0, Friday = 4, Saturday = 5, Sunday = 6,
                // 7 stands for Monday-Friday, 8 for Saturday-Sunday.
                val mondayFridaySchedule = schedule.firstOrNull { it.weekDay == 7 }
                val saturdaySundaySchedule = schedule.firstOrNull { it.weekDay == 8 }
                val result = mutableListOf<OrderingDate>()
                val weekDays = schedule.map { it.weekDay }

                var timeMillis = nowTimeMillis
                // The loop stops only when exactly daysAhead open dates are collected. Days that
                // are unavailable, or today once it has closed, are skipped, so more than
                // daysAhead calendar days may be scanned.
                while (result.size != daysAhead) {
                    val date = Calendar.getInstance().apply { time = Date(timeMillis) }

                    // Maps Calendar's Sunday-first numbering to the schedule's Monday-first 0 to 6
                    // numbering.
                    val weekDay =
                            when (date[Calendar.DAY_OF_WEEK]) {
                                Calendar.MONDAY -> 0
                                Calendar.TUESDAY -> 1
                                Calendar.WEDNESDAY -> 2
                                Calendar.THURSDAY -> 3
                                Calendar.FRIDAY -> 4
                                Calendar.SATURDAY -> 5
                                Calendar.SUNDAY -> 6
                                else -> -1
                            }

                    // Availability first comes only from an entry for this exact day.
                    var scheduledDay =
                            DataOrderingDay(
                                    isAvailable = weekDays.contains(weekDay),
                                    weekDay = weekDay
                            )

                    // Check if mon-fri or sat-sun is selected.
                    when (weekDay) {
                        in 0..4 -> {
                            // A weekday with its own entry keeps its number and so its own hours.
                            // Otherwise weekDay becomes 7, and the Monday-Friday entry, if
                            // present, makes the day available and supplies the hours. Example:
                            // with only a 7 entry, Wednesday (2) becomes available with weekDay 7.
                            scheduledDay =
                                    scheduledDay.copy(
                                            isAvailable =
                                                    scheduledDay.isAvailable ||
                                                            mondayFridaySchedule != null,
                                            weekDay =
                                                    when (scheduledDay.isAvailable) {
                                                        true -> scheduledDay.weekDay
                                                        false -> 7
                                                    }
                                    )
                        }
                        in 5..6 -> {
                            // Same fallback for Saturday and Sunday, using the 8 entry.
                            scheduledDay =
                                    scheduledDay.copy(
                                            isAvailable =
                                                    scheduledDay.isAvailable ||
                                                            saturdaySundaySchedule != null,
                                            weekDay =
                                                    when (scheduledDay.isAvailable) {
                                                        true -> scheduledDay.weekDay
                                                        false -> 8
                                                    }
                                    )
                        }
                    }

                    // Looks up the hours by the possibly replaced weekDay. The result is null when
                    // neither an own entry nor a range entry exists.
                    val preOrderSchedule =
                            schedule.firstOrNull { it.weekDay == scheduledDay.weekDay }
                    val timeUntil = preOrderSchedule?.timeUntil

                    // Today counts only while its closing time is later than the current time,
                    // compared as strings. Later days only need to be available.
                    val isShopOpen =
                            scheduledDay.isAvailable &&
                                    when (timeMillis) {
                                        nowTimeMillis -> {
                                            val formattedTime = formatTime(Date())
                                            timeUntil != null && timeUntil > formattedTime
                                        }
                                        else -> true
                                    }
                    if (isShopOpen) {
                        // Labels come from equality with the start instant plus whole days, so
                        // only the first three calendar days get one.
                        val day =
                                when (timeMillis) {
                                    nowTimeMillis -> Day.TODAY
                                    tomorrowTimeMillis -> Day.TOMORROW
                                    afterTomorrowMillis -> Day.DAY_AFTER_TOMORROW
                                    else -> null
                                }
                        val isoDate = formatIsoDate(Date(timeMillis))
                        val dayOfWeekDate = formatDayOfWeekDate(Date(timeMillis), showDayNames)
                        // Keeps the first five characters of the stored times, e.g. 09:00:00
                        // becomes 09:00, matching the HH:mm strings used elsewhere.
                        val shortTimeFrom = preOrderSchedule?.timeFrom?.substring(0, 5)
                        val shortTimeUntil = preOrderSchedule?.timeUntil?.substring(0, 5)
                        // Dates beyond the day after tomorrow use the four-argument constructor,
                        // without an explicit day.
                        val date =
                                if (day != null) {
                                    OrderingDate(
                                            isoDate,
                                            dayOfWeekDate,
                                            shortTimeFrom,
                                            shortTimeUntil,
                                            day
                                    )
                                } else {
                                    OrderingDate(isoDate, dayOfWeekDate, shortTimeFrom, shortTimeUntil)
                                }
                        result.add(date)
                    }

                    timeMillis += 86400000L
                }

                var dateStatuses = emptyList<OrderingDate>()

                // Only the default three-date list is trimmed. The first matching pattern of day
                // labels wins. Example: [TODAY, TOMORROW, OTHER] drops today and leaves two dates.
                // Lists that start [TODAY, OTHER] or [TOMORROW, OTHER] keep only their third date.
                if (daysAheadRule == null) {
                    // Reading three indexes matches the loop above, which collects exactly three
                    // dates whenever the rule is null.
                    val firstDate = result[0]
                    val secondDate = result[1]
                    val thirdDate = result[2]

                    dateStatuses =
                            when {
                                listOf(firstDate.day, secondDate.day, thirdDate.day) ==
                                        listOf(Day.TODAY, Day.TOMORROW, Day.OTHER) -> {
                                    result.drop(1)
                                }
                                listOf(firstDate.day, thirdDate.day) ==
                                        listOf(Day.TODAY, Day.DAY_AFTER_TOMORROW) -> {
                                    result.replaceAt(
                                            2,
                                            thirdDate.copy(timeUntil = thirdDate.timeUntil)
                                    )
                                }
                                listOf(firstDate.day, secondDate.day) ==
                                        listOf(Day.TOMORROW, Day.DAY_AFTER_TOMORROW) -> {
                                    // Example: [TOMORROW, DAY_AFTER_TOMORROW, Z] becomes
                                    // [DAY_AFTER_TOMORROW, Z] after the drop, and index 1 is then
                                    // set from the third date.
                                    result.drop(1)
                                            .replaceAt(
                                                    1,
                                                    thirdDate.copy(timeUntil = thirdDate.timeUntil)
                                            )
                                }
                                // Example: [DAY_AFTER_TOMORROW, X, Y] after drop(2) is [Y], and
                                // that entry is then replaced by the second date, so only X
                                // remains.
                                firstDate.day == Day.DAY_AFTER_TOMORROW -> {
                                    result.drop(2)
                                            .replaceAt(
                                                    0,
                                                    secondDate.copy(timeUntil = secondDate.timeUntil)
                                            )
                                }
                                listOf(firstDate.day, secondDate.day) ==
                                        listOf(Day.TODAY, Day.OTHER) -> {
                                    result.drop(2)
                                }
                                listOf(firstDate.day, secondDate.day) ==
                                        listOf(Day.TOMORROW, Day.OTHER) -> {
                                    result.drop(2)
                                }
                                Day.OTHER == firstDate.day -> {
                                    result.drop(2)
                                }
                                else -> result
                            }
                } else {
                    dateStatuses = result
                }

                dateStatuses
            }

    // Whenever the computed list is empty, such as for a missing or empty schedule, falls back to
    // daysAhead consecutive days from now. Each gets full-day hours 00:00 to 23:59 and no explicit
    // day label.
    return dates.ifEmpty {
        val dates = mutableListOf<OrderingDate>()
        var timeMillis = Calendar.getInstance().timeInMillis
        val daysAhead = getPreOrderDaysAhead() ?: 3
        while (dates.size != daysAhead) {
            dates.add(
                    OrderingDate(
                            formatIsoDate(Date(timeMillis)),
                            formatDayOfWeekDate(Date(timeMillis), showDayNames),
                            "00:00",
                            "23:59"
                    )
            )
            timeMillis += 86400000L
        }
        dates
    }
}

/**
 * Picks the days-ahead value from the delivery option matching the shop's delivery type. Delivery
 * uses the second option, takeaway the third, and any other or null type the first.
 */
fun Shop.getPreOrderDaysAhead(): Int? {
    val availableDaysAhead = permissions?.preOrderDeliveryOptions
    val daysAheadRule =
            when (preOrderParams?.deliveryType) {
                PreOrderDeliveryType.DELIVERY -> availableDaysAhead?.secondOption?.daysAhead
                PreOrderDeliveryType.TAKEAWAY -> availableDaysAhead?.thirdOption?.daysAhead
                else -> availableDaysAhead?.firstOption?.daysAhead
            }

    // Adds one so that today is counted, e.g. daysAhead 2 gives three dates. Returns null when the
    // option or its value is missing, and callers then use 3.
    return daysAheadRule?.plus(1)
}

// 1 stands for Sunday, 7 for Saturday.
fun Shop.getCurrentPreOrderWorkScheduleStatus(): ShopPreOrderWorkScheduleStatus {
    // Passes Calendar's DAY_OF_WEEK on unchanged, together with the current time as HH:mm.
    val dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
    val now = formatTimeOfDay("HH:mm", Calendar.getInstance().time)
    return getPreOrderWorkScheduleStatus(dayOfWeek, now)
}

// dayOfWeek 1 stands for Sunday, 7 for Saturday.
fun Shop.getPreOrderWorkScheduleStatus(
        dayOfWeek: Int,
        time: String
): ShopPreOrderWorkScheduleStatus {
    val schedule = permissions?.preOrderAvailableWorkSchedule
    return when {
        // A missing or empty schedule means no restriction, so the status is open.
        schedule == null || schedule.isEmpty() -> {
            ShopPreOrderWorkScheduleStatus.OPENED
        }
        else -> {
            val allDays = schedule.sortedBy { it.weekDay }.toWorkingDays()
            // Keeps, for the given day, its own entry and the entry for the range that contains
            // it. Any value outside 1 to 7 matches nothing.
            val scheduledDays =
                    when (dayOfWeek) {
                        Calendar.SUNDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.SUNDAY || it.weekDay == WeekDay.SAT_SUN
                                }
                        Calendar.MONDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.MONDAY || it.weekDay == WeekDay.MON_FRI
                                }
                        Calendar.TUESDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.TUESDAY || it.weekDay == WeekDay.MON_FRI
                                }
                        Calendar.WEDNESDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.WEDNESDAY || it.weekDay == WeekDay.MON_FRI
                                }
                        Calendar.THURSDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.THURSDAY || it.weekDay == WeekDay.MON_FRI
                                }
                        Calendar.FRIDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.FRIDAY || it.weekDay == WeekDay.MON_FRI
                                }
                        Calendar.SATURDAY ->
                                allDays.filter {
                                    it.weekDay == WeekDay.SATURDAY || it.weekDay == WeekDay.SAT_SUN
                                }
                        else -> emptyList()
                    }

            // When some entries are flagged isClosedNow and others are not, only the unflagged
            // ones stay. If all or none are flagged, the list stays as it is. The next step
            // applies the same rule to isOpenLater.
            val filteredScheduledDays =
                    scheduledDays
                            .firstOrNull { it.isClosedNow }
                            ?.let {
                                scheduledDays
                                        .firstOrNull { !it.isClosedNow }
                                        ?.let { scheduledDays.filter { !it.isClosedNow } }
                                        ?: scheduledDays
                            }
                            ?: scheduledDays

            val filteredFurtherScheduledDays =
                    filteredScheduledDays
                            .firstOrNull { it.isOpenLater }
                            ?.let {
                                filteredScheduledDays
                                        .firstOrNull { !it.isOpenLater }
                                        ?.let { filteredScheduledDays.filter { !it.isOpenLater } }
                                        ?: filteredScheduledDays
                            }
                            ?: filteredScheduledDays

            // With nothing left to check, the result is Closed. It carries every working day, not
            // only today's.
            when (filteredFurtherScheduledDays.isEmpty()) {
                true -> ShopPreOrderWorkScheduleStatus.Closed(allDays)
                else -> {
                    var isOpen = false

                    // The shop counts as open as soon as one entry passes both checks of time
                    // against its from and until values. If none passes, the result is Closed with
                    // all days.
                    for (workingDay in filteredFurtherScheduledDays) {
                        val timeFrom = parseTimeRange("HH:mm", time, workingDay.timeFrom)
                        val timeUntil = parseTimeRange("HH:mm", time, workingDay.timeUntil)

                        if (timeFrom.nowOrAfter() && timeUntil.nowOrBefore()) {
                            isOpen = true
                            break
                        }
                    }

                    if (isOpen) {
                        ShopPreOrderWorkScheduleStatus.OPENED
                    } else {
                        ShopPreOrderWorkScheduleStatus.Closed(allDays)
                    }
                }
            }
        }
    }
}

fun Shop.getPreOrderWorkScheduleStatusForDate(
        date: String,
        hoursMinutes: String
): ShopPreOrderWorkScheduleStatus {
    // date format (2020-12-31)
    val parsedDate =
            parseDateOrNull("yyyy-MM-dd", date)
                    ?: throw IllegalStateException("Cannot parse date")
    // Only the weekday of the parsed date reaches the status check, so two dates on the same
    // weekday always give the same result for the same time.
    val dayOfWeek = Calendar.getInstance().apply { this.time = parsedDate }[Calendar.DAY_OF_WEEK]
    return getPreOrderWorkScheduleStatus(dayOfWeek, hoursMinutes)
}

/**
 * Returns the date and start time of the earliest pre-order slot, or a pair of nulls when there
 * are no dates. The start time includes the preparation minutes.
 */
fun Shop.getFirstAvailablePreOrderSlot(
        showDayNames: Boolean = false,
        preOrderDeliveryTimeMinutes: Int
): Pair<String?, String?> {
    val preOrderDates = getPreOrderDates(showDayNames)
    val calendarNow = Calendar.getInstance()
    val dateNow = formatCalendarDate(calendarNow)
    val calendarTimeNow = formatTimeCalendar(calendarNow)

    val firstAvailableDay = preOrderDates.firstOrNull() ?: return null to null

    // Opening moves later and closing moves earlier by the preparation minutes, so an order fits
    // within the hours. Example: 09:00–21:00 with 30 minutes gives 09:30–20:30.
    var timeFrom =
            firstAvailableDay.timeFrom?.let {
                addMinutesToTime(preOrderDeliveryTimeMinutes, it)
            }
    val timeUntil =
            firstAvailableDay.timeUntil?.let {
                addMinutesToTime(-preOrderDeliveryTimeMinutes, it)
            }

    // Without an opening time, or once today's adjusted opening time has passed, the start becomes
    // now plus preparation time.
    if (timeFrom == null ||
                    firstAvailableDay.date == dateNow &&
                    calendarTimeNow >= timeFrom
    ) {
        // Example: at 10:00 today, with an adjusted opening of 09:30 and 30 minutes, the start
        // becomes 10:30.
        timeFrom = formatTime(nowPlusMinutes(preOrderDeliveryTimeMinutes))
    }

    // Today's slot is dropped when now is past the adjusted closing, or when the start lies after
    // it. Example: at 20:45 the start becomes 21:15, which is after 20:30, so the next date is
    // used.
    val fullSlot =
            if (firstAvailableDay.date == dateNow &&
                            timeUntil != null &&
                            (calendarTimeNow > timeUntil || timeUntil < timeFrom)
            ) {
                // Uses the second date, or the first again when only one exists. In that case the
                // same date is returned with its adjusted opening time.
                val secondDay = preOrderDates.getOrNull(if (preOrderDates.size > 1) 1 else 0)
                val secondDayDate = secondDay?.date
                val secondDayTimeFrom =
                        secondDay
                                ?.timeFrom
                                ?.let {
                                    addMinutesToTime(
                                            preOrderDeliveryTimeMinutes,
                                            it
                                    )
                                }
                // The next date's start is its opening plus preparation minutes, without the
                // current-time adjustment applied to today.
                secondDayDate to secondDayTimeFrom
            } else {
                firstAvailableDay.date to timeFrom
            }
    return fullSlot
}

/**
 * Keeps input order and pre-sizes the list to the input size. Any number outside 0 to 8 throws, so
 * one bad entry fails the whole conversion.
 */
fun List<ShopPreOrderSchedule>.toWorkingDays(): ArrayList<WorkingDay> {
    val formattedDays = ArrayList<WorkingDay>(size)

    forEach {
        val weekDay =
                when (it.weekDay) {
                    0 -> WeekDay.MONDAY
                    1 -> WeekDay.TUESDAY
                    2 -> WeekDay.WEDNESDAY
                    3 -> WeekDay.THURSDAY
                    4 -> WeekDay.FRIDAY
                    5 -> WeekDay.SATURDAY
                    6 -> WeekDay.SUNDAY
                    7 -> WeekDay.MON_FRI
                    8 -> WeekDay.SAT_SUN
                    else ->
                            throw IllegalStateException("Day number must be in range from 0 to 8.")
                }

        formattedDays += WorkingDay(weekDay, it.timeFrom, it.timeUntil)
    }

    return formattedDays
}
