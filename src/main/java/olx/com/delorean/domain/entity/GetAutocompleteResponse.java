package olx.com.delorean.domain.entity;

/**
 * The server answer to an autocomplete query.
 */
public class GetAutocompleteResponse extends ApiDataResponse<AutocompleteDataResponse> {
}
