/*
 * Turns epoch timestamps and ISO date strings into the display text used for chats, inbox rows,
 * ads and credits, and computes day, hour and minute gaps from now. Localized labels are read from
 * resources once, in the constructor. Every SimpleDateFormat is created inside the call that uses
 * it, with the default locale, so no formatter is shared between calls. Relative labels rest on
 * startOfDaysAgo, which gives local midnight N days back, and on strict "later than" comparisons
 * with those boundaries. Some entry points multiply their argument by 1000 to turn epoch seconds
 * into the milliseconds the formatters expect.
 */
package olx.com.delorean.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.letgo.ar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import olx.com.delorean.domain.repository.DateResourcesRepository;

public class DateFormatter implements DateResourcesRepository {

    private final String logTag = DateFormatter.class.getSimpleName();

    private final int minutesPerHour = 60;
    private final int hoursPerDay = 24;
    /**
     * 60 × 60 × 24 × 1000 = 86,400,000 ms; the product fits in an int before it is widened to
     * long.
     */
    private final long millisPerDay = minutesPerHour * minutesPerHour * hoursPerDay * 1000;
    /**
     * Cut-off for the "last seen on" text: activity at or before local midnight 90 days back
     * produces no text at all.
     */
    private final int recentDaysLimit = 90;

    private final String timePattern = "HH:mm";
    private final String shortDatePattern = "dd/MM/yy";
    private final String dayNamePattern = "EEEE, d MMM";
    private final String fullDatePattern = "dd MMM yyyy";
    private final String isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ssZ";
    private final String monthNamePattern = "d MMMM";
    private final String shortMonthPattern = "dd MMM";
    /**
     * Unlike isoDateTimePattern, whose Z parses a numeric offset such as +0000, the 'Z' here is a
     * literal, so the parsers below switch to UTC when this pattern is used.
     */
    private final String isoUtcPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Label fields are resolved once at construction, so a later change of app language does not
     * reach this instance.
     */
    private final String todayLabel;
    private final String yesterdayLabel;
    private final String daysAgoFormat;
    private final String lastSeenTodayLabel;
    private final String lastSeenYesterdayLabel;
    private final String lastSeenOnLabel;
    private final String chatLastSeenFormat;
    private final String userOnlineLabel;
    private final String adDateLabel;
    private final String expirationDateLabel;
    private final String adExpiredLabel;


    public DateFormatter(Context context) {
        this.todayLabel = context.getString(R.string.today);
        this.yesterdayLabel = context.getString(R.string.yesterday);
        this.daysAgoFormat = context.getString(R.string.days_ago);
        this.lastSeenTodayLabel = context.getString(R.string.last_seen_on_today);
        this.lastSeenYesterdayLabel = context.getString(R.string.last_seen_on_yesterday);
        this.lastSeenOnLabel = context.getString(R.string.last_seen_on);
        this.chatLastSeenFormat = context.getString(R.string.chat_last_seen);
        this.userOnlineLabel = context.getString(R.string.user_online);
        this.adDateLabel = context.getString(R.string.item_details_ad_date);
        this.expirationDateLabel = context.getString(R.string.ad_expiration_item_detail_expiration_date);
        this.adExpiredLabel = context.getString(R.string.ad_expiration_item_detail_ad_expired);
    }


    @Override
    public String getTimeInHoursFromMillis(Long hourMilli){
        String hour = "";
        // Both null and 0 give "", so an epoch of exactly 0 is treated as missing.
        if(hourMilli!=null && hourMilli!=0){
            SimpleDateFormat sdf = new SimpleDateFormat(timePattern, Locale.getDefault());
            hour = sdf.format(hourMilli);
        }
        return hour;
    }


    @Override
    public String getTimeInHoursFromSeconds(Long firstMessageTimeInSeconds){

        String timeinHours="";

        if(firstMessageTimeInSeconds!=null && firstMessageTimeInSeconds!=0){

            // Seconds become milliseconds, e.g. 90 s becomes 90,000 ms.
            timeinHours=getTimeInHoursFromMillis(firstMessageTimeInSeconds*1000);

        }

        return timeinHours;

    }


    private String formatShortDate(Long timeInMillis) {
        return formatDateWithPattern(shortDatePattern, timeInMillis);
    }

    @Override
    public String getDateFormattedFromSecondsWithSlash(Long firstMessageTimeInSeconds){

        String notTodayDate="";

        if(firstMessageTimeInSeconds!=null && firstMessageTimeInSeconds!=0){

             notTodayDate = formatShortDate(firstMessageTimeInSeconds*1000);

        }

        return notTodayDate;

    }

    private String formatFullDate(Long timeInMillis) {
        return formatDateWithPattern(fullDatePattern, timeInMillis);
    }

    private String formatShortMonthDate(Long timeInMillis) {
        String shortMonthDate = "";
        // Same null and zero guard as the other formatters, but with no swap to the time for
        // today's dates.
        if (timeInMillis != null && timeInMillis != 0) {
            shortMonthDate = new SimpleDateFormat(shortMonthPattern, Locale.getDefault()).format(timeInMillis);
        }
        return shortMonthDate;
    }

    /**
     * Formats with the given pattern, but when the result equals the current moment formatted with
     * the same pattern it shows HH:mm instead. With "dd/MM/yy" any moment today matches; with
     * "dd/MM/yy HH:mm" only the current minute does. Null or 0 gives "".
     */
    private String formatDateWithPattern(String pattern, Long timeInMillis) {
        String adapterDate = "";
        if (timeInMillis != null && timeInMillis != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            adapterDate = sdf.format(timeInMillis);
            String today = sdf.format(System.currentTimeMillis());
            if (today.equals(adapterDate)) {
                adapterDate = getTimeInHoursFromMillis(timeInMillis);
            }
        }
        return adapterDate;
    }

    @Override
    public String getDateFormattedWithoutTime(Long firstMessageTimeInSeconds){

        String sentDate = "";
        if(firstMessageTimeInSeconds!=null && firstMessageTimeInSeconds!=0){
            // Same pattern as shortDatePattern, but formatted directly, so today's dates keep the
            // date form instead of switching to the time.
            SimpleDateFormat formatOnlyDate = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            Date date= new Date();
            date.setTime(firstMessageTimeInSeconds*1000);
            sentDate= formatOnlyDate.format(date);

        }

        return sentDate;


    }


    /**
     * The argument is compared with millisecond midnight boundaries and handed to formatDayName as
     * is. Anything after today's midnight gets the today label, anything after yesterday's
     * midnight gets the yesterday label, and older values get the weekday form.
     */
    @Override
    public String getDateToastConversation(Long createdAtSeconds)  {

        String pureSentDate=null;

        for (int i = 0; i <= 1; i++) {
            // Boundaries are checked newest first, so a value after today's midnight never reaches
            // the yesterday case; the break after the switch ends the loop on the first match.
            if (createdAtSeconds > startOfDaysAgo(i).getTimeInMillis()) {
                switch (i) {
                    case 0:
                        pureSentDate = todayLabel;
                        break;
                    case 1:
                        pureSentDate = yesterdayLabel;
                        break;
                    default:
                        pureSentDate = formatDayName(createdAtSeconds);
                        break;
                }
                break;
            }
        }

        if (TextUtils.isEmpty(pureSentDate)) {
            pureSentDate = formatDayName(createdAtSeconds);
        }


        return pureSentDate;

    }

    /**
     * Treats its argument as epoch milliseconds and prints the weekday name, the day number and
     * the short month name in the default locale; null or 0 gives "".
     */
    private String formatDayName(Long createdAtSeconds) {
        String sentInfo = "";
        if(createdAtSeconds!=null && createdAtSeconds!=0){
            SimpleDateFormat sdf = new SimpleDateFormat(dayNamePattern, Locale.getDefault());
            Date date= new Date();
            date.setTime(createdAtSeconds);
            sentInfo= sdf.format(date);
        }

        return sentInfo;
    }

    @Override
    public String getDateDisplayNameFromSeconds(Long createdAtSeconds){

        String sentInfo="";

        if(createdAtSeconds!=null && createdAtSeconds!=0){

            // This entry point converts seconds to milliseconds before formatting.
            sentInfo = formatDayName(createdAtSeconds * 1000);
        }

        return sentInfo;

    }

    /**
     * Mutates and returns the same Calendar, zeroing every time field so it marks local midnight
     * of its day.
     */
    private Calendar resetToStartOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Local midnight daysAgo days before today: 0 gives today's midnight and 1 gives yesterday's.
     * Adding to DAY_OF_YEAR rolls correctly across month and year ends.
     */
    private Calendar startOfDaysAgo(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return resetToStartOfDay(calendar);
    }

    @Override
    public int getDifferenceInDays(long actualDate, long itemDate) {
        // The long division truncates toward zero before Math.round sees the value, so nothing is
        // left to round: 1.9 days (164,160,000 ms) gives 1, and half a day in either direction
        // gives 0.
        return Math.round((actualDate - itemDate) / (millisPerDay));
    }

    /**
     * Today and yesterday get their own labels. Between yesterday's midnight and local midnight 90
     * days back, the result is the "last seen on" label plus a "dd MMM yyyy" date. Anything older
     * gives "". The today-to-time swap inside formatFullDate cannot fire here, because today's
     * values are caught first.
     */
    private String lastSeenText(Long lastSeen) {
        String lastSeenString = "";
        for (int i = 0; i <= 1; i++) {
            if (lastSeen > startOfDaysAgo(i).getTimeInMillis()) {
                switch (i) {
                    case 0:
                        lastSeenString = lastSeenTodayLabel;
                        break;
                    case 1:
                        lastSeenString = lastSeenYesterdayLabel;
                        break;
                    default:
                        break;
                }
                break;
            }
        }
        if (TextUtils.isEmpty(lastSeenString)) {
            if (lastSeen > startOfDaysAgo(recentDaysLimit).getTimeInMillis()) {
                lastSeenString = lastSeenOnLabel + " " + formatFullDate(lastSeen);
            }
        }
        return lastSeenString;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public String lastSeen(boolean isUserOnline, long lastSeen) {
        if (isUserOnline) {
            return userOnlineLabel;
        }
        // The time is formatted even when no label results, but it is only used when lastSeenText
        // returns text.
        String hourStr = new SimpleDateFormat(timePattern, Locale.getDefault()).format(new Date(lastSeen));
        String lastSeenOn = lastSeenText(lastSeen);
        if (!TextUtils.isEmpty(lastSeenOn)) {
            // chatLastSeenFormat receives the day label as its first argument and the HH:mm time
            // as its second.
            return String.format(chatLastSeenFormat, lastSeenOn, hourStr);
        } else {
            return "";
        }
    }

    @Override
    public boolean isSameDay(Long createdAtSeconds) {

        // The argument is subtracted directly from the current epoch milliseconds; the check is
        // true when the gap truncates to less than one whole day in either direction, e.g. 23
        // hours gives 0.
        return  (getDifferenceInDays(createdAtSeconds,  new Date().getTime())) == 0;

    }

    @Override
    public int getDaysDiffFromToday(String isoDate, boolean isUTCDate) {

        // The flag chooses both the pattern and, in getDaysDiff, the UTC zone that the literal-Z
        // pattern needs.
        String inputDateFormat = (isUTCDate) ? isoUtcPattern : isoDateTimePattern;

        return getDaysDiff(isoDate, isUTCDate, inputDateFormat);
    }

    /**
     * Parses isoDate and subtracts now, so past dates give negative counts. TimeUnit truncates
     * toward zero, so 36 hours ago gives −1 and 23 hours ago gives 0. A parse failure also returns
     * −1, so −1 on its own does not tell the two cases apart.
     */
    public int getDaysDiff(String isoDate, boolean isUTCDate, String inputDateFormat) {
        int difference = -1;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            // A literal-Z string carries no zone; without this it would be read in the device's
            // default zone.
            if(isUTCDate){
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            // SimpleDateFormat.parse reads from the start of the string and may ignore trailing
            // text; input it cannot read throws ParseException, which is logged below.
            Date oldDate = simpleDateFormat.parse(isoDate);

            if (oldDate != null) {
                Calendar oldDateCal = Calendar.getInstance();
                oldDateCal.setTime(oldDate);
                Calendar currentDateCal = Calendar.getInstance();
                long diffInMillis = oldDateCal.getTimeInMillis() - currentDateCal.getTimeInMillis();
                difference = (int) TimeUnit.MILLISECONDS.toDays(diffInMillis);
            }
        } catch (ParseException e) {
            Logger2.logError(logTag, e.getMessage());
        }

        return difference;
    }

    public int getMinutesDiffFromNow(String isoDate, boolean isUTCDate) {

        String inputDateFormat = (isUTCDate) ? isoUtcPattern : isoDateTimePattern;

        return getMinutesDiff(isoDate, isUTCDate, inputDateFormat);
    }

    /**
     * Same steps as getDaysDiff, at minute granularity: 90 seconds ahead gives 1 and 90 seconds
     * ago gives −1; −1 is also the parse-failure result.
     */
    public int getMinutesDiff(String isoDate, boolean isUTCDate, String inputDateFormat) {
        int difference = -1;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            if(isUTCDate){
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            Date oldDate = simpleDateFormat.parse(isoDate);

            if (oldDate != null) {
                Calendar oldDateCal = Calendar.getInstance();
                oldDateCal.setTime(oldDate);
                Calendar currentDateCal = Calendar.getInstance();
                long diffInMillis = oldDateCal.getTimeInMillis() - currentDateCal.getTimeInMillis();
                difference = (int) TimeUnit.MILLISECONDS.toMinutes(diffInMillis);
            }
        } catch (ParseException e) {
            Logger2.logError(logTag, e.getMessage());
        }

        return difference;
    }

    /**
     * Same steps again, in hours: 150 minutes ago gives −2 and 59 minutes ago gives 0.
     */
    public int getHoursDiff(String isoDate, boolean isUTCDate, String inputDateFormat) {
        int difference = -1;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            if(isUTCDate){
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            Date oldDate = simpleDateFormat.parse(isoDate);

            if (oldDate != null) {
                Calendar oldDateCal = Calendar.getInstance();
                oldDateCal.setTime(oldDate);
                Calendar currentDateCal = Calendar.getInstance();
                long diffInMillis = oldDateCal.getTimeInMillis() - currentDateCal.getTimeInMillis();
                difference = (int) TimeUnit.MILLISECONDS.toHours(diffInMillis);
            }
        } catch (ParseException e) {
            Logger2.logError(logTag, e.getMessage());
        }

        return difference;
    }

    @Override
    public int getHoursDiffFromNow(String isoDate, boolean isUTCDate) {
        String inputDateFormat = (isUTCDate) ? isoUtcPattern : isoDateTimePattern;

        return getHoursDiff(isoDate, isUTCDate, inputDateFormat);
    }

    @Override
    public String getTodayYesterdayDaysAgo(long epoch) {

        // Today label, yesterday label, or "N days ago" for 2 to 6 calendar days back; older
        // values fall back to the elapsed whole days from getNumDaysSince in the same format.
        String pureSentDate = relativeDayLabel(epoch, todayLabel);
        if (TextUtils.isEmpty(pureSentDate)) {
            pureSentDate = String.format(daysAgoFormat, getNumDaysSince(epoch));
        }

        return pureSentDate;
    }

    @Override
    public String getTodayOrShortDate(long epoch){
        // Today's midnight itself counts as an earlier day, since only instants strictly after it
        // get the today label.
        if (epoch <= startOfDaysAgo(0).getTimeInMillis()){
            return formatShortMonthDate(epoch);
        } else {
            return todayLabel;
        }
    }

    @Override
    public String getTodayYesterdayDaysAgoWithoutSlash(long epoch, String individualText){

        String pureSentDate = relativeDayLabel(epoch, individualText);
        if (TextUtils.isEmpty(pureSentDate)) {
            pureSentDate = formatFullDate(epoch);
        }

        return pureSentDate;
    }

    /**
     * Walks back over seven midnight boundaries, and the first one the epoch is strictly after
     * picks the label. An epoch at noon three days ago fails i = 0 to 2 and passes i = 3, giving
     * the days-ago text with 3. The value i counts calendar days, not 24-hour periods. Anything at
     * or before midnight six days back returns null.
     */
    private String relativeDayLabel(long epoch, String individualText) {
        for (int i = 0; i <= 6; i++) {
            if (epoch > startOfDaysAgo(i).getTimeInMillis()) {
                switch (i) {
                    case 0:
                        return individualText;
                    case 1:
                        return yesterdayLabel;
                    default:
                        return String.format(daysAgoFormat, i);
                }
            }
        }
        return null;
    }

    @Override
    public int getNumDaysSince(long epochMilliseconds) {
        long timeLeft = System.currentTimeMillis() - epochMilliseconds;
        // TimeUnit.convert already truncates to whole days, so 10.5 days elapsed gives 10 and
        // future epochs give 0 or less.
        return (int) Math.ceil(TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS));
    }

    @Override
    public String getDateForInbox(long epochMilliseconds){

       // Today's entries show their HH:mm time; yesterday and 2 to 6 days back get relative
       // labels; older entries show "dd MMM yyyy".
       return getTodayYesterdayDaysAgoWithoutSlash(epochMilliseconds, new SimpleDateFormat(timePattern, Locale.getDefault()).format(new Date(epochMilliseconds)));

    }

    @Override
    public String getDateForAdCreation(long epochMilliseconds) {

        String pureSentDate = getTodayYesterdayDaysAgoWithoutSlash(epochMilliseconds, todayLabel);

        // The prefix is skipped only for empty text, which here happens just for an epoch of 0:
        // relativeDayLabel returns null, and formatFullDate then gives "".
        if (!TextUtils.isEmpty(pureSentDate)) {
            pureSentDate = adDateLabel + pureSentDate;
        }

        return pureSentDate;
    }

    @Override
    public String getDateFormattedWithTime(Long timeInMillis){

        // Because the pattern includes the minute, the swap to time only happens within the
        // current minute.
        return formatDateWithPattern("dd/MM/yy HH:mm", timeInMillis);

    }

    @Override
    public String getDateForTransactionHistory(String dateTimeISO) {
        // Input must carry a numeric offset, such as +0000, to match isoDateTimePattern. The
        // output is the day and full month name in the default locale and zone, or "" when parsing
        // fails.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isoDateTimePattern, Locale.getDefault());
        SimpleDateFormat convertSimpleDateFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());

        String transactionDate = "";

        try {
            Date oldDate = simpleDateFormat.parse(dateTimeISO);
            transactionDate = convertSimpleDateFormat.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return transactionDate;
    }

    @Override
    public String getDateForCredits(String dateTimeISO) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(isoDateTimePattern, Locale.getDefault());
        // Same parse as getDateForTransactionHistory, with dd/MM/yy output and the same "" on
        // failure.
        SimpleDateFormat convertSimpleDateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

        String transactionDate = "";

        try {
            Date oldDate = simpleDateFormat.parse(dateTimeISO);
            transactionDate = convertSimpleDateFormat.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return transactionDate;
    }

    public String convertDateFormat(String inputDateFormat, String isoDate, String outputDateFormat) {
        String convertedDate = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputDateFormat, Locale.getDefault());
            // Input is always read as UTC, whatever the pattern, while output uses the device's
            // default zone, so the printed day can differ from the input's near midnight.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date oldDate = simpleDateFormat.parse(isoDate);

            if (oldDate != null) {
                SimpleDateFormat convertSimpleDateFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
                convertedDate = convertSimpleDateFormat.format(oldDate);
            }
        } catch (ParseException e) {
            Logger2.logError(logTag, e.getMessage());
        }

        return convertedDate;
    }

    /**
     * These getters expose the class's own pattern strings, so callers can build formatters that
     * match its output.
     */
    @Override
    public String getPatternDateWithMonth() {
        return monthNamePattern;
    }

    @Override
    public String getPatternDateWithSlash() {
        return shortDatePattern;
    }

    @Override
    public String getPatternDateWithTime() {
        return isoDateTimePattern;
    }
}
