package olx.com.delorean.domain.monetization.listings.entity;

/**
 * The monetization server's answer to consuming a package; only its status and message are read.
 */
public class PackageConsumptionResponse extends BaseMonetizationListingResponse<Object> {
}
