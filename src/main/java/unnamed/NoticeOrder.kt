package unnamed

import ru.valbelor.push.Notice

/** Orders notices by id, oldest first. */
class NoticeOrder(@Suppress("UNUSED_PARAMETER") variant: Int) : Comparator<Notice> {
    override fun compare(a: Notice, b: Notice): Int = a.id.compareTo(b.id)
}
