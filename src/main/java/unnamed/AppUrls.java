package unnamed;

import ru.valbelor.BuildConfig;

/** The service's addresses, all built from the one build setting BuildConfig.APP_URL. */
public final class AppUrls {
    private AppUrls() {
    }

    /** The base URL without a trailing '/'. */
    public static String base() {
        String url = BuildConfig.APP_URL;
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** The web app's page: {@code <base>/app/}, with {@code ?query} when a query is given. */
    public static String build(String query) {
        String page = base() + "/app/";
        return query == null || query.isEmpty() ? page : page + "?" + query;
    }
}
