/*
 * Response holder for a Country and a RelevanceSwitch. Its fields have no setters or constructor,
 * so only reflection fills them, for example a JSON parser.
 */
package olx.com.delorean.data.entity.location;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.relevance.RelevanceSwitch;

public class CountryResponse {

    private Country country;

    @SuppressWarnings("unused")
    private RelevanceSwitch relevanceSwitch;

    public Country getCountry() {
        return country;
    }

    public RelevanceSwitch getRelevanceSwitch() {
        return relevanceSwitch;
    }
}
