/*
 * Implements the invoices repository over InvoicesClient. Pages of orders are unwrapped from their
 * API envelope. Order documents are downloaded and written as PDF files into the public Downloads
 * directory. The file name comes from the document type, with the order id filled in. No state is
 * kept beyond the client.
 */
package olx.com.delorean.data.repository.datasource.monetization;

import android.os.Environment;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import olx.com.delorean.data.net.InvoicesClient;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.repository.InvoicesRepository;

public class InvoicesNetwork implements InvoicesRepository {

    private InvoicesClient invoicesClient;

    public InvoicesNetwork(InvoicesClient invoicesClient) {
        this.invoicesClient = invoicesClient;
    }

    @Override
    public Observable<List<MonetizerOrder>> getOrdersList(int page, int pageSize) {
        // Page and page size go straight to the client, and only the list inside the response data
        // is emitted.
        return invoicesClient.getOrdersList(page, pageSize).map(monetizerOrderApiDataResponse -> monetizerOrderApiDataResponse.getData());
    }

    @Override
    public Observable<File> getOrderDocumentPdf(long id, String type, String url, Map<String, String> params) {
        return invoicesClient.getOrderDocumentPdf(url, params)
                .map(responseBodyResponse -> {
                    // For example, type INVOICE and id 42 give InvoiceId42.pdf.
                    String fileName = getFileName(type).replace("{id}", String.valueOf(id));
                    // Resolved inside map, so the directory is read when the response arrives, not
                    // when the method is called.
                    String filePathDownload = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath();

                    try {
                        File file=new File(filePathDownload, fileName);
                        FileOutputStream fos = new FileOutputStream(file);

                        ResponseBody body = responseBodyResponse.body();
                        // The whole body is read into memory and written in one call. An existing
                        // file with the same name in Downloads is overwritten.
                        fos.write(body.bytes());
                        fos.close();
                        return file;
                    } catch (IOException ex) {
                        throw ex;
                    }
                });
    }

    /**
     * Maps a document type to a name template holding an {id} placeholder. Only INVOICE and
     * CREDIT_NOTE have templates, and the comparison is case-sensitive.
     */
    private String getFileName(String type) {
        String fileName = "";
        if ("INVOICE".equals(type)) {
            fileName = "InvoiceId{id}.pdf";
        } else if ("CREDIT_NOTE".equals(type)) {
            fileName = "CreditNoteId{id}.pdf";
        }
        return fileName;
    }
}
