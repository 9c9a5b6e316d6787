package unnamed

import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.valbelor.widget.Feed

/** The Now widget's status rules, read from a Feed in its own zone (+05:00 here; instants are UTC). */
class TimetableTest {

    @Suppress("UNCHECKED_CAST")
    private val timetable = Timetable(
        JsonDefaults.config.decodeFromString(
            Feed.Companion.serializer() as KSerializer<Feed>,
            """{"college":"c","tz":"Asia/Yekaterinburg","days":[
              {"date":"2024-09-02","weekday":1,"pairs":[
                {"num":2,"start":"10:10","end":"11:40","subject":"Физика"},
                {"num":1,"start":"08:30","end":"10:00","subject":"Алгебра"}]},
              {"date":"2024-09-03","weekday":2,"pairs":[]},
              {"date":"2024-09-04","weekday":3,"pairs":[{"num":1,"start":"09:00","end":"10:30","subject":"Химия"}]},
              {"date":"2024-09-05","weekday":4,"pairs":[{"num":1,"subject":"Практика"},{"num":2,"subject":"Практика"}]}]}"""
        )
    )

    private fun at(utc: String) = timetable.statusAt(Instant.parse(utc))

    @Test
    fun lessonsOfTheDayByTheClock() {
        val before = at("2024-09-02T03:00:00Z") as BeforeFirst // 08:00 local
        assertEquals("Алгебра", before.lesson.subject)
        assertEquals("Физика", before.next.subject)

        val inLesson = at("2024-09-02T04:00:00Z") as InLesson // 09:00
        assertEquals("Алгебра", inLesson.lesson.subject)
        assertEquals("Физика", inLesson.next.subject)

        val onBreak = at("2024-09-02T05:05:00Z") as OnBreak // 10:05: the next lesson, none after it
        assertEquals("Физика", onBreak.lesson.subject)
        assertNull(onBreak.next)

        val lastLesson = at("2024-09-02T05:30:00Z") as InLesson // 10:30
        assertNull(lastLesson.next)
    }

    @Test
    fun finishedDayPointsAtTheNextDayWithLessons() {
        // After the last lesson; the 3rd has no lessons, so the next day is the 4th.
        assertEquals(LocalDate.of(2024, 9, 4), (at("2024-09-02T07:00:00Z") as DayFinished).nextDay.date)
        assertEquals(LocalDate.of(2024, 9, 4), (at("2024-09-03T04:00:00Z") as DayFinished).nextDay.date)
        // Tomorrow.
        assertEquals(LocalDate.of(2024, 9, 5), (at("2024-09-04T06:00:00Z") as DayFinished).nextDay.date)
        // Nothing later in the feed.
        assertNull((at("2024-09-06T04:00:00Z") as DayFinished).nextDay)
        // 23:30 UTC on the 1st is already the 2nd in the feed's zone.
        assertTrue(at("2024-09-01T23:30:00Z") is BeforeFirst)
    }

    @Test
    fun dayWithoutTimes() {
        val today = at("2024-09-05T04:00:00Z") as TodayOnly
        assertEquals(2, today.day.lessons.size)
        assertTrue(today.day.intervals.isEmpty())
    }
}
