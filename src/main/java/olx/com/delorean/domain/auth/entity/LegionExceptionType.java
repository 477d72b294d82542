/*
 * Pairs each error type with the string the login server uses for it, read through getValue. Each
 * string is the constant's name in lower case, so USER_BANNED stands for user_banned.
 */
package olx.com.delorean.domain.auth.entity;

/**
 * Error types the login server answers with.
 */
public enum LegionExceptionType {

    USER_BANNED("user_banned"),
    UNAUTHORIZED("unauthorized"),
    INVALID_TOKEN("invalid_token"),
    EXPIRED_TOKEN("expired_token"),
    INVALID_USER("invalid_user"),
    TOO_MANY_REQUESTS("too_many_requests"),
    INVALID_PASSWORD("invalid_password"),
    INVALID_PHONE("invalid_phone"),
    EMPTY_BODY("empty_body");

    private final String value;

    LegionExceptionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
