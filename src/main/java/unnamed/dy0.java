package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class dy0 {
    /**
     * Matches a whole string of 39 characters: "A" and then 38 letters, digits, underscores or
     * hyphens.
     */
    public static final Pattern a = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static dy0 b;

    public dy0(ag0 clock) {
    }

    // A token counts as expired when missing or when it expires within the next hour.
    public final boolean a(e5 entry) {
        return TextUtils.isEmpty(entry.c) || entry.f + entry.e < (System.currentTimeMillis() / 1000) + 3600;
    }
}
