package com.privemex.hack.common.commonview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adapter of every list: each item's view type is its row layout, inflated and wrapped in the
 * holder that the factory makes for it. Subclasses replace the items and dispatch the changes.
 */
public class SMAdapter extends RecyclerView.Adapter<BaseViewHolder<BaseViewModel>> {

    private final BaseViewHoldersFactory factory;

    /**
     * Handed out by getItems without a copy; whoever changes it must call a notify method
     * afterwards.
     */
    private final ArrayList<BaseViewModel> items = new ArrayList<>();

    public SMAdapter(BaseViewHoldersFactory factory) {
        this.factory = factory;
    }

    public ArrayList<BaseViewModel> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is a layout id, so it doubles as the resource inflated below.
        return items.get(position).type(factory);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseViewHolder<BaseViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unchecked cast: the factory's holder must bind items of this type, or bind throws
        // ClassCastException. attachToRoot is false because RecyclerView adds the row itself.
        return (BaseViewHolder<BaseViewModel>) factory.holder(viewType,
                LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BaseViewModel> holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
