/*
 * Pages through monetizer orders and fetches one order's document as a File.
 */
package olx.com.delorean.domain.repository;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;

public interface InvoicesRepository {

    /**
     * Paging uses a page number and a result count, both primitive ints.
     */
    Observable<List<MonetizerOrder>> getOrdersList(int pageNumber, int results);

    Observable<File> getOrderDocumentPdf(long orderId, String type, String language, Map<String, String> params);

}
