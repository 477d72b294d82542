package olx.com.delorean.domain.entity;

/**
 * Something whose value is saved to the server under a key.
 */
public interface IApiSave {

    String getApiKeyValue();
}
