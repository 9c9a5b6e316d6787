package unnamed;

import java.net.URI;
import java.util.Locale;

/** Which links the app opens itself: only pages of the web app on the service's own origin. */
public final class UrlValidator {
    private UrlValidator() {
    }

    /** True only for a link on the base URL's scheme, host and port whose path is under /app/. */
    public static boolean isAllowed(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI link = new URI(url).normalize();
            URI base = new URI(AppUrls.base());
            String path = link.getPath();
            return lower(base.getScheme()).equals(lower(link.getScheme()))
                    && lower(base.getHost()).equals(lower(link.getHost()))
                    && port(base) == port(link)
                    && path != null && path.startsWith("/app/");
        } catch (Exception e) {
            return false;
        }
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static int port(URI uri) {
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }
}
