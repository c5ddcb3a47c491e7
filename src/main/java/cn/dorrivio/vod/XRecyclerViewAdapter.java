/*
 * Generic multi-layout RecyclerView adapter. Each AdapterTypeBean's getType() is both its view
 * type and an index into the layout array passed to the constructor, so types must lie from 0 to
 * res.length - 1. Subclasses bind rows through the typed onBindViewHolder, and XViewHolder caches
 * child views by id. A click reports the view, item, type and current position to the listener.
 */
package cn.dorrivio.vod;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class XRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AdapterTypeBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private LayoutInflater inflater;
    int[] resources;
    /**
     * The order of res defines the type mapping: with (layoutA, layoutB), items of type 1 inflate
     * layoutB. The list is kept by reference, so changes by the caller show up after a notify
     * call.
     */
    public XRecyclerViewAdapter(Context context, List<AdapterTypeBean> data, OnItemClickListener listener, int... res) {
        inflater = LayoutInflater.from(context);
        mData = data;
        mOnItemClickListener = listener;
        resources = res;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView= inflater.inflate(resources[viewType], parent, false);
        final XViewHolder viewHolder = new XViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, not at creation, because a holder is
                    // reused for other rows.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(itemView, mData.get(pos), viewType, pos);
                }
            }
        });
        return viewHolder;
    }

    public abstract void onBindViewHolder(XViewHolder viewHolder, AdapterTypeBean model, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof XViewHolder) {
            onBindViewHolder((XViewHolder) holder, mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items. getItemViewType and the click handler still expect a
        // non-null list.
        return (mData == null || mData.size() == 0) ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView,AdapterTypeBean itemData, int type, int position);
    }

    public static class XViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private SparseArray<View> viewHolder;
        XViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            viewHolder = new SparseArray<>();
        }

        /**
         * The first lookup of an id calls findViewById and caches the result. A null result is
         * looked up again next time, since SparseArray returns null for missing keys too.
         */
        public View get(int id) {
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return childView;
        }

        public View getConvertView() {
            return view;
        }

        public TextView getTextView(int id) {
            return (TextView) get(id);
        }

        public Button getButton(int id) {
            return (Button) get(id);
        }

        public ImageView getImageView(int id) {
            return (ImageView) get(id);
        }
    }

}
