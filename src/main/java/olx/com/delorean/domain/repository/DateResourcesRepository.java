package olx.com.delorean.domain.repository;

/**
 * Repository to format dates
 */
public interface DateResourcesRepository {

    /**
     * Gets the difference in days between two dates
     * @param from in millis date
     * @param to in millis date
     * @return the difference in days
     */
    int getDifferenceInDays(long from, long to);

    /**
     * Gets the time in hours from a date in millis
     * @param millis date in millis
     * @return the time in hours
     */
    String getTimeInHoursFromMillis(Long millis);

    /**
     * Gets the time in hours from a date in seconds
     * @param seconds date in seconds
     * @return the time in hours
     */
    String getTimeInHoursFromSeconds(Long seconds);

    /**
     * Gets the date formatted with the slash pattern
     * @param seconds date in seconds
     * @return the date formatted with the slash pattern
     */
    String getDateFormattedFromSecondsWithSlash(Long seconds);

    /**
     * Gets the date formatted without time
     * @param seconds date in seconds
     * @return the date formatted without time
     */
    String getDateFormattedWithoutTime(Long seconds);

    /**
     * Gets the date formatted with time
     * @param seconds date in seconds
     * @return the date formatted with time
     */
    String getDateFormattedWithTime(Long seconds);

    /**
     * Gets the date toast for a conversation
     * @param lastTime last time in seconds
     * @return the date toast for a conversation
     */
    String getDateToastConversation(Long lastTime);

    /**
     * Gets last seen date of a user
     * @param isActive if the user is active
     * @param seconds date in seconds
     * @return last seen date of a user
     */
    String lastSeen(boolean isActive, long seconds);

    /**
     * Gets the date for the inbox,
     * @param seconds date in seconds
     * @return the date for the inbox
     */
    String getDateForInbox(long seconds);

    /**
     * Gets the date for the ad creation
     * @param date date in millis
     * @return the date for the ad creation
     */
    String getDateForAdCreation(long date);

    /**
     * Gets today short date from a given date
     * @param date date in millis
     * @return today short date
     */
    String getTodayOrShortDate(long date);

    /**
     * Gets the pattern for the default date with slash
     * @return the pattern with slash
     */
    String getPatternDateWithSlash();

    /**
     * Gets the pattern for the default display date (with month name)
     * @return the pattern with month name
     */
    String getPatternDateWithMonth();

    /**
     * Gets the pattern for date with time
     * @return the pattern for date with time
     */
    String getPatternDateWithTime();

    /**
     * Gets the number of days between a date and today
     * @param date date in millis
     * @return the number of days between a date and today
     */
    int getNumDaysSince(long date);

    /**
     * Gets the date display name from timestamp in seconds
     * @param timestampInSeconds date in seconds
     * @return the date display name from timestamp in seconds
     */
    String getDateDisplayNameFromSeconds(Long timestampInSeconds);

    /**
     * Gets the date for credits
     * @param stringDate date in string format
     * @return date for credits
     */
    String getDateForCredits(String stringDate);

    /**
     * Determines whether the date is from the same day
     * @param dateInSeconds the date in seconds
     * @return true if the date belong to the same day
     */
    boolean isSameDay(Long dateInSeconds);

    /**
     * Gets the date for transaction history
     * @param stringDate the date in string format
     * @return date for transaction history
     */
    String getDateForTransactionHistory(String stringDate);

    /**
     * Units differ across this interface: some methods take seconds and others milliseconds, and
     * mixing them shifts results by a factor of 1000. Here expiredDate arrives as a string, and
     * isSeconds marks which of the two units it holds.
     */
    int getHoursDiffFromNow(String expiredDate, boolean isSeconds);

    /**
     * Takes the same string and unit flag as getHoursDiffFromNow, but counts days from today
     * instead of hours from now.
     */
    int getDaysDiffFromToday(String expiredDate, boolean isSeconds);

    /**
     * The name of date gives no unit. The other long date parameters in this interface are
     * documented as milliseconds, while several Long parameters are seconds.
     */
    String getTodayYesterdayDaysAgo(long date);

    /**
     * Takes the same input as getTodayYesterdayDaysAgo, plus a string named last.
     */
    String getTodayYesterdayDaysAgoWithoutSlash(long date, String last);
}
