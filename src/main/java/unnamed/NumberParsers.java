/*
 * Parses decimal strings into Integer or Long. They return null instead of throwing for empty
 * input, a lone sign, any non-digit or overflow. throwNumberFormat is a separate helper that
 * always throws NumberFormatException quoting the input.
 */
package unnamed;

public abstract class NumberParsers extends StringParsersBase {
    public static final void throwNumberFormat(String str) {
        throw new NumberFormatException("Invalid number format: '" + str + "'");
    }

    // Digits are accumulated as a negative value so that the minimum value can be parsed without overflow.
    public static Integer parseIntOrNull(String str) {
        RuntimeChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // The accumulated value may never go below limit: -MAX_VALUE for unsigned or plus-signed
        // input, and MIN_VALUE, one step lower, for minus-signed input.
        int limit = -Integer.MAX_VALUE;
        int index;
        boolean negative;
        // Any first character at or above '0' goes straight to the digit loop, where letters are
        // rejected. Below '0', only + and - are accepted as signs.
        if (firstChar >= '0') {
            index = 0;
            negative = false;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                negative = true;
                limit = Integer.MIN_VALUE;
            } else {
                negative = false;
            }
            index = 1;
        }
        // Starting threshold for the multiply check. The first time result drops below it, it is
        // replaced by limit / 10; dropping below that tighter value means the next multiply would
        // overflow, so the result is null.
        int limitBeforeMul = -59652323;
        int result = 0;
        while (index < length) {
            int digit = Character.digit(str.charAt(index), 10);
            if (digit >= 0) {
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    int newLimit = limit / 10;
                    if (result < newLimit) {
                        return null;
                    }
                    limitBeforeMul = newLimit;
                }
                int shifted = result * 10;
                // Tests shifted - digit >= limit without doing the subtraction, which could
                // overflow. For "-2147483648", nine digits give -214748364, shifted is -2147483640
                // and equals limit + 8, so result becomes MIN_VALUE. "2147483648" fails because
                // limit + 8 is -2147483639.
                if (shifted < limit + digit) {
                    return null;
                }
                result = shifted - digit;
                index++;
            } else {
                return null;
            }
        }
        // Negative input already holds the answer. Positive input is negated, which cannot
        // overflow because result never went below -MAX_VALUE.
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    // Digits are accumulated as a negative value so that the minimum value can be parsed without overflow.
    public static Long parseLongOrNull(String str) {
        RuntimeChecks.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        long limit = -Long.MAX_VALUE;
        int index;
        boolean negative;
        if (firstChar >= '0') {
            index = 0;
            negative = false;
        } else {
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                negative = true;
                limit = Long.MIN_VALUE;
            } else {
                negative = false;
            }
            index = 1;
        }
        long result = 0;
        // Uses the same scheme as parseIntOrNull with long limits; this threshold is likewise
        // replaced by limit / 10 once result passes it.
        long limitBeforeMul = -256204778801521550L;
        while (index < length) {
            int digit = Character.digit(str.charAt(index), 10);
            if (digit >= 0) {
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    long newLimit = limit / 10;
                    if (result < newLimit) {
                        return null;
                    }
                    limitBeforeMul = newLimit;
                }
                long shifted = result * 10;
                long digitValue = digit;
                // For "9223372036854775807", the last step leaves result at exactly -MAX_VALUE,
                // which negates cleanly. A final digit of 8 instead makes shifted fall below limit
                // + 8, giving null.
                if (shifted < limit + digitValue) {
                    return null;
                }
                result = shifted - digitValue;
                index++;
            } else {
                return null;
            }
        }
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
