package date

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeParseException
import java.util.Date

/**
 * Parses the server's dates (ISO-8601 instants such as "2020-01-01T00:00:00Z").
 */
object DateParser {

    /** The date, or the epoch when the text is empty or no such instant. */
    fun parse(date: String): Date = try {
        DateTimeUtils.toDate(OffsetDateTime.parse(date).toInstant())
    } catch (e: DateTimeParseException) {
        Date(0L)
    }
}
