package olx.com.delorean.domain.linkaccount;

/**
 * Texts the link-account screens show.
 */
public interface LinkAccountResourcesRepository {

    String getGenericErrorMessage();

    String getNetworkErrorMessage();

    String getResendCodeText();
}
