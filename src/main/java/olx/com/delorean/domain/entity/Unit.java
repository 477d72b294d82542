package olx.com.delorean.domain.entity;

/**
 * The single value of a stream whose items only say that something happened.
 */
public final class Unit {

    public static final Unit unit = new Unit();

    private Unit() {
    }
}
