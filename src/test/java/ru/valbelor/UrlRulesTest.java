/*
 * Robolectric tests of two URL gates. MainActivity.getStartUrl falls back to the /app/ start page
 * unless it is given a VIEW intent carrying an allowed link. UrlValidator.isAllowed accepts only
 * pages under /app/ on the base origin.
 */
package ru.valbelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUrls;
import unnamed.UrlValidator;

@RunWith(RobolectricTestRunner.class)
public class UrlRulesTest {
    private static final String START = AppUrls.base() + "/app/";

    @Test
    public void startUrlTakesOnlyAllowedViewLinks() {
        String link = AppUrls.build("group=1");
        assertEquals(START, MainActivity.getStartUrl(null));
        assertEquals(START, MainActivity.getStartUrl(new Intent(Intent.ACTION_MAIN)));
        assertEquals(START, MainActivity.getStartUrl(new Intent(Intent.ACTION_VIEW)));
        assertEquals(link, MainActivity.getStartUrl(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        // A SEND intent is ignored even when it carries an allowed link, and a foreign origin
        // falls back to the start page.
        assertEquals(START, MainActivity.getStartUrl(new Intent(Intent.ACTION_SEND, Uri.parse(link))));
        assertEquals(START, MainActivity.getStartUrl(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/app/"))));
    }

    @Test
    public void validatorAcceptsOnlyAppPagesOnTheBaseOrigin() {
        String base = AppUrls.base();
        assertTrue(UrlValidator.isAllowed(base + "/app/"));
        // A query and a fragment are allowed, and the scheme and host compare case-insensitively.
        assertTrue(UrlValidator.isAllowed(base + "/app/week?g=1#x"));
        assertTrue(UrlValidator.isAllowed(base.toUpperCase() + "/app/"));
        assertFalse(UrlValidator.isAllowed(null));
        assertFalse(UrlValidator.isAllowed("not a url"));
        // Each of these fails: a different scheme, host or port, a path outside /app/, a bare /app
        // without the trailing slash, dot segments leaving /app/, and userinfo that shifts the
        // real host to example.org.
        assertFalse(UrlValidator.isAllowed(base.replaceFirst("^http", "https") + "/app/"));
        assertFalse(UrlValidator.isAllowed(base.replaceFirst("//[^:/]+", "//example.org") + "/app/"));
        assertFalse(UrlValidator.isAllowed(base.replaceFirst(":\\d+$", "") + ":1/app/"));
        assertFalse(UrlValidator.isAllowed(base + "/api/release"));
        assertFalse(UrlValidator.isAllowed(base + "/app"));
        assertFalse(UrlValidator.isAllowed(base + "/app/../api/push"));
        assertFalse(UrlValidator.isAllowed(base + "@example.org/app/"));
    }
}
