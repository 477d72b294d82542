/*
 * Parses navigation action strings and URLs: it reads query parameters, maps a path to a known
 * action name, and pulls geolocation, category and search-term values out of path segments.
 * getKnownAction checks the known-action set first, then the three segment patterns. Failing both,
 * it drops the last path segment and tries again until a match is found or no slash remains, which
 * gives "home". The pattern constants come in pairs: the full regex decides whether a whole
 * segment qualifies, and the prefix regex is the part stripped off to leave the value.
 */
package olx.com.delorean.data.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import olx.com.delorean.domain.Constants;

public class ActionUtils {

  /**
   * Must match a whole segment such as "sao-paulo_g4059": letters, digits, underscores or hyphens,
   * then "_g" and digits; '/' is not allowed, so a multi-segment path never matches.
   */
  private static final String GEOLOCATION_REGEX = "[\\w\\-]+_g\\d+";
  private static final String GEOLOCATION_PREFFIX_REGEX = "[\\w\\-]+_g";

  /**
   * Same shape with "_c", for example "cars_c84".
   */
  private static final String CATEGORY_REGEX = "[\\w\\-]+_c\\d+";
  private static final String CATEGORY_PREFFIX_REGEX = "[\\w\\-]+_c";

  /**
   * "q-" followed by word characters or hyphens, for example "q-red-bike".
   */
  private static final String SEARCH_TERM_REGEX = "q-[\\w\\-]+";
  private static final String SEARCH_TERM_PREFFIX_REGEX = "q-";

  //region parameters

  /**
   * Gets the defined parameter from an URL.
   *
   * @return the parameter value, or the default value if the parameter is missing
   */
  public static String getParameter(final String url, final String parameterName, final String defaultValue) {
    final Map<String, String> parameters = getParameters(url);

    // A name present without "=" maps to "", so it returns "" rather than the default.
    if (parameters.containsKey(parameterName)) {
      return parameters.get(parameterName);
    }

    return defaultValue;
  }

  /**
   * Gets all query parameters from an URL.
   *
   * @return the parameter values by name
   */
  public static Map<String, String> getParameters(final String url) {
    // Nothing is URL-decoded, and a later duplicate name overwrites an earlier one. For
    // "x?a=b=c&d", the map is a→"b" (text after a second '=' is dropped) and d→"".
    final int q = url.indexOf('?');
    final Map<String, String> map = new HashMap<>();

    if (q != -1) {
      // When '?' is the last character, the split yields one empty item, which stores the key ""
      // with the value "".
      final String[] queries = url.substring(q + 1, url.length()).split("&");

      for (final String item : queries) {
        final String[] params = item.split("=");

        if (params.length > 1) {
          map.put(params[0], params[1]);

        } else {
          map.put(params[0], "");
        }
      }
    }

    return map;
  }

  /**
   * Parses the value of the first query parameter of an URL as an Uri,
   * if that parameter has the given name.
   *
   * @return the parsed Uri, or null
   */
  public static Uri getUrl(final String url, final String parameterName) {
    final int q = url.indexOf('?');
    final String parameters = url.substring(q + 1, url.length());

    final int equalsIndex = parameters.indexOf('=');
    if (equalsIndex == -1) {
      return null;
    }
    String parameter = parameters.substring(0, equalsIndex);

    if (parameter.equalsIgnoreCase(parameterName)) {
      final Uri uri = Uri.parse(parameters.substring(equalsIndex + 1, parameters.length()));

      if (uri != null) {
        return uri;
      }
    }

    return null;
  }
  //endregion

  public static String getKnownAction(String action) {
    if (action == null) {
      return "home";
    }

    if (Constants.Navigation.ACTIONS.contains(action)) {
      return action;
    }

    // A bare "items" also counts as a search. The patterns use a full match, so a segment counts
    // only when it is the entire remaining string.
    if (hasGeolocation(action) || hasCategory(action) || hasQuery(action) || action.equals("items")) {
      return "search";
    }

    // Recursion trims one trailing segment per call. Assuming neither string is in ACTIONS,
    // "cars_c84/bar" matches nothing, is cut to "cars_c84", and that gives "search".
    final int lastIndex = action.lastIndexOf('/');

    if (lastIndex == -1) {
      return "home";
    }

    return getKnownAction(action.substring(0, lastIndex));
  }

  public static boolean hasGeolocation(final String action) {
    // The pattern is compiled on every call, and matches() requires the whole input to fit.
    final Pattern pattern = Pattern.compile(GEOLOCATION_REGEX);
    final Matcher matcher = pattern.matcher(action);

    return matcher.matches();
  }

  public static boolean hasCategory(final String action) {
    final Pattern pattern = Pattern.compile(CATEGORY_REGEX);
    final Matcher matcher = pattern.matcher(action);

    return matcher.matches();
  }

  public static boolean hasQuery(final String action) {
    final Pattern pattern = Pattern.compile(SEARCH_TERM_REGEX);
    final Matcher matcher = pattern.matcher(action);

    return matcher.matches();
  }

  public static String getKnowActionWithoutParams(final String action) {
    // The query is stripped first. Without this, "items?x=1" would not equal "items", has no
    // slash, and would give "home".
    return getKnownAction(removeParameters(action));
  }

  public static String removeParameters(final String action) {
    if (action != null) {
      final int parameterIndex = action.indexOf('?');
      if (parameterIndex != -1) {
        return action.substring(0, parameterIndex);
      }
    }

    return action;
  }

  public static Long getGeolocation(final String action) {
    if (action == null) {
      return null;
    }

    // Segments are checked left to right, and the first one fitting the full geolocation pattern
    // wins; any later ones are ignored.
    final String inputWithoutParameters = removeParameters(action);

    final String[] preffixWithParameters = inputWithoutParameters.split("/");

    for (final String preffix : preffixWithParameters) {
      if (hasGeolocation(preffix)) {
        final Pattern pattern = Pattern.compile(GEOLOCATION_PREFFIX_REGEX);
        final Matcher matcher = pattern.matcher(preffix);

        if (matcher.find()) {
          // The greedy prefix match ends at the last "_g", so "sao-paulo_g4059" leaves "4059" →
          // 4059. A digit run too long for a long makes Long.valueOf throw NumberFormatException.
          return Long.valueOf(preffix.replace(matcher.group(), ""));
        }
      }
    }

    return null;
  }

  public static String getCategoryId(final String action) {
    // No full-match check is made: the first "_c" prefix is found anywhere in the string, and
    // every occurrence of that matched text is removed. The value is returned as text, so
    // "cars_c84" gives "84".
    final Pattern idPattern = Pattern.compile(CATEGORY_PREFFIX_REGEX);
    final Matcher matcherId = idPattern.matcher(action);

    if (matcherId.find()) {
      return action.replace(matcherId.group(), "");
    }

    return null;
  }

  public static String getSearchTerm(final String action) {
    final Pattern pattern = Pattern.compile(SEARCH_TERM_PREFFIX_REGEX);
    final Matcher matcher = pattern.matcher(action);

    if (matcher.find()) {
      // replaceFirst removes only the first "q-", so "q-red-bike" gives "red-bike"; with no "q-"
      // the result is null.
      return action.replaceFirst(matcher.group(), "");
    }

    return null;
  }
}
