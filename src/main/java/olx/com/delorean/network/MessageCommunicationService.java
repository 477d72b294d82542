package olx.com.delorean.network;

import olx.com.delorean.network.contracts.CommunicationService;
import olx.com.delorean.network.requests.GenericPatchRequest;
import olx.com.delorean.network.responses.GenericPatchResponse;

import retrofit2.Call;

/**
 * The service the app hands out for the legacy calls; it passes them to the network service.
 */
public class MessageCommunicationService implements CommunicationService {

    private final NetworkCommunicationService networkCommunicationService;

    public MessageCommunicationService(NetworkCommunicationService networkCommunicationService) {
        this.networkCommunicationService = networkCommunicationService;
    }

    @Override
    public Call<GenericPatchResponse> getGenericPatch(GenericPatchRequest request) {
        return networkCommunicationService.getGenericPatch(request);
    }
}
