package olx.com.delorean.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

public class StringUtils2 {
  /**
   * Gets a List of string & returns the join of them separated bye the string
   *
   * @param yourlist  List of strings
   * @param separator String
   * @return String
   */
  public static String join(List<String> yourlist, String separator) {
    // An empty list gives "", a null element is appended as "null", and a null list throws. For
    // example, ["a", "b"] with ", " gives "a, b".
    StringBuilder sb = new StringBuilder();
    String delimiter = "";
    for (String i : yourlist) {
      sb.append(delimiter).append(i);
      delimiter = separator;
    }
    return sb.toString();
  }

  /**
   * Returns the length of a String after trims (removes spaces from the left and right)
   *
   * @param s The subject String
   * @return The trimmed length, or 0 if s is null or empty.
   */
  public static int trimmedLength(String s) {
    // A whitespace-only string also gives 0.
    return TextUtils.isEmpty(s) ? 0 : s.trim().length();
  }

  /**
   * Highlight all occurrences on a text reference with some param text
   *
   * @param text  The subject that we want to highlight
   * @param param The taxt has to be highlighted.
   * @return A Spannable of the original text with the matches bolded.
   */
  public static Spannable highlightBold(String text, String param) {
    Spannable spannable = new SpannableString(text);
    String searchString = text.toLowerCase();
    // Words and params are lowercased and split on runs of whitespace. A word matches when it
    // starts with a param.
    String[] wordsToSearch = text.toLowerCase().split("\\s+");
    String[] searchParams = param.toLowerCase().split("\\s+");
    int wordStart = 0;
    for (String wordWithSearch : wordsToSearch) {
      wordStart = searchString.indexOf(wordWithSearch, wordStart);
      for (String searchParam : searchParams) {
        if (wordWithSearch.startsWith(searchParam)) {
          // The span starts at the matched word, so every matching word is bolded.
          spannable.setSpan(new StyleSpan(Typeface.BOLD), wordStart, wordStart + searchParam.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      wordStart += wordWithSearch.length();
    }
    return spannable;
  }

  /**
   * Changes and bolds substrings with some color on a string
   */
  public static Spannable highlightColor(String text, String searchText, String[] wordsToSearch, int color) {
    // Matches are found in searchText but spans are set on text, so the two must line up. A match
    // beyond the end of text makes setSpan throw.
    Spannable spannable = new SpannableString(text);

    for (int i = 0; i < wordsToSearch.length; i++) {
      String wordWithSearch = wordsToSearch[i];

      //If the search string contain any of the wordWithSearch will apply the highlight
      if (!wordWithSearch.isEmpty() && searchText.contains(wordWithSearch)) {
        boolean found = true;
        int offset = 0;
        // Repeat loop to highlight all the results of t=some specific string
        while (found) {
          // Highlight color
          ForegroundColorSpan fcs = new ForegroundColorSpan(color);

          // Highlight bold
          StyleSpan bold = new StyleSpan(Typeface.BOLD);
          int indexOfResults = searchText.indexOf(wordWithSearch, offset);

          if (indexOfResults < 0) {
            found = false;
          } else {
            // Searching resumes after the match, so overlaps are not highlighted. For example,
            // "aa" in "aaa" marks only 0–2.
            offset = indexOfResults + wordWithSearch.length();
            // Each match gets fresh span objects, because setting a span already attached would
            // move it instead of adding a second one.
            spannable.setSpan(fcs, indexOfResults, offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(bold, indexOfResults, offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
      }
    }
    return spannable;
  }
}
