/*
 * Short wire keys for payload fields, config fields and event-type codes, kept in one place.
 * Ninja.dispatchTrack uses PAGE or EVENT to tell hydra which kind of event to build, so changing
 * any value changes what is sent or read.
 */
package com.solrarel.clm.clm_android_ninja_base;

public class NinjaInternal {

	public static final String ERROR = "r";

	public static final String EVENT_NAME = "eN";

	public static final String TIMESTAMP = "t";

    public static final String REAL_TIME = "rT";

    public static final String NINJA_VERSION = "ninjaVer";
	public static final String VERSION = "v";

	public static final String SESSION = "s";

	public static final String SESSION_COUNTER = "c";

	public static final String SESSION_LONG = "sl";

	public static final String SESSION_LONG_COUNTER = "cl";

	public static final String TYPE = "tN";

	/**
	 * Passed to HydraTracker.getNinjaEvent for trackEvent calls and for any action other than
	 * "trackPage"; PAGE below is used for trackPage.
	 */
	public static final String EVENT = "e";

    public static final String PAGE = "p";

    public static final String MATRIX_VERSION = "mv";

    public static final String EVENTS_WITH_REFERRER = "eventsWithReferrer";

    public static final String TRIGGERED_EVENTS = "triggeredEvents";

    public static final String MAX_QUEUE_SIE = "max_queue_size";

    public static final String TRIGGER_TIME = "trigger_time";

    public static final String TRIGGER_QUEUE_SIZE = "trigger_queue_size";

    public static final String KNOWN_PARAMS = "knownParameters";

    public static final String DEVICE_TOKEN = "dt";

    public static final String COUNTRY = "cC";

    public static final String GA_ID = "gaid";

    public static final String DEEPLINK = "deeplink";

    public static final String DEEPLINK_URL = "deeplinkUrl";

    public static final String DEEPLINK_ACTIVITY = "deeplinkActivity";

    public static final String DEEPLINK_SOURCE = "deeplinkSrc";

    public static final String DEEPLINK_ACTION = "deeplinkAction";

    public static final String EXTRA_DATA = "extra";

    /**
     * These four keys match the NinjaParams.CATEGORY_LEVEL_ID template once its level placeholder
     * is replaced with 1 to 4.
     */
    public static final String CATEGORY_LEVEL_ID1 = "cL1Id";

    public static final String CATEGORY_LEVEL_ID2 = "cL2Id";

    public static final String CATEGORY_LEVEL_ID3 = "cL3Id";

    public static final String CATEGORY_LEVEL_ID4 = "cL4Id";
}
