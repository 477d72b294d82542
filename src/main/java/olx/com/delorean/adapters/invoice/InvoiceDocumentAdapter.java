/*
 * Lists invoice documents, inflating one item_invoice_document row per document. bindHolder hands
 * each holder its document and the click listener, whose onDocumentClicked receives the tapped
 * document.
 */
package olx.com.delorean.adapters.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.InvoiceDocumentHolder;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;

public class InvoiceDocumentAdapter extends RecyclerView.Adapter<InvoiceDocumentHolder> {

    /**
     * Starts empty and only grows, because addDocuments appends.
     */
    private List<MonetizerOrderDocument> documents = new ArrayList<>();

    private DocumentClickListener listener;

    public interface DocumentClickListener {
        void onDocumentClicked(MonetizerOrderDocument document);
    }

    @Override
    public InvoiceDocumentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(InvoiceDocumentHolder holder, int i) {
        bindHolder(holder, i);
    }

    /**
     * bindHolder passes the listener that is current at bind time, so rows already bound keep the
     * previous one until they are rebound.
     */
    public void setListener(DocumentClickListener listener) {
        this.listener = listener;
    }

    public InvoiceDocumentHolder createHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_invoice_document,
                viewGroup, false);
        return new InvoiceDocumentHolder(rootView, context);
    }

    public void bindHolder(InvoiceDocumentHolder holder, int i) {
        holder.bind(documents.get(i), listener);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    /**
     * Appends rather than replaces, so adding the same list twice shows each document twice. Every
     * row is then redrawn.
     */
    public void addDocuments(List<MonetizerOrderDocument> newDocuments) {
        documents.addAll(newDocuments);
        notifyDataSetChanged();
    }
}
