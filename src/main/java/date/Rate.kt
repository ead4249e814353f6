package date

/**
 * Brings a server date into ISO-8601 instant form for [DateParser]: a space between date and time
 * becomes "T" and a date-time without an offset is taken as UTC.
 */
object Rate {

    fun rate(date: String): String {
        if (date.isEmpty()) return date
        val isoDate = date.trim().replace(' ', 'T')
        val hasOffset = isoDate.endsWith("Z") || isoDate.substringAfter('T', "").let { it.contains('+') || it.contains('-') }
        return if (hasOffset || !isoDate.contains('T')) isoDate else isoDate + "Z"
    }
}
