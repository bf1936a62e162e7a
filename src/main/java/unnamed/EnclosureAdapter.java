/*
 * Binds EnclosureItem rows to item_enclosure views. submitList replaces the whole list, and each
 * bind wires the row's two buttons to the Callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.vestifeed.R;

/**
 * Enclosure rows: the title, with Download while no copy is stored and Delete once one is (and
 * neither while a download runs). The callback gets the row's button clicks.
 */
public final class EnclosureAdapter extends RecyclerView.Adapter<EnclosureAdapter.Holder> {
    /** What a row's buttons do. */
    public interface Callback {
        /**
         * download is true for the Download button and false for Delete.
         */
        void onEnclosureAction(EnclosureItem item, boolean download);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final View download;
        final View delete;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.primaryText);
            download = view.findViewById(R.id.download);
            delete = view.findViewById(R.id.delete);
        }
    }

    private final Callback callback;
    private List<EnclosureItem> items = new ArrayList<>();

    public EnclosureAdapter(Callback callback) {
        this.callback = callback;
    }

    public void submitList(List<EnclosureItem> items) {
        // Copies the list, so later changes to the caller's list show only after the next
        // submitList; every row is redrawn.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enclosure, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EnclosureItem item = items.get(position);
        holder.title.setText(item.title);
        // A non-null progress counts as running even at 0, so a link whose download just started
        // hides both buttons; a null progress with a cache URI set shows only Delete.
        boolean downloading = item.link.extEnclosureDownloadProgress != null;
        boolean stored = item.link.extCacheUri != null;
        holder.download.setVisibility(!downloading && !stored ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(!downloading && stored ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind because holders are recycled; each one captures
        // this position's item.
        holder.download.setOnClickListener(view -> callback.onEnclosureAction(item, true));
        holder.delete.setOnClickListener(view -> callback.onEnclosureAction(item, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
