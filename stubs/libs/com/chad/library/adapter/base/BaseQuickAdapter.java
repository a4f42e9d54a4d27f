/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a RecyclerView adapter over a data
 * list that inflates one row layout and lets convert fill it. It adds a header row (all header
 * views in one column), a footer row and an empty view shown alone while the list is empty, item
 * and child click listeners, and expand/collapse of AbstractExpandableItem rows. Positions handed
 * to listeners and taken by getItem, setData, addData and remove are indexes into the data list;
 * expand and collapse take adapter positions, as ViewHolder.getAdapterPosition gives them.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x10000111;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    /**
     * Set when the first row view is created.
     */
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * Fills one data row.
     */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    /**
     * Where the empty view gives way to the first row, or the last row to the empty view, the
     * whole list changes.
     */
    public void addData(int position, T data) {
        boolean wasEmpty = getEmptyViewCount() == 1;
        mData.add(position, data);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position + getHeaderLayoutCount());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        if (getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newColumn(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newColumn(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    private static LinearLayout newColumn(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The view takes the whole list area (or the size its own layout params give) while the data
     * list is empty.
     */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height));
        mEmptyLayout.removeAllViews();
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * 1 while the empty view is shown, else 0.
     */
    public int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    int getHeaderLayoutCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    /**
     * The view with viewId in the row of the data item at position, or null when that row is not
     * on screen.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    /**
     * Inserts the sub items of the expandable item at the adapter position right after it and
     * marks it expanded. Rows are not animated.
     */
    public void expand(int position, boolean animate) {
        T item = getItem(position - getHeaderLayoutCount());
        if (item instanceof AbstractExpandableItem && !((AbstractExpandableItem) item).isExpanded()) {
            List<?> subItems = ((AbstractExpandableItem) item).getSubItems();
            if (subItems != null) {
                int index = position - getHeaderLayoutCount();
                for (int i = 0; i < subItems.size(); i++) {
                    @SuppressWarnings("unchecked")
                    T sub = (T) subItems.get(i);
                    mData.add(index + 1 + i, sub);
                }
            }
            ((AbstractExpandableItem) item).setExpanded(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes out the rows right after the expandable item at the adapter position that are its sub
     * items, and marks it collapsed. Rows are not animated.
     */
    public void collapse(int position, boolean animate) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (item instanceof AbstractExpandableItem && ((AbstractExpandableItem) item).isExpanded()) {
            List<?> subItems = ((AbstractExpandableItem) item).getSubItems();
            while (subItems != null && index + 1 < mData.size() && holds(subItems, mData.get(index + 1))) {
                mData.remove(index + 1);
            }
            ((AbstractExpandableItem) item).setExpanded(false);
            notifyDataSetChanged();
        }
    }

    private static boolean holds(List<?> list, Object item) {
        for (Object o : list) {
            if (o == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * View type of the data item at index.
     */
    protected int getDefItemViewType(int index) {
        return 0;
    }

    /**
     * Row layout for a data view type.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            return EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        return index < mData.size() ? getDefItemViewType(index) : FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == HEADER_VIEW) {
            view = mHeaderLayout;
        } else if (viewType == FOOTER_VIEW) {
            view = mFooterLayout;
        } else if (viewType == EMPTY_VIEW) {
            view = mEmptyLayout;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        holder.mAdapter = this;
        if (view != mHeaderLayout && view != mFooterLayout && view != mEmptyLayout && mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                    if (position >= 0) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type != HEADER_VIEW && type != FOOTER_VIEW && type != EMPTY_VIEW) {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }
}
