package olx.com.delorean.domain.entity.search;

/**
 * A structured value sent as a search parameter.
 */
public interface IApiSearchParam {

    Object getValue();
}
