/*
 * Builds the observable that fetches an order document as a File through InvoicesRepository.
 * Params holds an invoice id, a type and a URI string. buildUseCaseObservable splits that URI into
 * its raw path and a map of raw query parameters, then passes all four values to
 * getOrderDocumentPdf.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import io.reactivex.Observable;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class DownloadInvoiceUseCase extends TrackedUseCase<File, DownloadInvoiceUseCase.Params> {

    private final InvoicesRepository invoicesRepository;

    /**
     * Protected, so the generated factory in this package can construct it.
     */
    @SuppressWarnings("WeakerAccess")
    protected DownloadInvoiceUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     InteractionsService interactionsService,
                                     InvoicesRepository invoicesRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.invoicesRepository = invoicesRepository;
    }

    @Override
    protected Observable<File> buildUseCaseObservable(Params params) {
        // The uri must be non-null and parse as a URI, since URI.create throws
        // NullPointerException or IllegalArgumentException otherwise. The string is parsed once
        // here and again for the query.
        String path = buildPath(params.uri);
        Map<String, String> queryParameters = buildQueryParams(params.uri);
        return invoicesRepository.getOrderDocumentPdf(params.invoiceId,
                params.type,
                path,
                queryParameters);
    }

    /**
     * getRawPath keeps percent-escapes, so "/docs/a%20b.pdf" is returned as written, not decoded.
     */
    private String buildPath(String uri) {
        return URI.create(uri).getRawPath();
    }

    /**
     * Returns an empty map when the URI has no query part.
     */
    private Map<String, String> buildQueryParams(String uri) {
        Map<String, String> queryParams = new HashMap<>();
        String query = URI.create(uri).getRawQuery();
        if (query == null) {
            return queryParams;
        }
        // Example: raw query "token=a%20b&x=1=2" splits into "token=a%20b" and "x=1=2".
        String[] keyValueArray = query.split("&");
        for (String s : keyValueArray) {
            // The limit of 2 splits only at the first '=', so "x=1=2" maps x to "1=2". Values stay
            // percent-encoded, and a repeated key keeps its last value because put overwrites.
            String[] pair = s.split("=", 2);
            queryParams.put(pair[0], pair[1]);
        }
        return queryParams;
    }

    /**
     * Immutable request data; the getters expose the same three values the use case reads
     * directly.
     */
    public static final class Params {

        private final long invoiceId;
        private final String type;
        private final String uri;

        @SuppressWarnings("WeakerAccess")
        public Params(long invoiceId, String type, String uri) {
            this.invoiceId = invoiceId;
            this.type = type;
            this.uri = uri;
        }

        public static Params with(long invoiceId, String type, String uri) {
            return new Params(invoiceId, type, uri);
        }

        public long getInvoiceId() {
            return invoiceId;
        }

        public String getType() {
            return type;
        }

        public String getUri() {
            return uri;
        }
    }
}
