package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Russian texts of the widgets: times, lesson counts, day names, headings and the update line. */
public final class Formats {
    public static final Locale locale = Locale.forLanguageTag("ru");
    /** Full weekday name in lower case, e.g. "пятница". */
    public static final DateTimeFormatter dayFormatter = DateTimeFormatter.ofPattern("EEEE", locale);
    private static final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", locale);
    private static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d MMMM", locale);

    private Formats() {
    }

    /** "08:30"; an unknown time gives "". */
    public static String formatTime(LocalTime time) {
        return time == null ? "" : time.format(timeFormatter);
    }

    /** "1 пара", "2 пары", "5 пар", "21 пара", "11 пар". */
    public static String formatLessonCount(int count) {
        int lastTwo = count % 100;
        int last = count % 10;
        String word;
        if (last == 1 && lastTwo != 11) {
            word = "пара";
        } else if (last >= 2 && last <= 4 && (lastTwo < 12 || lastTwo > 14)) {
            word = "пары";
        } else {
            word = "пар";
        }
        return count + " " + word;
    }

    /** A Day widget's heading: "Сегодня, 2 сентября", "Завтра, 3 сентября" or "Среда, 4 сентября". */
    public static String dayHeading(LocalDate day, LocalDate today) {
        String name;
        if (day.equals(today)) {
            name = "Сегодня";
        } else if (day.equals(today.plusDays(1))) {
            name = "Завтра";
        } else {
            String weekday = day.format(dayFormatter);
            name = weekday.substring(0, 1).toUpperCase(locale) + weekday.substring(1);
        }
        return name + ", " + day.format(dateFormatter);
    }

    /** The update line: "Обновлено 08:15" the same day, "Обновлено 2 сентября 08:15" before. */
    public static String formatUpdated(Instant fetchedAt, Instant now, ZoneId zone) {
        if (fetchedAt == null) {
            return "Нет данных";
        }
        LocalDateTime fetched = LocalDateTime.ofInstant(fetchedAt, zone);
        String time = fetched.toLocalTime().format(timeFormatter);
        if (fetched.toLocalDate().equals(LocalDate.ofInstant(now, zone))) {
            return "Обновлено " + time;
        }
        return "Обновлено " + fetched.toLocalDate().format(dateFormatter) + " " + time;
    }
}
