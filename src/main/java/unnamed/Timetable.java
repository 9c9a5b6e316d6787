/*
 * Turns a Feed into a zone plus dated lesson days, then answers where an instant falls: which day,
 * which lesson or break, or the next day with lessons. The constructor drops empty days and sorts
 * the rest by date, so the linear scans in dayOn and nextDayAfter stop at the earliest match.
 * statusAt combines both lookups.
 */
package unnamed;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.valbelor.widget.Day;
import ru.valbelor.widget.Feed;

/** A target's days, read from a Feed in the feed's own time zone. */
public final class Timetable {
    public final ZoneId zone;
    /** Days with at least one lesson, by date. */
    public final List<DaySchedule> days;

    public Timetable(ZoneId zone, List<DaySchedule> days) {
        this.zone = zone;
        List<DaySchedule> kept = new ArrayList<>();
        for (DaySchedule day : days) {
            if (!day.lessons.isEmpty()) {
                kept.add(day);
            }
        }
        // The sort is what makes nextDayAfter's first hit the nearest later day; List.sort is
        // stable, so days sharing a date keep feed order and dayOn returns the first of them.
        kept.sort(Comparator.comparing((DaySchedule day) -> day.date));
        this.days = Collections.unmodifiableList(kept);
    }

    public Timetable(Feed feed) {
        this(zoneOf(feed.tz), daysOf(feed.days));
    }

    public ZoneId getZoneId() {
        return zone;
    }

    /** The day of that instant's date in the zone, or null when it has no lessons. */
    public DaySchedule dayAt(Instant instant) {
        // The date is taken in the timetable's zone, not UTC, so an instant just after local
        // midnight belongs to the new local day.
        return dayOn(LocalDate.ofInstant(instant, zone));
    }

    public DaySchedule dayOn(LocalDate date) {
        for (DaySchedule day : days) {
            if (day.date.equals(date)) {
                return day;
            }
        }
        return null;
    }

    /** The first day with lessons after date, or null. */
    public DaySchedule nextDayAfter(LocalDate date) {
        for (DaySchedule day : days) {
            if (day.date.isAfter(date)) {
                return day;
            }
        }
        return null;
    }

    public DayStatus statusAt(Instant instant) {
        LocalDateTime local = LocalDateTime.ofInstant(instant, zone);
        LocalTime time = local.toLocalTime();
        DaySchedule today = dayOn(local.toLocalDate());
        if (today != null) {
            List<Lesson> timed = today.getIntervals();
            if (timed.isEmpty()) {
                return new TodayOnly(today);
            }
            // Example with lessons 9:00–10:30 and 10:40–12:10: at 8:00 this gives
            // BeforeFirst(first, second); at 10:00 InLesson(first, second); at 10:35 the first
            // lesson is passed and the second is not begun, so OnBreak(second, null).
            for (int i = 0; i < timed.size(); i++) {
                Lesson lesson = timed.get(i);
                Lesson after = i + 1 < timed.size() ? timed.get(i + 1) : null;
                if (time.isBefore(lesson.start)) {
                    return i == 0 ? new BeforeFirst(lesson, after) : new OnBreak(lesson, after);
                }
                if (time.isBefore(lesson.end)) {
                    return new InLesson(lesson, after);
                }
            }
        }
        // Reached when today has no lessons or the time is past every lesson's end; the next day
        // is null when none follows.
        return new DayFinished(nextDayAfter(local.toLocalDate()));
    }

    static ZoneId zoneOf(String tz) {
        try {
            return ZoneId.of(tz);
        } catch (DateTimeException | NullPointerException e) {
            // A null or unknown zone id falls back to this fixed zone instead of failing.
            return ZoneId.of("Asia/Yekaterinburg");
        }
    }

    private static List<DaySchedule> daysOf(List<?> feedDays) {
        List<DaySchedule> result = new ArrayList<>();
        for (Object item : feedDays) {
            Day day = (Day) item;
            LocalDate date;
            try {
                date = LocalDate.parse(day.date);
            } catch (DateTimeParseException e) {
                // A day whose date is not in ISO yyyy-MM-dd form is skipped silently.
                continue;
            }
            List<Lesson> lessons = new ArrayList<>();
            for (Object pair : day.pairs) {
                lessons.add(new Lesson((ru.valbelor.widget.Lesson) pair));
            }
            result.add(new DaySchedule(date, lessons));
        }
        return result;
    }
}
